/*
 * Activity that only shows the VIP card layout; start opens it from a given context with a plain
 * intent. It keeps no state and reads no extras.
 */
package com.cydeto.schoolyard.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeto.schoolyard.R;

/**
 * @Description: VIP会员卡
 */
public class VipCardActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, VipCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card);
    }

}
