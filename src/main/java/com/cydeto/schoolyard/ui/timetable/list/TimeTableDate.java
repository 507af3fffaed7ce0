/*
 * Groups the courses of one date, with its week label, and serves them as the child rows of an
 * expandable list parent; getChildList returns the parsed list itself, which is null if the
 * response lacks courseList, and every date starts expanded.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableDate implements Parent<TimeTableCourse> {


    @SerializedName("courseDate")
    public String courseDate;
    @SerializedName("week")
    public String week;
    @SerializedName("courseList")
    public List<TimeTableCourse> courses;


    @Override
    public List<TimeTableCourse> getChildList() {
        return courses;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
