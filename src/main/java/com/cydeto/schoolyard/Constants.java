package com.cydeto.schoolyard;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The Java version's constants (web pages, image resize suffixes, download folders). */
public final class Constants {
    private Constants() {
    }

    /** The account activation agreement. */
    public static final String REGISTER_PROTOCOL = "https://campus.app.example/#/teacher/user-agereement";
    /** Base of the product agreement pages ("#/agreement?type=1&classid=..."). */
    public static final String PROTOCOL_URL_RELEASE = "https://campus.app.example/";
    /** Base of the high-end product agreement pages ("agreement/#/loginPage?..."). */
    public static final String PROTOCOL_URL_RELEASE_2 = "https://angel.app.example/";
    public static final String ABOUT_US_URL_RELEASE = "https://campus.app.example/#/student/about";
    /** OSS image resize suffixes, appended to an image URL. */
    public static final String AliImageResize200x200 = "?x-oss-process=image/resize,h_200,w_200";
    public static final String AliImageResize300x300 = "?x-oss-process=image/resize,h_300,w_300";
    /** Downloads (record books, exam resource zips) go here; it ends with a separator ("+ bookId + /"). */
    public static final String DOWNLOAD_DIR = appDir("download") + File.separator;
    /** The unzipped exam audio; file names are appended with their leading "/". */
    public static final String EXAM_RESOURCE_DIR = appDir("exam");

    /** A folder in the app's external files (its internal files when there is no external storage). */
    private static String appDir(String name) {
        File base = Utils.getApp().getExternalFilesDir(null);
        return new File(base != null ? base : Utils.getApp().getFilesDir(), name).getPath();
    }
}
