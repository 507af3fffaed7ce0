/*
 * Request body reporting a reply to a protocol change, carrying its type, change id, device model
 * and OS version.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqConfirmProtocol {
    // 确认，不确认，传递不同的参数
    public int isConfirm;

    /**
     * isConfirm is not set here, so it stays 0 until the caller assigns it.
     */
    public ReqConfirmProtocol(int type, int authChangeId, String mobileModel, String osVersion) {
        this.type = type;
        this.authChangeId = authChangeId;
        this.mobileModel = mobileModel;
        this.osVersion = osVersion;
    }

    public int type;
    public int osType = 2;
    public int authChangeId;
    public String mobileModel;
    public String osVersion;
}
