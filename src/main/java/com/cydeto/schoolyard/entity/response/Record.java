/*
 * A single recorded file, mapped from JSON with keys renamed: "soundUrl" to filePath and "fileId"
 * to recordId. Identity rests only on recordId, so sets and maps treat records with the same id as
 * one.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class Record {
    @SerializedName("soundUrl")
    public String filePath;
    @SerializedName("title")
    public String title;
    @SerializedName("videoTime")
    public int videoTime;
    @SerializedName("fileId")
    public int recordId;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("chapterId")
    public int chapterId;
    @SerializedName("bookId")
    public int bookId;

    /**
     * Returns recordId itself, which matches equals: equal ids give equal hashes.
     */
    @Override
    public int hashCode() {
        return recordId;
    }

    /**
     * Compares ids only, so Records with recordId 7 but different titles are equal and a HashSet
     * keeps one; null or any non-Record gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Record)) {
            return false;
        }
        Record record = (Record) obj;
        return record.recordId == recordId;
    }
}
