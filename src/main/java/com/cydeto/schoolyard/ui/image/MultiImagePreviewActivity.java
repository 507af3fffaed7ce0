/*
 * Shows a full-screen, swipeable pager of image addresses with a 1-based position indicator, and
 * lets the user save the current image to the gallery. The page listener and the download share
 * the selected index, so a save takes the page on screen. Saving runs from a context menu through
 * a storage permission check, then a download into the app's pictures folder, then an insert into
 * the media store.
 */
package com.cydeto.schoolyard.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.cydeto.schoolyard.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MultiImagePreviewActivity extends AppCompatActivity {

    private PhotoViewPager vp_images;
    private TextView tv_indicator;
    /**
     * Filled once from the "images" extra; the adapter and the indicator read it by position.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Current page, first set from the "index" extra and then by each page change; downloadImage
     * reads it.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_preview);

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();

        // The "images" extra must be present, because addAll of a null list throws a
        // NullPointerException.
        images.addAll(getIntent().getStringArrayListExtra("images"));
        index = getIntent().getIntExtra("index", 0);
        vp_images = findViewById(R.id.vp_images);
        tv_indicator = findViewById(R.id.tv_indicator);
        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // Positions are 0-based, so page 0 of 3 shows "1/3".
                tv_indicator.setText(String.valueOf((position + 1) + "/" + images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp_images.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new PhotoView; a tap closes the preview and a long-press opens
                // the save menu.
                PhotoView photoView = new PhotoView(MultiImagePreviewActivity.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnClickListener(v -> {
                    finish();
                });
                registerForContextMenu(photoView);
                Glide.with(MultiImagePreviewActivity.this)
                        .load(images.get(position))
                        .into(photoView);
                container.addView(photoView);
                // The view itself is the page key, which is why isViewFromObject compares by
                // identity.
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager drop pages it no longer keeps.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The indicator is set by hand because the listener runs only on a change of page, and
        // there is none when index is 0.
        vp_images.setCurrentItem(index);
        tv_indicator.setText(String.valueOf((index + 1) + "/" + images.size()));
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the pull-out exit animation on every close, including the tap on an image.
        overridePendingTransition(0, R.anim.activity_pull_out);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(getString(R.string.save_img));
        menu.add(getString(R.string.cancel));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items are told apart by title; cancel falls through and only closes the menu.
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().equals(getString(R.string.save_img))) {
            requestStoragePermission();
        }
        return true;
    }


    private void requestStoragePermission() {
        // With the permission held the download starts at once; otherwise it starts only when the
        // request is granted, and a denial does nothing.
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            downloadImage();
        } else {
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            downloadImage();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                        }
                    });
        }
    }


    /**
     * 下载图片
     */
    private void downloadImage() {
        // The file goes into the app-specific pictures folder; no file name is passed here.
        File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //保存到pictures目录下
        OkGo.<File>get(images.get(index))
                .execute(new FileCallback(path.getPath(), null) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File imageFile = response.body();
                        //本地图库插入图片
                        try {
                            // Inserts the downloaded file into the media store, using its name as
                            // both title and description.
                            MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), imageFile.getName());
                        } catch (FileNotFoundException e) {
                        }
                        //通知相册刷新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(response.body())));
                        Toast.makeText(MultiImagePreviewActivity.this, MultiImagePreviewActivity.this.getString(R.string.save_image_success), Toast.LENGTH_SHORT).show();

                        // The downloaded file is removed after the media store insert and the
                        // success toast.
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        Toast.makeText(MultiImagePreviewActivity.this, MultiImagePreviewActivity.this.getString(R.string.image_download_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public static void start(Context context, ArrayList<String> images, int index) {
        // The Context must be an Activity, because the pull-in animation is set through a cast
        // after starting; index selects the first page shown.
        Intent intent = new Intent(context, MultiImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("index", index);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_pull_in, R.anim.activity_stay);
    }
}
