package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/** The pages of the teacher screen: the fragments it is given, in order; only the shown one is resumed. */
public class TeacherInfoAdapter extends CommentViewPagerAdapter {

    public TeacherInfoAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
    }
}
