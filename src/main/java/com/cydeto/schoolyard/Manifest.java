/*
 * Holds custom permission name strings as public constants in a nested permission class, so code
 * can refer to them without retyping the literals.
 */
package com.cydeto.schoolyard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cydeto.schoolyard.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.cydeto.schoolyard.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.cydeto.schoolyard.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG="com.cydeto.schoolyard.permission.RECEIVE_MSG";
    }
}
