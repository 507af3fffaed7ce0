/*
 * Innermost picker entry: an area code and name, with the name shown as the picker text.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.contrarywind.interfaces.IPickerViewData;

public class Area implements IPickerViewData {
    public int areaCode;
    public String areaName;

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
