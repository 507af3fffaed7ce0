/*
 * Full-screen popup that searches homework by name and lists the results, in one of two modes
 * fixed at construction. Type 1 queries unfinished homework grouped by date, and type 2 queries
 * finished homework as a flat list. Pressing the keyboard's search action hides the keyboard and
 * sends the trimmed text. A 200 response refills the matching backing list, attaches its adapter
 * and switches between the list and the empty view, while any other code or a failure shows a
 * toast. Tapping a result dismisses the popup and then hands its workVoiceSubmitId to the
 * SearchHomeworkClickCallback the popup was shown with.
 */
package com.cydeto.schoolyard.ui.homework;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.FinishedHomeworkBean;
import com.cydeto.schoolyard.entity.response.Homework;
import com.cydeto.schoolyard.entity.response.HomeworkDate;
import com.cydeto.schoolyard.entity.response.HomeworkUnFinishBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.homework.finished.FinishedHomeworkAdapter;
import com.cydeto.schoolyard.ui.homework.unfinish.UnFinishHomeworkListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeworkPopup extends FullScreenPopupView {
    //1:未完成 2：已完成
    private int type;
    private EditText et_search_key;
    private RecyclerView rv_search_result;
    private LinearLayout ll_no_data;
    private FinishedHomeworkAdapter finishedHomeworkAdapter;
    private UnFinishHomeworkListAdapter unFinishHomeworkListAdapter;
    /**
     * Owned by unFinishHomeworkListAdapter; search clears and refills this same list so the
     * adapter's reference stays valid.
     */
    private List<HomeworkDate> homeworkDateList = new ArrayList<>();
    /**
     * Owned by finishedHomeworkAdapter and refilled in place by search for the same reason.
     */
    private List<Homework> homeworkList = new ArrayList<>();
    public SearchHomeworkPopup(@NonNull Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        et_search_key = findViewById(R.id.et_search_key);
        rv_search_result = findViewById(R.id.rv_search_result);
        ll_no_data = findViewById(R.id.ll_no_data);
        et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    // Text that is empty after trimming is still sent as the name filter.
                    search(et_search_key.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // The popup must be shown with a SearchHomeworkClickCallback; any other callback type
        // makes this cast throw during creation.
        SearchHomeworkClickCallback searchHomeworkClickCallback = (SearchHomeworkClickCallback) popupInfo.xPopupCallback;
        unFinishHomeworkListAdapter = new UnFinishHomeworkListAdapter(homeworkDateList);
        unFinishHomeworkListAdapter.setClickListener((view1, groupPosition, childPosition) -> {
            // groupPosition picks the date group and childPosition the homework inside it; the
            // callback runs only once the dismiss completes.
            dismissWith(() -> searchHomeworkClickCallback.onClick(homeworkDateList.get(groupPosition).homeworkList.get(childPosition).workVoiceSubmitId));
        });

        finishedHomeworkAdapter = new FinishedHomeworkAdapter(homeworkList);
        finishedHomeworkAdapter.setClickListener((view1, position) -> {
            dismissWith(() -> searchHomeworkClickCallback.onClick(homeworkList.get(position).workVoiceSubmitId));
        });
        // No adapter is attached here; one is attached on the first successful search.
        rv_search_result.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_search_result.setHasFixedSize(true);


    }

    private void search(String homeworkName) {
        if (type == 1) {
            // Requests only page 1 with a page size of 100, so no further results are fetched.
            HttpRetrofit.getInstance().httpService.getUnFinishHomework(UserManager.getInstance().getLoginToken(), homeworkName, 1, 100)
                    .compose(HttpRetrofit.schedulersTransformer())
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            // Attaching on each success also switches the view to this mode's
                            // adapter.
                            rv_search_result.setAdapter(unFinishHomeworkListAdapter);
                            homeworkDateList.clear();
                            HomeworkUnFinishBean homeworkUnFinishBean = response.getData();
                            homeworkDateList.addAll(homeworkUnFinishBean.homeworkDates);
                            unFinishHomeworkListAdapter.notifyParentDataSetChanged(true);
                            // For example, zero date groups hides the list and shows ll_no_data,
                            // while one or more groups does the reverse.
                            rv_search_result.setVisibility(homeworkDateList.isEmpty() ? GONE : VISIBLE);
                            ll_no_data.setVisibility(homeworkDateList.isEmpty() ? VISIBLE : GONE);
                        }else {
                            // Non-200 responses leave the previous results on screen and only show
                            // the server message.
                            showMessage(response.getMsg());
                        }
                    }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
        } else if (type == 2) {
            // Same single-page request of up to 100 items, for finished homework.
            HttpRetrofit.getInstance().httpService.getFinishedHomework(UserManager.getInstance().getLoginToken(), homeworkName, 1, 100)
                    .compose(HttpRetrofit.schedulersTransformer())
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            rv_search_result.setAdapter(finishedHomeworkAdapter);
                            homeworkList.clear();
                            FinishedHomeworkBean finishedHomeworkBean = response.getData();
                            homeworkList.addAll(finishedHomeworkBean.homeworkList);
                            finishedHomeworkAdapter.notifyDataSetChanged();
                            // An empty result hides the list and shows ll_no_data instead.
                            rv_search_result.setVisibility(homeworkList.isEmpty() ? GONE : VISIBLE);
                            ll_no_data.setVisibility(homeworkList.isEmpty() ? VISIBLE : GONE);
                        }else {
                            showMessage(response.getMsg());
                        }

                    }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search_homework;
    }
}
