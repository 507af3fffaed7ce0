/*
 * Request body unbinding an account; code defaults to an empty string and appCode has no default.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqUnBind {
    public String code = "";
    public String appCode;
}
