/*
 * Reacts to radio selections in two ways chosen by mode. Mode 0 drives the report dialog: each of
 * the first four choices dismisses reportDialog, sends a SetReport command naming the choice,
 * hides the container and shows a confirmation, while the fifth only reveals the container. Any
 * other mode treats the container as a radio group and posts a StatusTask with a role name for its
 * first three children.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.chat.RoomUiHelper;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final LinearLayout container;
    public final int mode;

    public RadioCheckListener(MainActivity activity, LinearLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MainActivity activity = this.activity;
        // In mode 0 the container is the view that the fifth choice reveals; in other modes it
        // must be a RadioGroup, or the cast below throws.
        View view = this.container;

        switch (mode) {
            case 0:
                if (checkedId == R.id.rb_r1) {
                    view.setVisibility(View.GONE);
                    activity.reportDialog.dismiss();
                    // With user id 42 this sends "SetReport~42~Report1~"; the other three choices
                    // differ only in the number.
                    MainActivity.sendCommand("SetReport~" + MainActivity.userId + "~" + "Report1" + "~");
                    RoomUiHelper.showInfoDialog(activity, activity.getString(R.string.report_sent));
                } else if (checkedId == R.id.rb_r2) {
                    activity.reportDialog.dismiss();
                    MainActivity.sendCommand(new StringBuilder()
                            .append("SetReport~").append(MainActivity.userId)
                            .append("~").append("Report2").append("~")
                            .toString());
                    view.setVisibility(View.GONE);
                    RoomUiHelper.showInfoDialog(activity, activity.getString(R.string.report_sent));
                } else if (checkedId == R.id.rb_r3) {
                    activity.reportDialog.dismiss();
                    MainActivity.sendCommand(new StringBuilder()
                            .append("SetReport~").append(MainActivity.userId)
                            .append("~").append("Report3").append("~")
                            .toString());
                    view.setVisibility(View.GONE);
                    RoomUiHelper.showInfoDialog(activity, activity.getString(R.string.report_sent));
                } else if (checkedId == R.id.rb_r4) {
                    activity.reportDialog.dismiss();
                    MainActivity.sendCommand(new StringBuilder()
                            .append("SetReport~").append(MainActivity.userId)
                            .append("~").append("Report4").append("~")
                            .toString());
                    view.setVisibility(View.GONE);
                    RoomUiHelper.showInfoDialog(activity, activity.getString(R.string.report_sent));
                } else if (checkedId == R.id.rb_r5) {
                    view.setVisibility(View.VISIBLE);
                }
                break;

            default:
                RadioGroup radioGroup = (RadioGroup) view;
                // indexOfChild looks only at direct children, so a button nested deeper, or a
                // cleared group, gives -1 and matches no case, and nothing is sent.
                int index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                switch (index) {
                    case 0:
                        activity.getClass();
                        // runOnUiThread runs the task at once when already on the UI thread, which
                        // is where this listener is called. Children 1 and 2 pass "Master(Girl)"
                        // and "Admin" instead.
                        activity.runOnUiThread(new StatusTask(activity, "Master", 0));
                        break;
                    case 1:
                        activity.getClass();
                        activity.runOnUiThread(new StatusTask(activity, "Master(Girl)", 0));
                        break;
                    case 2:
                        activity.getClass();
                        activity.runOnUiThread(new StatusTask(activity, "Admin", 0));
                        break;
                }
                break;
        }
    }
}
