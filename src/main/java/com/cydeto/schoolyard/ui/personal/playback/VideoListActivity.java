/*
 * Lists the video links of one playback course and plays a tapped link fullscreen. start passes
 * type, timetableId and joinKey as extras. initView reads them and asks the presenter for links,
 * keyed by joinKey for type 1 or by timetableId for type 3. getUrlSuccessful adds the links to the
 * list shared with the adapter. Back presses and onPause go to the Jzvd player first, so a running
 * video is closed or released.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.PlayBackCourse;
import com.cydeto.schoolyard.entity.response.VideoUrl;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<PlayBackPresenter, PlayBackModel> implements PlayBackContract.View {
    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;
    private VideoAdapter adapter;

    private List<VideoUrl> videoUrlList = new ArrayList<>();
    private int type;
    /**
     * Used as the request key only when type is 3, and 0 when the extra is absent.
     */
    private int timetableId;
    private String joinKey;

    public static void start(Context context, int type, int timetableId, String joinKey) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("timetableId", timetableId);
        intent.putExtra("joinKey", joinKey);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        joinKey = getIntent().getStringExtra("joinKey");
        // Missing extras fall back to 0, which matches neither branch below, so no request is
        // made.
        type = getIntent().getIntExtra("type", 0);
        timetableId = getIntent().getIntExtra("timetableId", 0);
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .init();
        adapter = new VideoAdapter(this, videoUrlList);
        adapter.setOnClickListener((itemView, position) -> {
            VideoUrl url = videoUrlList.get(position);
            // Starts the player fullscreen over this activity with a fixed title.
            JzvdStd.startFullscreenDirectly(this, JzvdStd.class, url.getUrl(),
                    "回放视频");
        });
        rv_videos.setHasFixedSize(true);
        rv_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_videos.setAdapter(adapter);
        // Any type other than 1 or 3 leaves the list empty.
        if (type == 1) {
            presenter.getVideoUrl(type, joinKey);
        } else if (type == 3) {
            presenter.getVideoUrl(type, String.valueOf(timetableId));
        }
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is fullscreen it takes the back press to leave fullscreen; only
        // otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getUrlSuccessful(List<VideoUrl> data) {
        // Adds to the list the adapter shows. initView requests links once, so the list starts
        // empty.
        videoUrlList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows refusals and errors from the video-link request, and the list stays as it was.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccessful(List<PlayBackCourse> data) {

    }
}
