/*
 * Shows one article in a WebView. The id from the launching Intent goes to the presenter, whose
 * success callback sets the title and loads the article's link; pull to refresh repeats that
 * request. Time on screen is measured from initView or the last onRestart up to onStop, and it is
 * reported only once details have loaded. A bottom popup toggles the collected state, keeping
 * adverDetails.isCollection and the toast text in step with the request it sends. The popup also
 * dims the window while it is shown.
 */
package com.cydeto.schoolyard.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.AdverDetailsBean;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

public class ReadArticleActivity extends BaseActivity<ReadArticlePresenter, ReadArticleModel> implements ReadArticleContract.View {


    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.webView)
    WebView webView;

    private PopupWindow more;

    private PopupWindow share;

    /**
     * Article id read from the Intent; it is 0 when the extra is missing.
     */
    private int id;

    /**
     * Null until the first successful details response. Collect toggling and the read-time report
     * both check it.
     */
    private AdverDetailsBean adverDetails;

    /**
     * Set in the popup just before the collect request, so collectSuccessful shows the message for
     * the action taken.
     */
    private String collect_msg ;

    /**
     * Start of the current visible stretch; readTime holds the last interval computed in onStop.
     */
    private long enterTime = 0;
    private long readTime = 0;

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .init();
        id = getIntent().getIntExtra("id", 0);
        // Pull to refresh requests the details again. The refresh indicator stops in
        // onPageFinished, or when the request fails.
        refresh_layout.setOnRefreshListener((refreshLayout) -> {
            presenter.getAdverDetails(id);
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.requestFocus();
        // Clears the cache and history before the first load, so each opening of the screen
        // fetches the article again.
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links followed inside the page open in this same WebView instead of leaving the
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends a pull to refresh once the reloaded page finishes; on the first load there
                // is no refresh running.
                if (refresh_layout != null) refresh_layout.finishRefresh();
            }
        });

        // The interval starts before the request, so loading time counts toward read time.
        enterTime = System.currentTimeMillis();

        presenter.getAdverDetails(id);



    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
        // onResume resumes them.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the interval on return from the background, so each visible stretch is reported
        // on its own. For example, entering at 1000 ms and stopping at 6000 ms reports 5000, and
        // then restarting at 9000 ms and stopping at 12000 ms reports 3000.
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onStop() {
        // Computed before super.onStop. If the details never loaded, nothing is reported.
        readTime = (System.currentTimeMillis() - enterTime);
        Loger.e("read time long = "+ readTime);
        if(adverDetails != null) presenter.reportReadTime(id, readTime);
        super.onStop();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showMorePop(view);
                break;
        }
    }


    private void showMorePop(View anchor) {

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_read_article_more, null, false);
        // Each tap builds a new PopupWindow and replaces the previous one in the field.
        more = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_collect = contentView.findViewById(R.id.tv_collect);
        // Until details arrive, the label keeps the text from the layout.
        if(adverDetails != null){
            if(adverDetails.isCollection == 1){
                tv_collect.setText(R.string.cancel_collect);
            }else{
                tv_collect.setText(R.string.collect);
            }
        }

        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> {
            more.dismiss();
            backgroundAlpha(1);
        });

        //取消收藏、收藏
        contentView.findViewById(R.id.rl_collect).setOnClickListener(v -> {
            // A value of 1 shows the cancel label and 2 the collect label. With isCollection at 1,
            // a tap sends collect(id, 2), sets the flag to 2 and prepares the cancel message,
            // without waiting for the reply. Any other value sends nothing.
            if(adverDetails != null){
                if(adverDetails.isCollection == 1){
                    presenter.collect(id, 2);
                    adverDetails.isCollection = 2;
                    collect_msg = getString(R.string.cancel_collect_successful);
                }else if(adverDetails.isCollection == 2){
                    presenter.collect(id, 1);
                    adverDetails.isCollection = 1;
                    collect_msg = getString(R.string.collect_successful);
                }
            }
            more.dismiss();
            backgroundAlpha(1);
        });

        //分享
        contentView.findViewById(R.id.rl_share).setOnClickListener(v -> {
            // Share only closes the popup; the dismiss listener restores the window alpha.
            more.dismiss();
        });

        // Covers dismissal by an outside touch or the back key, which bypasses the buttons' own
        // backgroundAlpha calls.
        more.setOnDismissListener(() -> {
            backgroundAlpha(1);
        });
        more.setAnimationStyle(R.style.popupWindow_logout);
        more.setFocusable(true);
        // Being focusable and outside-touchable, with a transparent background drawable, lets a
        // tap outside or the back key close the popup.
        more.setOutsideTouchable(true);
        more.setBackgroundDrawable(new ColorDrawable(0));
        more.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is open.
        backgroundAlpha(0.5f);

    }

    /**
     * Sets the alpha in the activity window's attributes; a value of 1 restores full opacity.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * The id put here is what initView reads back under the same key.
     */
    public static void start(Context context, int id){
        Intent intent = new Intent(context, ReadArticleActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_read_article;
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
        // Shows an info toast for 1500 ms.
        Toasty.info(this, msg, 1500, false).show();
    }


    @Override
    public void getAdverDetailsSuccessful(AdverDetailsBean adverDetails) {
        this.adverDetails = adverDetails;
        tv_title.setText(this.adverDetails.title);
        webView.loadUrl(this.adverDetails.link);
    }

    @Override
    public void getAdverDetailsFailed(String msg) {
        // Stopped here because no page load follows to stop it.
        if (refresh_layout != null) refresh_layout.finishRefresh();
        showMessage(msg);
    }

    @Override
    public void collectSuccessful() {
        // Shows the message the popup prepared for the action just sent.
        showMessage(this.collect_msg);
    }
}
