package com.cydeto.schoolyard.entity.response;

public class BindInfo {
    /**
     * wechatNick : djflsdfjl
     * bindType : 1
     * appCode : cydeto-school-xs
     */

    public String wechatNick;
    /**
     * bindType is text; Gson reads a numeric 1 into it as "1".
     */
    public String bindType;
    public String appCode;
}
