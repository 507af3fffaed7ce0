/*
 * Renders GiftInfoBean items as item_my_gift rows in a RecyclerView, loading each image with Glide
 * and formatting the creation time. The adapter keeps the caller's list by reference. Callers
 * change that list and then call notifyDataSetChanged, as ReceivedFragment does. Row taps go to an
 * optional OnClickListener along with the bound position.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.imkit.common.util.sys.TimeUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.GiftInfoBean;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // The list must be non-null; RecyclerView asks only for positions below getItemCount, so
        // get stays in range.
        GiftInfoBean giftInfo = giftInfoList.get(position);
        Glide.with(holder.itemView).load(giftInfo.giftImg).into(holder.iv_gift_image);
        holder.tv_gift_name.setText(giftInfo.giftName);
        // A null or empty createTime shows an empty string; otherwise the text is parsed to
        // milliseconds by TimeUtils.string2Millis and formatted by TimeUtil.getTimeShowString.
        holder.tv_time.setText(TextUtils.isEmpty(giftInfo.createTime) ? "" : TimeUtil.getTimeShowString(TimeUtils.string2Millis(giftInfo.createTime),true));
        // State 1 shows the give icon with the unreceived image; state 2 shows the gave icon with
        // the received image.
        if (giftInfo.state == 1) {
            holder.iv_get_type.setImageResource(R.drawable.icon_gift_give);
            holder.iv_receive_status.setImageResource(R.drawable.img_gift_unreceived);
        } else if (giftInfo.state == 2) {
            holder.iv_get_type.setImageResource(R.drawable.icon_gift_gave);
            holder.iv_receive_status.setImageResource(R.drawable.img_gift_received);
        }

        // clickListener is read when the tap happens, so a listener set after binding still works;
        // with none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return giftInfoList.size();
    }

    /**
     * The same list object the caller passed in, so the caller's later changes show up after a
     * notify call.
     */
    private List<GiftInfoBean> giftInfoList;
    private OnClickListener clickListener;

    public GiftAdapter(List<GiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift_image)
        ImageView iv_gift_image;
        @BindView(R.id.tv_gift_name)
        TextView tv_gift_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_get_type)
        ImageView iv_get_type;
        @BindView(R.id.iv_receive_status)
        ImageView iv_receive_status;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
