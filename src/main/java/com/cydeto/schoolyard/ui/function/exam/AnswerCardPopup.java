/*
 * Full-screen popup that lists the given answers as a five-column card, with the title on top.
 * Tapping a cell dismisses the popup and then passes that answer to the popup's callback. The
 * answers list is handed to the adapter by reference, and the same list is indexed on click.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;

import java.util.List;

public class AnswerCardPopup extends FullScreenPopupView {

    private String title;

    private List<Answer> answers;

    private RecyclerView rv_answer;
    private TextView tv_exam_name;

    private AnswerCardAdapter answerCardAdapter;

    public AnswerCardPopup(Context context, String title, List<Answer> answers) {
        super(context);
        this.title = title;
        this.answers = answers;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_answer_card_old;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup must be shown with an AnswerCardCallback; any other callback type fails this
        // cast when the popup is created.
        AnswerCardCallback xPopupCallback = (AnswerCardCallback) popupInfo.xPopupCallback;
        findViewById(R.id.iv_back).setOnClickListener(view -> dismiss());
        tv_exam_name = findViewById(R.id.tv_exam_name);
        rv_answer = findViewById(R.id.rv_answer);
        tv_exam_name.setText(title);
        answerCardAdapter = new AnswerCardAdapter(answers);
        answerCardAdapter.setClickListener((view, position) -> dismissWith(() -> xPopupCallback.onClickCell(answers.get(position))));
        // Five columns: 12 answers lay out as rows of 5, 5 and 2.
        rv_answer.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv_answer.setHasFixedSize(true);
        rv_answer.setAdapter(answerCardAdapter);
    }
}
