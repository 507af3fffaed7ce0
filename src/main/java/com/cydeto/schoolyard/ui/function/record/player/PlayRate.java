/*
 * Named playback speed; spend holds the multiplier handed to MediaPlayer, and equality compares
 * only that multiplier and ignores the name.
 */
package com.cydeto.schoolyard.ui.function.record.player;

public class PlayRate {

    public float spend;

    public String name;

    public PlayRate(String name, float rate){
        this.name = name;
        this.spend = rate;
    }


    @Override
    public boolean equals(Object obj) {
        return ((PlayRate)obj).spend == this.spend;
    }

    public static PlayRate getDefault(){
        return new PlayRate("1X", 1);
    }
}
