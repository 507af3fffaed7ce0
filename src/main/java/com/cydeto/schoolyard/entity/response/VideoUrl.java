package com.cydeto.schoolyard.entity.response;

/** One recorded video of a webcast room. */
public class VideoUrl {
    private String url;
    private String beginTime;
    /** Seconds. */
    private double duration;

    public String getUrl() {
        return url;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public double getDuration() {
        return duration;
    }
}
