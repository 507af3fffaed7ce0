/*
 * Opens the sign records of class 301 for a second student and checks that the records show
 * exactly one sign made. Its class and lesson names appear alongside it.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import static com.cydeto.schoolyard.Screens.awaitUi;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The Java sign records of a class. */
@RunWith(RobolectricTestRunner.class)
public class SignRecordActivityTest {
    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    @Test
    public void showsTheSignsMade() throws Exception {
        // A different account from the sign screens' tests is used here, one whose store holds a
        // single sign record.
        Screens.javaLogIn("13800000002", false);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SignRecordActivity.start(list, 301);
        // A bare activity starts the records screen, and Screens.open gives back whichever
        // activity it started.
        Activity records = Screens.open(list, Activity.class);
        RecyclerView rv = records.findViewById(R.id.rv_sign_record);
        // The wait needs both the adapter count and a laid-out child, because the texts are read
        // from the views on screen.
        awaitUi(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        List<String> texts = Screens.texts(records);
        // The signed label must appear exactly once, which rules out a second record being shown.
        // The whole text list is printed if this fails.
        assertTrue(texts.toString(), Collections.frequency(texts, "已签到") == 1 && texts.contains("日语N3周末班") && texts.contains("第4课"));
    }
}
