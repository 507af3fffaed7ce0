/*
 * Common base for fragments that show one exam question. Callers get a concrete subclass by
 * question type, then query child-question paging, the question and its answer list without
 * knowing which subclass they hold.
 */
package com.cydeto.schoolyard.ui.function.exam;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;
import com.cydeto.schoolyard.ui.function.exam.model.Question;

import java.util.List;

public abstract class QuestionBaseFragment extends BaseFragment {
    public static int QUESTION_TYPE_CHOOSE = 0x01;//选择题
    public static int QUESTION_TYPE_READ = 0x02;//阅读、完形填空题

    /**
     * Any type other than QUESTION_TYPE_CHOOSE yields a ReadQuestionFragment, so both 0x02 and an
     * unknown value such as 5 give the reading fragment.
     */
    public static QuestionBaseFragment getInstance(int type, Question question, List<Answer> answers){
        return QUESTION_TYPE_CHOOSE == type ? new ChooseQuestionFragment(question, answers) : new ReadQuestionFragment(question,answers);
    }

    public abstract RecyclerView getChildQuestionRv();

    public abstract int getChildQuestionCurrentPosition();

    public abstract int getChildCount();

    public abstract Question getQuestion();

    public abstract List<Answer> getAnswer();
}
