/*
 * Shows collected articles in a RecyclerView, each row with a swipe menu that offers share, delete
 * and a confirm-delete step. Rows read from the list passed to the constructor, which is kept by
 * reference, so the owner edits that list and then calls the notify methods. Open swipe rows are
 * tracked across all rows, so opening one closes the rest, and a content tap first closes any open
 * menu. Taps are passed on as row positions to the single OnClickListener; with none set, taps on
 * confirm, share and content do nothing.
 */
package com.cydeto.schoolyard.ui.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.CollectBean;
import com.cydeto.schoolyard.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CollectBean.Collect> collects;        //数据集
    private List<SwipeItemLayout> swipeItemLayoutList;  //侧滑item布局集合

    private OnClickListener clickListener;     //监听

    public CollectAdapter(Context context, List<CollectBean.Collect> collects) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.collects = collects;
        swipeItemLayoutList = new ArrayList<>();
    }

    @NonNull
    @Override
    public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectViewHolder(inflater.inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(final CollectViewHolder holder, final int position) {
        final CollectBean.Collect collect = collects.get(position);
        holder.tv_title.setText(collect.title);
        StringBuffer stringBuffer = new StringBuffer();
        // Subtitle is the publisher name, two spaces, then the push time; a name "A" and a time
        // "T" give "A  T".
        stringBuffer.append(collect.pushUserName).append("  ")
                .append(collect.pushTime);
        // The resize suffix from Constants is appended to the image URL string before Glide loads
        // it into the row image.
        Glide.with(context).load(collect.img + Constants.AliImageResize200x200)
                .into(holder.iv_image);
        holder.tv_promulgator.setText(stringBuffer.toString());

        holder.swipe_layout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                swipeItemLayoutList.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                if (swipeItemLayoutList.contains(swipeItemLayout))
                    swipeItemLayoutList.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Before this row opens, every other recorded row is closed and the list is
                // emptied, so only this row's menu is left open.
                for (SwipeItemLayout swipe : swipeItemLayoutList) {
                    swipe.close();
                }
                swipeItemLayoutList.clear();
                // Each new open starts from the first menu state, with confirm hidden and share
                // and delete shown, undoing an earlier delete tap.
                holder.rl_confirm_delete.setVisibility(View.INVISIBLE);
                holder.iv_menu_share.setVisibility(View.VISIBLE);
                holder.iv_menu_delete.setVisibility(View.VISIBLE);
            }
        });

        //设置侧滑菜单的点击事件
        //侧滑菜单删除按钮点击事件
        holder.iv_menu_delete.setOnClickListener(v -> {
            //显示确认删除按钮
            holder.iv_menu_share.setVisibility(View.INVISIBLE);
            // Delete takes two steps: this tap only swaps the menu over to the confirm control and
            // reports nothing to the listener.
            holder.iv_menu_delete.setVisibility(View.INVISIBLE);
            holder.rl_confirm_delete.setVisibility(View.VISIBLE);
        });
        //确认删除按钮点击事件
        holder.rl_confirm_delete.setOnClickListener(v -> {
            if (null == clickListener)
                return;
            // Reports the position captured when this row was bound, then closes the menu.
            clickListener.onClickConfirmDelete(v, position);
            holder.swipe_layout.close();
        });
        //分享按钮点击事件
        holder.iv_menu_share.setOnClickListener(v -> {
            if (null == clickListener)
                return;
            // Share also passes the bind-time position and closes the menu after the callback.
            clickListener.onClickShare(v, position);
            holder.swipe_layout.close();
        });

        //文章点击事件
        holder.rl_content.setOnClickListener(v -> {
            if (null == clickListener)
                return;
            // While any menu is open, a content tap only closes them all and is consumed, so the
            // article does not open.
            if (!swipeItemLayoutList.isEmpty()){
                for (SwipeItemLayout itemRootView: swipeItemLayoutList){
                    itemRootView.close();
                }
                swipeItemLayoutList.clear();
                return;
            }
            clickListener.onContentClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return collects.size();
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor so they are usable
     * before the first bind.
     */
    static class CollectViewHolder extends RecyclerView.ViewHolder {
        //侧滑menu
        @BindView(R.id.iv_menu_delete)
        ImageView iv_menu_delete;
        @BindView(R.id.iv_menu_share)
        ImageView iv_menu_share;
        @BindView(R.id.rl_confirm_delete)
        RelativeLayout rl_confirm_delete;
        @BindView(R.id.swipe_layout)
        SwipeItemLayout swipe_layout;

        //item
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_promulgator)
        TextView tv_promulgator;

        public CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener serves all rows; replacing it also affects rows already bound, because the
     * lambdas read this field on each tap.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onClickConfirmDelete(View view, int position);

        void onContentClick(View view, int position);

        void onClickShare(View view, int position);
    }
}
