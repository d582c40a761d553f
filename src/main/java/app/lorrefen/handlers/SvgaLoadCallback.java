package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGAImageView;

import svga.ResultData;
import svga.SvgaCallback;
import svga.SvgaDrawable;

/**
 * نداءات اكتمال تحميل SVGA، موحّدة كمستمع واحد. كلّها تُسنِد الرسم إلى العارض وتبدأ تشغيله؛
 * الحالتان 1 و2 تُظهران عناصر الهدية أولًا وتُجدولان مهمّة بعد 8 ثوانٍ.
 */
public final class SvgaLoadCallback implements SvgaCallback {
    public final SVGAImageView view;
    public final int mode;

    public SvgaLoadCallback(SVGAImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onComplete(ResultData resultData) {
        // Every mode builds a new SvgaDrawable from resultData and sets it on the view.
        switch (mode) {
            case 0: {
                com.bumptech.glide.j_2 config = new com.bumptech.glide.j_2(1);
                SvgaDrawable drawable = new SvgaDrawable(resultData, config);
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.e();
                return;
            }
            case 1: {
                com.bumptech.glide.j_2 config = new com.bumptech.glide.j_2(1);
                SvgaDrawable drawable = new SvgaDrawable(resultData, config);
                // Mode 1 makes giftContainer and giftImage visible and raises giftImage before the
                // drawable is set. Mode 2 shows only giftImage.
                MainActivity.giftContainer.setVisibility(View.VISIBLE);
                MainActivity.giftImage.setVisibility(View.VISIBLE);
                MainActivity.giftImage.bringToFront();
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.e();
                // Runs DelayedAction(0) after 8000 ms, while mode 2 runs DelayedAction(1). The
                // Handler binds to the calling thread's Looper, so onComplete must arrive on a
                // thread that has one.
                new Handler().postDelayed(new DelayedAction(0), 8000L);
                return;
            }
            default: {
                com.bumptech.glide.j_2 config = new com.bumptech.glide.j_2(1);
                SvgaDrawable drawable = new SvgaDrawable(resultData, config);
                MainActivity.giftImage.setVisibility(View.VISIBLE);
                SVGAImageView imageView = view;
                imageView.setImageDrawable(drawable);
                imageView.e();
                new Handler().postDelayed(new DelayedAction(1), 8000L);
                return;
            }
        }
    }
}
