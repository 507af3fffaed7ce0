/*
 * Shows the outline of one test paper before an exam, then starts or resumes the attempt. initView
 * reads the intent extras, sets the button label and the list, and getData loads the per-type
 * descriptions and the duration into questionDescList, which the adapter reads directly. Pressing
 * confirm runs this chain: askStartExam, then requestResource, then an optional download popup,
 * then startExam. startExam opens ExamActivity and finishes this screen. The status field picks
 * the branch at each step: 2 skips both the confirmation popup and the beginExam request.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.TestPaperDescBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张试卷
 */
public class TestPaperDescActivity extends BaseActivity<BasePresenter, Object> implements BaseView {

    private int examId;            //考试ID
    private int testPaperId;       //试卷ID
    /**
     * Any value other than 1 or 2 leaves the layout's own button text in place, and elsewhere it
     * is handled like 1, since only status == 2 is ever tested.
     */
    private int status;            //考试状态 1-开始考试 2-继续考试
    public  int type;              //考试类型
    /**
     * Stays null until getData succeeds, and askStartExam passes it to the prompt as it is.
     */
    private String testPaperTime;  //试卷时长 分钟

    @BindView(R.id.tv_desc_title)
    TextView tv_desc_title;
    @BindView(R.id.rv_desc)
    RecyclerView rv_desc;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private TestPaperDescAdapter descAdapter;
    /**
     * The same list instance is handed to descAdapter, so it is changed in place and followed by a
     * notify call rather than replaced.
     */
    private List<String> questionDescList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_test_paper_desc;
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0, except type, which falls back to 1.
        examId = getIntent().getIntExtra("examId", 0);
        status = getIntent().getIntExtra("status", 0);
        testPaperId = getIntent().getIntExtra("testPaperId", 0);
        type = getIntent().getIntExtra("type", 1);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        if (status == 1) {
            tv_confirm.setText("开始答题");
        } else if (status == 2) {
            tv_confirm.setText("继续答题");
        }
        descAdapter = new TestPaperDescAdapter(questionDescList);
        rv_desc.setLayoutManager(new LinearLayoutManager(this));
        rv_desc.setAdapter(descAdapter);
        getData();
    }

    private void getData() {
        HttpRetrofit.getInstance().httpService
                .getTestPaperDesc(UserManager.getInstance().getLoginToken(), testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        tv_desc_title.setText(getString(R.string.test_paper_question_count_desc, result.getData().questionDescs.size()));
                        // Clearing before adding keeps a repeated load from duplicating rows.
                        questionDescList.clear();
                        for (TestPaperDescBean.QuestionDesc desc : result.getData().questionDescs) {
                            questionDescList.add(desc.questionTypeDesc);
                        }
                        descAdapter.notifyDataSetChanged();
                        // Divides the returned length by 60 before adding the minute suffix; with
                        // an int value, 5400 becomes "90分钟".
                        testPaperTime = result.getData().lengthOfTime / 60 + "分钟";
                    } else {
                        // A non-200 code shows the server's message, and a thrown error is turned
                        // into a readable message by HttpExceptionHandle.
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message));
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                askStartExam();
                break;
            case R.id.iv_back:
                finish();
                break;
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
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    private void askStartExam() {
        // Resuming skips the confirmation; any other status asks first, and only the yes callback
        // goes on to requestResource.
        if (status == 2) {
            requestResource(testPaperId);
        } else {
            // Back closes the prompt without starting, while touches outside it are ignored.
            new XPopup.Builder(TestPaperDescActivity.this)
                    .setPopupCallback(new PopupOptionCallback() {
                        @Override
                        public void onClickYes() {
                            requestResource(testPaperId);
                        }
                    })
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AskStartExamPopup(TestPaperDescActivity.this, testPaperTime))
                    .show();
        }
    }

    private void requestResource(int testPaperId) {
        HttpRetrofit.getInstance().httpService
                .getExamResource(UserManager.getInstance().getLoginToken(), testPaperId)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // Empty or null data means there is nothing to fetch, so the exam starts
                        // at once; otherwise the data string is used as the download URL.
                        if (TextUtils.isEmpty(result.getData())) {
                            startExam();
                        } else {
                            downloadResource(result.getData());
                        }
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message));
    }

    private void downloadResource(String url) {
        // Neither back nor an outside touch can close this popup, and startExam runs only from
        // onDownloadSuccessful.
        new XPopup.Builder(TestPaperDescActivity.this)
                .setPopupCallback(new ResourceSuccessfulCallback() {
                    @Override
                    public void onDownloadSuccessful() {
                        startExam();
                    }
                })
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new DownloadResourcePopup(TestPaperDescActivity.this, url))
                .show();
    }

    private void startExam() {
        // A resumed exam opens directly, while a new one first calls beginExam with both ids and
        // opens only on code 200.
        if (status == 2) {
            ExamActivity.start(this, testPaperId, examId, type);
            // Finishing takes this screen off the back stack, so leaving the exam does not return
            // here.
            finish();
        } else {
            showLoading();
            HttpRetrofit.getInstance().httpService
                    .beginExam(UserManager.getInstance().getLoginToken(), examId, testPaperId)
                    .compose(HttpRetrofit.schedulersTransformer())
                    .subscribe(result -> {
                        // The loading indicator is hidden in both the success and the error
                        // callback.
                        hideLoading();
                        if (result.getCode() == 200) {
                            ExamActivity.start(this, testPaperId, examId, type);
                            finish();
                        } else {
                            showMessage(result.getMsg());
                        }
                    }, e -> {
                        hideLoading();
                        showMessage(HttpExceptionHandle.handleException(e).message);
                    });
        }
    }
}
