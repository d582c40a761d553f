/*
 * Runnable that performs one of many small posted jobs on a target object, with type choosing the
 * job. The jobs include writing a joined string list to SharedPreferences, finishing a timed-out
 * intent task, applying queued keyboard actions, recreating an activity, settling a side sheet,
 * dispatching process pause and stop, and sending a pending hover exit. Types 3 to 11 have no case
 * in run() and also fall to the hover-exit default. presentWithPaymentIntent is a separate entry
 * point that acts only for type 3, building payment-sheet arguments and launching them.
 */
package app.profile;

import actions.ActionList;
import common.MessageItem;
import dispatch.Dispatcher;
import drag.DragHelper;
import handlers.KeyboardToggle;
import holder.TransitionHolder;
import invocation.Invokable;
import keyboard.KeyboardAction;
import keyboard.KeyboardController;
import lazy.Lazy;
import paymentsheet.ActivityHolder;
import pending.ActionRunner;
import pending.PendingAction;
import popup.GestureState;
import popup.PopupController;
import recreate.ActivityRecreator;
import recreate.RecreateCallbacks;
import refresh.Refresher;
import scheduling.Scheduler;
import sheet.SheetTask;
import storage.PrefsWriter;
import tasks.SetCoinsTask;
import hover.HoverController;
import work.Task;
import defaults.Defaults;
import app.payment.form.PaymentFormHelper;
import launcher.PaymentLauncher;
import payment.PaymentStarter;
import paymentsheet.ClientSecret;
import paymentsheet.LauncherError;
import paymentsheet.PaymentLauncherArgs;
import paymentsheet.PaymentSheetConfig;
import paymentsheet.Theme;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.app.ActivityOptions;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Y_2;

import com.lightt.lorrefen2.ActivityWallte;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

/**
 * One Runnable for many posted jobs: type picks the branch and target is cast to that branch's
 * class, so a mismatched pair throws ClassCastException. Any type above 27 is treated as a
 * hover-exit job.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Nothing is checked here; a mismatched type and target fails only when run or
     * presentWithPaymentIntent is called.
     */
    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PrefsWriter prefsWriter = (PrefsWriter) this.target;
                // The deque stays locked while it is joined so no value is added or removed
                // mid-write. Each value is followed by the separator, e.g. "a","b" with "," stores
                // "a,b,", and an empty deque stores "". commit() writes synchronously on this
                // thread.
                synchronized ((ArrayDeque) prefsWriter.values) {
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsWriter.target).edit();
                    String key = (String) prefsWriter.key;
                    StringBuilder joined = new StringBuilder();
                    for (String value : (ArrayDeque<String>) prefsWriter.values) {
                        joined.append(value);
                        joined.append((String) prefsWriter.separator);
                    }
                    editor.putString(key, joined.toString()).commit();
                }
                break;
            case 1:
                IntentTask intentTask = (IntentTask) this.target;
                // Timeout path: the task is completed with null so whoever waits on it is
                // released.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completion.complete(null);
                break;
            case 2:
                KeyboardController keyboardController = (KeyboardController) this.target;
                // A null controller throws before the pending marker is touched.
                MessageItem.checkNotNullParameter(keyboardController, "this$0");
                // The pending marker is cleared on every run; queued actions are applied only
                // while the view has focus and are dropped otherwise.
                keyboardController.pending = null;
                // Focus is checked on the controller's view, not on the holder's view whose input
                // is restarted.
                if (((View) keyboardController.view).isFocused()) {
                    ActionList actionList = (ActionList) keyboardController.actions;
                    // Folds the queued commands: ordinals 0 and 1 start and stop input, 2 and 3 show or hide the keyboard
                    Boolean startInput = null;
                    Boolean keyboardRequest = null;
                    int size = actionList.size;
                    if (size > 0) {
                        Object[] items = actionList.items;
                        // Later entries override earlier ones. For ordinals [1, 2], the 1 sets
                        // both values false and the 2 is skipped because input was stopped, so the
                        // keyboard is hidden and input is restarted afterwards.
                        for (int index = 0; index < size; index++) {
                            KeyboardAction action = (KeyboardAction) items[index];
                            int ordinal = action.ordinal();
                            // Starting input also requests the keyboard shown, and stopping
                            // requests it hidden.
                            if (ordinal == 0) {
                                keyboardRequest = Boolean.TRUE;
                                startInput = keyboardRequest;
                            } else if (ordinal == 1) {
                                keyboardRequest = Boolean.FALSE;
                                startInput = keyboardRequest;
                            } else if ((ordinal == 2 || ordinal == 3) && !MessageItem.areEqual(startInput, Boolean.FALSE)) {
                                // keyboardRequest becomes true only for ShowKeyboard; any other
                                // ordinal 2 or 3 action sets it false.
                                keyboardRequest = action == KeyboardAction.ShowKeyboard;
                            }
                        }
                    }
                    // Cleared after folding, so each queued action is applied once.
                    actionList.clear();
                    // The holder supplies the lazily resolved InputMethodManager, the view whose
                    // input is restarted, and the keyboard toggle.
                    TransitionHolder transitionHolder = (TransitionHolder) keyboardController.holder;
                    // On start, input restarts before the keyboard is shown; on stop, it restarts
                    // after the keyboard is hidden.
                    if (MessageItem.areEqual(startInput, Boolean.TRUE)) {
                        ((InputMethodManager) ((Lazy) transitionHolder.inputMethod).getValue()).restartInput((View) transitionHolder.view);
                    }
                    if (keyboardRequest != null) {
                        if (keyboardRequest.booleanValue()) {
                            ((KeyboardToggle) ((ActivityHolder) transitionHolder.popup).value).show();
                        } else {
                            ((KeyboardToggle) ((ActivityHolder) transitionHolder.popup).value).hide();
                        }
                    }
                    if (MessageItem.areEqual(startInput, Boolean.FALSE)) {
                        ((InputMethodManager) ((Lazy) transitionHolder.inputMethod).getValue()).restartInput((View) transitionHolder.view);
                    }
                } else {
                    ((ActionList) keyboardController.actions).clear();
                }
                break;
            case 12:
                ((CarouselLayoutManager) this.target).s0();
                break;
            case 13:
                Refresher.refresh((Refresher) this.target);
                break;
            case 14:
                Scheduler scheduler = (Scheduler) this.target;
                ((Dispatcher) scheduler.dispatcher).execute(new MediaCallback(12, scheduler));
                break;
            case 15:
                Invokable invokable = (Invokable) this.target;
                // A null callback fails here before anything is invoked.
                MessageItem.checkNotNullParameter(invokable, "$tmp0");
                invokable.invoke();
                break;
            case 16:
                androidx.fragment.app.r_2 fragment = (androidx.fragment.app.r_2) this.target;
                // d is handed on and then set to null, so a repeated run passes null.
                fragment.X.n.d(fragment.d);
                fragment.d = null;
                break;
            case 17:
                Y_2 processOwner = (Y_2) this.target;
                MessageItem.checkNotNullParameter(processOwner, "this$0");
                // ON_PAUSE is dispatched only when b is 0, and c is set so the stop check below
                // can pass.
                if (processOwner.b == 0) {
                    processOwner.c = true;
                    processOwner.n.d(androidx.lifecycle.u_2.ON_PAUSE);
                }
                // The stop event needs the flag set together with the pause event, so ON_STOP is
                // never dispatched before ON_PAUSE.
                if (processOwner.a == 0 && processOwner.c) {
                    processOwner.n.d(androidx.lifecycle.u_2.ON_STOP);
                    // d is set only after ON_STOP has been dispatched.
                    processOwner.d = true;
                }
                break;
            case 18:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and later always use plain recreate(); on 26 and 27 the reflective
                    // relaunch method must be present.
                    if (sdkInt < 28) {
                        Class cls = ActivityRecreator.activityThreadClass;
                        // On API 25 and below the relaunch method is not required, but one of the
                        // two stop methods must still be found.
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        // Relaunches through the activity thread when the hidden methods exist, else plain recreate()
                        if ((!needsRelaunch || relaunchMethod != null) && (ActivityRecreator.stopMethod != null || ActivityRecreator.fallbackStopMethod != null)) {
                            // A null token or activity thread, or any Throwable, including one
                            // from the relaunch itself, falls through to the plain recreate()
                            // below.
                            try {
                                Object obj = ActivityRecreator.tokenField.get(activity);
                                if (obj != null) {
                                    Object obj2 = ActivityRecreator.activityThreadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                        // The callbacks are registered before the relaunch; the
                                        // second posted task runs from finally, so it is queued
                                        // even if the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        Handler handler = ActivityRecreator.handler;
                                        handler.post(new SetCoinsTask(recreateCallbacks, false, obj, 9));
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                // Below API 26 the reflective relaunch is not used;
                                                // recreate() runs while the callbacks are
                                                // registered.
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new SetCoinsTask(application, false, recreateCallbacks, 10));
                                        }
                                        // Returns so the plain recreate() below is not run a
                                        // second time.
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        activity.recreate();
                    } else {
                        Class cls2 = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                    }
                }
                break;
            case 19:
                SheetTask sheetTask = (SheetTask) this.target;
                // The scheduled flag is cleared first; while the drag helper is still settling,
                // the target state is applied again through the task rather than set directly.
                sheetTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetTask.sheet;
                DragHelper dragHelper = sideSheetBehavior.i;
                // A null drag helper counts as not settling.
                if (dragHelper != null && dragHelper.isSettling()) {
                    sheetTask.applyState(sheetTask.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(sheetTask.targetState);
                    break;
                }
                break;
            case 20:
                ThreeDS2TextView threeDS2TextView = (ThreeDS2TextView) this.target;
                MessageItem.checkNotNullParameter(threeDS2TextView, "$detailsView");
                int width = threeDS2TextView.getWidth();
                int height = threeDS2TextView.getHeight();
                // The initial size is replaced by getHitRect, which fills the rect with the view's
                // bounds in its parent's coordinates. Passing false lets the scroll be animated
                // rather than immediate.
                Rect rect = new Rect(0, 0, width, height);
                threeDS2TextView.getHitRect(rect);
                threeDS2TextView.requestRectangleOnScreen(rect, false);
                break;
            case 21:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                break;
            case 22:
                PendingAction pendingAction = (PendingAction) this.target;
                MessageItem.checkNotNullParameter(pendingAction, "this$0");
                // Runs the stored action at most once and then clears it; nothing happens when
                // none is stored.
                Runnable runnable = pendingAction.pending;
                if (runnable != null) {
                    // The action runs before the field is cleared, so if it throws, it stays
                    // stored and runs again on the next run.
                    runnable.run();
                    pendingAction.pending = null;
                    break;
                }
                break;
            case 23:
                ActionRunner.run((ActionRunner) this.target);
                break;
            case 24:
                ((PopupController) this.target).setPopupVisible(true);
                break;
            case 25:
                GestureState gestureState = (GestureState) this.target;
                // The popup's current showing state is copied into both the visibility setter and
                // the cached flag, so the two agree.
                boolean isPopupShowing = gestureState.textView.isPopupShowing();
                gestureState.setPopupVisible(isPopupShowing);
                gestureState.popupShowing = isPopupShowing;
                break;
            case 26:
                ((TextInputLayout) this.target).d.requestLayout();
                break;
            case 27:
                ((Task) this.target).run();
                break;
            default:
                HoverController hoverController = (HoverController) this.target;
                MessageItem.checkNotNullParameter(hoverController, "this$0");
                // The pending flag is cleared before the checks, so it is false even when they
                // throw.
                hoverController.hoverExitPending = false;
                MotionEvent motionEvent = hoverController.lastHoverEvent;
                MessageItem.checkNotNull(motionEvent);
                // Only a hover exit (ACTION_HOVER_EXIT, 10) may be waiting here; any other stored
                // event throws, and a null one fails the not-null check above.
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                hoverController.dispatchHoverExit(motionEvent);
                break;
        }
    }

    /**
     * Does nothing unless type is 3, because no other case exists.
     */
    public final void presentWithPaymentIntent() {
        switch (this.type) {
            case 3:
                PaymentStarter paymentStarter = (PaymentStarter) this.target;
                ActivityWallte activityWallte = (ActivityWallte) paymentStarter.activity;
                // The configuration is built from fixed values and shared Defaults, so nothing
                // from the activity changes it.
                PaymentSheetConfig paymentSheetConfig = new PaymentSheetConfig("Example, Inc.", null, null, null, Defaults.brand, null, false, false, Defaults.colors, null, Defaults.shape, Defaults.fontA, true, Defaults.fontB, Defaults.fontC, Theme.defaultTheme);
                ActivityHolder activityHolder = activityWallte.paymentHelper;
                String str = activityWallte.clientSecret;
                // A null client secret fails here, before anything is launched.
                MessageItem.checkNotNullParameter(str, "paymentIntentClientSecret");
                ClientSecret clientSecret = new ClientSecret(str);
                // Here the PrefsWriter fields are used as the activity (key), the application
                // (values), the launcher (target), the lifecycle source (separator) and the result
                // callback.
                PrefsWriter prefsWriter2 = (PrefsWriter) activityHolder.value;
                Window window = ((ComponentActivity) prefsWriter2.key).getWindow();
                // The status bar colour is passed only when the activity has a window, else null.
                PaymentLauncherArgs paymentLauncherArgs = new PaymentLauncherArgs(clientSecret, paymentSheetConfig, window != null ? Integer.valueOf(window.getStatusBarColor()) : null, false);
                // The custom enter and exit animations are applied through ActivityOptions wrapped
                // in PaymentFormHelper.
                ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(((Application) prefsWriter2.values).getApplicationContext(), 2130772018, 2130772019);
                PaymentFormHelper paymentFormHelper = new PaymentFormHelper(makeCustomAnimation);
                // An IllegalStateException from launching is wrapped with the host's lifecycle
                // state and delivered to the result callback instead of propagating.
                try {
                    ((PaymentLauncher) prefsWriter2.target).launch(paymentLauncherArgs, paymentFormHelper);
                    break;
                } catch (IllegalStateException e) {
                    String message = "The host activity is not in a valid state (" + ((ComponentActivity) prefsWriter2.separator).a_3.d + ").";
                    IllegalStateException illegalStateException = new IllegalStateException(message, e);
                    LauncherError launcherError = new LauncherError(illegalStateException);
                    ((MediaCallback) prefsWriter2.callback).onResult(launcherError);
                    break;
                }
        }
    }
}
