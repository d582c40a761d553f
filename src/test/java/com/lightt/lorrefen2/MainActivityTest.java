/*
 * Launches MainActivity under Robolectric and checks that the first screen is the login one:
 * loginLayout visible, mainLayout gone, and the login and register buttons shown.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsLoginScreen() {
        // setup() takes the activity through create, start and resume, and the static layout
        // fields are read only after that.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, MainActivity.loginLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.mainLayout.getVisibility());
        assertTrue(activity.findViewById(R.id.loginButton).isShown());
        assertTrue(activity.findViewById(R.id.registerButton).isShown());
    }
}
