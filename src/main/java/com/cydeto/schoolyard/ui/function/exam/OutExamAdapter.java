package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.cydeto.schoolyard.ui.function.exam.model.ExamMonth;

import java.util.List;

/** The out-exams (出门考) grouped by month; the rows are those of the month exams. */
public class OutExamAdapter extends MonthExamAdapter {

    public OutExamAdapter(List<ExamMonth> months, Context context) {
        super(months, context);
    }
}
