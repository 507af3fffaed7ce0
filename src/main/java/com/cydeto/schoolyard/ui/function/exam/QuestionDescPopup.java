/*
 * Full-screen popup listing the paper's question descriptions. The caller passes the string list
 * to the constructor. onCreate runs once the layout from getImplLayoutId is inflated, wires the
 * back button to dismiss, and feeds the list to a TestPaperDescAdapter in a vertical list.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;

import java.util.List;

/**
 * Description: <试卷题目描述>
 */
public class QuestionDescPopup extends FullScreenPopupView {

    private List<String> questionDesc;
    private RecyclerView rv_questions_desc;
    private TestPaperDescAdapter testPaperDescAdapter;

    public QuestionDescPopup(Context context, List<String> questionDesc) {
        super(context);
        this.questionDesc = questionDesc;
    }

    @Override
    protected void onCreate() {
        // Views are looked up only after super.onCreate, because findViewById needs the popup
        // layout to be inflated.
        super.onCreate();
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        rv_questions_desc = findViewById(R.id.rv_questions_desc);
        testPaperDescAdapter = new TestPaperDescAdapter(questionDesc);
        // LinearLayoutManager with only a context lays items out vertically.
        rv_questions_desc.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_questions_desc.setAdapter(testPaperDescAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_question_desc;
    }
}
