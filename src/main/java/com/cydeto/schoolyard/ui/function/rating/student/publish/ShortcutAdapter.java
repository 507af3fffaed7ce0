/*
 * Shows shortcut strings as toggleable text items and keeps the chosen strings in selectedList,
 * which callers read with getSelectedList or empty with clearSelected. Each bind sets a row's
 * selected look from whether its string is in selectedList. A click flips both the row's selected
 * state and its entry in the list.
 */
package com.cydeto.schoolyard.ui.function.rating.student.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> shortcuts;
    /**
     * Tracks selection by string value, not position, so equal strings in shortcuts are selected
     * or cleared together once they are rebound.
     */
    private List<String> selectedList;

    public ShortcutAdapter(Context context, List<String> shortcuts) {
        this.context = context;
        this.shortcuts = shortcuts;
        inflater = LayoutInflater.from(context);
        selectedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShortcutViewHolder(inflater.inflate(R.layout.item_rating_shorcut, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutViewHolder shortcutViewHolder, int i) {
        shortcutViewHolder.tv_shortcut.setText(shortcuts.get(i));
        // Set on every bind because a recycled holder can still show the selected state of the
        // item it held before.
        shortcutViewHolder.tv_shortcut.setSelected(selectedList.contains(shortcuts.get(i)));
        shortcutViewHolder.tv_shortcut.setOnClickListener(v -> {
            // The same contains check decides the toggle: a selected string is removed and
            // unhighlighted, any other is added and highlighted.
            if (selectedList.contains(shortcuts.get(i))){
                shortcutViewHolder.tv_shortcut.setSelected(false);
                selectedList.remove(shortcuts.get(i));
            }else {
                shortcutViewHolder.tv_shortcut.setSelected(true);
                selectedList.add(shortcuts.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }


    static class ShortcutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shortcut)
        TextView tv_shortcut;

        public ShortcutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Only empties the list; rows already on screen keep their selected look until they are
     * rebound.
     */
    public void clearSelected(){
        selectedList.clear();
    }

    public List<String> getShortcuts() {
        return shortcuts;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

}
