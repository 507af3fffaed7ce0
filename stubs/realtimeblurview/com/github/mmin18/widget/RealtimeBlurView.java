// Stand-in for RealtimeBlurView (com.github.mmin18.widget), which Maven Central does not serve at the
// version the app names: only the members this app calls. It blurs nothing; the view shows its
// background (the layout gives it a translucent white) over what lies behind it.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
