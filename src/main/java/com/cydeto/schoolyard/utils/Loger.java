/*
 * Static logging helpers that prefix each message with the caller's file, method and line, as in
 * "[Foo.java load() 42]:msg". Each public method checks isDebug first, so nothing is built or
 * logged while it is false. The one-argument versions log under the fixed tag "Loger". The
 * two-argument versions use the tag the caller passes.
 */
package com.cydeto.schoolyard.utils;

import android.util.Log;

public class Loger {
    private static final String TAG = "Loger";
    /**
     * Index of the caller's frame in a fresh stack trace. Frame 0 is the getter, 1 is
     * getSystemMsg, 2 is the public i/d/e/v method, and 3 is the code that called it. Adding a
     * wrapper layer would shift this by one.
     */
    private static final int STACK_TRACE = 3;
    /**
     * Static field left at false unless assigned, and while false every logging call returns
     * without output.
     */
    private static boolean isDebug;

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, getSystemMsg() + ":" + msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, getSystemMsg() + ":" + msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, getSystemMsg() + ":" + msg);
        }
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, getSystemMsg() + ":" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, getSystemMsg() + ":" + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, getSystemMsg() + ":" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, getSystemMsg() + ":" + msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, getSystemMsg() + ":" + msg);
        }
    }


    /**
     * Each getter builds its own Throwable, but all are called directly from here at the same
     * depth, so index 3 points to the same caller frame for each.
     */
    private static String getSystemMsg() {
        StringBuffer storeStr = new StringBuffer();
        storeStr.append("[");
        storeStr.append(getFileName()).append(" ");
        storeStr.append(getMethodName()).append("() ");
        storeStr.append(getLineNumber()).append("]");
        return storeStr.toString();

    }

    /**
     * 获取日志输出的行数
     */
    private static String getLineNumber() {
        return String.valueOf(new Throwable().getStackTrace()[STACK_TRACE].getLineNumber());
    }

    /**
     * 获取调用日志输出方法的名称
     */
    private static String getMethodName() {
        return new Throwable().getStackTrace()[STACK_TRACE].getMethodName();
    }

    /**
     * 获取日志输出的类的名称(全类名)
     */
    private static String getClassName() {
        // Returns the fully qualified class name from the same caller frame.
        return new Throwable().getStackTrace()[STACK_TRACE].getClassName();
    }

    /**
     * 获取文件的名称
     */
    private static String getFileName() {
        return new Throwable().getStackTrace()[STACK_TRACE].getFileName();
    }


}
