/*
 * Shows the profile passed in as a serialized UserInfoBean. The user can change the nickname,
 * school and signature through child screens, and the head image through a bottom popup that leads
 * to a permission check and then an image picker. Child results come back through
 * onActivityResult, which updates the shared userInfo object and the labels and sets isOperation.
 * Once isOperation is set, the save button appears and cancel or back asks before discarding.
 * Saving goes through the presenter: a new head image is uploaded first, and uploadFileSuccessful
 * then sends the profile update. When that update succeeds, a toast shows, a RefreshUserInfo event
 * is posted and the screen closes after 1.5 seconds.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.glide.GlideEngine;
import com.cydeto.schoolyard.manager.ThreadManager;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人信息界面
 *
 * PACKAGE_NAME： com.cydeto.schoolyard.ui.personal.edit
 */
public class EditPersonalDataActivity extends BaseActivity<EditPersonalPresenter, EditPersonalModel> implements EditPersonalContract.View {

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_head_blur_bg)
    ImageView iv_head_blur_bg;

    /**
     * onActivityResult compares the child's result code, not the request code, against these
     * values. Each child screen must therefore return its matching number; EditNicknameActivity
     * returns 1024.
     */
    private static final int REQ_CODE_NICKNAME = 1024;
    private static final int REQ_CODE_SCHOOL = 2048;
    private static final int REQ_CODE_SIGNATURE = 4096;

    /**
     * Read from the intent in initView and then changed in place by child results and by the
     * upload. The same object goes to the presenter on save, so it must be set before any click or
     * result arrives.
     */
    private UserInfoBean userInfo;

    /** 数据是否有改变 */
    private boolean isOperation = false;
    /** 是否修改了头像 */
    private boolean isChangeHead = false;
    /** 修改后的头像的Uri */
    private Uri headUri;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // Needs the "userInfo" extra that start puts in. Without it userInfo is null and the next
        // line throws.
        userInfo = (UserInfoBean) this.getIntent().getSerializableExtra("userInfo");
        tv_nickname.setText(userInfo.cydetoNickName);
        tv_school.setText(userInfo.university);
        tv_account.setText(userInfo.account);
        if(TextUtils.isEmpty(userInfo.signature)) {
            tv_signature.setText(R.string.edit_personal_signature);
        } else {
            tv_signature.setText(userInfo.signature);
        }

        // Hidden until a child result really changes a field. onActivityResult shows it again
        // based on isOperation.
        tv_save.setVisibility(View.GONE);

        // With no head image URL, the default profile picture is blurred for the header background
        // and civ_head keeps its layout image. Otherwise the image is downloaded to a file so it
        // can be decoded for the blur and also shown in civ_head.
        if(TextUtils.isEmpty(userInfo.headImg)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_profile_photo);
            //图片处理(1:缩放比例, 2:模糊半径）
            Bitmap resultBitmap = ImageUtils.fastBlur(bitmap, 0.5f, 17f);
            Glide.with(this).load(resultBitmap).into(iv_head_blur_bg);
        } else {
            // download() with submit() fetches the file without a view target, so this listener
            // does all the work. Both callbacks return true to mark the result handled, and they
            // post their view updates through ThreadManager's UI handler.
            Glide.with(this).download(userInfo.headImg).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // On a failed download, the header falls back to the same blurred default as
                    // the no-URL case, and civ_head is left as it was.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_profile_photo);
                    //图片处理(1:缩放比例, 2:模糊半径）
                    Bitmap resultBitmap = ImageUtils.fastBlur(bitmap, 0.5f, 17f);
                    ThreadManager.getInstance().postOnUIHandler(() ->
                            Glide.with(EditPersonalDataActivity.this).load(resultBitmap).into(iv_head_blur_bg));

                    return true;
                }

                @Override
                public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap headBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    //图片处理(1:缩放比例, 2:模糊半径）
                    Bitmap resultBitmap = ImageUtils.fastBlur(headBitmap, 0.5f, 17f);
                    ThreadManager.getInstance().postOnUIHandler(() -> {
                        Glide.with(EditPersonalDataActivity.this).load(resultBitmap).into(iv_head_blur_bg);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.img_profile_photo);
                        options.centerCrop();
                        // civ_head loads the downloaded file, not the URL again. The placeholder
                        // covers the moment before the file is decoded.
                        Glide.with(EditPersonalDataActivity.this).load(file).apply(options).into(civ_head);
                    });

                    return true;
                }
            }).submit();
        }
    }

    @OnClick({
                    R.id.civ_head, R.id.rl_nickname, R.id.rl_school, R.id.rl_signature,
                    R.id.tv_save, R.id.iv_edit_head, R.id.tv_cancel
            })
    void onClick(View view) {
        // Tapping the head image or the edit icon opens the same change-head popup.
        switch (view.getId()) {
            case R.id.civ_head:
            case R.id.iv_edit_head:
                changeHead(view);
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(this, EditNicknameActivity.class);
                // Sends the label's current text, so a nickname already changed in this session is
                // where the child screen starts.
                intent.putExtra("nickname", tv_nickname.getText().toString());
                startActivityForResult(intent, REQ_CODE_NICKNAME);
                break;
            case R.id.rl_school:
                // The school screen gets no extra. Its result is read back from "university" and
                // "universityId".
                startActivityForResult(new Intent(this, EditSchoolActivity.class), REQ_CODE_SCHOOL);
                break;
            case R.id.rl_signature:
                Intent signature = new Intent(this, EditSignatureActivity.class);
                signature.putExtra("signature", userInfo.signature);
                startActivityForResult(signature, REQ_CODE_SIGNATURE);
                break;
            case R.id.tv_cancel:
                // With no changes, cancel closes at once. With changes, a dialog asks first: its
                // cancel closes only the dialog, and its yes closes the dialog and the screen.
                // Touching outside is turned off so only the buttons decide.
                if(!isOperation) {
                    this.finish();
                } else {
                    Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.setContentView(R.layout.dialog_give_up_edit_data);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                    dialog.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                        dialog.dismiss();
                        this.finish();
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_save:
                // With a new head image, the file behind headUri is uploaded and the profile
                // update follows in uploadFileSuccessful. Otherwise the profile goes straight to
                // the presenter. requireNonNull throws if the Uri has no path.
                if(isChangeHead) {
                    File file = new File(Objects.requireNonNull(headUri.getPath()));
                    presenter.uploadFile(file);
                } else {
                    presenter.updateUserInfo(userInfo);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Works like cancel. With pending changes, the key is consumed and the discard dialog
        // shows. Without changes, the activity finishes and the key still goes on to super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isOperation) {
                this.finish();
            } else {
                Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.dialog_give_up_edit_data);
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                dialog.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                    dialog.dismiss();
                    this.finish();
                });
                dialog.show();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更改头像
     */
    private void changeHead(View view) {
        // ChangeHeadPopup casts this anonymous ChangeHeadCallback and calls it after closing.
        // Album leads to the storage permission and then the gallery; photo leads to the camera
        // permission and then the camera.
        XPopup.Builder builder = new XPopup.Builder(this)
                .setPopupCallback(new ChangeHeadCallback() {
                    @Override
                    public void onClickAlbum() {
                        requestAlbumPermission();
                    }

                    @Override
                    public void onClickPhoto() {
                        requestCameraPermission();
                    }
                });
        builder.hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ChangeHeadPopup(this))
                .show();
    }

    /**
     * 请求访问储存卡权限
     */
    private void requestAlbumPermission() {
        // If the permission is already granted, the request is skipped. A denial only shows a
        // toast and leaves the head image unchanged.
        if(XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            pickerImage();
        } else {
            XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    pickerImage();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    showMessage("访问存储权限被禁止，打开后再试");
                }
            });
        }
    }

    /**
     * 请求使用相机权限
     */
    private void requestCameraPermission() {
        // Same pattern for the camera. The picker opens only after the permission is granted,
        // either earlier or in this request.
        if(XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            tackPhoto();
        } else {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    tackPhoto();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    showMessage("相机权限被禁止，打开后重试");
                }
            });
        }
    }

    /**
     * 从相册选择图片
     */
    private void pickerImage() {
        // Opens the gallery for a single image with cropping and a circular dimmed crop frame. The
        // in-gallery camera entry is off because the photo choice has its own path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .selectionMode(PictureConfig.SINGLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(false)
                .circleDimmedLayer(true)
                .isEnableCrop(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Takes the cropped file (getCutPath, which is filled because cropping is
                        // on) of the first and only selection and uploads it right away if it
                        // exists. On success, uploadFileSuccessful saves the profile, so a picked
                        // image is saved without pressing save. An empty result or a missing file
                        // does nothing.
                        if(CollectionUtils.isNotEmpty(result)) {
                            File file = new File(result.get(0).getCutPath());
                            if(FileUtils.isFileExists(file)) {
                                presenter.uploadFile(file);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 拍照
     */
    private void tackPhoto() {
        // Same flow as pickerImage, but shoots a new photo with the camera, then crops it and
        // uploads it at once.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .selectionMode(PictureConfig.SINGLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isEnableCrop(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if(CollectionUtils.isNotEmpty(result)) {
                            File file = new File(result.get(0).getCutPath());
                            if(FileUtils.isFileExists(file)) {
                                presenter.uploadFile(file);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, so each case matches the code the child set, for example 1024
        // from EditNicknameActivity. requestCode is passed only to super.
        switch (resultCode) {
            case REQ_CODE_NICKNAME:
                if(data != null) {
                    String nickname = data.getStringExtra("nickname");
                    // Only a real change sets isOperation. Getting back the same nickname leaves
                    // the save button hidden.
                    if (!nickname.equals(userInfo.cydetoNickName)) {
                        isOperation = true;

                        userInfo.cydetoNickName = nickname;
                        tv_nickname.setText(nickname);
                    }
                }
                break;
            case REQ_CODE_SCHOOL:
                if(data != null) {
                    String university = data.getStringExtra("university");
                    // A missing id reads as 0. The school counts as changed only when the id
                    // differs, so a new name with the same id is ignored.
                    int universityId = data.getIntExtra("universityId", 0);
                    if(universityId != userInfo.universityId) {
                        isOperation = true;

                        userInfo.university = university;
                        userInfo.universityId = universityId;
                        tv_school.setText(university);
                    }
                }
                break;
            case REQ_CODE_SIGNATURE:
                if(data != null) {
                    String signature = data.getStringExtra("signature");
                    // TextUtils.equals treats two nulls as equal, so returning no signature when
                    // none was set is not a change.
                    if(!TextUtils.equals(userInfo.signature, signature)) {
                        isOperation = true;

                        userInfo.signature = signature;
                        tv_signature.setText(signature);
                    }
                }
                break;
            default:
                break;
        }

        // Runs after every result, cancelled ones included. Once any change has been made the save
        // button stays visible, because isOperation is never cleared here.
        tv_save.setVisibility(isOperation ? View.VISIBLE : View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动当前Activity
     *
     * @param context   context
     * @param userInfo  用户信息
     */
    public static void start(Context context, UserInfoBean userInfo) {
        // Puts in the "userInfo" extra that initView reads. The bean travels as a Serializable, so
        // the screen edits its own copy.
        Intent intent = new Intent(context, EditPersonalDataActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_personal_data;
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
    public void showMessage(String s) {
        // The toast lasts 1500 ms, the same as the finish delay in updateUserInfoSuccessful, so
        // the message stays up until the screen closes.
        Toasty.info(this, s, 1500, false).show();
    }

    @Override
    public void uploadFileSuccessful(String s) {
        // Stores the returned online path as the head image before sending the whole profile. The
        // update then carries the new image together with any pending field edits.
        userInfo.headImg = s;

        presenter.updateUserInfo(userInfo);
    }

    @Override
    public void uploadFileFailed(String s) {
        showMessage(s);
    }

    @Override
    public void updateUserInfoSuccessful() {
        showMessage(getString(R.string.user_info_save_successful));

        // Screens subscribed to RefreshUserInfo on the default EventBus can reload the profile.
        EventBus.getDefault().post(new EventProtocol.RefreshUserInfo());

        // Finishing is delayed 1500 ms so the success toast is seen before the screen closes.
        ThreadManager.getInstance().postOnUIHandlerDelayed(
                this::finish,
                1500
        );
    }

    @Override
    public void updateUserInfoFailed(String s) {
        showMessage(s);
    }
}
