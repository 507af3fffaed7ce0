/*
 * Shows one gift passed in the intent and lets the user claim it while it is unreceived. initView
 * fills the image, name, count, description and prices, then picks a layout by state. State 1
 * shows only the confirm button; state 2 shows the receiver, address and delivery method. Confirm
 * calls receiveGift, which sends the gift id with the login token and closes the screen on code
 * 200. The gift field is set in initView and read later by the click handlers.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.imkit.common.util.sys.ClipboardUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.GiftInfoBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

import es.dmoral.toasty.Toasty;

/**
 * 礼品详情
 */
public class ReceivedDetailActivity extends BaseActivity {

    /**
     * The extra key "gift" must match the key initView reads back with getSerializableExtra.
     */
    public static void start(Context context, GiftInfoBean gift) {
        Intent starter = new Intent(context, ReceivedDetailActivity.class);
        starter.putExtra("gift", gift);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.iv_gift_image)
    ImageView iv_gift_image;
    @BindView(R.id.tv_gift_count)
    TextView tv_gift_count;
    @BindView(R.id.tv_gift_name)
    TextView tv_gift_name;
    @BindView(R.id.tv_current_price)
    TextView tv_current_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_gift_desc)
    TextView tv_gift_desc;
    @BindView(R.id.tv_receive_status)
    TextView tv_receive_status;
    @BindView(R.id.rl_receive_type)
    RelativeLayout rl_receive_type;
    @BindView(R.id.iv_copy_code)
    ImageView iv_copy_code;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private GiftInfoBean gift;

    @Override
    protected int getLayout() {
        return R.layout.activity_received_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // Null when the extra is missing, in which case every view keeps its layout defaults.
        gift = (GiftInfoBean) getIntent().getSerializableExtra("gift");
        if (gift != null) {
            Glide.with(this).load(gift.giftImg).into(iv_gift_image);
            tv_gift_name.setText(gift.giftName);
            // A num of 3 shows "x3".
            tv_gift_count.setText("x" + gift.num);
            // Turns each literal backslash-n pair in the text into a real line break.
            tv_gift_desc.setText(gift.giftDesc.replace("\\n", "\n"));
            // Default status text ("not received"); the state 2 branch below overwrites it.
            tv_receive_status.setText("未领取");
            // money is in hundredths: money 2500 shows "￥25.00" as the original price, and the
            // current price is that amount times discount.
            tv_current_price.setText("￥" + String.format(Locale.getDefault(), "%.2f", gift.money / 100.0 * gift.discount));
            tv_original_price.setText("￥" + String.format(Locale.getDefault(), "%.2f", gift.money / 100.0));
            // Strikes through the original price. setFlags replaces the paint's existing flags, so
            // anti-aliasing is listed again to keep it on.
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // An unreceived gift hides the address and delivery rows and offers the confirm
            // button.
            if (gift.state == 1) {
                tv_title.setText("未领取详情");
                rl_address_info.setVisibility(View.GONE);
                rl_receive_type.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.VISIBLE);
            } else if (gift.state == 2) {
                tv_title.setText("已领取详情");
                rl_address_info.setVisibility(View.VISIBLE);
                rl_receive_type.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_contact.setText(gift.collectUserName + " " + gift.mobile);
                tv_address_detail.setText(gift.roadDetail);
                tv_receive_status.setText("已领取");
                // receiveType 1 shows the carrier name and tracking number with a copy icon;
                // receiveType 2 shows self-pickup ("自取") and hides the icon.
                if (gift.receiveType == 1) {
                    tv_receive_type.setText(gift.logisticsName + " " + gift.logisticsOrder);
                    iv_copy_code.setVisibility(View.VISIBLE);
                } else if (gift.receiveType == 2) {
                    tv_receive_type.setText("自取");
                    iv_copy_code.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_copy_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy_code:
                // Copies the same logistics order number shown after the carrier name; the icon is
                // visible only when receiveType is 1.
                ClipboardUtil.clipboardCopyText(this, gift.logisticsOrder);
                showMessage("已复制单号");
                break;
            case R.id.tv_confirm:
                receiveGift();
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading until either callback runs, and both paths hide it. bindToLifecycle ends the
     * subscription with the activity's lifecycle. A result code of 200 counts as success and
     * closes the screen; any other code shows the server's message and leaves the screen open.
     */
    private void receiveGift() {
        String token = UserManager.getInstance().getLoginToken();
        showLoading();
        HttpRetrofit.getInstance().httpService.receiveGift(token, gift.id)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    hideLoading();
                    if (result.getCode() == 200) {
                        showMessage("领取成功");
                        finish();
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> {
                    hideLoading();
                    // HttpExceptionHandle maps the throwable to a message that can be shown to the
                    // user.
                    showMessage(HttpExceptionHandle.handleException(e).message);
                    LogUtils.d(HttpExceptionHandle.handleException(e).getMessage());
                });
    }

    private void showMessage(String message) {
        // Shows an info toast for 1500 ms without its icon.
        Toasty.info(this, message, 1500, false).show();
    }
}
