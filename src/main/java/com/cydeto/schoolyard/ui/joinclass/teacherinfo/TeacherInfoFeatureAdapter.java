/*
 * Shows a list of strings in a RecyclerView, one text row per entry. The adapter keeps the
 * caller's list reference rather than a copy. The owner therefore edits that same list and then
 * calls a notify method so the changes appear.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;

import java.util.List;

public class TeacherInfoFeatureAdapter extends RecyclerView.Adapter<TeacherInfoFeatureAdapter.FeatureViewHolder> {
    private List<String> featureList;

    public TeacherInfoFeatureAdapter(List<String> featureList) {
        this.featureList = featureList;
    }


    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself while
        // the row still gets the parent's layout params.
        return new FeatureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_info_feature, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder featureViewHolder, int i) {
        featureViewHolder.tv_feature.setText(featureList.get(i));
    }

    @Override
    public int getItemCount() {
        return featureList.size();
    }


    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feature)
        TextView tv_feature;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            // Binding in the holder's constructor means each inflated row looks up its view once
            // and reuses it on every later bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
