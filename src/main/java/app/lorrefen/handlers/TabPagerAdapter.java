package app.lorrefen.handlers;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lightt.lorrefen2.MainActivity;

import pager.BasePagerAdapter;

/**
 * Pager adapter for five TabPageFragment pages. All adds, attaches and detaches go into one
 * batched transaction, opened by the first instantiateItem or destroyItem call and committed by
 * finishUpdate.
 */
public final class TabPagerAdapter extends BasePagerAdapter {
    public final MainActivity activity;
    public androidx.fragment.app.r_2 currentItem = null;
    public final androidx.fragment.app.I_2 fragmentManager;
    public boolean inTransaction;
    public androidx.fragment.app.a_2 currentTransaction = null;
    /**
     * 0 selects one set of page arguments; any other value selects the second set.
     */
    public final int tabType;

    public TabPagerAdapter(MainActivity mainActivity, androidx.fragment.app.I_2 manager, int type) {
        this.tabType = type;
        this.activity = mainActivity;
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
    public final int getCount() {
        // Both tab types have five pages. This count must stay in step with positions 0 to 4 in
        // getPageTitle and instantiateItem.
        switch (this.tabType) {
            case 0:
                return 5;
            default:
                return 5;
        }
    }

    @Override
    public final String getPageTitle(int position) {
        // Both branches give the same titles. Position 4 uses a literal, the others use string
        // resources, and any other position yields null.
        switch (this.tabType) {
            case 0:
                Context context = this.activity;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position != 4) {
                                    return null;
                                }
                                return "VIP Name";
                            }
                            return context.getString(2131954818);
                        }
                        return context.getString(2131952404);
                    }
                    return context.getString(2131952793);
                }
                return context.getString(2131954385);
            default:
                Context context2 = this.activity;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position != 4) {
                                    return null;
                                }
                                return "VIP Name";
                            }
                            return context2.getString(2131954818);
                        }
                        return context2.getString(2131952404);
                    }
                    return context2.getString(2131952793);
                }
                return context2.getString(2131954385);
        }
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        androidx.fragment.app.r_2 created;
        if (this.currentTransaction == null) {
            androidx.fragment.app.I_2 manager = this.fragmentManager;
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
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
            // By position, tab type 0 creates pages with arguments 3, 4, 5, 7, 6; other types use
            // 0, 1, 2, 9, 8.
            switch (this.tabType) {
                case 0:
                    if (position == 0) {
                        created = new TabPageFragment(3);
                        break;
                    } else if (position == 1) {
                        created = new TabPageFragment(4);
                        break;
                    } else if (position == 2) {
                        created = new TabPageFragment(5);
                        break;
                    } else if (position == 3) {
                        created = new TabPageFragment(7);
                        break;
                    } else if (position != 4) {
                        created = null;
                        break;
                    } else {
                        created = new TabPageFragment(6);
                        break;
                    }
                default:
                    if (position == 0) {
                        created = new TabPageFragment(0);
                        break;
                    } else if (position == 1) {
                        created = new TabPageFragment(1);
                        break;
                    } else if (position == 2) {
                        created = new TabPageFragment(2);
                        break;
                    } else if (position == 3) {
                        created = new TabPageFragment(9);
                        break;
                    } else if (position != 4) {
                        created = null;
                        break;
                    } else {
                        created = new TabPageFragment(8);
                        break;
                    }
            }
            this.currentTransaction.e(viewPager.getId(), created, "android:switcher:" + viewPager.getId() + ":" + itemId, 1);
            fragment = created;
        }
        // Every page other than the current primary is put in the same state setPrimaryItem gives
        // a primary it replaces.
        if (fragment != this.currentItem) {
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
            this.currentItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // Page tags include the pager's id, so a pager without one (View.NO_ID, -1) is rejected.
        if (viewPager.getId() != -1) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
