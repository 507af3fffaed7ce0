// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky;

/** One song of the play list: an id, a URL or local file path, and what the app attaches. */
public class SongInfo {

    private String songId;
    private String songUrl;
    private String songCover;
    private String songName;
    private long duration;
    private Object objectValue;

    public static SongInfo create(String songId, String songUrl) {
        SongInfo info = new SongInfo();
        info.songId = songId;
        info.songUrl = songUrl;
        return info;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }
}
