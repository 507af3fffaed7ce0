/*
 * Top-level holder for the province list read from the region JSON asset.
 */
package com.cydeto.schoolyard.ui.personal.address;

import java.util.List;

public class AddressPickerData {
    public List<Province> provinces;
}
