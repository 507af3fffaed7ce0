package com.cydeto.schoolyard.ui.function.record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydeto.schoolyard.base.CommentViewPagerAdapter;

import java.util.List;

/**
 * The language tabs of RecordBookActivity. It keeps the user-visible-hint behaviour: a
 * BookListFragment loads its books in lazyLoad once it is told that it is shown.
 */
public class BookListFragmentAdapter extends CommentViewPagerAdapter {

    public BookListFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
