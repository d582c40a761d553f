/*
 * Packs up to four objects and a mode into a Runnable that performs one of three deferred jobs.
 * Mode 1 calls SvgaLoader.load. Mode 2 dispatches an animation's start and then starts its
 * ValueAnimator. Any other mode closes a menu entry's menu and may run a submenu item through the
 * menu model. The two constructors fill the same slots in different orders, so the slot layout a
 * caller relies on depends on which constructor it used.
 */
package app.lorrefen.handlers;

import android.animation.ValueAnimator;
import android.view.View;

import callbacks.PopupCallback;
import geometry.AnimationBounds;
import menu.MenuEntry;
import menu.MenuItemEntry;
import menu.MenuModel;
import menu.PopupMenuView;
import svga.SvgaCallback;
import svga.SvgaLoader;
import viewanim.ViewAnimation;
import viewanim.ViewAnimations;

/**
 * Holds four untyped slots whose types depend on mode. Wrong types only fail with
 * ClassCastException when run() executes.
 */
public final class DeferredTaskRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in slot order, first to fourth, with mode last.
     */
    public DeferredTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                String str = (String) third;
                SvgaCallback svgaCallback = (SvgaCallback) fourth;
                String str2 = (String) first;
                // The slot order differs from the call order: second is the loader, third and
                // fourth are the string and the callback, and first is the trailing string.
                SvgaLoader.load((SvgaLoader) second, str, svgaCallback, str2);
                return;
            case 2:
                // Mode 2 expects the View in second and the ValueAnimator in first.
                ViewAnimation animation = (ViewAnimation) third;
                AnimationBounds bounds = (AnimationBounds) fourth;
                // Listeners get the start dispatch before the animator actually starts.
                ViewAnimations.dispatchStart((View) second, animation, bounds);
                ((ValueAnimator) first).start();
                return;
            default:
                Object obj = second;
                MenuEntry entry = (MenuEntry) obj;
                // A null entry skips closing, but the submenu check below still runs.
                if (entry != null) {
                    // Setting ignoreClose before close(false) and clearing it right after marks
                    // only this one close on the popup.
                    PopupCallback callback = (PopupCallback) first;
                    ((PopupMenuView) callback.popup).ignoreClose = true;
                    entry.menu.close(false);
                    ((PopupMenuView) callback.popup).ignoreClose = false;
                }
                // The item in third is dereferenced even when entry is null, so it must not be
                // null in this mode.
                MenuItemEntry item = (MenuItemEntry) third;
                // The action runs only for enabled items that have a submenu.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) fourth).performItemAction(item, null, 4);
                    return;
                }
                return;
        }
    }

    /**
     * The boolean is never read; it only selects this overload. The arguments are rotated, so (a,
     * b, c, d, m, true) equals (d, a, b, c, m) with the first constructor.
     */
    public DeferredTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i, boolean z) {
        this.mode = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = obj4;
    }
}
