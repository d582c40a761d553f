/*
 * Finishes a voice recording for a TalkPanel or requests its praise data, depending on kind. For
 * kind 0, isLoading decides the outcome. When true, the clip is sent as an audio message, shown
 * locally, and AudioRecorder.stopRecording gets a sndAudi command with true. When false, the
 * recording is stopped with "canacel" and false. Both paths stop the panel's refresher and reset
 * the retry count and hint to 0. Other kinds send a GtPraUser~ request.
 */
package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

import app.chat.ChatUiHelper;
import util.MessageBuilder;
import util.StringUtils;

public final class PraiseRunnable implements Runnable {
    public final int kind;

    public final TalkPanel owner;

    public PraiseRunnable(TalkPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void run() {
        switch (kind) {
            case 0:
                if (owner.isLoading) {
                  // A single stamp is used for the sent message, the local copy and the stop
                  // command, so all three name the same clip.
                  String stamp = ChatUiHelper.currentDateTimeStamp();
                  StringBuilder stringBuilder = new StringBuilder();
                  stringBuilder.append("sdPraUser~");
                  stringBuilder.append(MainActivity.userId);
                  stringBuilder.append("~");
                  stringBuilder.append(MainActivity.userName);
                  stringBuilder.append("~");
                  // MessageBuilder.appendAll receives the user image, the ~AudioShort@x@@ marker,
                  // the stamp and ~.
                  MessageBuilder.appendAll(stringBuilder, MainActivity.userImage, "~AudioShort@x@@", stamp, "~");
                  stringBuilder.append(owner.pageTag);
                  stringBuilder.append("~");
                  stringBuilder.append(owner.ownerName);
                  stringBuilder.append("~");
                  stringBuilder.append(owner.ownerId);
                  stringBuilder.append("~");
                  stringBuilder.append("AudioShort~");
                  MainActivity.sendCommand(stringBuilder.toString());
                  // The local copy is built by concatenation and ends with ~AudioShort~AudioShort~
                  // instead of the page and owner fields.
                  owner.refreshPage("sdPraUser~" + MainActivity.userId + "~" + MainActivity.userName + "~" + MainActivity.userImage + "~" + "AudioShort@x@@" + stamp + "~AudioShort~AudioShort~", false);
                  // The sndAudi~userId~AudioShort@x@@stamp~ text goes to stopRecording with true;
                  // the cancel path passes false.
                  AudioRecorder.stopRecording("sndAudi~" + MainActivity.userId + "~" + "AudioShort@x@@" + stamp + "~", true);
                } else {
                  AudioRecorder.stopRecording("canacel", false);
                } 
                // Removes the refresher that ControlPanelClickListener posted when the recording
                // panel opened.
                owner.handler.removeCallbacks(owner.refresher);
                owner.retryCount = 0;
                owner.hintText.setText(Integer.toString(0));
                return;
            default:
                // Sends GtPraUser~userId~pageTag~userName~, and appendAndSend adds the user rank
                // and ~.
                StringBuilder sb = new StringBuilder();
                sb.append("GtPraUser~");
                sb.append(MainActivity.userId);
                sb.append("~");
                sb.append(owner.pageTag);
                sb.append("~");
                sb.append(MainActivity.userName);
                sb.append("~");
                StringUtils.appendAndSend(sb, MainActivity.userRank, "~");
        } 
    }
}
