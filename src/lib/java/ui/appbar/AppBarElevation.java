/*
 * Installs a StateListAnimator on an AppBarLayout that animates its elevation property either to
 * the given value or to zero, depending on view state. The timed transitions use a duration read
 * from resources.
 */
package ui.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevation {
    public static void setupElevationAnimator(AppBarLayout appBarLayout, float elevation) {
        int enabled = android.R.attr.state_enabled;
        int enabledPressed = android.R.attr.state_enabled;
        int lift = 2130969744;
        // A negative value in a state set requires that state to be absent.
        int liftOnScroll = -2130969745;
        // States are matched in the order added, so this three-state set is checked before the
        // plain enabled state, and the empty set added last matches everything else.
        int[] disabled = new int[]{enabled, lift, liftOnScroll};

        float elevation2 = 0.0f;

        int duration = appBarLayout.getResources().getInteger(2131427330);

        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(disabled, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation2}).setDuration((long) duration));
        stateListAnimator.addState(new int[]{enabledPressed}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation}).setDuration((long) duration));
        // The catch-all state drops elevation to zero at once, with zero duration.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation2}).setDuration(0));

        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    public static final int[] STATE_LIST_ANIMATOR_ATTR = {android.R.attr.stateListAnimator};

}
