package com.cydeto.schoolyard.ui.function.record.player;

/**
 * How the Player goes on when a record ends: LIST plays on to the next record of the book, SINGLE
 * plays the same record again. The loop button cycles LIST → SINGLE → LIST.
 */
public enum PlayMode {
    LIST,
    SINGLE;

    public static PlayMode getDefault() {
        return LIST;
    }

    public static PlayMode switchNextMode(PlayMode current) {
        return current == LIST ? SINGLE : LIST;
    }
}
