/*
 * Groups one month's exams for an expandable list: Gson fills examList from
 * monthExamStudentModels, and the group reports that list as its children.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamMonth implements Parent<Exam> {

    public String date;

    @SerializedName("monthExamStudentModels")
    public List<Exam> examList = new ArrayList<>();

    @Override
    public List<Exam> getChildList() {
        return examList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every month group starts out expanded.
        return true;
    }
}
