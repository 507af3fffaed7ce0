/*
 * Result of a batch upload; JSON key "url" holds the list of uploaded file URLs.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchFileResultBean {

    @SerializedName("url")
    public List<String> fileUrls;
}
