// Stand-in for the RangeSeekBar library (com.jaygoo.widget): only the members this app calls.
package com.jaygoo.widget;

/** One thumb of a {@link RangeSeekBar}: its value and the drawable it is drawn with. */
public class SeekBar {

    private final RangeSeekBar owner;
    int thumbDrawableId;
    float value;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        owner.invalidate();
    }
}
