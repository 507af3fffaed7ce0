/*
 * Centered popup that shows an agreement's content as HTML and sends the user's confirmation to
 * the server. Tapping tv_yes posts the agreement's type and authChangeId together with the device
 * model and SDK version name. The popup closes only when the server answers with code 200.
 * Otherwise it stays open and shows the server's message, or the error's message, in a toast. The
 * close icon dismisses the popup without sending anything.
 */
package com.cydeto.schoolyard.ui.home;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.request.ReqConfirmProtocol;
import com.cydeto.schoolyard.entity.response.CheckSoftProtocol;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;

/**
 * 系统通用协议提示
 */
public class CommonProtocolPopup extends CenterPopupView {

    private CheckSoftProtocol softProtocol;

    public CommonProtocolPopup(Context context, CheckSoftProtocol softProtocol) {
        super(context);
        this.softProtocol = softProtocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_yes).setOnClickListener((view -> confirmProtocol()));
        findViewById(R.id.iv_close).setOnClickListener((view -> {
            dismiss();
        }));
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        // The content is rendered as HTML, so its tags become text styling rather than visible
        // characters.
        tv_content.setText(Html.fromHtml(softProtocol.content));
    }

    /**
     * 确认协议
     */
    private void confirmProtocol() {
        ReqConfirmProtocol reqConfirmProtocol = new ReqConfirmProtocol(softProtocol.type,
                softProtocol.authChangeId,
                DeviceUtils.getModel(),
                DeviceUtils.getSDKVersionName());
        HttpRetrofit.getInstance()
                .httpService
                .confirmSoftProtocol(UserManager.getInstance().getLoginToken(), reqConfirmProtocol)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe((HttpResult httpResult) -> {
                    // Any code other than 200 leaves the popup open, so the user can tap tv_yes
                    // again after reading the message.
                    if (httpResult.getCode() == 200) {
                        dismiss();
                    } else {
                        showMessage(httpResult.getMsg());
                    }
                }, throwable -> {
                    // Network and parsing failures are turned into a readable message by
                    // HttpExceptionHandle before being shown.
                    showMessage(HttpExceptionHandle.handleException(throwable).message);
                });
    }

    /**
     * The same short toast serves both server-reported and request-failure messages.
     */
    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_protocol;
    }
}
