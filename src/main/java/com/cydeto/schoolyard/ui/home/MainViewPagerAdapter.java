package com.cydeto.schoolyard.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/**
 * The home tabs (campus, timetable, find, me); each learns through setUserVisibleHint
 * when it is shown.
 */
public class MainViewPagerAdapter extends CommentViewPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
