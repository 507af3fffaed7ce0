package com.cydeto.schoolyard.ui.personal.product;

import android.content.Context;
import android.content.Intent;

/** The personal page's way to the student's products: the screen is ui.me.student.MyProductActivity. */
public final class MyProductActivity {
    private MyProductActivity() {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, com.cydeto.schoolyard.ui.me.student.MyProductActivity.class));
    }
}
