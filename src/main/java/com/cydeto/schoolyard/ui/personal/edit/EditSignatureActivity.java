/*
 * Edits the user's signature text and hands it back to the caller on both ways out, the toolbar
 * back icon and the device back key. Both use the same result code and a "signature" extra. The
 * starting text comes from the "signature" extra of the launching intent, and a counter shows the
 * current length.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;

/**
 * 修改签名
 */
public class EditSignatureActivity extends AppCompatActivity {
    private TextView tv_content_length;
    private EditText et_signature;
    private String signature;
    private RelativeLayout rl_toolBar;

    //结果回调码
    private static final int REQ_CODE_SIGNATURE = 0x1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature);
        rl_toolBar = findViewById(R.id.rl_toolBar);
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Leaving by the toolbar returns the current text whether or not it changed; there is no
        // separate cancel path.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            Intent intent = new Intent();
            signature = et_signature.getText().toString();
            intent.putExtra("signature", signature);
            setResult(REQ_CODE_SIGNATURE, intent);
            finish();
        });
        et_signature = findViewById(R.id.et_signature);
        tv_content_length = findViewById(R.id.tv_content_length);
        //先设置文字再添加监听，初始内容不会触发监听
        et_signature.setText(getIntent().getStringExtra("signature"));
        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_content_length.setText(getString(R.string.signature_length_limit, charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher was attached after setText, so the count for the starting text has to be set
        // here by hand.
        tv_content_length.setText(getString(R.string.signature_length_limit, et_signature.getText().toString().length()));
        et_signature.requestFocus();
    }

    /**
     * 手机返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Returning true stops the system from also running its
        // own back handling after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideSoftInput(EditSignatureActivity.this);
            Intent intent = new Intent();
            signature = et_signature.getText().toString();
            intent.putExtra("signature", signature);
            setResult(REQ_CODE_SIGNATURE, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
