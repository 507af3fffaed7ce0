/*
 * Middle level of the region tree: a city code and name plus its areas in mallAreaList, with the
 * name shown as picker text.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class City implements IPickerViewData {
    public List<Area> mallAreaList;
    public int cityCode;
    public String cityName;

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
