package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of the teacher screen: the fragments it is given, in order. */
public class TeacherInfoAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TeacherInfoAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
