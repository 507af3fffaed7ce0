/*
 * A book of recordings with its cover, name, id and download archive details.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so instances can pass through Java serialization; every field is a String or
 * primitive.
 */
public class RecordBook implements Serializable {
    @SerializedName("picUrl")
    public String cover;
    @SerializedName("shortName")
    public String bookName;
    @SerializedName("id")
    public int bookId;
    @SerializedName("videoZipSize")
    public long videoZipSize;
    /**
     * Holds the JSON "videoZipUrl"; videoZipSize above is the long read from "videoZipSize".
     */
    @SerializedName("videoZipUrl")
    public String downloadUrl;
    @SerializedName("videoFileNum")
    public int videoFileNum;
}
