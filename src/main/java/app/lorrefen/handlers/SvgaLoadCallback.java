package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * نداءات اكتمال تحميل SVGA، موحّدة كمستمع واحد. كلّها تُسنِد الرسم إلى العارض وتبدأ تشغيله؛
 * الحالتان 1 و2 تُظهران عناصر الهدية أولًا وتُجدولان مهمّة بعد 8 ثوانٍ.
 */
public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    public final SVGAImageView view;
    public final int mode;

    public SvgaLoadCallback(SVGAImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onComplete(SVGAVideoEntity resultData) {
        // Every mode builds a new SVGADrawable from resultData and sets it on the view.
        switch (mode) {
            case 0: {
                SVGADynamicEntity config = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(resultData, config);
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.startAnimation();
                return;
            }
            case 1: {
                SVGADynamicEntity config = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(resultData, config);
                // Mode 1 makes animationContainer and animationOverlay visible and raises
                // animationOverlay before the drawable is set. Mode 2 shows only animationOverlay.
                MainActivity.animationContainer.setVisibility(View.VISIBLE);
                MainActivity.animationOverlay.setVisibility(View.VISIBLE);
                MainActivity.animationOverlay.bringToFront();
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.startAnimation();
                // Runs DelayedAction(0) after 8000 ms, while mode 2 runs DelayedAction(1). The
                // Handler binds to the calling thread's Looper, so onComplete must arrive on a
                // thread that has one.
                new Handler().postDelayed(new DelayedAction(0), 8000L);
                return;
            }
            default: {
                SVGADynamicEntity config = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(resultData, config);
                MainActivity.animationOverlay.setVisibility(View.VISIBLE);
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.startAnimation();
                new Handler().postDelayed(new DelayedAction(1), 8000L);
                return;
            }
        }
    }

    // A failed load leaves the view as it was.
    @Override
    public final void onError() {
    }
}
