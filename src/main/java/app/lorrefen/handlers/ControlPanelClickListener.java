/*
 * Handles clicks on a TalkPanel's controls, with the action fixed by the mode given at
 * construction. Modes 0 and 1 hide the bottom container and, after 100 ms, run PraiseRunnable kind
 * 0 to finish the voice recording. isLoading chooses between sending the clip and cancelling it.
 * Mode 2 sends a profile request and mode 3 starts an image crop or asks for storage permission.
 * Any other mode either sends the typed text or toggles the recording panel. When the panel opens,
 * recording starts through BASS, with the channel, encoder and buffer kept in AudioRecorder's
 * static fields.
 */
package app.lorrefen.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lightt.lorrefen2.MainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSenc_MP3;

import java.io.ByteArrayOutputStream;

import app.call.CallManager;
import util.StringUtils;

public final class ControlPanelClickListener implements View.OnClickListener {
	
	  public final int mode;
	  public final TalkPanel owner;

	  public ControlPanelClickListener(TalkPanel ele, int i) {
	    this.mode = i;
	    this.owner = ele;
	  }
	  
	  public void onClick(View p1) {
      Intent intent;
      String[] arrayOfString1;
      switch (mode) {
      case 0:
    	  this.owner.bottomContainer.setVisibility(View.GONE);
          // PraiseRunnable kind 0 reads this flag: true sends the recording as a voice message,
          // and false stops it as a cancel.
          this.owner.isLoading = false;
          // The 100 ms delay lets the stop run on the panel's handler after this click has
          // returned.
          this.owner.handler.postDelayed(new PraiseRunnable(this.owner, 0), 100L);
    	  return;
      case 1:
    	  this.owner.bottomContainer.setVisibility(View.GONE);
          this.owner.isLoading = true;
          this.owner.handler.postDelayed(new PraiseRunnable(this.owner, 0), 100L);
    	  return;
      case 2:
          // Builds a GetProfileUser~ command that carries the pageTag and the user id, each
          // followed by ~, and StringUtils.appendAndSend completes it.
          StringBuilder stringBuilder3 = StringUtils.buildPrefixed(MainActivity.progressView, 8, "GetProfileUser~");
          stringBuilder3.append(this.owner.pageTag);
          stringBuilder3.append("~");
          StringUtils.appendAndSend(stringBuilder3, MainActivity.userId, "~");
    	  return;
      case 3:
          String readPermission;
          // Android 13 and later check READ_MEDIA_IMAGES; older versions check
          // READ_EXTERNAL_STORAGE.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              readPermission = "android.permission.READ_MEDIA_IMAGES";
            } else {
              readPermission = "android.permission.READ_EXTERNAL_STORAGE";
            } 
            // pickMode 17 is set before the cropper
            // starts, so the result for request code 203 can be told apart from other picks.
            if (ContextCompat.checkSelfPermission(this.owner.activity, readPermission) == PackageManager.PERMISSION_GRANTED) {
              MainActivity.pickMode = 17;
              CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this.owner.uiActivity);
            } else if (ContextCompat.checkSelfPermission(this.owner.activity, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || 
              ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
              // Requests the read permission and WRITE_EXTERNAL_STORAGE with request code 1. The
              // cropper is not started on this path, so the user must click again after granting.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOfString1 = new String[2];
                arrayOfString1[0] = "android.permission.READ_MEDIA_IMAGES";
              } else {
                arrayOfString1 = new String[2];
                arrayOfString1[0] = "android.permission.READ_EXTERNAL_STORAGE";
              } 
              arrayOfString1[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
              ActivityCompat.requestPermissions(this.owner.uiActivity, arrayOfString1, 1);
            }  
    	  return;
      default:
    	  if (this.owner.isSharing) {
              // Empty input sends nothing, but the field is still cleared below.
              if (this.owner.messageInput.getText().length() > 0) {
                // Server form: sdPraUser~id~name~image~text~pageTag~ownerName~ownerId~txt~.
                StringBuilder sb4 = new StringBuilder();
                sb4.append("sdPraUser~");
                sb4.append(MainActivity.userId);
                sb4.append("~");
                sb4.append(MainActivity.userName);
                sb4.append("~");
                sb4.append(MainActivity.userImage);
                sb4.append("~");
                sb4.append(this.owner.messageInput.getText().toString());
                sb4.append("~");
                sb4.append(this.owner.pageTag);
                sb4.append("~");
                sb4.append(this.owner.ownerName);
                sb4.append("~");
                sb4.append(this.owner.ownerId);
                sb4.append("~txt~");
                MainActivity.sendCommand(sb4.toString());
                // The local copy leaves out the page and owner fields, ends with ~txt~txt~ and is
                // passed to refreshPage with false.
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append("sdPraUser~");
                stringBuilder1.append(MainActivity.userId);
                stringBuilder1.append("~");
                stringBuilder1.append(MainActivity.userName);
                stringBuilder1.append("~");
                stringBuilder1.append(MainActivity.userImage);
                stringBuilder1.append("~");
                stringBuilder1.append(this.owner.messageInput.getText().toString());
                stringBuilder1.append("~txt~txt~");
                this.owner.refreshPage(stringBuilder1.toString(), false);
              } 
              // Cleared only after both strings have read the text.
              this.owner.messageInput.setText("");
            } else if (this.owner.bottomContainer.getVisibility() == View.VISIBLE) {
              if (this.owner.handler != null) {
                this.owner.isLoading = false;
                this.owner.handler.postDelayed(new PraiseRunnable(this.owner, 0), 100L);
              } 
              this.owner.bottomContainer.setVisibility(View.GONE);
            } else {
              // Opening the panel posts the refresher. PraiseRunnable removes it again when the
              // recording ends.
              this.owner.bottomContainer.setVisibility(View.VISIBLE);
              this.owner.handler.post(this.owner.refresher);
              // If CallManager.permissionToRecordAccepted is false, a toast shows and nothing is
              // recorded; the runtime RECORD_AUDIO check must also pass.
              if (!CallManager.permissionToRecordAccepted) {
                Toast toast = Toast.makeText(this.owner.activity, "permissionToRecordAccepted", Toast.LENGTH_SHORT);
                toast.show();
              } else if (ContextCompat.checkSelfPermission(this.owner.activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                // A new buffer for each recording keeps bytes from an earlier clip out of this
                // one.
                AudioRecorder.recordBuffer = new ByteArrayOutputStream();
                // Device -1 selects BASS's default recording device.
                if (BASS.BASS_RecordInit(-1)) {
                  // Records at 8000 Hz in one channel, with AudioRecorder.stopCallback as the
                  // recording procedure; a return of 0 means the start failed.
                  AudioRecorder.recordChannel = BASS.BASS_RecordStart(8000, 1, 0, AudioRecorder.stopCallback, null);
                  if (AudioRecorder.recordChannel == 0) {
                    Toast toast = Toast.makeText(this.owner.activity, "errer recordChannelShort ", Toast.LENGTH_SHORT);
                    toast.show();
                  } else {
                    // Encodes the recording channel to MP3 with the option -b 56 (56 kbps) and
                    // delivers the output to AudioRecorder.saveCallback; a handle of 0 means the
                    // encoder did not start.
                    AudioRecorder.encoderHandle = BASSenc_MP3.BASS_Encode_MP3_Start(AudioRecorder.recordChannel, "-b 56", 0, AudioRecorder.saveCallback, null);
                    if (AudioRecorder.encoderHandle == 0) {
                      Toast toast = Toast.makeText(this.owner.activity, "errer encoderHandleShort ", Toast.LENGTH_SHORT);
                      toast.show();
                    } 
                  } 
                } else {
                  // Shown when BASS_RecordInit fails.
                  String str = "errer  \u062e\u0637\u0623 \u0628\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0635\u0648\u062a ";
                  Toast toast = Toast.makeText(this.owner.activity, str, Toast.LENGTH_SHORT);
                  toast.show();
                } 
              } 
            } 
    	  return;
      } 
    }
}
