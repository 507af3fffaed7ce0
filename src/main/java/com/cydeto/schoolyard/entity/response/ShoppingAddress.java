/*
 * A delivery address mapped by field name. The codes are ints while the names are strings, so a
 * code key missing from the JSON reads as 0.
 */
package com.cydeto.schoolyard.entity.response;

public class ShoppingAddress {
    public String collectUserName;
    public String area;
    public String city;
    public int cityCode;
    public int areaCode;
    public String roadDetail;
    public int provinceCode;
    public String mobile;
    public boolean isDefault;
    public int userId;
    public String province;
    public int id;
}
