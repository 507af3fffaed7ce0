package com.cydeto.schoolyard.ui.function.exam;

import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.server.SchoolServer;

/** Starts the server stand-in for the Java exam and record screens and logs a student in as the Java login does. */
public final class ExamScreens {
    private ExamScreens() {
    }

    /** A fresh server, the app pointed at it, student 13800000001 (id 1001) logged in. */
    public static SchoolServer start() throws Exception {
        return start("13800000001");
    }

    public static SchoolServer start(String phone) throws Exception {
        // A device with its external storage mounted (the downloads and the exam audio go there).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        SchoolServer server = Screens.serve();
        Screens.javaLogIn(phone, false);
        return server;
    }

    /** Begins an exam as TestPaperDescActivity does before it opens the paper. */
    public static void begin(int examId, int paperId) {
        HttpRetrofit.getInstance().httpService.beginExam(token(), examId, paperId).blockingFirst();
    }

    public static String token() {
        return com.cydeto.schoolyard.manager.UserManager.getInstance().getLoginToken();
    }

}
