/*
 * Serves ViewPager2 pages straight from a list of fragments the caller supplies: the page count is
 * the list's size, and each position returns the fragment at that index.
 */
package com.cydeto.schoolyard.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** ViewPager2 pages over a fixed list of fragments. */
public class CommonPagerAdapter2 extends FragmentStateAdapter {

    /**
     * The same list object the caller passed in.
     */
    private final List<Fragment> fragments;

    public CommonPagerAdapter2(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
