/*
 * Holds only a log tag, set to the simple class name, and a Context field.
 */
package com.cydeto.schoolyard.verifycode;

import android.content.Context;

public class AutoVerifyCode {


    private String TAG= getClass().getSimpleName();

    private Context context;

}
