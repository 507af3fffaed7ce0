/*
 * Shows a full-screen popup listing the ranking for one monthly exam and test paper. onCreate
 * makes the back button dismiss the popup, sets up a vertical list backed by examRankList, and
 * then requests the ranking with the logged-in user's token. On code 200 the list is replaced in
 * place and the adapter is refreshed. Any other code shows the server message as a toast, and a
 * failure shows the message from HttpExceptionHandle.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.function.exam.model.ExamRank;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ExamRankPopup extends FullScreenPopupView {

    /**
     * Both ids are sent with the ranking request. The one-argument constructor leaves them at 0.
     */
    private int monthExamId;
    private int testpaperId;

    private RecyclerView rv_rank;

    /**
     * The adapter holds this same list, so it must be changed in place with clear/addAll. If it
     * were reassigned, the adapter would keep showing the old list.
     */
    private List<ExamRank> examRankList = new ArrayList<>();
    private ExamRankAdapter examRankAdapter;

    public ExamRankPopup(@NonNull Context context) {
        super(context);
    }

    public ExamRankPopup(@NonNull Context context, int monthExamId, int testpaperId) {
        super(context);
        this.monthExamId = monthExamId;
        this.testpaperId = testpaperId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exam_rank;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());

        rv_rank = (RecyclerView) findViewById(R.id.rv_rank);
        examRankAdapter = new ExamRankAdapter(getContext(), examRankList);
        rv_rank.setHasFixedSize(true);
        rv_rank.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_rank.setAdapter(examRankAdapter);

        // The request starts only after the adapter is attached, so notifyDataSetChanged in the
        // response has a list to refresh.
        getExamRank();
    }

    private void getExamRank() {
        HttpRetrofit.getInstance().httpService.getExamRank(UserManager.getInstance().getLoginToken(), monthExamId,
                testpaperId).compose(HttpRetrofit.schedulersTransformer()).subscribe(httpResult -> {
            // Any code other than 200 counts as a failure. The list keeps whatever it already
            // held.
            if (httpResult.getCode() == 200) {
                examRankList.clear();
                examRankList.addAll(httpResult.getData());
                examRankAdapter.notifyDataSetChanged();
            } else {
                showMessage(httpResult.getMsg());
            }
        }, throwable -> showMessage(HttpExceptionHandle.handleException(throwable).message));
    }


    private void showMessage(String msg) {
        // The toast lasts 1500 ms and has no icon.
        Toasty.info(getContext(), msg, 1500, false).show();
    }
}
