/*
 * Shows a recorded book's header (cover, blurred backdrop, name, zip size and file count), lists
 * its chapters from the presenter, and manages the book's zip download in OkDownload, keyed by the
 * download URL. initView reads the "book" extra, builds the header and list, then rebuilds the
 * download UI from any existing task's saved Progress. For a running or paused task it
 * re-registers downloadListener. A tap asks for storage permission, then creates, saves and starts
 * the task. Listener callbacks update the percentage and button state; on finish, asyncTask unzips
 * into a folder named by bookId, and onDestroy detaches the listener.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.ms_square.etsyblur.BlurringView;
import com.cydeto.imkit.common.util.file.FileUtil;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.utils.Loger;
import com.cydeto.schoolyard.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordPlayerActivity extends BaseActivity<RecordListPresenter, RecordLIstModel> implements RecordListContract.View {

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.civ_cover)
    CircleImageView civ_cover;
    @BindView(R.id.iv_zoom_image)
    ImageView iv_zoom_image;
    @BindView(R.id.ll_header_container)
    LinearLayout ll_header_container;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.tv_book_file_info)
    TextView tv_book_file_info;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.iv_download_arrow)
    ImageView iv_download_arrow;
    @BindView(R.id.tv_download_progress)
    TextView tv_download_progress;

    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;

    private RecordBook book;

    private RecordListAdapter recordListAdapter;
    private List<Chapter> chapterList = new ArrayList<>();

    @Override
    protected void initView() {
        // The book arrives as a Serializable "book" extra, and every later step dereferences it,
        // so the activity expects that extra to be present.
        book = (RecordBook) getIntent().getSerializableExtra("book");
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        Glide.with(this).load(book.cover).into(civ_cover);
        Glide.with(this).load(book.cover).into(iv_zoom_image);
        tv_book_name.setText(book.bookName);
        // The blur overlay samples iv_zoom_image, which was just given the same cover as
        // civ_cover, so the backdrop is a blurred copy of the cover.
        blurring_view.blurredView(iv_zoom_image);
        // Fills the record_book_file_info string with the zip size as readable text and the number
        // of files in the book.
        tv_book_file_info.setText(getString(R.string.record_book_file_info,
                FileUtil.formatFileSize(book.videoZipSize),
                book.videoFileNum));


        //init view
        recordListAdapter = new RecordListAdapter(chapterList, this);
        // The adapter holds the same chapterList instance, so getRecordListSuccessful refills that
        // list in place and only needs to notify.
        rv_record_list.setHasFixedSize(true);
        rv_record_list.setLayoutManager(new LinearLayoutManager(this));
        rv_record_list.setAdapter(recordListAdapter);

        // Tasks are keyed by the download URL, so a download started on an earlier visit is found
        // again here.
        if (OkDownload.getInstance().hasTask(book.downloadUrl)) {
            // The button stays disabled while the task loads or has finished, so a tap cannot
            // queue the same URL twice.
            ll_download.setEnabled(false);
            // The saved Progress for this URL drives which of the three UI states is shown below.
            Progress progress = DownloadManager.getInstance().get(book.downloadUrl);
            if (progress.status == Progress.FINISH) { //已完成
                iv_download_arrow.setVisibility(View.GONE);
                tv_download_progress.setVisibility(View.VISIBLE);
                tv_download_progress.setText(R.string.downloaded);

                // Unzips again only when the per-book folder is missing, for example on the first
                // visit after an unzip failure deleted it.
                File dir = new File(Constants.DOWNLOAD_DIR + book.bookId);
                if (!FileUtils.isDir(dir)) {
                    asyncTask.execute(progress.filePath);
                }

            } else if (progress.status == Progress.LOADING) {
                tv_download_progress.setVisibility(View.VISIBLE);
                // The button stays disabled here; attaching the listener resumes live percentage
                // updates for the running task.
                OkDownload.getInstance().getTask(book.downloadUrl).register(downloadListener);

            } else { //暂停
                // Paused, errored or waiting: a tap calls start() on the same task again.
                ll_download.setEnabled(true);
                OkDownload.getInstance().getTask(book.downloadUrl).register(downloadListener);
                tv_download_progress.setVisibility(View.VISIBLE);

                // fraction runs from 0 to 1 and the cast truncates, e.g. 0.457 gives 45, shown as
                // "45%".
                int percentage = (int) (progress.fraction * 100);
                tv_download_progress.setText(String.valueOf(percentage) + "%");


            }
        } else {
            // No task for this URL yet, so the arrow and the "download" label invite a first tap.
            ll_download.setEnabled(true);
            tv_download_progress.setText(R.string.download);
            tv_download_progress.setVisibility(View.VISIBLE);
            iv_download_arrow.setVisibility(View.VISIBLE);

        }

        // The chapter list is fetched whatever the download state; the answer comes back through
        // getRecordListSuccessful or getRecordListFailed.
        presenter.getRecordList(book.bookId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record_player;
    }



    @Override
    protected void onDestroy() {
        // Detaching stops task callbacks from touching this activity's views after it is
        // destroyed.
        if (OkDownload.getInstance().hasTask(book.downloadUrl)) {
            OkDownload.getInstance().getTask(book.downloadUrl).unRegister(downloadListener);
        }

        super.onDestroy();

    }

    @OnClick({R.id.ll_download})
    void onClick(View view) {
        if (view.getId() == R.id.ll_download) {
            downloadRecordBook();
        }
    }

    private void downloadRecordBook() {
        // The download starts only from onGranted, after the storage permission request returns.
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        GetRequest<File> request = OkGo.get(book.downloadUrl);
                        // save() stores the task record under this URL before start(), so
                        // DownloadManager can return its Progress on a later visit; extra2 keeps
                        // the book with the record.
                        OkDownload
                                .request(book.downloadUrl, request)
                                .priority(100)
                                .folder(Constants.DOWNLOAD_DIR)
                                .extra1("1")
                                .extra2(book)
                                .save()
                                .register(downloadListener)
                                .start();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });

    }

    /**
     * Unzips a finished download into the per-book folder off the main thread, with the loading
     * view shown meanwhile. An unzip failure is logged and the folder removed, so a later visit
     * unzips again, and the loading view is still hidden.
     */
    AsyncTask<String, Void, Void> asyncTask = new AsyncTask<String, Void, Void>() {
        @Override
        protected void onPreExecute() {
            RecordPlayerActivity.this.showLoading();
        }

        @Override
        protected Void doInBackground(String... strings) {
            String filePath = strings[0];
            // Same path that initView tests with isDir, plus a trailing separator, e.g. bookId 12
            // gives DOWNLOAD_DIR + "12/".
            String folder = Constants.DOWNLOAD_DIR + book.bookId + File.separator;
            FileUtils.createOrExistsDir(folder);
            try {
                ZipUtils.unzipFile(filePath, folder);
            } catch (IOException e) {
                Loger.e(e.getMessage());
                FileUtils.delete(folder);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the main thread after the background unzip returns, whether it succeeded or
            // not.
            RecordPlayerActivity.this.hideLoading();

        }
    };

    //下载监听器
    DownloadListener downloadListener = new DownloadListener(null) {

        @Override
        public void onStart(Progress progress) {
            ll_download.setEnabled(false);

        }

        @Override
        public void onProgress(Progress progress) {
            int percentage = (int) (progress.fraction * 100);
            tv_download_progress.setText(String.valueOf(percentage) + "%");
        }

        @Override
        public void onError(Progress progress) {
            // Re-enabling lets a tap call start() on the task again after a failure.
            ll_download.setEnabled(true);
            tv_download_progress.setText(R.string.download);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            ll_download.setEnabled(false);
            iv_download_arrow.setVisibility(View.GONE);
            tv_download_progress.setVisibility(View.VISIBLE);
            tv_download_progress.setText(R.string.downloaded);

            // The unzip starts after the status views are updated. Once the download is done, the
            // listener is detached from the task.
            asyncTask.execute(progress.filePath);
            OkDownload.getInstance().getTask(book.downloadUrl).unRegister(this);
        }

        @Override
        public void onRemove(Progress progress) {

        }

    };


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Shows an info toast for 1500 ms without an icon.
        Toasty.info(this,message,1500,false).show();
    }

    @Override
    public void getRecordListSuccessful(List<Chapter> result) {
        chapterList.clear();
        // A single chapter is marked expanded before it is added, so the list opens with it
        // already expanded.
        if(result.size() == 1){ //如果只有一个测录音也展开
            Chapter chapter = result.get(0);
            chapter.isExpand = true;
        }
        chapterList.addAll(result);
        // The list was replaced wholesale, so every parent row is refreshed at once.
        recordListAdapter.notifyParentDataSetChanged(true);

    }

    @Override
    public void getRecordListFailed(String message) {
        showMessage(message);
    }


}
