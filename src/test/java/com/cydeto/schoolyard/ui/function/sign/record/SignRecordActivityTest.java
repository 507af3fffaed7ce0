package com.cydeto.schoolyard.ui.function.sign.record;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;
import com.cydeto.schoolyard.ui.function.JavaSignTests;
import com.cydeto.schoolyard.ui.homework.Student;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The Java sign records of a class. */
@RunWith(RobolectricTestRunner.class)
public class SignRecordActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Student.serve();
    }

    @After
    public void tearDown() {
        JavaSignTests.stopServer(server);
    }

    @Test
    public void showsTheSignsMade() throws Exception {
        JavaSignTests.login("13800000002", false);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SignRecordActivity.start(list, 301);
        Activity records = JavaSignTests.open(list);
        RecyclerView rv = records.findViewById(R.id.rv_sign_record);
        awaitUi(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        List<String> texts = Screens.texts(records);
        assertTrue(texts.toString(), Collections.frequency(texts, "已签到") == 1 && texts.contains("日语N3周末班") && texts.contains("第4课"));
    }
}
