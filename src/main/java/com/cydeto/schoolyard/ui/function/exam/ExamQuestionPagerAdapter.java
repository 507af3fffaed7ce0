package com.cydeto.schoolyard.ui.function.exam;

import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/**
 * The question pages of ExamActivity, one per question. It reads the list it is given, which
 * ExamActivity fills after the paper has loaded and then calls notifyDataSetChanged().
 */
public class ExamQuestionPagerAdapter extends CommentViewPagerAdapter {

    public ExamQuestionPagerAdapter(FragmentManager fm, List<QuestionBaseFragment> fragments) {
        super(fm, fragments);
    }
}
