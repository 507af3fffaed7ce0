// Stand-in for the Android-PickerView wheel (com.contrarywind): only the members this app calls.
package com.contrarywind.listener;

/**
 * Told the index a WheelView settles on after a scroll.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
