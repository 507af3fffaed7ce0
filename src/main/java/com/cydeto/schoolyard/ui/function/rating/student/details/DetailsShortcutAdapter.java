/*
 * Shows a list of shortcut tag strings in a RecyclerView, one inflated item per string, with each
 * text view set selected and not clickable. The adapter keeps a reference to the caller's list
 * rather than a copy. The owner therefore changes that list in place and then calls
 * notifyDataSetChanged for the rows to refresh.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;

import java.util.List;

public class DetailsShortcutAdapter extends RecyclerView.Adapter<DetailsShortcutAdapter.DetailsShortcutViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> shortcuts;

    public DetailsShortcutAdapter(Context context, List<String> shortcuts) {
        this.context = context;
        this.shortcuts = shortcuts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DetailsShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while passing parent
        // still applies the item root's layout params.
        return new DetailsShortcutViewHolder(inflater.inflate(R.layout.item_rating_shorcut, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsShortcutViewHolder viewHolder, int position) {
        viewHolder.tv_shortcut.setText(shortcuts.get(position));
        viewHolder.tv_shortcut.setSelected(true);
        viewHolder.tv_shortcut.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so a size change shows only after the owner calls
        // notify.
        return shortcuts.size();
    }

    static class DetailsShortcutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shortcut)
        TextView tv_shortcut;

        public DetailsShortcutViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tv_shortcut here, before onBindViewHolder writes to it.
            ButterKnife.bind(this, itemView);
        }
    }
}
