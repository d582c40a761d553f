/*
 * Receives the chat WebSocket stream. Each text frame is Base64-decoded and passed through
 * ChatUiHelper.xorWithKey. The result is appended to the activity's receivedMessages list, and a
 * RefreshCallback of kind 7 is posted to the UI thread. Opening a session resets the state tied to
 * the previous one before MainActivity.handleChatOpen runs with the activity's chatOpenData.
 */
package app.lorrefen.handlers;

import android.util.Base64;
import android.util.Log;

import com.lightt.lorrefen2.MainActivity;

import app.call.CallManager;
import app.callbacks.ImageLoadRequest;
import app.chat.ChatUiHelper;
import tasks.RefreshCallback;

import java.net.URI;

import tech.gusavila92.websocketclient.WebSocketClient;

public final class ChatSocketListener extends WebSocketClient {
    public final MainActivity activity;

    public ChatSocketListener(MainActivity mainActivity, URI uri) {
        super(uri);
        this.activity = mainActivity;
    }

    // Connection closed.
    @Override
    public void onCloseReceived() {
        System.out.println("onCloseReceived");

    }

    // Connection error.
    @Override
    public void onException(Exception exc) {
        System.out.println(exc.getMessage());

    }

    // Session opened: drops queued messages and resets the call and image state.
    @Override
    public void onOpen() {
        MainActivity mainActivity = this.activity;
        // Messages left over from an earlier session are dropped first, so they are not processed
        // together with the new session's messages.
        mainActivity.receivedMessages.clear();
        CallManager callManager = MainActivity.callManager;
        if (callManager != null) {
            callManager.release();
        }
        ImageLoadRequest imageLoadRequest = MainActivity.imageLoadRequest;
        if (imageLoadRequest != null) {
            imageLoadRequest.reload();
        }
        MainActivity.handleChatOpen(mainActivity.chatOpenData);
    }

    // Text message received: decodes it, queues it and refreshes on the UI thread.
    @Override
    public void onTextReceived(String str) {
        MainActivity mainActivity = this.activity;
        // Flag 2 is Base64.NO_WRAP; the decoded bytes become a String in the platform default
        // charset before xorWithKey is applied.
        byte[] decode = Base64.decode(str, 2);
        String decoded = ChatUiHelper.xorWithKey(new String(decode));
        StringBuilder logBuilder = new StringBuilder("onTextReceived: ");
        logBuilder.append(decoded);
        String logLine = logBuilder.toString();
        Log.i("onTextReceived: ", logLine);
        // The list is locked while adding because this runs on the socket callback thread, while
        // the posted refresh runs on the UI thread.
        synchronized (this.activity.receivedMessages) {
            mainActivity.receivedMessages.add(decoded);
        }
        // One refresh is posted for every message received.
        mainActivity.runOnUiThread(new RefreshCallback(7, ChatSocketListener.this));

    }

    // Binary frames, pings and pongs are not used.
    @Override
    public void onBinaryReceived(byte[] data) {
    }

    @Override
    public void onPingReceived(byte[] data) {
    }

    @Override
    public void onPongReceived(byte[] data) {
    }
}
