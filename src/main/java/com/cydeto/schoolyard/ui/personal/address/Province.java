/*
 * Top level of the region tree: a province code and name plus its cities in mallCityList, with the
 * name shown by the picker.
 */
package com.cydeto.schoolyard.ui.personal.address;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Province implements IPickerViewData {
    public List<City> mallCityList;
    public int provinceCode;
    public String provinceName;

    @Override
    public String getPickerViewText() {
        return provinceName;
    }
}
