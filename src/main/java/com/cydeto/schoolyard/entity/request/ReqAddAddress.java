/*
 * Request body for adding a delivery address, pairing each province, city and area name with its
 * numeric code; isDefault marks it as the default.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqAddAddress {

    public String province;
    public int provinceCode;
    public String city;
    public int cityCode;
    public String area;
    public int areaCode;
    public String roadDetail;
    public String mobile;
    public String collectUserName;
    public boolean isDefault;
}
