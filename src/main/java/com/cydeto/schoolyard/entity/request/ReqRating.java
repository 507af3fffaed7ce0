/*
 * Request body rating a class session: a star level, chosen tag texts, a review, image list, and
 * one WaitRatingBean.RatingLevel for each star count from one to five.
 */
package com.cydeto.schoolyard.entity.request;

import com.cydeto.schoolyard.entity.response.WaitRatingBean;

import java.util.List;

public class ReqRating {
    public int classTableId;
    public int level;
    /**
     * No default, unlike the list fields in other request bodies here; it stays null unless
     * assigned.
     */
    public List<String> discussTagList;
    public String review;
    public WaitRatingBean.RatingLevel oneStarList;
    public WaitRatingBean.RatingLevel towStarList;
    public WaitRatingBean.RatingLevel threeStarList;
    public WaitRatingBean.RatingLevel fourStarList;
    public WaitRatingBean.RatingLevel fiveStarList;
    public List<String> imgsList;
}
