/*
 * A sign point with room name, radius setting, coordinates and start time.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class SignPointBean {
    /**
     * Key spelled "classRoomName" with a capital R, unlike "classroomName" elsewhere.
     */
    @SerializedName("classRoomName")
    public String classRoomName;
    @SerializedName("signRadiusFlag")
    public int signRadiusFlag;
    /**
     * JSON "signRadius" again lands in signDistance, as in SignCourse.
     */
    @SerializedName("signRadius")
    public int signDistance;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("beginTime")
    public long beginTime;

}
