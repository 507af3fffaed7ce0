package com.cydeto.schoolyard.ui.function.rating.student;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/**
 * The rating tabs' pages, in list order. The pager tells each page through setUserVisibleHint
 * whether it is shown, which is when the MVP fragments load.
 */
public class StudentRatingViewPagerAdapter extends CommentViewPagerAdapter {

    public StudentRatingViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
