package com.cydeto.schoolyard.ui.function.rating.student;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The rating tabs' pages, in list order. The pager tells each page through setUserVisibleHint
 * whether it is shown, which is when the MVP fragments load.
 */
@SuppressWarnings("deprecation")
public class StudentRatingViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public StudentRatingViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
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
