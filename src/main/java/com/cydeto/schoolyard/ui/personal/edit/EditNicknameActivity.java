/*
 * Lets the user edit a nickname that arrives in the "nickname" intent extra, and hands the text
 * back to the caller under the same key with result code 1024. Three exits finish with that
 * result: the toolbar back icon, the keyboard Done or Enter action, and the hardware back key. The
 * clear icon shows only while the field holds text. A text watcher keeps it in step, and a check
 * after the field is first filled sets its starting state.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;

/**
 * PACKAGE_NAME： com.cydeto.schoolyard.ui.personal.edit
 */
public class EditNicknameActivity extends AppCompatActivity {

    /**
     * Sent as the result code, not a request code. EditPersonalDataActivity matches its
     * onActivityResult switch on this value, so both sides must keep 1024.
     */
    private static final int RESULT_CODE_NICKNAME = 1024;

    private EditText et_nickname;

    private ImageView iv_clear;

    private RelativeLayout rl_toolBar;

    private String nickname;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);

        initToolBar();
        initView();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        rl_toolBar = findViewById(R.id.rl_toolBar);

        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }
    
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);

            String nicknameText = et_nickname.getText().toString();
            // If the field was emptied, this exit sends back the nickname that was passed in. The
            // Done action and the hardware back key send the field as it stands, even when it is
            // empty.
            if(TextUtils.isEmpty(nicknameText)) {
                nicknameText = this.getIntent().getStringExtra("nickname");
            }

            Intent intent = new Intent();
            intent.putExtra("nickname", nicknameText);
            this.setResult(RESULT_CODE_NICKNAME, intent);
            this.finish();
        });

        et_nickname = findViewById(R.id.et_nickname);

        iv_clear = findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(v -> et_nickname.getText().clear());

        // The text is set before the watcher is attached, so the watcher does not fire for it. The
        // check at the end of initView gives the clear icon its first state.
        et_nickname.setText(this.getIntent().getStringExtra("nickname"));

        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_nickname.setOnEditorActionListener((v, actionId, event) -> {
            // Done on the soft keyboard arrives as IME_ACTION_DONE. A hardware Enter arrives with
            // a key event. The null check covers actions that come without an event.
            if(actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftInput(v);

                this.nickname = et_nickname.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("nickname", nickname);
                this.setResult(RESULT_CODE_NICKNAME, intent);
                this.finish();
                // Returning true marks the action as handled, so the editor does not also apply
                // its default handling.
                return true;
            }
            return false;
        });

        // Puts the cursor after the prefilled text, for example at position 4 for "Anna", so
        // typing continues at the end.
        et_nickname.setSelection(et_nickname.getText().length());

        iv_clear.setVisibility(et_nickname.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the screen closes with the nickname result. The default back
        // handling would finish with result code 0, which the caller's switch does not act on.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideSoftInput(this);

            this.nickname = et_nickname.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("nickname", nickname);
            this.setResult(RESULT_CODE_NICKNAME, intent);
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
