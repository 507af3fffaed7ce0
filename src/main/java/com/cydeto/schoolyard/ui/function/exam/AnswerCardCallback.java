/*
 * XPopup callback with an extra, empty hook that receives the answer whose card cell was tapped.
 */
package com.cydeto.schoolyard.ui.function.exam;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;

public class AnswerCardCallback extends SimpleCallback {

    public void onClickCell(Answer answer) {
    }

}
