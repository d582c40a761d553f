/*
 * Handles a tap on one of six option rows that pick a duration, storing the choice as a numeric
 * string in the activity's selectedDuration and highlighting that row. An instance is built with
 * all six layouts and a mode naming its own row. The chosen row gets option_bg_selected and the
 * other five option_bg_normal, so exactly one row looks selected after any tap.
 * ToggleClickListener2 mode 0 later reads selectedDuration when it sends command '065'.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public final class SpeedOptionClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 4 select rows 1 to 5 with values 300, 600, 1200, 1800 and 3600; any other value
     * selects row 6 with 7200.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Every instance holds all six layouts so a tap can reset the five rows it does not select.
     */
    public final RelativeLayout option1Layout;
    public final RelativeLayout option2Layout;
    public final RelativeLayout option3Layout;
    public final RelativeLayout option4Layout;
    public final RelativeLayout option5Layout;
    public final RelativeLayout option6Layout;

    /**
     * If any layout passed here is null, onClick throws at its setBackgroundResource call after
     * selectedDuration has already been updated.
     */
    public SpeedOptionClickListener(MainActivity activity, RelativeLayout option1Layout, RelativeLayout option2Layout, RelativeLayout option3Layout, RelativeLayout option4Layout, RelativeLayout option5Layout, RelativeLayout option6Layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.option1Layout = option1Layout;
        this.option2Layout = option2Layout;
        this.option3Layout = option3Layout;
        this.option4Layout = option4Layout;
        this.option5Layout = option5Layout;
        this.option6Layout = option6Layout;
    }


    @Override
    public void onClick(View view) {
        // Switches on the stored mode, not on the tapped view, so the view argument is never read.
        switch (this.mode) {
            case 0:
                // Stored as text and later concatenated as is into the '065' command.
                this.activity.selectedDuration = "300";
                // Every branch sets all six backgrounds, not just the new one, so the previously
                // selected row is cleared without tracking which it was.
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_selected);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_normal);
                return;
            case 1:
                // Mode 1 selects the second row with 600.
                this.activity.selectedDuration = "600";
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_selected);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_normal);
                return;
            case 2:
                // Mode 2 selects the third row with 1200.
                this.activity.selectedDuration = "1200";
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_selected);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_normal);
                return;
            case 3:
                // Mode 3 selects the fourth row with 1800.
                this.activity.selectedDuration = "1800";
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_selected);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_normal);
                return;
            case 4:
                // Mode 4 selects the fifth row with 3600.
                this.activity.selectedDuration = "3600";
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_selected);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_normal);
                return;
            default:
                // Any mode outside 0 to 4, including negative values, lands here and selects the
                // sixth row.
                this.activity.selectedDuration = "7200";
                this.option1Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option2Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option3Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option4Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option5Layout.setBackgroundResource(R.drawable.option_bg_normal);
                this.option6Layout.setBackgroundResource(R.drawable.option_bg_selected);
                return;

        }
    }
}
