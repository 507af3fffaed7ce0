/*
 * Full-screen popup that offers three class functions and opens each one only after the popup has
 * closed. The constructor keeps the caller's class id and language in fields. The click handlers
 * then pass them on: the language to the record book, and the class id to the student rating and
 * sign-in screens. The layout layout_class_fun_popup must contain the four views that onCreate
 * looks up.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;
import com.cydeto.schoolyard.ui.function.record.RecordBookActivity;
import com.cydeto.schoolyard.ui.function.sign.SignInActivity;

public class ClassFunPopup extends FullScreenPopupView {

    private ImageView iv_close;
    private int language;
    private int classId;

    public ClassFunPopup(Context context, int classId, int language) {
        super(context);
        this.classId = classId;
        this.language = language;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(view -> dismiss());

        findViewById(R.id.rl_function_record).setOnClickListener(view -> {
            // dismissWith runs the start call once dismissal completes, so the new screen does not
            // open under a popup that is still animating away.
            dismissWith(() -> RecordBookActivity.start(getContext(), language));
        });

        findViewById(R.id.rl_fun_rating).setOnClickListener(view -> {
            dismissWith(() -> StudentRatingActivity.start(getContext(), classId));
        });

        findViewById(R.id.rl_fun_sign).setOnClickListener(view -> {
            dismissWith(() -> SignInActivity.start(getContext(), classId));
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_class_fun_popup;
    }
}
