/*
 * Shows each download task as a row with cover, title, size text, circular progress and a status
 * icon, and lets a tap start or pause that task. The task list is the caller's own instance, which
 * this adapter reads and, when a download finishes, shrinks. Binding a row tags its holder with
 * the task tag and registers a ListDownloadListener. That listener repaints the holder only while
 * the holder still shows the same task.
 */
package com.cydeto.schoolyard.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.cydeto.imkit.common.util.file.FileUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.view.CircleImageView;

import java.io.File;
import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.DownloadingViewHolder> {
    private Context context;
    private List<DownloadTask> taskList;
    private LayoutInflater inflater;

    public DownloadingAdapter(Context context, List<DownloadTask> data) {
        this.context = context;
        this.taskList = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DownloadingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadingViewHolder(inflater.inflate(R.layout.item_downloading, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadingViewHolder holder, int position) {
        DownloadTask task = taskList.get(position);
        // The holder's tag is set before the listener is registered, since the listener compares
        // against it on every progress call.
        holder.setTag(task.progress.tag);
        task.register(new ListDownloadListener(task.progress.tag, holder));
        holder.setTask(task);
        holder.bind();
        holder.refresh(task.progress);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == taskList ? 0 : taskList.size();
    }


    /**
     * Per-row listener keyed by the task's tag; the holder it captures may later be recycled for
     * another task.
     */
    private class ListDownloadListener extends DownloadListener {
        private DownloadingViewHolder holder;
        public ListDownloadListener(Object tag, DownloadingViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onProgress(Progress progress) {
            // Holders are reused for other positions; if this holder now shows another task its
            // tag differs and the update is dropped, so one task's progress can't paint another's
            // row.
            if (tag.equals(holder.getTag())) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Removes only the first entry with this tag, then redraws the whole list; with tags
            // A, B, C and B finishing, A and C remain.
            for (int i = 0; i < taskList.size(); i++) {
                if (tag.equals(taskList.get(i).progress.tag)) {
                    taskList.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onStart(Progress progress) {
        }
    }

    public class DownloadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_cover)
        CircleImageView civ_cover;
        @BindView(R.id.iv_download_status)
        ImageView iv_download_status;
        @BindView(R.id.circle_progress)
        CircleProgressBar circle_progress;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_download_info)
        TextView tv_download_info;

        /**
         * Set on every bind; bind, refresh and Control all read it, so setTask must run before
         * them.
         */
        private DownloadTask task;
        private String tag;

        public DownloadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return this.tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
            // extra1 equal to "1" marks a book download whose extra2 holds a RecordBook; other
            // tasks show just the file name. equals is called on extra1, so it must not be null.
            if (progress.extra1.equals("1"))
            {
                RecordBook recordBook = (RecordBook) progress.extra2;
                Glide.with(context).load(recordBook.cover).into(civ_cover);
                tv_title.setText(recordBook.bookName);
            }
            else
            {
                tv_title.setText(progress.fileName);
            }
        }


        public void refresh(Progress progress) {
            if (progress.extra1.equals("1"))
            {
                RecordBook recordBook = (RecordBook) progress.extra2;
                // When totalSize is not positive, the book's videoZipSize is used as the total; a
                // currentSize not above 0 shows as a formatted 0. Rows that aren't books leave the
                // size text unchanged.
                String totalTxt = FileUtil.formatFileSize(progress.totalSize>0?progress.totalSize:recordBook.videoZipSize);
                String downloadedTxt = progress.currentSize>0?FileUtil.formatFileSize(progress.currentSize):FileUtil.formatFileSize(0);
                tv_download_info.setText(downloadedTxt+"/"+totalTxt);
            }
            // fraction times 100, truncated rather than rounded: 0.456 gives 45.
            int progressLabel = (int) (progress.fraction * 100f);
            circle_progress.setProgress(progressLabel);


            // The ring shows only while paused or loading; ERROR matches no case below, so its
            // icon stays whatever it was.
            circle_progress.setVisibility(progress.status == Progress.PAUSE || progress.status == Progress.LOADING ? View.VISIBLE : View.GONE);
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                    iv_download_status.setImageResource(R.mipmap.icon_downloading_start);
                    break;
                case Progress.WAITING:
                    iv_download_status.setImageResource(R.mipmap.icon_downloading_wait);
                    break;
                case Progress.LOADING:
                    iv_download_status.setImageResource(R.mipmap.icon_downloading_pause);
                    break;
                case Progress.FINISH:
                    iv_download_status.setImageResource(R.mipmap.icon_downloading_play);
                    break;
            }
        }


        @OnClick({R.id.rl_content, R.id.rl_download_control})
        void Control(View view) {
            Progress progress = task.progress;
            // Paused, not started or failed tasks are started; loading or queued ones are paused;
            // a finished task is left alone before the row is repainted.
            switch (progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.LOADING:
                case Progress.WAITING:
                    task.pause();
                    break;
            }
            refresh(progress);
        }
    }
}
