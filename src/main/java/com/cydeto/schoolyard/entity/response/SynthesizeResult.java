/*
 * Aggregate rating figures: a comment count, a combined score and one count per star level from
 * five down to one, plus a no-comment count. Every field is an int read as is, with no totals
 * checked or derived here, and absent keys read as 0.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class SynthesizeResult {
    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("multipleScore")
    public int multipleScore;
    @SerializedName("fiveStarCount")
    public int fiveStarCount;
    @SerializedName("fourStarCount")
    public int fourStarCount;
    @SerializedName("threeStarCount")
    public int threeStarCount;
    @SerializedName("twoStarCount")
    public int twoStarCount;
    @SerializedName("oneStarCount")
    public int oneStarCount;
    /**
     * Separate key from commentCount; this class does not tie the two together.
     */
    @SerializedName("noCommentCount")
    public int noCommentCount;
}
