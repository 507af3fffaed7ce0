/*
 * Shows one page of record books as a two-column grid for the language code stored in its
 * arguments. initView connects the adapter to the fragment's own recordBookList, and lazyLoad asks
 * the presenter for data. The success callback replaces that list's contents and switches between
 * the grid and an empty-state layout. Tapping a cover opens RecordListActivity for that book.
 */
package com.cydeto.schoolyard.ui.function.record;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseFragment;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.ui.function.rating.student.publish.SpaceItemDecoration;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends BaseFragment<BookListPresenter, BookListModel> implements BookListContract.View {

    @BindView(R.id.rv_books)
    RecyclerView rv_books;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private List<RecordBook> recordBookList = new ArrayList<>();
    private BookListAdapter bookListAdapter;

    private int language = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_book_list;
    }

    /**
     * Stores the language code in the arguments Bundle, and initView reads it back under the same
     * key "language".
     */
    public static BookListFragment newInstance(int language) {
        BookListFragment fragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("language", language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        language = getArguments().getInt("language");

        // The adapter shares recordBookList, so the later clear and addAll calls on that list are
        // what the grid displays.
        bookListAdapter = new BookListAdapter(getActivity(), recordBookList);
        bookListAdapter.setClickListener((v, position) -> RecordListActivity.start(getActivity(), recordBookList.get(position)));
        rv_books.setHasFixedSize(true);
        rv_books.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The spacing decoration is given the same column count, 2, as the grid layout manager.
        rv_books.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10), 2));
        rv_books.setAdapter(bookListAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The request is sent only when both inherited flags, isPrepared and isVisible, are true;
        // otherwise the call does nothing.
        if (isPrepared && isVisible) {
            Loger.e("language..." + language);
            presenter.getRecordBookList(language);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getActivity(), msg, 1500, false).show();
    }

    @Override
    public void getRecordBookListSuccessful(List<RecordBook> dataList) {
        // Clearing before adding makes a repeat load replace the list instead of appending to it.
        // An empty result shows ll_no_data and hides the grid.
        recordBookList.clear();
        recordBookList.addAll(dataList);
        bookListAdapter.notifyDataSetChanged();

        ll_no_data.setVisibility(recordBookList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_books.setVisibility(recordBookList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRecordBookListFailed(String msg) {
        showMessage(msg);
    }
}
