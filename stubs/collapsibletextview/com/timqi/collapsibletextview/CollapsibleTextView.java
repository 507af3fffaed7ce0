// Stand-in for the CollapsibleTextView library (com.timqi.collapsibletextview): only the members this app calls.
package com.timqi.collapsibletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows only its first lines, ending in an ellipsis, until it is tapped; a tap
 * shows all of it, another folds it again. The folded line count is the layout's
 * android:maxLines, else two.
 */
public class CollapsibleTextView extends AppCompatTextView {

    private final int collapsedLines;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = getMaxLines();
        collapsedLines = lines > 0 && lines < Integer.MAX_VALUE ? lines : 2;
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> setExpanded(!expanded));
        setExpanded(false);
    }

    public void setFullString(String text) {
        setText(text);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
