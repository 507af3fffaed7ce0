package com.cydeto.schoolyard.ui.function.exam;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The question pages of ExamActivity, one per question. It reads the list it is given, which
 * ExamActivity fills after the paper has loaded and then calls notifyDataSetChanged().
 */
public class ExamQuestionPagerAdapter extends FragmentPagerAdapter {

    private final List<QuestionBaseFragment> fragments;

    @SuppressWarnings("deprecation")
    public ExamQuestionPagerAdapter(FragmentManager fm, List<QuestionBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
