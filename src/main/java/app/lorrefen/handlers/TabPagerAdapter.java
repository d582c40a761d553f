/*
 * Supplies five tab pages to a FragmentPagerAdapter in one of two sets, chosen by the type passed
 * at construction. Both sets share the same titles: four from string resources and a fixed "VIP
 * Name" in last place. They differ only in the TabPageFragment codes created for each position.
 * Type 0 builds codes 3, 4, 5, 7, 6 for positions 0 to 4, and every other type builds 0, 1, 2, 9,
 * 8.
 */
package app.lorrefen.handlers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;
    public final int tabType;

    public TabPagerAdapter(MainActivity mainActivity, FragmentManager manager, int type) {
        super(manager);
        this.tabType = type;
        this.activity = mainActivity;
    }

    @Override
    public final int getCount() {
        switch (this.tabType) {
            case 0:
                return 5;
            default:
                return 5;
        }
    }

    @Override
    public final String getPageTitle(int position) {
        switch (this.tabType) {
            case 0:
                Context context = this.activity;
                // Positions 0 to 3 map to tab_title_1 through tab_title_4, position 4 to a fixed
                // literal, and anything else to null.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position != 4) {
                                    return null;
                                }
                                return "VIP Name";
                            }
                            return context.getString(R.string.tab_title_4);
                        }
                        return context.getString(R.string.tab_title_3);
                    }
                    return context.getString(R.string.tab_title_2);
                }
                return context.getString(R.string.tab_title_1);
            // These are the same titles as case 0, so the type only changes which fragments
            // appear.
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
                            return context2.getString(R.string.tab_title_4);
                        }
                        return context2.getString(R.string.tab_title_3);
                    }
                    return context2.getString(R.string.tab_title_2);
                }
                return context2.getString(R.string.tab_title_1);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment created;
            switch (this.tabType) {
                // Every branch of case 0 ends in break, so control never falls through into the
                // default set.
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
        return created;
    }
}
