/*
 * Drives MainActivity through its account screens under Robolectric and checks the results against
 * the test server and the saved "userdata" preferences. Most tests launch the activity, register a
 * fresh account, then act through typed fields and clicks. Server replies arrive asynchronously,
 * so every outcome that depends on them is awaited with waitFor instead of asserted at once.
 * launch, register, type, click, shown, waitFor, controller, activity and server come from
 * StandInTest.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

/** Account jobs (protocol.md §5.1) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {
    private String savedLogin() {
        // The saved login has the form "id¦name¦password¦", and an empty string means nothing is
        // saved, which is what logout and delete must leave.
        return activity.getSharedPreferences("userdata", 0).getString("name", "");
    }

    private void logIn(String name, String password) {
        type(R.id.loginNameInput, name);
        type(R.id.loginPasswordInput, password);
        click(R.id.loginButton);
    }

    private boolean wrongPasswordShown() {
        return waitFor(() -> activity.getString(R.string.ErrorPassBox).equals(latestDialogText()));
    }

    private void logOut() {
        // mainClick8 is clicked first only when mainClick26 is not on screen, so the helper works
        // whether or not the panel holding it is already open.
        if (!activity.findViewById(R.id.mainClick26).isShown()) {
            click(R.id.mainClick8);
        }
        click(R.id.mainClick26);
    }

    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null until an alert has been shown, so the waitFor checks call equals on the
        // expected string and never on this result.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void registerShowsMainScreenAndSavesLogin() {
        launch();
        assertTrue(register("alice01", "secret"));
        assertFalse(shown(MainActivity.loginLayout));
        // The saved record starts with the id the server assigned, so for id 17 this expects
        // "17¦alice01¦secret¦".
        assertEquals(MainActivity.userId + "¦alice01¦secret¦", savedLogin());
    }

    @Test
    public void shortNameIsIgnored() {
        launch();
        // The name has five characters, and the test expects the register button to ignore it: no
        // main screen and nothing saved.
        type(R.id.loginNameInput, "bob12");
        type(R.id.loginPasswordInput, "secret");
        click(R.id.registerButton);
        // waitFor returns false here because the main screen never appears within its wait.
        assertFalse(waitFor(() -> shown(MainActivity.mainLayout)));
        assertEquals("", savedLogin());
    }

    @Test
    public void wrongPasswordShowsErrorThenRightPasswordLogsIn() {
        launch();
        assertTrue(register("carol01", "secret"));
        logOut();
        assertTrue(shown(MainActivity.loginLayout));
        logIn("carol01", "wrong");
        // The failed login leaves the login screen in place, so the second attempt reuses the same
        // fields.
        assertTrue(wrongPasswordShown());
        assertTrue(shown(MainActivity.loginLayout));
        logIn("carol01", "secret");
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout)));
    }

    @Test
    public void savedLoginLogsInOnNextStart() {
        launch();
        assertTrue(register("dave001", "secret"));
        String id = MainActivity.userId;
        // The room list that registering asks for has arrived before the app closes.
        assertTrue(waitFor(() -> MainActivity.roomList.getAdapter() != null));
        controller.pause().stop().destroy();
        // With userId cleared, the next start can only get the old id back by logging in with the
        // saved record.
        MainActivity.userId = "";
        launch();
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout) && id.equals(MainActivity.userId)));
    }

    @Test
    public void registerOnANewStartWhileTheSavedLoginConnects() throws Exception {
        launch();
        assertTrue(register("dora002", "secret"));
        // Port 0 picks a free port. The listening socket on loopback lets the app connect, but
        // nothing ever accepts or answers, so that connection hangs.
        try (ServerSocket slow = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            String address = MainActivity.serverAddress;
            // A busy server: the closed app's session ends only after its last command is answered.
            synchronized (server) {
                click(R.id.roomsTabIcon);
                controller.pause().stop().destroy();
                // The next start's saved login connects to a server that has not answered yet.
                MainActivity.serverAddress = "127.0.0.1:" + slow.getLocalPort();
                launch();
                // The address is restored at once, so the register below goes to the working
                // server while the saved login still waits on the silent one.
                MainActivity.serverAddress = address;
                type(R.id.loginNameInput, "dora003");
                type(R.id.loginPasswordInput, "secret");
                click(R.id.registerButton);
            }
            // Register went on a connection of its own.
            assertTrue(waitFor(() -> shown(MainActivity.mainLayout)));
            // A record holding the new name shows that register finished on its own connection
            // instead of waiting behind the stalled login.
            assertEquals(MainActivity.userId + "¦dora003¦secret¦", savedLogin());
        }
    }

    @Test
    public void logOutForgetsLogin() {
        launch();
        assertTrue(register("erin001", "secret"));
        logOut();
        assertTrue(shown(MainActivity.loginLayout));
        assertFalse(shown(MainActivity.mainLayout));
        assertEquals("", savedLogin());
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        launch();
        assertTrue(register("fred001", "secret"));
        click(R.id.mainClick8);
        click(R.id.showChangePasswordButton);
        type(R.id.changePasswordNameInput, "secret");
        type(R.id.changePasswordInput, "ab");
        click(R.id.changePasswordButton);
        // A two-character password is refused with a toast, and the panel stays open for the
        // second try.
        assertEquals(activity.getString(2131951983), ShadowToast.getTextOfLatestToast());
        type(R.id.changePasswordInput, "newpass");
        click(R.id.changePasswordButton);
        assertTrue(waitFor(() -> activity.getString(R.string.InfoCorrectpass).equals(latestDialogText())));
        // A successful change closes the panel.
        assertFalse(shown(MainActivity.changePasswordPanel));
        logOut();
        logIn("fred001", "newpass");
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout)));
    }

    private void confirmDelete(String password) {
        click(R.id.mainClick21);
        // The first confirmation is an AlertDialog, and its positive button opens the password
        // panel.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> shown(MainActivity.deleteConfirmPanel)));
        type(R.id.deleteConfirmInput, password);
        click(R.id.mainDialogClick2);
    }

    @Test
    public void deleteAccountWithWrongThenRightPassword() {
        launch();
        assertTrue(register("gina001", "secret"));
        click(R.id.mainClick8);
        confirmDelete("wrong");
        assertTrue(waitFor(() -> "Wrong password, the account was kept".equals(latestDialogText())));
        assertTrue(shown(MainActivity.mainLayout));
        confirmDelete("secret");
        assertTrue(waitFor(() -> shown(MainActivity.loginLayout) && !shown(MainActivity.mainLayout)));
        assertFalse(shown(activity.sidePanel));
        assertEquals("", savedLogin());
        // Logging in as the deleted account now gets the wrong-password error, which shows the
        // account is really gone.
        logIn("gina001", "secret");
        assertTrue(wrongPasswordShown());
    }

    @Test
    public void changeNicknameUpdatesProfile() {
        launch();
        assertTrue(register("hank001", "secret"));
        click(R.id.mainClick8);
        click(R.id.showChangeNameButton);
        type(R.id.changeNameInput, "Hank the Great");
        click(R.id.mainDialogClick6);
        assertTrue(waitFor(() -> "Hank the Great".equals(MainActivity.userName)));
        assertFalse(shown(MainActivity.changeNameLayout));
    }

    @Test
    public void editProfileIsSavedAndShown() {
        launch();
        assertTrue(register("iris001", "secret"));
        click(R.id.extraTabIcon);
        click(R.id.editProfileButton);
        assertTrue(shown(activity.editProfilePanel));
        type(R.id.editProfileName, "Iris");
        type(R.id.editProfileField18, "Paris");
        click(R.id.detailClick1);
        // The save is awaited on profileFields[18], which matches editProfileField18, and index 2
        // then holds the name typed into editProfileName.
        assertTrue(waitFor(() -> MainActivity.profileFields[18].equals("Paris")));
        assertEquals("Iris", MainActivity.profileFields[2]);
        assertTrue(MainActivity.profileDataText.getText().toString().contains("Paris"));
        // After saving, the text contains the new value but is not on screen.
        assertFalse(MainActivity.profileDataText.isShown());
    }

    @Test
    public void cameraPhotoBecomesTheServedAvatar() throws Exception {
        launch();
        assertTrue(register("jack001", "secret"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.extraTabIcon);
        click(R.id.editPhotoButton);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The result carries an 8x8 red bitmap in the "data" extra, the form in which
        // ACTION_IMAGE_CAPTURE returns a thumbnail.
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Field 41 must hold the avatar's address after the photo is uploaded.
        URL avatar = new URL(MainActivity.profileFields[41]);
        assertTrue(waitFor(() -> {
            try (InputStream in = avatar.openStream()) {
                byte[] head = new byte[2];
                // FF D8 opens every JPEG, so the served avatar must be the photo encoded as JPEG.
                // Errors while it is not yet served just count as not ready, and the check
                // retries.
                return in.read(head) == 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void tokenIsSentAfterLogin() {
        launch();
        assertTrue(register("kate001", "secret"));
        logOut();
        logIn("kate001", "secret");
        // getResult does not wait, so the token task must already be complete or the call throws.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertNotNull(token);
        // Passes once the server has stored this token for the logged-in user id.
        assertTrue(waitFor(() -> token.equals(server.fcmToken(MainActivity.userId))));
    }
}
