/*
 * Holds one playback course as read from a reply and exposes it through getters only. Its planned
 * begin and end times are kept as unparsed strings.
 */
package com.cydeto.schoolyard.entity.response;

/** One course of the webcast playback list. */
public class PlayBackCourse {
    private String title;
    private String teacherName;
    private String planBeginTime;
    private String planEndTime;
    private String uuid;

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPlanBeginTime() {
        return planBeginTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getUuid() {
        return uuid;
    }
}
