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
import com.opensource.svgaplayer.SVGAImageView;

public final class TabPageFragment extends Fragment {
    public final int pageIndex;

    public TabPageFragment(int i) {
        this.pageIndex = i;
    }


    // Inflates the page layout and publishes its views through MainActivity.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int i = this.pageIndex;
        if (i == 0) {
            View view = layoutInflater.inflate(2131558472, viewGroup, false);
            MainActivity.groundList = (GridView) view.findViewById(2131361979);
            return view;
        } else if (i == 1) {
            View view = layoutInflater.inflate(2131558473, viewGroup, false);
            MainActivity.frameList = (GridView) view.findViewById(2131361980);
            MainActivity.avatarPage1 = (ImageView) view.findViewById(2131362030);
            MainActivity.animationPage1 = (SVGAImageView) view.findViewById(2131362058);
            MainActivity.overlayPage1 = (RelativeLayout) view.findViewById(2131362292);
            ((ImageView) view.findViewById(2131362002)).setOnClickListener(new ButtonClickListener2(2));
            return view;
        } else if (i == 2) {
            View view = layoutInflater.inflate(2131558474, viewGroup, false);
            MainActivity.entryEffectList = (GridView) view.findViewById(2131361978);
            MainActivity.overlayPage2 = (RelativeLayout) view.findViewById(2131362293);
            MainActivity.animationPage2 = (SVGAImageView) view.findViewById(2131362059);
            ((ImageView) view.findViewById(2131362003)).setOnClickListener(new ButtonClickListener2(3));
            return view;
        } else if (i == 3) {
            View view = layoutInflater.inflate(2131558475, viewGroup, false);
            MainActivity.myGroundList = (GridView) view.findViewById(2131361972);
            return view;
        } else if (i == 4) {
            View view = layoutInflater.inflate(2131558476, viewGroup, false);
            MainActivity.myFrameList = (GridView) view.findViewById(2131361973);
            return view;
        } else if (i == 5) {
            View view = layoutInflater.inflate(2131558477, viewGroup, false);
            MainActivity.myEntryEffectList = (GridView) view.findViewById(2131361974);
            return view;
        } else if (i == 6) {
            View view = layoutInflater.inflate(2131558478, viewGroup, false);
            MainActivity.myRibbonList = (GridView) view.findViewById(2131361975);
            return view;
        } else if (i == 7) {
            View view = layoutInflater.inflate(2131558479, viewGroup, false);
            MainActivity.myTextBubbleList = (GridView) view.findViewById(2131361976);
            return view;
        } else if (i == 8) {
            View view = layoutInflater.inflate(2131558481, viewGroup, false);
            MainActivity.ribbonList = (GridView) view.findViewById(2131361981);
            return view;
        } else {
            View view = layoutInflater.inflate(2131558483, viewGroup, false);
            MainActivity.textBubbleList = (GridView) view.findViewById(2131361982);
            return view;
        }
    }
}
