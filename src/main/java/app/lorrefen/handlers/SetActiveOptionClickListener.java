/*
 * Sends a command that marks one item of the user's customisation active or inactive, with mode
 * picking the command: 0 SetActiveBackImage, 1 SetActiveCoverImage, 2 SetActiveLogEffct, 3
 * SetActiveRibbon and any other value SetActiveTextBubble. values[0] holds the current flag and
 * the command carries the opposite one: "0" sends "~1~", "1" sends "~0~", and anything else sends
 * nothing. The label's current text names the item, and values[4] is passed to appendAndSend
 * between the built command and the flag suffix.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class SetActiveOptionClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * values[0] is read on every tap, so the array needs at least one entry; index 4 is read only
     * once the flag is "0" or "1", and then it needs at least five. Nothing here writes back to
     * the array after sending, so tapping again sends the same flag.
     */
    public final String[] values;
    /**
     * Its text is read at tap time, so the name sent is whatever the label shows at that moment.
     */
    public final TextView label;

    public SetActiveOptionClickListener(String[] strArr, TextView textView, int mode) {
        this.mode = mode;
        this.values = strArr;
        this.label = textView;
    }

    @Override
    public void onClick(View view) {
        String[] strArr;
        TextView textView;
        StringBuilder command;
        String suffix;
        switch (mode) {
            case 0:
                strArr = this.values;
                // Example: with userId "u1", userName "n1", label "gold" and values[4] "x", the
                // builder holds SetActiveBackImage~u1~n1~BackImage~gold~ and appendAndSend gets it
                // together with "x" and "~1~".
                if (strArr[0].equals("0")) {
                    StringBuilder sb = new StringBuilder("SetActiveBackImage~");
                    sb.append(MainActivity.userId);
                    sb.append("~");
                    sb.append(MainActivity.userName);
                    sb.append("~BackImage~");
                    textView = this.label;
                    sb.append(textView.getText().toString());
                    sb.append("~");
                    command = sb;
                    suffix = "~1~";
                } else if (!this.values[0].equals("1")) {
                    return;
                } else {
                    StringBuilder sb2 = new StringBuilder("SetActiveBackImage~");
                    sb2.append(MainActivity.userId);
                    sb2.append("~");
                    sb2.append(MainActivity.userName);
                    sb2.append("~BackImage~");
                    textView = this.label;
                    sb2.append(textView.getText().toString());
                    sb2.append("~");
                    command = sb2;
                    suffix = "~0~";
                }
                // strArr and this.values are the same array, so strArr[4] is values[4] in each
                // branch.
                StringUtils.appendAndSend(command, strArr[4], suffix);
                return;
            case 1:
                strArr = this.values;
                // Same toggle as mode 0, with the SetActiveCoverImage command and the CoverImage
                // keyword.
                if (strArr[0].equals("0")) {
                    StringBuilder sb3 = new StringBuilder("SetActiveCoverImage~");
                    sb3.append(MainActivity.userId);
                    sb3.append("~");
                    sb3.append(MainActivity.userName);
                    sb3.append("~CoverImage~");
                    textView = this.label;
                    sb3.append(textView.getText().toString());
                    sb3.append("~");
                    command = sb3;
                    suffix = "~1~";
                } else if (!this.values[0].equals("1")) {
                    return;
                } else {
                    StringBuilder sb4 = new StringBuilder("SetActiveCoverImage~");
                    sb4.append(MainActivity.userId);
                    sb4.append("~");
                    sb4.append(MainActivity.userName);
                    sb4.append("~CoverImage~");
                    textView = this.label;
                    sb4.append(textView.getText().toString());
                    sb4.append("~");
                    command = sb4;
                    suffix = "~0~";
                }
                StringUtils.appendAndSend(command, strArr[4], suffix);
                return;
            case 2:
                strArr = this.values;
                // Same toggle as mode 0, with the SetActiveLogEffct command and the LogEffct
                // keyword.
                if (strArr[0].equals("0")) {
                    StringBuilder sb5 = new StringBuilder("SetActiveLogEffct~");
                    sb5.append(MainActivity.userId);
                    sb5.append("~");
                    sb5.append(MainActivity.userName);
                    sb5.append("~LogEffct~");
                    textView = this.label;
                    sb5.append(textView.getText().toString());
                    sb5.append("~");
                    command = sb5;
                    suffix = "~1~";
                } else if (!this.values[0].equals("1")) {
                    return;
                } else {
                    StringBuilder sb6 = new StringBuilder("SetActiveLogEffct~");
                    sb6.append(MainActivity.userId);
                    sb6.append("~");
                    sb6.append(MainActivity.userName);
                    sb6.append("~LogEffct~");
                    textView = this.label;
                    sb6.append(textView.getText().toString());
                    sb6.append("~");
                    command = sb6;
                    suffix = "~0~";
                }
                StringUtils.appendAndSend(command, strArr[4], suffix);
                return;
            case 3:
                strArr = this.values;
                // Same toggle as mode 0, with the SetActiveRibbon command and the Ribbon keyword.
                if (strArr[0].equals("0")) {
                    StringBuilder sb7 = new StringBuilder("SetActiveRibbon~");
                    sb7.append(MainActivity.userId);
                    sb7.append("~");
                    sb7.append(MainActivity.userName);
                    sb7.append("~Ribbon~");
                    textView = this.label;
                    sb7.append(textView.getText().toString());
                    sb7.append("~");
                    command = sb7;
                    suffix = "~1~";
                } else if (!this.values[0].equals("1")) {
                    return;
                } else {
                    StringBuilder sb8 = new StringBuilder("SetActiveRibbon~");
                    sb8.append(MainActivity.userId);
                    sb8.append("~");
                    sb8.append(MainActivity.userName);
                    sb8.append("~Ribbon~");
                    textView = this.label;
                    sb8.append(textView.getText().toString());
                    sb8.append("~");
                    command = sb8;
                    suffix = "~0~";
                }
                StringUtils.appendAndSend(command, strArr[4], suffix);
                return;
            default:
                strArr = this.values;
                // Any mode above 3, or below 0, lands here and toggles a text bubble with the same
                // flag rules as mode 0.
                if (strArr[0].equals("0")) {
                    StringBuilder sb9 = new StringBuilder("SetActiveTextBubble~");
                    sb9.append(MainActivity.userId);
                    sb9.append("~");
                    sb9.append(MainActivity.userName);
                    sb9.append("~TextBubble~");
                    textView = this.label;
                    sb9.append(textView.getText().toString());
                    sb9.append("~");
                    command = sb9;
                    suffix = "~1~";
                } else if (!this.values[0].equals("1")) {
                    return;
                } else {
                    StringBuilder sb10 = new StringBuilder("SetActiveTextBubble~");
                    sb10.append(MainActivity.userId);
                    sb10.append("~");
                    sb10.append(MainActivity.userName);
                    sb10.append("~TextBubble~");
                    textView = this.label;
                    sb10.append(textView.getText().toString());
                    sb10.append("~");
                    command = sb10;
                    suffix = "~0~";
                }
                StringUtils.appendAndSend(command, strArr[4], suffix);
                return;
        }
    }
}
