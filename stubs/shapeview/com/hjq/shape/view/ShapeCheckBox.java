// Stand-in for the ShapeView library (com.hjq.shape): only the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A CheckBox for layouts; its look comes from android:background. */
public class ShapeCheckBox extends CheckBox {

    public ShapeCheckBox(Context context) {
        super(context);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
