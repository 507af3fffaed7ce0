/*
 * Shows a book's chapters as expandable parent rows with their records as child rows, using the
 * expandable-recycler library. Binding highlights the playing chapter and record by id and shows a
 * download marker on every record when download mode is on. Record taps are reported to one
 * listener as chapter and record positions. The setters only store state and notify nothing, so
 * rows already on screen change only when they are bound again.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.entity.response.Record;

import java.util.List;

public class RecordListAdapter extends ExpandableRecyclerAdapter<Chapter, Record, RecordListAdapter.ChapterViewHolder, RecordListAdapter.RecordViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private OnRecordClickListener clickListener;

    private boolean isDownload;
    /**
     * These hold ids, compared with chapter.chapterId and record.recordId, not list positions.
     */
    private int playingChapter;
    private int playingReocrd;

    public RecordListAdapter(List<Chapter> list, Context context) {
        super(list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecordListAdapter.ChapterViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params resolve while the
        // RecyclerView adds the row itself.
        return new RecordListAdapter.ChapterViewHolder(inflater.inflate(R.layout.item_chapter, viewGroup, false));
    }

    @Override
    public RecordListAdapter.RecordViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecordListAdapter.RecordViewHolder(inflater.inflate(R.layout.item_record, viewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(RecordListAdapter.ChapterViewHolder chapterViewHolder, int chapterPosition, Chapter chapter) {
        chapterViewHolder.tv_chapter_title.setText(chapter.chapterName);
        chapterViewHolder.tv_chapter_title.setTextColor(ContextCompat.getColor(context, chapter.chapterId == playingChapter ? R.color.cff0016 : R.color.color333333));
        // Holders are recycled, so the collapsed case must reset rotation to 0. Otherwise an arrow
        // flipped to 180 for an expanded chapter would carry over to another row.
        chapterViewHolder.iv_expand_icon.setRotation(chapterViewHolder.isExpanded() ? 180 : 0);
    }

    @Override
    public void onBindChildViewHolder(RecordListAdapter.RecordViewHolder recordViewHolder, int chapterPosition, int recordPosition, Record record) {
        recordViewHolder.tv_record_name.setText(record.title);
        // One flag drives every record row, so download mode is all-or-nothing across the list.
        recordViewHolder.tv_download_icon.setVisibility(isDownload ? View.VISIBLE : View.GONE);
        recordViewHolder.tv_record_name.setTextColor(ContextCompat.getColor(context, record.recordId == playingReocrd ? R.color.cff0016 : R.color.color333333));
        recordViewHolder.iv_playing.setVisibility(record.recordId == playingReocrd ? View.VISIBLE : View.GONE);
        // A fresh listener is set on each bind, so it captures this row's positions as they were
        // at bind time. If no clickListener is set, taps do nothing.
        recordViewHolder.itemView.setOnClickListener(view ->{
            if (clickListener != null) clickListener.onRecordClick(view, chapterPosition, recordPosition);
        });
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setPlayingChapter(int playingChapter) {
        this.playingChapter = playingChapter;
    }

    public void setPlayingReocrd(int playingReocrd) {
        this.playingReocrd = playingReocrd;
    }

    static class ChapterViewHolder extends ParentViewHolder<Chapter, Record>{
        @BindView(R.id.tv_chapter_title)
        TextView tv_chapter_title;
        @BindView(R.id.iv_expand_icon)
        ImageView iv_expand_icon;
        public ChapterViewHolder(View itemView) {
            super(itemView);
            // Filling the @BindView fields needs them package-private so the binding class can
            // assign them.
            ButterKnife.bind(this,itemView);
        }
    }

    static class RecordViewHolder extends ChildViewHolder<Record>{
        @BindView(R.id.tv_record_name)
        TextView tv_record_name;
        @BindView(R.id.tv_download_icon)
        TextView tv_download_icon;
        @BindView(R.id.iv_playing)
        ImageView iv_playing;
        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickListener(OnRecordClickListener listener){
        clickListener = listener;
    }

    /**
     * The two ints are the chapterPosition and recordPosition given to onBindChildViewHolder, that
     * is, the chapter index and the record's index inside that chapter.
     */
    interface OnRecordClickListener{
        void onRecordClick(View view, int parentAdapterPosition, int childAdapterPosition);
    }
}
