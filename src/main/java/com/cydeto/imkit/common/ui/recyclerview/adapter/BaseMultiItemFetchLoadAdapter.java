package com.cydeto.imkit.common.ui.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** The message list: one item type per view holder class, each row drawn by a new holder of it. */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Row> {

    private final List<IMMessage> data = new ArrayList<>();

    public List<IMMessage> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return NimUIKitImpl.viewTypeOf(data.get(position));
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.holderOfViewType(viewType);
        try {
            MsgViewHolderBase holder = type.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Row(holder.create(parent), holder);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("view holder " + type.getName() + " needs a public (BaseMultiItemFetchLoadAdapter) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        IMMessage previous = position > 0 ? data.get(position - 1) : null;
        row.holder.bind(data.get(position), previous);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A row and the holder that draws it. */
    public static final class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View view, MsgViewHolderBase holder) {
            super(view);
            this.holder = holder;
        }
    }
}
