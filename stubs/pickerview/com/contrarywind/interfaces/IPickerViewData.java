// Stand-in for the Android-PickerView wheel (com.contrarywind): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An item that gives the text a wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
