/*
 * Turns a list of WishCard objects into list rows. Each bind reads the card at its position, fills
 * the language icon, the title and the quota, then picks the status image and date line from the
 * status. The list is held by reference, so whoever owns it must notify the adapter after changing
 * it. A row tap looks the card up again by the holder's current position and opens its detail
 * screen by id.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NumberUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.utils.StringUtils;

import java.util.List;

/**
 * The wish card list: product (language icon, "quarter-productName"), status label, card quota and
 * the date that goes with the status (deadline, use time or expiry). A row opens the card's detail.
 */
public class WishCardAdapter extends RecyclerView.Adapter<WishCardAdapter.WishCardViewHolder> {

    private final List<WishCard> wishCards;

    public WishCardAdapter(List<WishCard> wishCards) {
        this.wishCards = wishCards;
    }

    @NonNull
    @Override
    public WishCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WishCardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wish_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WishCardViewHolder holder, int position) {
        WishCard card = wishCards.get(position);
        holder.iv_language.setImageResource(StringUtils.getHomeworkLanguageIcon(card.getLanguage()));
        holder.tv_product_name.setText(card.getQuarter() + "-" + card.getProductName());
        // The fee is in fen; dividing by 100f gives yuan as a float and format keeps two decimals,
        // so 2550 shows as ￥25.50.
        holder.tv_card_quota.setText(String.format("心愿卡额度：￥%s",
                NumberUtils.format(card.getProductSurchargeFee() / 100f, 2)));
        String date;
        // Status 1 shows the deadline from expirationTime and 0 the use time from applyTime; every
        // other status, negatives included, shows the invalid label with expirationTime again.
        if (card.getStatus() == 1) {
            holder.iv_status.setImageResource(R.drawable.icon_wishlist_label_apply);
            date = "有效截止日期：" + day(card.getExpirationTime());
        } else if (card.getStatus() == 0) {
            holder.iv_status.setImageResource(R.drawable.icon_wishlist_label_used);
            date = "使用时间：" + day(card.getApplyTime());
        } else {
            holder.iv_status.setImageResource(R.drawable.icon_wishlist_label_invalid);
            date = "失效时间：" + day(card.getExpirationTime());
        }
        holder.tv_date.setText(date);
        // The position is read when the row is tapped, not captured at bind time, so a row that
        // has moved since its last bind still opens its own card.
        holder.itemView.setOnClickListener(v ->
                WishCardDetailActivity.start(v.getContext(), wishCards.get(holder.getAdapterPosition()).getId()));
    }

    /** The date part of "yyyy-MM-dd HH:mm:ss". */
    private static String day(String time) {
        // Keeps the text before the first space: a null time gives an empty string, and a time
        // with no space comes back whole.
        return time == null ? "" : time.split(" ")[0];
    }

    @Override
    public int getItemCount() {
        return wishCards.size();
    }

    static class WishCardViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_language;
        final TextView tv_product_name;
        final ImageView iv_status;
        final TextView tv_card_quota;
        final TextView tv_date;

        WishCardViewHolder(View itemView) {
            super(itemView);
            iv_language = itemView.findViewById(R.id.iv_language);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_card_quota = itemView.findViewById(R.id.tv_card_quota);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
