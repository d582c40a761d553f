/*
 * Bundles a target, a request id and a payload into a Runnable whose kind selects one of three
 * deliveries. Kind 1 hands the id and payload to a field of an N1.a_2 target. Kind 2 delivers a
 * stored result for a request id through an ActivityResultRegistry. Any other kind reports an
 * IntentSender.SendIntentException for that id as a result that carries the exception. All fields
 * are final and set in the constructor, so a task does the same thing every time it runs.
 */
package app.lorrefen.handlers;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

import java.io.Serializable;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int id;

    @Override
    public void run() {
        int id = this.id;
        Object data = this.data;
        Object target = this.target;

        switch (this.kind) {


            // Kind 1 casts the target to N1.a_2 and its c field to N1.d_2, so both must hold those
            // types, and data must be Serializable.
            case 1: {
                ((N1.d_2) ((N1.a_2) target).c).b(id, (Serializable) data);
                return;
            }
            case 2: {
                // Delivers the result for this request id, or keeps it pending.
                ActivityResultRegistry registry = (d.i_2) target;

                K2.c_2 result = (K2.c_2) data;
                // When the id maps to no key, the task returns without storing or delivering
                // anything.
                String key = (String) registry.a.get(id);
                if (key != null) {
                    g.f_2 registration = (g.f_2) registry.e.get(key);
                    g.b_2 callback = (registration != null) ? registration.a : null;
                    Object res = result.a;
                    // With no callback, the key is removed from g_3 and the value is put into f
                    // under that key.
                    if (callback == null) {
                        registry.g_3.remove(key);
                        registry.f.put(key, res);
                    } else {
                        // The callback fires only if remove finds the key in d. Because the key is
                        // taken out first, a second run for the same key delivers nothing.
                        if (registry.d.remove(key)) {
                            callback.b(res);
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResultRegistry registry = (d.i_2) target;

                android.content.IntentSender.SendIntentException sendEx =
                        (android.content.IntentSender.SendIntentException) data;

                // The failure is reported as result code 0 with an intent that holds the exception
                // under the send-exception extra.
                registry.a(
                        id,
                        0,
                        new Intent()
                                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendEx));
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order: target, id, data, then kind.
     */
    public DeferredTask(Object target, int id, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.data = data;
    }

}
