/*
 * Adapter for the finished-download list. It draws each DownloadTask from a list it shares with
 * the activity, and in edit mode shows checkboxes whose state lives in selectMap, keyed by row
 * position and holding each task's progress tag. select and unSelect update the map and report
 * through SelectChangeListener, which the activity uses to enable Delete and the select-all box;
 * getSelectList returns the tags for deletion. startEdit and cancelEdit switch modes and clear the
 * selection, and a row tap outside edit mode goes to OnClickListener.
 */
package com.cydeto.schoolyard.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okserver.download.DownloadTask;
import com.cydeto.imkit.common.util.file.FileUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadedAdapter extends RecyclerView.Adapter<DownloadedAdapter.DownLoadedViewHolder> {

    private LayoutInflater inflater;
    private List<DownloadTask> taskList;
    private Context context;
    private OnClickListener clickListener;
    private SelectChangeListener changeListener;
    /**
     * True while the activity is in batch mode. It decides whether checkboxes show and whether a
     * row tap toggles selection or opens the item.
     */
    private boolean isEdit;
    /**
     * Maps each ticked row position to its progress tag. Its size, compared with the item count,
     * decides when the all-selected and all-unselected callbacks fire.
     */
    private HashMap<Integer,String> selectMap;

    public DownloadedAdapter(Context context, List<DownloadTask> downloadTaskList) {
        this.context = context;
        this.taskList = downloadTaskList;
        inflater = LayoutInflater.from(context);
        isEdit = false;
        selectMap = new HashMap<>();
    }

    @Override
    public DownLoadedViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View view = inflater.inflate(R.layout.item_download,viewGroup,false);
        return new DownLoadedViewHolder(view);
    }

    /**
     * Only tasks whose extra1 is "1" get a title and cover; a null RecordBook shows the
     * invalid-file text and the default image. The listeners are set again on every bind and
     * capture this position.
     */
    @Override
    public void onBindViewHolder(DownLoadedViewHolder holder, int position) {
        DownloadTask task = taskList.get(position);
        holder.cb_is_selected.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if(task.progress.extra1.equals("1")){
            RecordBook recordBook = (RecordBook) task.progress.extra2;
            if(recordBook == null){
                holder.tv_title.setText(R.string.invalid_record_file);
                Glide.with(context)
                        .load(R.mipmap.img_record_default)
                        .into(holder.iv_cover);
            }else{
                holder.tv_title.setText(recordBook.bookName);
                Glide.with(context)
                        .load(recordBook.cover)
                        .into(holder.iv_cover);
            }
        }
        holder.tv_download_info.setText(FileUtil.formatFileSize(task.progress.totalSize));
        holder.cb_is_selected.setOnClickListener(v -> {
            if(holder.cb_is_selected.isChecked()){
                select(position);
            }else{
                unSelect(position);
            }
        });
        // In edit mode a row tap toggles the checkbox and calls its click listener, so it goes
        // through the same select or unSelect path as a direct tap on the checkbox.
        holder.rl_content.setOnClickListener(v -> {
            if(isEdit){
                holder.cb_is_selected.toggle();
                holder.cb_is_selected.callOnClick();
            }else{
                if(clickListener != null){
                    clickListener.onClick(v,position);
                }
            }
        });
        // This runs after the listeners are set. setChecked does not fire the click listener, so
        // restoring the state here leaves the selection unchanged.
        holder.cb_is_selected.setChecked(selectMap.keySet().contains(position));
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public void setClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Every edit session starts with nothing selected.
     */
    void startEdit(){
        isEdit = true;
        selectMap.clear();
        notifyDataSetChanged();
    }

    void cancelEdit(){
        isEdit = false;
        notifyDataSetChanged();
        selectMap.clear();
    }

    /**
     * Selecting a position that is already ticked leaves the map size unchanged. For example, with
     * 3 rows, selecting 0, 1 and 2 calls onAdded three times and onAllSelect on the third call.
     */
    void select(int position){
        selectMap.put(position, taskList.get(position).progress.tag);
        if(changeListener != null){
            changeListener.onAdded();
            if(selectMap.size() == taskList.size()){
                changeListener.onAllSelect();
            }
        }
    }

    /**
     * onReduced fires on every call, and onAllUnselect whenever the map ends up empty; removing a
     * position that is not ticked changes nothing in the map.
     */
    void unSelect(int position){
        selectMap.remove(position);
        if(changeListener != null){
            changeListener.onReduced();
            if(selectMap.size() == 0){
                changeListener.onAllUnselect();
            }
        }
    }

    /**
     * Calls select or unSelect for each row, so the callbacks fire per row; for example,
     * unselecting 3 fully selected rows gives three onReduced calls and one onAllUnselect. The
     * redraw then makes every checkbox match the map.
     */
    void selectAll(boolean isSelectAll){
        if(isSelectAll){
            for (int i = 0; i < getItemCount(); i++) {
                select(i);
            }
        }else{
            for (int i = 0; i < getItemCount(); i++) {
                unSelect(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The tags come out in HashMap key order, not row order.
     */
    public List<String> getSelectList(){
        List<String> list = new ArrayList<>();
        for (int key : selectMap.keySet()) {
            list.add(selectMap.get(key));
        }
        return list;
    }

    void setChangeListener(SelectChangeListener changeListener){
        this.changeListener = changeListener;
    }

    /**
     * The five view fields are filled by ButterKnife.bind in the constructor.
     */
    class DownLoadedViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.cb_is_selected)
        CheckBox cb_is_selected;
        @BindView(R.id.iv_cover)
        CircleImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_download_info)
        TextView tv_download_info;

        public DownLoadedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    interface OnClickListener{
        void onClick(View view,int position);
    }

    /**
     * Fired from select and unSelect, and only when a listener has been set.
     */
    interface SelectChangeListener{

        void onAllSelect();

        void onAllUnselect();

        void onAdded();

        void onReduced();

    }
}
