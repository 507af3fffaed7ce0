/*
 * Result of a single file upload: just the URL the server returns.
 */
package com.cydeto.schoolyard.entity.response;

public class FileUploadResultBean {


    /**
     * url : 链接地址
     */

    public String url;
}
