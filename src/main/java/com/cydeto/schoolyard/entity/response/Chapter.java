package com.cydeto.schoolyard.entity.response;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a book chapter that serves as a parent row for the expandable RecyclerView
 * library, with its file records as children.
 */
public class Chapter implements Parent<Record> {

    /**
     * JSON key "id" is renamed chapterId.
     */
    @SerializedName("id")
    public int chapterId;
    @SerializedName("chapterName")
    public String chapterName;
    @SerializedName("bookId")
    public int bookId;
    /**
     * Records come from JSON key "bookFileList".
     */
    @SerializedName("bookFileList")
    public List<Record> recordList;

    /**
     * Read by isInitiallyExpanded, so its value when the adapter binds decides whether the chapter
     * starts open.
     */
    public boolean isExpand;


    /**
     * Returns the parsed list itself; it is null when "bookFileList" is missing from the JSON.
     */
    @Override
    public List<Record> getChildList() {
        return recordList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isExpand;
    }
}
