package app.lorrefen.handlers;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.lightt.lorrefen2.MainActivity;

public final class FcmTokenListener implements w3.c_2, U1.j_2 {

    public final MainActivity activity;

    public FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    // Stores the FCM registration token once the task completes.
    @Override
    public void h(Task task) {
        if (!task.f()) {
            Throwable error = task.c();
            Log.w("TAG", "Fetching FCM registration token failed", error);

        } else {
            Object token = task.d();
            this.activity.fcmToken = (String) token;
            MainActivity activity = this.activity;
            activity.fcmTokenReady = true;
            Log.d("TAG", "FCM Token received");

        }
    }
}
