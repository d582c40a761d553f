/*
 * Builds one page of a paged layout, chosen by pageIndex. Each index inflates its own grid layout
 * and stores the grid in a static MainActivity field that other code fills and reads. Pages 1 and
 * 2 also publish an overlay, an animation view and a button handler. The fields are set here each
 * time a page's view is created, so they point at the most recently inflated page of that index.
 */
package app.lorrefen.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class TabPageFragment extends Fragment {
    /**
     * 0 to 8 pick a specific layout; any other value, negatives included, uses the default layout
     * and its text bubble grid.
     */
    public final int pageIndex;

    public TabPageFragment(int i) {
        this.pageIndex = i;
    }


    // Inflates the page layout and publishes its views through MainActivity.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int i = this.pageIndex;
        if (i == 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = layoutInflater.inflate(R.layout.page_grid0, viewGroup, false);
            MainActivity.groundList = (GridView) view.findViewById(R.id.page0_grid);
            return view;
        } else if (i == 1) {
            View view = layoutInflater.inflate(R.layout.page_grid1, viewGroup, false);
            MainActivity.frameList = (GridView) view.findViewById(R.id.page1_grid);
            // avatarPage1, animationPage1 and overlayPage1 are the views that ButtonClickListener
            // code 1 shows and fills for a frame preview.
            MainActivity.avatarPage1 = (ImageView) view.findViewById(R.id.page1_avatar);
            MainActivity.animationPage1 = (SVGAImageView) view.findViewById(R.id.page1_animation);
            MainActivity.overlayPage1 = (RelativeLayout) view.findViewById(R.id.page1_overlay);
            ((ImageView) view.findViewById(R.id.page1_button)).setOnClickListener(new ButtonClickListener2(2));
            return view;
        } else if (i == 2) {
            View view = layoutInflater.inflate(R.layout.page_grid2, viewGroup, false);
            MainActivity.entryEffectList = (GridView) view.findViewById(R.id.page2_grid);
            // Page 2 publishes its own overlay and animation view next to the entry effect grid.
            MainActivity.overlayPage2 = (RelativeLayout) view.findViewById(R.id.page2_overlay);
            MainActivity.animationPage2 = (SVGAImageView) view.findViewById(R.id.page2_animation);
            ((ImageView) view.findViewById(R.id.page2_button)).setOnClickListener(new ButtonClickListener2(3));
            return view;
        } else if (i == 3) {
            View view = layoutInflater.inflate(R.layout.page_grid3, viewGroup, false);
            // Pages 3 to 8 publish only their grid.
            MainActivity.myGroundList = (GridView) view.findViewById(R.id.page3_grid);
            return view;
        } else if (i == 4) {
            View view = layoutInflater.inflate(R.layout.page_grid4, viewGroup, false);
            MainActivity.myFrameList = (GridView) view.findViewById(R.id.page4_grid);
            return view;
        } else if (i == 5) {
            View view = layoutInflater.inflate(R.layout.page_grid5, viewGroup, false);
            MainActivity.myEntryEffectList = (GridView) view.findViewById(R.id.page5_grid);
            return view;
        } else if (i == 6) {
            View view = layoutInflater.inflate(R.layout.page_grid6, viewGroup, false);
            MainActivity.myRibbonList = (GridView) view.findViewById(R.id.page6_grid);
            return view;
        } else if (i == 7) {
            View view = layoutInflater.inflate(R.layout.page_grid7, viewGroup, false);
            MainActivity.myTextBubbleList = (GridView) view.findViewById(R.id.page7_grid);
            return view;
        } else if (i == 8) {
            View view = layoutInflater.inflate(R.layout.page_grid8, viewGroup, false);
            MainActivity.ribbonList = (GridView) view.findViewById(R.id.page8_grid);
            return view;
        } else {
            View view = layoutInflater.inflate(R.layout.page_grid_default, viewGroup, false);
            MainActivity.textBubbleList = (GridView) view.findViewById(R.id.page_default_grid);
            return view;
        }
    }
}
