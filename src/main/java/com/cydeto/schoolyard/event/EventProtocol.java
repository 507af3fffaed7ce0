/*
 * Groups the event classes posted between screens. Each nested class is one event type, told apart
 * by its class, and carries its data in public mutable fields.
 */
package com.cydeto.schoolyard.event;

import java.util.List;

/** The Java version's EventBus events. */
public final class EventProtocol {
    /**
     * The private constructor keeps this class a holder for the nested types.
     */
    private EventProtocol() {
    }

    /** Asks the home screen to check for an update. */
    public static class UpdateApp {
    }

    public static class SetTeamRedPoint {
        public boolean visible;
    }

    public static class SetPersonalRedPoint {
        public boolean visible;
    }

    public static class RefreshSystemNotificationCount {
    }

    public static class RefreshUserInfo {
    }

    public static class HomeworkAnswerSuccessful {
    }

    public static class RefreshUnChooseClassProduct {
    }

    public static class OnLocationSignSuccessful {
        public int position;

        /**
         * Only this event takes its data through a constructor; the others are created empty and
         * their fields assigned afterwards.
         */
        public OnLocationSignSuccessful(int position) {
            this.position = position;
        }
    }

    public static class OnRatedAlter {
        public int position;
        public long time;
        public int rating;
    }

    public static class OnWaitRatingSuccessful {
        public int position;
    }

    public static class ChooseBranchSchool {
        public List<String> ids;
    }
}
