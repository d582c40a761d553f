/*
 * Schedules one event on a transport backend. run casts owner to the scheduler, context to the
 * event context and extra to the payload. It looks the backend up by name in the scheduler's
 * registry, lets the backend prepare the payload, and passes an EventTask holding the result to
 * the scheduler's executor through runGuarded. The switch has only a default branch, so every kind
 * takes this path.
 */
package app.lorrefen.handlers;

import java.util.logging.Logger;

import app.profile.EventTask;
import backend.TransportBackend;
import callback.Callback;
import remote.BackendFactory;
import scheduler.EventScheduler;
import store.Dispatcher;
import sync.Executor;
import transport.EventContext;
import transport.EventPayload;

/**
 * Runnable whose work depends on kind. Kind 0 adds a list page to a TalkPanel. Kind 1 downloads a
 * file and plays it as an animation. Any other value hands an event to a transport backend. The
 * four Object fields are cast per kind, so constructor arguments must match it.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public final Object owner;

    public final Object context;

    public final Object data;

    public final Object extra;

    /**
     * Nothing is checked here. A field of the wrong type shows up only as a ClassCastException
     * once run executes.
     */
    public BackgroundTask(Object owner, Object context, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }
    
    public final void run() {
        switch (kind) {
            default:
                EventContext eventContext = (EventContext) this.context;
                Callback callback = (Callback) this.data;
                EventPayload eventPayload =(EventPayload) this.extra;
                EventScheduler scheduler = (EventScheduler) owner;
            Logger logger = EventScheduler.logger;
            try {
                TransportBackend transportBackend = scheduler.backendRegistry.lookup(eventContext.backendName);
                // An unregistered backend name is logged and the event is dropped.
                if (transportBackend == null) {
                    String str3 = "Transport backend '" + eventContext.backendName + "' is not registered";
                    logger.warning(str3);
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(str3);
                } else {
                   // The backend must also be a BackendFactory, and the executor a Dispatcher. A
                   // failed cast throws inside the try and is logged like any other failure.
                   EventPayload data1 = ((BackendFactory) transportBackend).prepare(eventPayload);
                    Executor executor = scheduler.executor;
                    // The EventTask gets the prepared payload, not the original, together with the
                    // scheduler and the event context.
                    EventTask eventTask = new EventTask(scheduler, eventContext, data1, 1);
                    ((Dispatcher) executor).runGuarded(eventTask);
                }
            } catch (Exception exception) {
                // Any failure while preparing or dispatching is logged by message only, and the
                // event is not retried.
                logger.warning("Error scheduling event " + exception.getMessage());
            } 
                return;
        } 
    }
}
