/*
 * Protocol state: type, confirmation flag, change id and HTML content; type and authChangeId match
 * what the ReqConfirmProtocol constructor takes.
 */
package com.cydeto.schoolyard.entity.response;

public class CheckSoftProtocol {


    /**
     * type : 1
     * isConfirm : 0
     * authChangeId : 1
     * content : 协议内容（HTML）
     */

    public int type;
    public int isConfirm;
    public int authChangeId;
    public String content;
}
