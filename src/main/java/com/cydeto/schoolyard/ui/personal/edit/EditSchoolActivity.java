/*
 * Lets the user search a local database of universities by name and returns the chosen one to the
 * caller. Each edit of the search box clears the result list, queries LitePal for names containing
 * the typed text, and either refreshes the list or shows a no-result message. The activity and its
 * SchoolAdapter share one list instance, so the list is changed here and the adapter is then
 * notified. A tap on a row puts universityId and university extras in the result intent and
 * finishes.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.db.University;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 选择学校
 */
public class EditSchoolActivity extends AppCompatActivity {

    private EditText et_school;
    private RelativeLayout rl_toolBar;
    private ImageView iv_clear;
    private RecyclerView rv_school;
    private TextView tv_no_result;
    /**
     * Shared with schoolAdapter, which reads it directly. Replace its contents, not the reference,
     * or the adapter keeps showing the old list.
     */
    private List<University> universityList = new ArrayList<>();
    private SchoolAdapter schoolAdapter;

    //结果回调码
    private static final int RESULT_CODE_SCHOOL = 0x800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_school);
        et_school = findViewById(R.id.et_school);
        rl_toolBar = findViewById(R.id.rl_toolBar);
        iv_clear = findViewById(R.id.iv_clear);
        rv_school = findViewById(R.id.rv_school);
        tv_no_result = findViewById(R.id.tv_no_result);
        //沉浸式
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Hides the keyboard before closing; leaving this way sets no result.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            finish();
        });
        et_school.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon and the message are both made visible for any non-empty text, and
                // the query below then decides whether the message stays.
                iv_clear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                tv_no_result.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the list and notifying at once means clearing the box leaves no stale
                // rows.
                universityList.clear();
                schoolAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        // The typed text is wrapped in % on both sides, so typing "art" matches
                        // any name containing "art"; a % or _ typed by the user also acts as a
                        // wildcard.
                        universityList.addAll(LitePal.where("universityName LIKE ?", "%" + charSequence + "%").find(University.class));
                        if (universityList.isEmpty()) {
                            //搜索学校无结果显示
                            rv_school.setVisibility(View.VISIBLE);
                            tv_no_result.setText(getString(R.string.school_no_search_result, charSequence));
                            tv_no_result.setVisibility(View.VISIBLE);
                        } else {
                            rv_school.setVisibility(View.VISIBLE);
                            tv_no_result.setVisibility(View.GONE);
                            schoolAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        //搜索学校无结果显示
                        rv_school.setVisibility(View.VISIBLE);
                        // A failed query is shown the same way as an empty result.
                        tv_no_result.setText(getString(R.string.school_no_search_result, charSequence));
                        tv_no_result.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        iv_clear.setOnClickListener(view -> et_school.getText().clear());
        schoolAdapter = new SchoolAdapter(this, universityList);
        schoolAdapter.setClickListener((view, position) -> {
            Intent intent = new Intent();
            // The position indexes the same list the rows were drawn from.
            intent.putExtra("universityId", universityList.get(position).getUniversityId());
            intent.putExtra("university", universityList.get(position).getUniversityName());
            setResult(RESULT_CODE_SCHOOL, intent);
            finish();
        });
        rv_school.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        rv_school.setAdapter(schoolAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
