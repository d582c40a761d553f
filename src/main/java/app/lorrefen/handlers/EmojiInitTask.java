package app.lorrefen.handlers;

import android.os.Trace;

import com.lightt.lorrefen2.MainActivity;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int i) {
        this.kind = i;
    }
    private final void clearState() { }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {

                if (MainActivity.waitDialog.isShowing()) {
                    MainActivity.waitDialog.dismiss();
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                throw null;
            }
            default: {

                try {
                    int traceState = i1.k.a;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (y1.i_2.c()) {
                        y1.i_2.a().d();
                    }
                } finally {
                    int traceStateOnExit = i1.k.a;
                    Trace.endSection();
                }
            }
        }
    }
}
