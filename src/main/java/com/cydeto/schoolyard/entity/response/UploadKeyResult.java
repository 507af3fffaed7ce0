/*
 * Values for a form upload, mapped by field name; all are strings.
 */
package com.cydeto.schoolyard.entity.response;

public class UploadKeyResult {
    public String key;
    public String encodedPolicy;
    public String postSignature;
    public String accessKeyId;
    public String postUrl;
    public String filePath;
}
