/*
 * Groups TeacherRatingClass entries under a name for the expandable class chooser. The adapter
 * shows classList as the group's children, and every group starts expanded.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;

import java.util.ArrayList;
import java.util.List;

public class ChoseClassGroup implements Parent<TeacherRatingClass> {

    public String groupName;

    public List<TeacherRatingClass> classList = new ArrayList<>();

    @Override
    public List<TeacherRatingClass> getChildList() {
        return classList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
