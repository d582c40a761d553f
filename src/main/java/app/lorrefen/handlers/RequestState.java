/*
 * Plain holder of one request's fields; only running is volatile, so only its writes are seen at
 * once by other threads.
 */
package app.lorrefen.handlers;

public final class RequestState {
    public volatile boolean running;
    public boolean hasPending;
    public String pendingCommand;
    public String[] pendingArgs;
    public String[] commandNames;
}
