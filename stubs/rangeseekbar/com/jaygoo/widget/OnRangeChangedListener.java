// Stand-in for the RangeSeekBar library (com.jaygoo.widget): only the members this app calls.
package com.jaygoo.widget;

/** Told of value changes and of the start and end of a drag of either thumb. */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
