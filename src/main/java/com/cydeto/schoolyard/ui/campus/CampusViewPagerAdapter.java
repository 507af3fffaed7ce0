package com.cydeto.schoolyard.ui.campus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/**
 * The campus pages (class sessions, personal sessions); each learns through setUserVisibleHint
 * when it is shown.
 */
public class CampusViewPagerAdapter extends CommentViewPagerAdapter {

    public CampusViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
