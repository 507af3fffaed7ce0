/*
 * Robolectric test of the map screen for a teaching place: each call to distanceFrom sets the
 * device position through two system properties, opens the screen for a fixed school, waits for
 * the distance label and checks its wording, and tearDown removes both properties so no later test
 * inherits a position.
 */
package com.cydeto.schoolyard.ui.joinclass.map;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.homework.Student;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teaching place on the map and how far the device's position is from it. */
@RunWith(RobolectricTestRunner.class)
public class SchoolLocationTest {

    @After
    public void tearDown() {
        System.clearProperty("schoolyard.latitude");
        System.clearProperty("schoolyard.longitude");
    }

    /** The distance text for a device at (lat, lng), the school in Beijing's 朝阳校区. */
    private static String distanceFrom(String lat, String lng) {
        // The distance shown depends on these properties, so they are set before the activity is
        // opened.
        System.setProperty("schoolyard.latitude", lat);
        System.setProperty("schoolyard.longitude", lng);
        SchoolLocationActivity map = Student.open(SchoolLocationActivity.class,
                c -> SchoolLocationActivity.start(c, "朝阳校区", 116.4436, 39.9219));
        TextView distance = map.findViewById(R.id.tv_distance);
        // The distance label is filled in after the screen opens, so the test waits for non-empty
        // text rather than reading an empty label.
        Screens.await(() -> distance.getText().length() > 0);
        assertEquals("教学地点:  朝阳校区", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        return distance.getText().toString();
    }

    @Test
    public void distanceIsInMetresUnderAKilometreInKilometresUnderAHundredElseFar() {
        // A point 0.003 degrees of latitude north of the school is about 334 m away and shown in
        // metres. A point 0.1 degrees of longitude east, at this latitude, is about 8.5 km away
        // and shown in kilometres. The third point is hundreds of kilometres away and gets the far
        // message.
        assertEquals("距您334米", distanceFrom("39.9249", "116.4436"));
        assertEquals("距您8.5公里", distanceFrom("39.9219", "116.5436"));
        assertEquals("距您还很遥远~", distanceFrom("31.2304", "121.4737"));
    }
}
