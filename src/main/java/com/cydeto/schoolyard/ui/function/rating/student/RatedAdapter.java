/*
 * Shows a student's rated class sessions as a RecyclerView list. The adapter reads rows from a
 * list it shares with its owner, so the owner's clear or addAll followed by a notify call is what
 * refreshes it. Each row shows a class image, the class name, course info, the session date and
 * time span, when the score was given, and the rating level. Row taps go to an optional listener
 * along with the adapter position.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.RatedBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatedAdapter extends RecyclerView.Adapter<RatedAdapter.RatedViewHolder> {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Held by reference: RatedFragment changes this same list object, and the adapter sees those
	 * changes on the next bind.
	 */
	private List<RatedBean.Rated> rateds;
	/**
	 * All three formatters are built once and reused on every bind; they use the device's default
	 * locale and time zone.
	 */
	private SimpleDateFormat sdfMonthDay;
	private SimpleDateFormat sdfTime;
	private SimpleDateFormat sdfYearMonthDay;

	private OnClickListener clickListener;
	
	public RatedAdapter(Context context, List<RatedBean.Rated> rateds) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.rateds = rateds;
		this.sdfMonthDay = new SimpleDateFormat("MM月dd日");
        this.sdfTime = new SimpleDateFormat("HH:mm");
        this.sdfYearMonthDay = new SimpleDateFormat("yyyy.MM.dd");
	}
	
	@NonNull
	@Override
	public RatedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new RatedViewHolder(inflater.inflate(R.layout.item_student_rated,viewGroup,false));
	}

	@Override
	public void onBindViewHolder(@NonNull RatedViewHolder holder, int position) {
		RatedBean.Rated rated = rateds.get(position);
		Glide.with(context).load(rated.classHeadImg).into(holder.civ_course_image);
		holder.tv_class_name.setText(rated.className);
		holder.tv_course_info.setText(rated.courseInfo);
		// Builds the session date and time span from beginTime and endTime: a session from 8:00 to
		// 9:40 on the 5th of March gives "03月05日  08:00-09:40". Only beginTime supplies the date
		// part.
		holder.tv_course_datetime.setText(TimeUtils.millis2String(rated.beginTime,sdfMonthDay) + "  " +
				TimeUtils.millis2String(rated.beginTime, sdfTime) + "-" + TimeUtils.millis2String(rated.endTime, sdfTime));
		// A score given today shows only the clock time, such as 14:30; an older score shows a
		// year.month.day date instead.
		holder.tv_time.setText(TimeUtils.millis2String(rated.scoreTime, TimeUtils.isToday(rated.scoreTime) ?
				sdfTime : sdfYearMonthDay));
		holder.ratingBar.setRating(rated.level);

		// The listener is read when the click happens, so setClickListener may be called after
		// rows are bound. With no listener set, the click does nothing.
		holder.itemView.setOnClickListener(view -> {
			if (clickListener != null) {
				clickListener.onClick(view, position);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return rateds.size();
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnClickListener {
		void onClick(View v, int position);
	}
	
	/**
	 * Its view fields are filled by ButterKnife.bind in the constructor and are unset before that
	 * call.
	 */
	static class RatedViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.civ_course_image)		
		CircleImageView civ_course_image;
		@BindView(R.id.tv_time)		
		TextView tv_time;
		@BindView(R.id.ratingBar)	
		MaterialRatingBar ratingBar;
		@BindView(R.id.tv_class_name)		
		TextView tv_class_name;
		@BindView(R.id.tv_course_info)	
		TextView tv_course_info;
		@BindView(R.id.tv_course_datetime)
		TextView tv_course_datetime;
		
		public RatedViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
