/*
 * Opens the shared full-screen image preview on MainActivity and loads the url into it with Glide,
 * tying the load to the holder's activity. Both modes run the same steps, so mode has no effect on
 * the result.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;

public final class PreviewImageClickListener implements View.OnClickListener {

    public final int mode;
    public final ScreenState holder;
    public final String url;

    public PreviewImageClickListener(ScreenState holder, String url, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The panel is made visible and then raised, so it is drawn above its siblings in
                // the same parent before the image arrives.
                MainActivity.imagePreviewPanel.setVisibility(View.VISIBLE);
                MainActivity.imagePreviewPanel.bringToFront();
                Glide.with(holder.activity).load(url).into(MainActivity.imagePreview);
                return;
            default:
                MainActivity.imagePreviewPanel.setVisibility(View.VISIBLE);
                MainActivity.imagePreviewPanel.bringToFront();
                Glide.with(holder.activity).load(url).into(MainActivity.imagePreview);
                return;
        }
    }
}
