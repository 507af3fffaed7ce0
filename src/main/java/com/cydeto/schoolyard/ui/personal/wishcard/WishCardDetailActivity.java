/*
 * Loads one wish card by id, shows its fees, status, dates and proof images, and for a card
 * waiting to be applied lets the user pick up to three images and share a fixed picture to the
 * WeChat timeline. When a UI message with id SHARE_IMAGE_SUCCESS arrives, it requests one upload
 * key per selected image in order, uploads each file by form POST on an IO thread, and submits the
 * apply with the collected keys. The images list, the key results and the request object are
 * shared across these steps. The card id in the request is set only by handleData, so submit
 * depends on the detail load having succeeded.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqApplyWishCard;
import com.cydeto.schoolyard.entity.response.UploadKeyResult;
import com.cydeto.schoolyard.glide.GlideEngine;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.utils.StringUtils;
import com.cydeto.schoolyard.view.ImageSelectAdapter;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

/**
 * Screen for a single wish card; initView wires views and starts the detail request, and the
 * share, upload and submit steps run as a chain of callbacks.
 */
public class WishCardDetailActivity extends BaseActivity {
    /**
     * Message id used to register and remove the callback that starts the upload chain.
     */
    public static final int SHARE_IMAGE_SUCCESS = 9999;
    /**
     * Shared by the adapter, the picker and the upload step; a key result at position i is matched
     * to the image at position i.
     */
    private final ArrayList<LocalMedia> images = new ArrayList<>();
    private IWXAPI api;
    private ImageSelectAdapter imageSelectAdapter;
    private int wishCardId;
    /**
     * Filled in request order by getUploadImageKey and read by uploadImage; cleared at the start
     * of each run.
     */
    private final List<UploadKeyResult> results = new ArrayList<>();
    /**
     * Carries the card id set in handleData and the file keys set after upload, then is posted by
     * submit.
     */
    private final ReqApplyWishCard reqApplyWishCard = new ReqApplyWishCard();

    /**
     * A message under SHARE_IMAGE_SUCCESS starts the key request and upload chain.
     */
    private UiMessageUtils.UiMessageCallback shareImageCallback = msg -> getUploadImageKey();

    /**
     * The id travels as the "wishCardId" extra, which initView reads back.
     */
    public static void start(Context context, int wishCardId) {
        Intent intent = new Intent(context, WishCardDetailActivity.class);
        intent.putExtra("wishCardId", wishCardId);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.tv_wish_card_info)
    TextView tv_wish_card_info;
    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;
    @BindView(R.id.tv_pay_fee)
    TextView tv_pay_fee;
    @BindView(R.id.tv_card_quota_1)
    TextView tv_card_quota_1;
    @BindView(R.id.tv_apply_user)
    TextView tv_apply_user;
    @BindView(R.id.tv_image)
    TextView tv_image;
    @BindView(R.id.tv_card_quota_2)
    TextView tv_card_quota_2;
    @BindView(R.id.tv_closing_date)
    TextView tv_closing_date;
    @BindView(R.id.tv_image_hint)
    TextView tv_image_hint;
    @BindView(R.id.tv_copy_hint)
    TextView tv_copy_hint;
    @BindView(R.id.tv_share_text)
    TextView tv_share_text;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected int getLayout() {
        return R.layout.activity_wish_card_detail;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the extra is absent, and that 0 is sent as the card id.
        wishCardId = getIntent().getIntExtra("wishCardId", 0);
        //配置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // The 3 here matches maxSelectNum(3) in pictureImage, so the picker and the grid use the
        // same limit.
        imageSelectAdapter = new ImageSelectAdapter(images, 3);
        imageSelectAdapter.setOnClickListener(new ImageSelectAdapter.OnClickListener() {
            @Override
            public void onClickAdd() {
                checkPermission();
            }

            @Override
            public void onClick(View view, int position) {

            }
        });
        rv_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adds a 6dp transparent divider between items in the horizontal list.
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(Color.TRANSPARENT, SizeUtils.dp2px(6), 0, -1);
        rv_images.addItemDecoration(defaultItemDecoration);
        rv_images.setAdapter(imageSelectAdapter);

        // Registered here and removed in onDestroy, so a message after the screen is gone does not
        // start an upload.
        UiMessageUtils.getInstance().addListener(SHARE_IMAGE_SUCCESS, shareImageCallback);

        // Runs only once per creation, so handleData appends the server images to an empty list.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                shareImage();
                break;
        }
    }

    @OnLongClick({R.id.tv_share_text})
    void onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_text:
                // Copies the text as it is shown at the moment of the long press.
                ClipboardUtils.copyText(tv_share_text.getText());
                showMessage("已复制到剪贴板");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the callback cannot run against a finished activity.
        UiMessageUtils.getInstance().removeListener(SHARE_IMAGE_SUCCESS, shareImageCallback);
        super.onDestroy();
    }

    private void getData() {
        String token = UserManager.getInstance().getLoginToken();
        // bindToLifecycle drops the response if the screen is destroyed before it arrives.
        HttpRetrofit.getInstance().httpService.getWishCardDetail(token, wishCardId)
                .compose(HttpRetrofit.schedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(
                        wishCardHttpResult -> {
                            // A response counts as success only when its code is 200; any other
                            // code shows the server message and nothing is rendered.
                            if (wishCardHttpResult.getCode() == 200) {
                                handleData(wishCardHttpResult.getData());
                            } else {
                                showMessage(wishCardHttpResult.getMsg());
                            }
                        }, throwable -> {
                            // handleException is called twice, once for the toast text and once
                            // for the log.
                            showMessage(HttpExceptionHandle.handleException(throwable).message);
                            LogUtils.d(HttpExceptionHandle.handleException(throwable).getMessage());
                        }
                );
    }

    private void handleData(WishCard wishCard) {
        // The apply request later sent by submit takes its id from here.
        reqApplyWishCard.id = wishCard.getId();
        int resId = StringUtils.getHomeworkLanguageIcon(wishCard.getLanguage());
        // Dates are reduced to day precision, for example a full timestamp becomes "2020-05-01".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SpanUtils.with(tv_product_name)
                .appendImage(resId)
                .append(" " + wishCard.getQuarter() + "-" + wishCard.getProductName())
                .create();

        // Fees are stored in cents and shown with two decimals, so 12345 is shown as "￥123.45".
        SpanUtils.with(tv_total_fee)
                .append("总学费：")
                .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                .append("￥" + NumberUtils.format(wishCard.getActualFee() / 100f, 2))
                .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                .create();

        SpanUtils.with(tv_pay_fee)
                .append("已交学费：")
                .setForegroundColor(ColorUtils.getColor(R.color.color999999))
                .append("￥" + NumberUtils.format(wishCard.getPayFee() / 100f, 2))
                .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                .create();

        // Plain float division printed through %s, so 12345 shows "123.45" but 1000 shows "10.0",
        // unlike the two-decimal line set at the end of this method.
        tv_card_quota_1.setText(String.format("心愿卡额度：￥%s", (float) wishCard.getProductSurchargeFee() / 100));

        tv_apply_user.setText(String.format("申请人：%s", wishCard.getReimburseUserName()));

        // Stays 0 for any status other than 1, 0 or 3, and then no label icon is appended.
        int cardIcon = 0;
        // Status 1 is the only state where the share button is shown and the image list can be
        // edited.
        if (wishCard.getStatus() == 1) {//待使用
            tv_apply_user.setVisibility(View.VISIBLE);
            cardIcon = R.drawable.icon_wishlist_label_apply;
            tv_title.setText("待申请心愿卡");
            // The pending card shows its expiry date, while a used card shows its apply time.
            Date date = TimeUtils.string2Date(wishCard.getExpirationTime());
            String dateStr = TimeUtils.date2String(date, simpleDateFormat);
            SpanUtils.with(tv_closing_date)
                    .append("有效截止日期：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .append(dateStr)
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .create();
            tv_submit.setVisibility(View.VISIBLE);
        } else if (wishCard.getStatus() == 0) {//已使用
            tv_apply_user.setVisibility(View.VISIBLE);
            cardIcon = R.drawable.icon_wishlist_label_used;
            tv_title.setText("已完成心愿卡");
            Date date = TimeUtils.string2Date(wishCard.getApplyTime());
            String dateStr = TimeUtils.date2String(date, simpleDateFormat);
            SpanUtils.with(tv_closing_date)
                    .append("使用时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .append(dateStr)
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .create();
            rv_images.setVisibility(View.GONE);
            tv_image_hint.setVisibility(View.GONE);
            tv_copy_hint.setVisibility(View.GONE);
            tv_share_text.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        } else if (wishCard.getStatus() == 3) {//已失效
            cardIcon = R.drawable.icon_wishlist_label_invalid;
            tv_title.setText("已失效心愿卡");
            Date date = TimeUtils.string2Date(wishCard.getExpirationTime());
            String dateStr = TimeUtils.date2String(date, simpleDateFormat);
            SpanUtils.with(tv_closing_date)
                    .append("失效时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .append(dateStr)
                    .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                    .create();
            tv_apply_user.setVisibility(View.GONE);
            rv_images.setVisibility(View.GONE);
            tv_image.setVisibility(View.GONE);
            tv_image_hint.setVisibility(View.GONE);
            tv_copy_hint.setVisibility(View.GONE);
            tv_share_text.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }

        // Skipped when no branch above matched, so unknown statuses leave the info text as laid
        // out.
        if (cardIcon != 0) {
            SpanUtils.with(tv_wish_card_info)
                    .append("心愿卡信息  ")
                    .appendImage(cardIcon)
                    .create();
        }

        // Pending and used cards both show images, but only the pending one can be edited.
        if (wishCard.getStatus() == 1 || wishCard.getStatus() == 0) {
            rv_images.setVisibility(View.VISIBLE);
            imageSelectAdapter.setEdit(wishCard.getStatus() == 1);
            if (!TextUtils.isEmpty(wishCard.getImageUrls())) {
                // Server URLs are comma-separated and each becomes a LocalMedia whose path is the
                // URL.
                for (String imageUrl : wishCard.getImageUrls().split(",")) {
                    LocalMedia image = new LocalMedia();
                    image.setPath(imageUrl);
                    images.add(image);
                }
            }
            imageSelectAdapter.notifyDataSetChanged();
        }

        // Set for every status and formatted to two decimals, so 1000 shows "10.00".
        tv_card_quota_2.setText(String.format("心愿卡额度：￥%s", NumberUtils.format(wishCard.getProductSurchargeFee() / 100f, 2)));
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private boolean isInstallWeChat() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * Checks in order: WeChat installed, at least one image chosen, then the shared picture was
     * written to disk; a failed check shows a toast or stops silently.
     */
    private void shareImage() {
        if (isInstallWeChat()) {
            // Blocks sharing until a proof image exists, since the later upload sends one file per
            // image.
            if (CollectionUtils.isEmpty(images)) {
                showMessage("请上传图片凭证再提交");
                return;
            }
            //1.通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

            //将应用的appId注册到微信
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            // The shared picture is a fixed drawable, not one of the user's images.
            Bitmap bitmap = ImageUtils.getBitmap(R.drawable.img_wishlist_wechat_share);

            // The same cache file name is reused and overwritten on every share.
            String imagePath = PathUtils.getExternalAppCachePath() + File.separator + "share_wish_card_img.jpg";
            ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
            // Creates the file if the save did not, so the share continues even when the saved
            // content is missing.
            if (FileUtils.createOrExistsFile(imagePath)) {
                //初始化一个WXImageObject对象
                WXImageObject imgObj = new WXImageObject();
                // From Android N, a raw file path can only be used for WeChat versions below the
                // support level checked next; newer ones get a FileProvider URI string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String api_path;
                    int mWXSupportedHelloAPI = api.getWXAppSupportAPI();
                    if (mWXSupportedHelloAPI >= 654314752) {
                        //api_path换为FileProvider路径
                        api_path = getFileUri(this, new File(imagePath));
                    } else {
                        //填写完整路径
                        api_path = imagePath;
                    }
                    imgObj.imagePath = api_path;
                } else {
                    //填写完整路径
                    imgObj.imagePath = imagePath;
                }


                //初始化一个WXMediaMessage对象，共同的信息内容
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                //设置消息的缩略图
                Bitmap thumbBmp = ImageUtils.compressByScale(bitmap, 150, 150, true);
                // The thumbnail is scaled to 150 by 150, and the final true recycles the source
                // bitmap, so that step must come after the save above.
                msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction string is returned with WeChat's response, so it can be matched
                // to this request.
                req.transaction = "share_wish_card_img";
                req.message = msg;
                // Posts to the timeline scene rather than to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }

        } else {
            showMessage("您的设备未安装微信");
        }
    }

    /**
     * 将 File 转为 Uri
     */
    public String getFileUri(Context context, File file) {
        // Returns null for a missing file, and that null then becomes the image path.
        if (file == null || !file.exists()) {
            return null;
        }
        // The authority string must match the provider declared for the app, or getUriForFile
        // throws.
        Uri fileUri = FileProvider.getUriForFile(context, "com.cydeto.schoolyard.fileprovider", file);
        // Without this read grant the WeChat app cannot open the content URI.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }

    private void checkPermission() {
        // If permission is denied, the callback below does nothing and no picker opens.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            pictureImage();
        } else {

            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // Opens the picker only when every requested permission was granted.
                            if (allGranted) {
                                pictureImage();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        }
                    });
        }
    }

    private void pictureImage() {
        // Passing the current images preselects them, and the picker returns the full new
        // selection of at most three.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionData(images)
                .maxSelectNum(3)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isEnableCrop(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result keeps the old images; a non-empty one replaces them
                        // completely.
                        if (CollectionUtils.isNotEmpty(result)) {
                            images.clear();
                            images.addAll(result);
                            imageSelectAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The loading indicator is hidden only by the error path or when uploadImage finishes.
     */
    private void getUploadImageKey() {
        String token = UserManager.getInstance().getLoginToken();
        showLoading();
        results.clear();
        // One key request per image: three images give three requests, made in a fixed order.
        Observable<HttpResult<UploadKeyResult>>[] observables = new Observable[images.size()];
        for (int i = 0; i < images.size(); i++) {
            observables[i] = HttpRetrofit.getInstance().httpService.getWishCardImageUploadKey(token);
        }
        // concatArray subscribes to each request only after the previous one completes, so results
        // keeps the image order and completion triggers uploadImage.
        Observable.concatArray(observables)
                .compose(bindToLifecycle())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(uploadKeyResultHttpResult -> {
                            // A non-200 response adds no entry, so results then holds fewer
                            // entries than images.
                            if (uploadKeyResultHttpResult.getCode() == 200) {
                                results.add(uploadKeyResultHttpResult.getData());
                            } else {
                                showMessage(uploadKeyResultHttpResult.getMsg());
                            }
                        }, throwable -> {
                            hideLoading();
                            showMessage(HttpExceptionHandle.handleException(throwable).message);
                            LogUtils.d(HttpExceptionHandle.handleException(throwable).getMessage());
                        },
                        () -> uploadImage());
    }

    /**
     * Runs the blocking uploads on an IO thread and hands the list of keys to onSuccess or the
     * error to onFail.
     */
    private void uploadImage() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                List<String> keys = new ArrayList<>();
                for (UploadKeyResult result : results) {
                    // The position of a result in results picks the image, for example the second
                    // key uploads images.get(1).
                    LocalMedia image = images.get(results.indexOf(result));
                    String imageUrl;
                    // On SDK 29 and above the real file path is used instead of the media path.
                    if (DeviceUtils.getSDKVersionCode() >= 29) {
                        imageUrl = image.getRealPath();
                    } else {
                        imageUrl = image.getPath();
                    }
                    LogUtils.d(imageUrl);
                    File file = new File(imageUrl);
                    // A synchronous multipart form POST to the URL from the key result, signed
                    // with the returned policy and signature and stored under the returned file
                    // path.
                    Response response = OkGo.<String>post(result.postUrl)
                            .params("signature", result.postSignature)
                            .params("policy", result.encodedPolicy)
                            .params("key", result.filePath)
                            .params("OSSAccessKeyId", result.accessKeyId)
                            .params("file", file)
                            .execute();
                    // The body is closed at once because only the status code is read.
                    response.close();
                    // Any status from 200 to 206 counts as stored. The first failure stops the
                    // loop and fails the task, so the apply is not submitted.
                    if (response.code() >= 200 && response.code() <= 206) {
                        keys.add(result.key);
                    } else {
                        throw new IllegalStateException("upload status " + response.code());
                    }
                }
                return keys;
            }

            @Override
            public void onSuccess(List<String> result) {
                hideLoading();
                // Replaces any keys from an earlier attempt before the apply is sent.
                reqApplyWishCard.imgFileKeys.clear();
                reqApplyWishCard.imgFileKeys.addAll(result);
                submit();
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
                showMessage(HttpExceptionHandle.handleException(t).message);
                LogUtils.d(HttpExceptionHandle.handleException(t).getMessage());
            }
        });
    }

    /**
     * Sends the card id from handleData and the uploaded keys, and a 200 code opens the success
     * dialog.
     */
    private void submit() {
        String token = UserManager.getInstance().getLoginToken();
        HttpRetrofit.getInstance().httpService.submitWishCardApply(token, reqApplyWishCard)
                .compose(bindToLifecycle())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(
                        result -> {
                            if (result.getCode() == 200) {
                                applySuccess();
                            } else {
                                showMessage(result.getMsg());
                            }
                        }, throwable -> {
                            showMessage(HttpExceptionHandle.handleException(throwable).message);
                            LogUtils.d(HttpExceptionHandle.handleException(throwable).getMessage());
                        }
                );
    }

    /**
     * Cannot be dismissed by tapping outside, but the back key closes it; confirming finishes the
     * screen.
     */
    private void applySuccess() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asConfirm("温馨提示", "心愿卡已申请，清注意查收~", () -> finish())
                .show();
    }
}
