/*
 * Completion callback for the Firebase messaging token request: on success the token is stored on
 * the activity and tokenReady is set, and on failure the exception is logged and both fields keep
 * their previous values.
 */
package app.lorrefen.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lightt.lorrefen2.MainActivity;

public final class FcmTokenListener implements OnCompleteListener<String> {

    public final MainActivity activity;

    public FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    // Stores the FCM registration token once the task completes.
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("TAG", "Fetching FCM registration token failed", task.getException());

        } else {
            // The token is stored before tokenReady is set, so the flag goes up only after
            // fcmToken holds the result.
            this.activity.fcmToken = task.getResult();
            this.activity.tokenReady = true;
            Log.d("TAG", "FCM Token received");

        }
    }
}
