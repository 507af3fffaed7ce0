/*
 * Request body reporting an ad by id, title and type; appType and osType keep fixed defaults.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqReportAdvertising {

    /**
     * appType : 1
     * osType : 2
     * advertisId : 1
     * advertisTitle : 广告标题
     * advertisType : 1表示常规广告，2点燎广告
     *
     */

    public int appType = 1;
    public int osType = 2;
    public int advertisId;
    public String advertisTitle;
    public int advertisType;


    /**
     * appType and osType are not parameters, so every instance sends 1 and 2 unless a caller
     * reassigns them afterwards.
     */
    public ReqReportAdvertising(int advertisId, String advertisTitle, int advertisType) {
        this.advertisId = advertisId;
        this.advertisTitle = advertisTitle;
        this.advertisType = advertisType;
    }
}
