package com.cydeto.schoolyard.entity.response;

public class CheckUpdateBean {

    /**
     * versionDes : 版本描述
     * isForceUpdate : false
     * versionName : 版本名
     * updateUrl : 下载链接
     * versionNum : 1
     */

    public String versionDes;
    /**
     * Primitive boolean: a missing isForceUpdate key reads as false.
     */
    public boolean isForceUpdate;
    public String versionName;
    public String updateUrl;
    public int versionNum;
}
