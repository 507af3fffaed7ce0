package com.cydeto.schoolyard.ui.advertising;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.ui.web.WebViewActivity;
import com.cydeto.schoolyard.view.CircleProgressBar;

/**
 * Full-screen ad with a slow zoom-out. The activity closes itself when the zoom ends, whether the
 * timer ran out or the skip control cut it short.
 */
public class AdvertisingActivity extends AppCompatActivity {

    private static final float SCALE_IN = 1.13f;
    private static final float SCALE_END = 1f;

    private ImageView iv_activity;
    private CircleProgressBar cpb_skip;
    private AnimatorSet animatorSet;
    private String imageUrl;
    private String forwardUrl;
    private String title;
    private int duration = 3;
    private int advertisId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        imageUrl = getIntent().getStringExtra("priUrl");
        forwardUrl = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
        // Duration is in seconds and defaults to 3 when the extra is missing. The animation below
        // runs for this many seconds.
        duration = getIntent().getIntExtra("duration", 3);
        advertisId = getIntent().getIntExtra("advertisId", 0);
        ImmersionBar.with(this).transparentStatusBar().init();
        iv_activity = findViewById(R.id.iv_activity);
        cpb_skip = findViewById(R.id.cpb_skip);
        cpb_skip.setScrollBarFadeDuration(duration);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.splash);
        Glide.with(this)
                .load(imageUrl)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(iv_activity);
        // Ending a started set jumps to the final scale and fires onAnimationEnd. So skipping
        // closes the screen by the same path as the timeout.
        cpb_skip.setOnClickListener(view -> {
            cpb_skip.stop();
            if (animatorSet.isStarted ()) {
                animatorSet.end ();
            }
        });
        // Opening the link does not stop the zoom. When the zoom ends, this activity still
        // finishes behind the web page.
        iv_activity.setOnClickListener(view -> {
            WebViewActivity.start(AdvertisingActivity.this, forwardUrl, title, true);
            report();
        });
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_activity, "scaleX", SCALE_IN, SCALE_END);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_activity, "scaleY", SCALE_IN, SCALE_END);
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both axes go from 1.13 to 1 over duration * 1000 ms. For example, a duration of 5 gives
        // 5000 ms.
        animatorSet.setDuration(duration * 1000).play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                // Called right after finish() so the fade pair is used as the exit transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        animatorSet.start();
    }

    //上报广告点击
    private void report() {
        ReqReportAdvertising reqReportAdvertising = new ReqReportAdvertising(advertisId, title, 1);
        // Fire-and-forget: neither the result nor an error changes what the user sees.
        HttpRetrofit.getInstance().httpService
                .reportAdvertisingClick(reqReportAdvertising)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(httpResult -> {

                }, throwable -> {

                });
    }
}
