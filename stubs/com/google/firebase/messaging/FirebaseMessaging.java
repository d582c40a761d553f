// Stand-in (own code, not the library) for Firebase Cloud Messaging: com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, reduced to getToken(). There is
 * no messaging service on the host: the registration token is made on this machine, a random
 * UUID kept for the life of the process.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * A new token in each process; the library keeps the device's token across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A task already completed with this process's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
