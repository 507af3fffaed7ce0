/*
 * Request body binding a WeChat account by code; appCode defaults to a fixed app identifier.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqBindWeChat {

    public String code;
    public String appCode = "cydeto-school-xs";
}
