/*
 * Starts loading an SVGA animation from a URL into a view. run creates an SVGAParser on the
 * activity and decodes the URL, passing a SvgaLoadCallback that shows the result. Mode 0 uses
 * callback mode 1, which also shows animationContainer; any other mode uses callback mode 2, which
 * shows only animationOverlay.
 */
package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * مهام تنزيل رسوم SVGA، موحّدة كمهمّة واحدة: تكوّن {@link SVGAParser} وتبدأ التحميل من الرابط
 * مع {@link SvgaLoadCallback} يعرض النتيجة في العارض.
 */
public final class SvgaLoadTask implements Runnable {
    public final MainActivity activity;
    public final String url;
    public final SVGAImageView view;
    public final int mode;

    public SvgaLoadTask(MainActivity activity, String url, SVGAImageView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    new SVGAParser(activity).decodeFromURL(new URL(url), new SvgaLoadCallback(view, 1));
                } catch (MalformedURLException e) {
                    // A malformed url only prints the stack trace; nothing is loaded and the view
                    // stays unchanged.
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    new SVGAParser(activity).decodeFromURL(new URL(url), new SvgaLoadCallback(view, 2));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
