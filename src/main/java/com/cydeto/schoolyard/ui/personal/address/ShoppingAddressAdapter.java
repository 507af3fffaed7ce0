/*
 * Fills one inflated row per address from the caller's list and puts a click listener on each row
 * view when it is bound. A click asks the holder for its current adapter position and passes it,
 * with the view, to the listener if one has been set. The list is held by reference, so when the
 * caller adds or removes items it must call notify before the rows change.
 */
package com.cydeto.schoolyard.ui.personal.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;

import java.util.List;

/**
 * Rows of the shopping address list: consignee, phone, region and street, and a "默认" mark on the
 * default address. It shows the caller's list; a row tap reports its position.
 */
public class ShoppingAddressAdapter extends RecyclerView.Adapter<ShoppingAddressAdapter.AddressViewHolder> {

    private final List<ShoppingAddress> addresses;
    /**
     * Optional and read only when a tap happens, so it can be set after rows are bound. Until then
     * taps do nothing.
     */
    private OnClickListener onClickListener;

    public ShoppingAddressAdapter(List<ShoppingAddress> addresses) {
        this.addresses = addresses;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shopping_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        ShoppingAddress address = addresses.get(position);
        holder.tv_consignee.setText(address.collectUserName);
        holder.tv_phone_number.setText(address.mobile);
        // The parts are joined by single spaces. For example, province P, city C, area A and
        // street S show as "P C A S".
        holder.tv_address.setText(address.province + " " + address.city + " " + address.area + " " + address.roadDetail);
        // GONE rather than INVISIBLE, so a non-default row keeps no space for the mark. Both cases
        // are set because rows are recycled.
        holder.tv_default.setVisibility(address.isDefault ? View.VISIBLE : View.GONE);
        // Each bind puts a new listener on the row, replacing the old one.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position is read at click time, not captured at bind, so it follows moves
                // made since the bind. It is RecyclerView.NO_POSITION when the holder's item has
                // left the adapter.
                onClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_consignee;
        final TextView tv_phone_number;
        final TextView tv_address;
        final TextView tv_default;

        AddressViewHolder(View itemView) {
            super(itemView);
            tv_consignee = itemView.findViewById(R.id.tv_consignee);
            tv_phone_number = itemView.findViewById(R.id.tv_phone_number);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_default = itemView.findViewById(R.id.tv_default);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
