/*
 * Wraps a WebSocket connection whose text messages are passed to the UI thread as SetCoinsTask
 * runs with kind 3. Its open and close events keep MainActivity.socketConnected in step. A startup
 * command given to the constructor is sent through MainActivity.sendCommand once the session
 * opens.
 */
package app.lorrefen.handlers;

import android.util.Log;

import com.lightt.lorrefen2.MainActivity;

import app.tasks.SetCoinsTask;

import java.net.URI;

import tech.gusavila92.websocketclient.WebSocketClient;

public final class ChatSocketClient extends WebSocketClient {
   /**
    * Held so that runOnUiThread can move message handling onto the UI thread.
    */
   public final MainActivity activity;

   // Sent once the session opens, if it holds more than one character.
   public final String command;

   public ChatSocketClient(MainActivity activity, URI uri, String command) {
      super(uri);
      this.activity = activity;
      this.command = command;
   }

   // Connection closed.
   @Override
   public void onCloseReceived() {
      Log.i("WebSocket", "Closed ");
      MainActivity.socketConnected = false;
   }

   // Connection error.
   @Override
   public void onException(Exception error) {
      System.out.println(error.getMessage());
   }

   // Text message received.
   @Override
   public void onTextReceived(String message) {

      Log.i("WebSocket", "Message received");
      this.activity.runOnUiThread(new SetCoinsTask(this, 3, message));
   }

   // Session opened.
   @Override
   public void onOpen() {
      Log.i("WebSocket", "Session is starting");
      String command = this.command;
      // A null command would throw here, and a one-character command is skipped: 'x' is not sent,
      // but 'ok' is.
      if ((command.length()) > 1) {
         MainActivity.sendCommand(command);
      }

      // The connected flag is set only after the startup command has been passed on.
      if (!(MainActivity.socketConnected)) {
         MainActivity.socketConnected = true;
      }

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
