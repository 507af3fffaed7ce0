package com.cydeto.schoolyard.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages over a fixed list of fragments (the tabs of a two-tab screen, ...). */
@SuppressWarnings("deprecation")
public class CommentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public CommentViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }

    /** behavior: one of FragmentPagerAdapter's BEHAVIOR_ constants. */
    public CommentViewPagerAdapter(FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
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
