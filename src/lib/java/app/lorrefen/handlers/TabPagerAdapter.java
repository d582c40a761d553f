/*
 * Pager adapter that keeps one fragment per page in a fragment manager and batches page changes
 * into one transaction per update. startUpdate checks that the pager has an id. instantiateItem
 * and destroyItem add operations to a shared transaction that is created lazily, and finishUpdate
 * commits it and clears it. Pages are found again by a tag built from the pager id and position.
 * setPrimaryItem moves the K flag and M(true) from the old primary to the new one, and every other
 * page has them cleared.
 */
package app.lorrefen.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pager.BasePagerAdapter;

public final class TabPagerAdapter extends BasePagerAdapter {
    /**
     * The page last made primary. It is null before the first setPrimaryItem and after that page
     * is destroyed.
     */
    public androidx.fragment.app.r_2 currentItem = null;
    public final androidx.fragment.app.I_2 fragmentManager;
    public boolean inTransaction;
    /**
     * Shared by instantiateItem and destroyItem until finishUpdate commits it. Null means no
     * operations are pending.
     */
    public androidx.fragment.app.a_2 currentTransaction = null;

    /**
     * No transaction is created here; the first instantiateItem or destroyItem opens one.
     */
    public TabPagerAdapter(androidx.fragment.app.I_2 manager) {
        this.fragmentManager = manager;
    }

    /**
     * The shared transaction is opened lazily, so several removals in one update are committed
     * together.
     */
    @Override
    public final void destroyItem(ViewPager viewPager, Object obj) {
        androidx.fragment.app.r_2 fragment = (androidx.fragment.app.r_2) obj;
        if (this.currentTransaction == null) {
            androidx.fragment.app.I_2 manager = this.fragmentManager;
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        androidx.fragment.app.I_2 owner = fragment.A;
        // A fragment owned by a different manager is refused with an exception instead of being
        // detached.
        if (owner != null && owner != transaction.r) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // detach the fragment from the pending transaction
        transaction.b(new androidx.fragment.app.P_2(6, fragment));
        // Forgetting the primary here keeps setPrimaryItem from later touching a fragment that has
        // been removed.
        if (fragment.equals(this.currentItem)) {
            this.currentItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        // With no pending transaction, finishUpdate does nothing.
        if (transaction != null) {
            // The flag blocks a nested commit while one is running; a call made during a commit
            // skips committing.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if (transaction.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.r.y(transaction, true);
                    this.inTransaction = false;
                } catch (Throwable th) {
                    // Reset before rethrowing, so a failed commit does not lock out later updates.
                    this.inTransaction = false;
                    throw th;
                }
            }
            // Cleared in every case, so the next update starts a new transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        androidx.fragment.app.r_2 created;
        if (this.currentTransaction == null) {
            androidx.fragment.app.I_2 manager = this.fragmentManager;
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        // The position is widened to long and used directly as the item id, so position 2 gives id
        // 2 in the tag.
        long itemId = position;
        // The tag combines the pager id and the position; pager id 7 and position 2 give
        // "android:switcher:7:2". The tag passed when adding below must be built the same way, or
        // this lookup misses the fragment after recreation.
        String tag = "android:switcher:" + viewPager.getId() + ":" + itemId;
        androidx.fragment.app.I_2 manager = this.fragmentManager;
        // reuse a fragment the manager already holds for this page
        androidx.fragment.app.r_2 fragment = manager.B(tag);
        if (fragment != null) {
            androidx.fragment.app.a_2 transaction = this.currentTransaction;
            transaction.b(new androidx.fragment.app.P_2(7, fragment));
        } else {
            // getItem is asked for a new fragment only when no tagged one exists. The new fragment
            // is added to the pager's id with the same tag and flag 1.
            created = getItem(position);
            this.currentTransaction.e(viewPager.getId(), created, "android:switcher:" + viewPager.getId() + ":" + itemId, 1);
            fragment = created;
        }
        // Every page other than the current primary is put in the same state setPrimaryItem gives
        // a primary it replaces.
        if (fragment != this.currentItem) {
            // Found and new pages alike have K cleared if it was set, then get M(false).
            if (fragment.K) {
                fragment.K = false;
            }
            fragment.M(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Matching is by reference, not equals.
        return ((androidx.fragment.app.r_2) obj).N == view;
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        androidx.fragment.app.r_2 fragment = (androidx.fragment.app.r_2) obj;
        androidx.fragment.app.r_2 current = this.currentItem;
        // Making the same fragment primary again changes nothing. The old primary may be null on
        // the first call or after destroyItem.
        if (fragment != current) {
            // The old primary is demoted before the new one is promoted.
            if (current != null) {
                if (current.K) {
                    current.K = false;
                }
                current.M(false);
            }
            if (!fragment.K) {
                fragment.K = true;
            }
            fragment.M(true);
            // Recorded only after the new page is promoted, so a later destroyItem of this page
            // clears it.
            this.currentItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // Page tags include the pager's id, so a pager without one (View.NO_ID, -1) is rejected.
        if (viewPager.getId() != View.NO_ID) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
