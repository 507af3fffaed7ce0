/*
 * Shows the finished downloads held by OkDownload's DownloadManager, with a badge for the number
 * still in progress. From here the user can open a finished record book, delete one item by
 * swiping, or delete several in a batch-edit mode. initView wires the DownloadedAdapter, the swipe
 * menu and the selection callbacks, registers a listener on the in-progress tasks, and calls
 * refreshData, which rebuilds the shared downloadTaskList from the finished records each time.
 * batchEdit slides a bottom edit bar in or out and switches the adapter's checkboxes; the Delete
 * button then removes the tasks whose tags the adapter collected.
 */
package com.cydeto.schoolyard.ui.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.ui.function.record.player.RecordListActivity;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter carries no screen-specific logic, the loading hooks of BaseView are empty, and
 * only showMessage does any work.
 */
public class DownloadManageActivity extends BaseActivity<BasePresenter, Object> implements BaseView{

    @BindView(R.id.rv_downloaded)
    SwipeMenuRecyclerView rv_downloaded;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.rl_batch_delete)
    RelativeLayout rl_batch_delete;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_downloading)
    ImageView iv_downloading;
    @BindView(R.id.crop_downloading_count)
    DropFake crop_downloading_count;
    @BindView(R.id.ll_batch_edit)
    LinearLayout ll_batch_edit;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.ll_all_select)
    LinearLayout ll_all_select;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.cb_all_selected)
    CheckBox cb_all_selected;


    private DownloadedAdapter downloadedAdapter;

    /**
     * The adapter holds this same list as its data, so it is cleared and refilled in place rather
     * than replaced; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<DownloadTask> downloadTaskList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_download_manage_old;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();
        iv_downloading.setVisibility(View.VISIBLE);

        downloadedAdapter = new DownloadedAdapter(this,downloadTaskList);
        // Outside batch mode, a tapped row opens its record book only when the download is
        // finished and extra1 is "1"; other tasks do nothing. A finished entry with no stored
        // RecordBook shows a re-download message instead.
        downloadedAdapter.setClickListener((view, position) -> {
            Progress progress = downloadTaskList.get(position).progress;
            if(progress != null && progress.status == Progress.FINISH ){
                if(progress.extra1.equals("1")){
                    RecordBook recordBook = (RecordBook) progress.extra2;
                    if(recordBook == null){
                        //无效任务，提示重新下载
                        showMessage(getString(R.string.invalid_task_please_download_again));
                    }else{
                        RecordListActivity.start(this,recordBook);
                    }
                }
            }
        });
        rv_downloaded.setHasFixedSize(true);
        rv_downloaded.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets one delete button on its right side, 60dp wide and full row height, with
        // the cff0016 background and white 15-size text.
        rv_downloaded.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(this);
            deleteItem.setBackground(R.color.cff0016);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(SizeUtils.dp2px(60));
            deleteItem.setText(R.string.delete);
            deleteItem.setTextSize(15);
            deleteItem.setTextColor(ContextCompat.getColor(this,R.color.white));
            rightMenu.addMenuItem(deleteItem);// 添加右边
        });
        // Closes the menu first, then removes the task (the true argument asks OkDownload to
        // delete the downloaded file too) and drops it from the list. refreshData then reloads the
        // finished records, so the list ends up matching the database.
        rv_downloaded.setSwipeMenuItemClickListener((bridge, position) -> {
            bridge.closeMenu();
            downloadTaskList.get(position).remove(true);
            downloadTaskList.remove(position);
            refreshData();
        });
        // Each callback acts only while the edit bar is visible. Adding a row enables Delete,
        // removing one clears the select-all box, selecting every row ticks it, and emptying the
        // selection disables Delete again.
        downloadedAdapter.setChangeListener(new DownloadedAdapter.SelectChangeListener() {
            @Override
            public void onAllSelect() {
                if(ll_batch_edit.getVisibility() == View.VISIBLE){
                    cb_all_selected.setChecked(true);
                }
            }

            @Override
            public void onAllUnselect() {
                if(ll_batch_edit.getVisibility() == View.VISIBLE){
                    rl_delete.setEnabled(false);
                }
            }

            @Override
            public void onAdded() {
                if(ll_batch_edit.getVisibility() == View.VISIBLE){
                    rl_delete.setEnabled(true);
                }
            }

            @Override
            public void onReduced() {
                if(ll_batch_edit.getVisibility() == View.VISIBLE){
                    cb_all_selected.setChecked(false);
                }
            }
        });
        rv_downloaded.setAdapter(downloadedAdapter);
        // Only unfinished tasks get the listener, so a download that completes while this screen
        // is open calls onFinish and appears in the finished list.
        List<DownloadTask> downloadingTask = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (DownloadTask task : downloadingTask) {
            task.register(downloadListener);
        }
        refreshData();
    }

    /**
     * One handler for every bound click, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back,R.id.iv_downloading,R.id.rl_batch_delete,R.id.rl_delete,R.id.ll_all_select,R.id.cb_all_selected,R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_downloading:
                DownloadingActivity.start(this);
                break;
            case R.id.rl_batch_delete:
                batchEdit(true);
                break;
            // Looks up each selected tag in OkDownload and removes that task with its file. Batch
            // mode is left before refreshData reloads the list, so the adapter's position-based
            // selection is already cleared when the rows change.
            case R.id.rl_delete:
                List<String> list = downloadedAdapter.getSelectList();
                for (String key : list) {
                    DownloadTask downloadTask = OkDownload.getInstance().getTask(key);
                    downloadTask.remove(true);
                }
                batchEdit(false);
                refreshData();
                break;
            // A tap on the row toggles the checkbox itself and then applies the new state. A tap
            // on the checkbox has already toggled it, so the cb_all_selected case only applies the
            // state.
            case R.id.ll_all_select:
                cb_all_selected.toggle();
                downloadedAdapter.selectAll(cb_all_selected.isChecked());
                break;
            case R.id.cb_all_selected:
                downloadedAdapter.selectAll(cb_all_selected.isChecked());
                break;
            case R.id.tv_cancel:
                batchEdit(false);
                break;
            default:
                break;
        }
    }

    /**
     * Entering closes any open swipe menu, disables Delete until something is chosen, unticks
     * select-all, and slides the bar up from 45dp below over 200 ms. The downloading icon and
     * badge are hidden and Cancel is shown. Leaving reverses the slide and sets the bar to GONE
     * only when the animation ends, so it stays visible while it moves out.
     */
    private void batchEdit(boolean isEdit) {
        if(isEdit){
            rv_downloaded.smoothCloseMenu();
            rl_delete.setEnabled(false);
            ll_batch_edit.setVisibility(View.VISIBLE);
            cb_all_selected.setChecked(false);

            ValueAnimator animator = ObjectAnimator.ofFloat(ll_batch_edit,"translationY",SizeUtils.dp2px(45),0);
            animator.setDuration(200);
            animator.start();
            downloadedAdapter.startEdit();
            iv_downloading.setVisibility(View.GONE);
            crop_downloading_count.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
        }else{
            ValueAnimator animator = ObjectAnimator.ofFloat(ll_batch_edit,"translationY",0,SizeUtils.dp2px(45));
            animator.setDuration(200);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ll_batch_edit.setVisibility(View.GONE);
                }
            });
            animator.start();
            downloadedAdapter.cancelEdit();
            iv_downloading.setVisibility(View.VISIBLE);
            // The badge returns only if DownloadManager still reports unfinished downloads; at
            // zero it stays hidden.
            crop_downloading_count.setVisibility(DownloadManager.getInstance().getDownloading().size() > 0 ? View.VISIBLE : View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Every call reloads from the finished records rather than patching the list. With no finished
     * items, the list and the batch menu are hidden and the empty view is shown. The badge shows
     * the in-progress count, e.g. three running downloads show "3", and it is hidden at 0.
     */
    private void refreshData(){
        downloadTaskList.clear();
        downloadTaskList.addAll(OkDownload.restore(DownloadManager.getInstance().getFinished()));
        downloadedAdapter.notifyDataSetChanged();

        crop_downloading_count.setVisibility(DownloadManager.getInstance().getDownloading().size() > 0 ? View.VISIBLE : View.GONE);
        crop_downloading_count.setText(String.valueOf(DownloadManager.getInstance().getDownloading().size()));

        rv_downloaded.setVisibility(downloadTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        rl_menu.setVisibility(downloadTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(downloadTaskList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only onFinish acts: the refresh adds the completed item to the list and lowers the badge
     * count. The activity is passed as the listener's tag.
     */
    DownloadListener downloadListener = new DownloadListener(this) {
        @Override
        public void onStart(Progress progress) { }

        @Override
        public void onProgress(Progress progress) { }

        @Override
        public void onFinish(File file, Progress progress) {
            refreshData();
        }

        @Override
        public void onError(Progress progress) { }

        @Override
        public void onRemove(Progress progress) { }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the text as an info toast with the icon flag off.
     */
    @Override
    public void showMessage(String msg) {
        Toasty.info(this, msg,1500,false).show();
    }


    @Override
    protected void onDestroy() {
        // Detaches the listener from every task OkDownload holds, finished ones included, before
        // the activity is destroyed.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(downloadListener);
        }
        super.onDestroy();
    }

    /**
     * Opens this screen from any context; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadManageActivity.class);
        context.startActivity(intent);
    }
}
