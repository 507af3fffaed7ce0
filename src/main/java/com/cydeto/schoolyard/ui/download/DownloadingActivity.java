/*
 * Shows the downloads still in progress in a swipeable list. The user can start or pause them all,
 * delete one by swiping, or clear them all after a confirmation dialog. initView builds the list,
 * registers downloadListener on each restored task and registers the activity as the
 * all-tasks-ended listener; onDestroy undoes both. refreshData rebuilds the shared task list from
 * the stored records that still have a live OkDownload task, then switches between the list and
 * the empty view. downloadListener keeps the bulk button label and hasDownloading in step with
 * task status, and onClick reads that flag to pick the bulk action.
 */
package com.cydeto.schoolyard.ui.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadingActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener
{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.rl_all_start)
    RelativeLayout rl_all_start;
    @BindView(R.id.rl_delete_all)
    RelativeLayout rl_delete_all;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rv_downloading)
    SwipeMenuRecyclerView rv_downloading;
    @BindView(R.id.tv_start_all)
    TextView tv_start_all;


    /**
     * The same list instance is handed to the adapter, so refreshData must clear and refill it
     * rather than assign a new list.
     */
    private List<DownloadTask> downloadTaskList = new ArrayList<>();

    private DownloadingAdapter downloadingAdapter;
    /**
     * True after the last progress callback reported LOADING, false after PAUSE, WAITING or NONE;
     * it decides whether the bulk button pauses or starts everything.
     */
    private boolean hasDownloading;

    @Override
    protected int getLayout()
    {
        return R.layout.activity_downloading;
    }

    @Override
    protected void initView()
    {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();

        downloadingAdapter = new DownloadingAdapter(this, downloadTaskList);
        rv_downloading.setHasFixedSize(true);
        rv_downloading.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets one delete item on the right, 60 dp wide and as tall as the row.
        rv_downloading.setSwipeMenuCreator((leftMenu, rightMenu, viewType)->
        {
            SwipeMenuItem deleteItem = new SwipeMenuItem(this);
            deleteItem.setBackground(R.color.cff0016);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(SizeUtils.dp2px(60));
            deleteItem.setText(R.string.delete);
            deleteItem.setTextSize(15);
            deleteItem.setTextColor(ContextCompat.getColor(this, R.color.white));
            rightMenu.addMenuItem(deleteItem);
        });
        rv_downloading.setSwipeMenuItemClickListener((menuBridge, adapterPosition)->
        {
            menuBridge.closeMenu();
            // Removes the task from the downloader before the row goes; refreshData then rebuilds
            // the list from the stored records, so the shown positions line up again.
            downloadTaskList.get(adapterPosition).remove(true);
            downloadTaskList.remove(adapterPosition);
            refreshData();
        });
        rv_downloading.setAdapter(downloadingAdapter);

        // The start-all label is only the initial state; downloadListener switches it once a task
        // reports progress.
        tv_start_all.setText(R.string.all_start);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_download_all_download);
        tv_start_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Tasks are restored from the stored downloading records so each can carry this activity's
        // listener; without the register loop the bulk button label would never change.
        OkDownload.getInstance().addOnAllTaskEndListener(this);
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (DownloadTask task : taskList)
        {
            task.register(downloadListener);
        }

        refreshData();
    }

    /**
     * A record is shown only if OkDownload holds a task for its url, so records without a task are
     * skipped; an empty result hides the list and the bulk menu and shows the no-data view.
     */
    private void refreshData()
    {
        downloadTaskList.clear();
        for (Progress progress : DownloadManager.getInstance().getDownloading())
        {
            if (OkDownload.getInstance().hasTask(progress.url))
            {
                downloadTaskList.add(OkDownload.getInstance().getTask(progress.url));
            }
        }
        downloadingAdapter.notifyDataSetChanged();
        rv_downloading.setVisibility(downloadTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        rl_menu.setVisibility(downloadTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(downloadTaskList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters from every task the downloader holds, iterating a copy of the map's values,
        // so none keeps calling into this activity after it is gone.
        List<DownloadTask> taskList = new ArrayList<>(OkDownload.getInstance().getTaskMap().values());
        for (DownloadTask task : taskList)
        {
            task.unRegister(downloadListener);
        }
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.rl_all_start, R.id.rl_delete_all})
    void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_start:
                // This branch changes no text; the label is updated later by
                // downloadListener.onProgress.
                if (hasDownloading)
                {
                    OkDownload.getInstance().pauseAll();
                }
                else
                {
                    OkDownload.getInstance().startAll();
                }
                break;
            case R.id.rl_delete_all:
                Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.dialog_clear_downloading);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener((v)->dialog.dismiss());
                // Only tasks still known to OkDownload are removed, so ones already gone are
                // skipped; the list is then rebuilt from the records.
                dialog.findViewById(R.id.tv_yes).setOnClickListener((v)->
                {
                    for (DownloadTask task : downloadTaskList)
                    {
                        if (OkDownload.getInstance().hasTask(task.progress.url))
                        {
                            task.remove(true);
                        }
                    }
                    refreshData();
                    dialog.dismiss();
                });
                // Touching outside doesn't close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, DownloadingActivity.class));
    }

    /**
     * Tagged with this activity; it drives only the bulk start/pause button, not the rows.
     */
    DownloadListener downloadListener = new DownloadListener(this)
    {
        @Override
        public void onStart(Progress progress)
        {
        }

        @Override
        public void onProgress(Progress progress)
        {
            // FINISH and ERROR match neither branch and leave the button as it was. Every task
            // shares this listener, so the button follows whichever task reported last: with one
            // paused and one loading task, it flips back and forth.
            if (progress.status == Progress.PAUSE || progress.status == Progress.WAITING || progress.status == Progress.NONE)
            {
                tv_start_all.setText(R.string.all_start);
                Drawable drawable = ContextCompat.getDrawable(DownloadingActivity.this, R.mipmap.icon_download_all_download);
                tv_start_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                hasDownloading = false;
            }
            else if (progress.status == Progress.LOADING)
            {
                tv_start_all.setText(R.string.all_pause);
                Drawable drawable = ContextCompat.getDrawable(DownloadingActivity.this, R.mipmap.icon_download_all_pause);
                tv_start_all.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                hasDownloading = true;
            }
        }

        @Override
        public void onFinish(File file, Progress progress)
        {
        }

        @Override
        public void onError(Progress progress)
        {
        }

        @Override
        public void onRemove(Progress progress)
        {
        }
    };

    /**
     * Called when the downloader reports all tasks ended, so the list is rebuilt from the current
     * records.
     */
    @Override
    public void onAllTaskEnd()
    {
        refreshData();
    }
}
