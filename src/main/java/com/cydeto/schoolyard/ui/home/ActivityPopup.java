/*
 * Shows an advertisement as a centered popup. Glide loads the bean's imageUrl into the image.
 * Tapping the image closes the popup and then opens the bean's link in a web page. The close
 * button is hidden whenever switchOff is set.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.AdvertisementBean;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class ActivityPopup extends CenterPopupView {
    private AdvertisementBean bean;
    private ImageView iv_image;
    private ImageView iv_close;

    public ActivityPopup(Context context, AdvertisementBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> dismiss());
        iv_image = (ImageView) findViewById(R.id.iv_image);
        Glide.with(getRootView()).load(bean.imageUrl).into(iv_image);
        // dismissWith runs its callback after the dismiss, so the web page opens only once the
        // popup is gone.
        iv_image.setOnClickListener(view -> dismissWith(() -> {
            WebViewActivity.start(getContext(),bean.link,null,true);
        }));

        iv_close.setVisibility(bean.switchOff ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activity;
    }
}
