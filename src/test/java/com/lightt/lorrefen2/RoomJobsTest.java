package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Room jobs (protocol.md §5.1) run from MainActivity against the stand-in server's room channel. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends StandInTest {
    /** Taps the lobby's first room row and waits for the room screen with the member list. */
    protected void joinFirstRoom() {
        click(R.id.roomsTabIcon);
        AbsListView rooms = MainActivity.roomList;
        assertTrue(waitFor(() -> rooms.getChildCount() > 0));
        View row = rooms.getChildAt(0).findViewById(2131362280);
        assertTrue(row.isShown());
        row.performClick();
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)));
    }

    @Test
    public void joinShowsRoomWithMemberListAndSeats() {
        launch();
        assertTrue(register("room001", "secret"));
        joinFirstRoom();
        assertEquals("1", MainActivity.memberCountText.getText().toString());
        assertTrue(waitFor(() -> MainActivity.seatState != null));
        assertEquals("-", MainActivity.mic0User);
    }
}
