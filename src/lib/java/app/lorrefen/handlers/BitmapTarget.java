/*
 * A target that, when asked for its size, checks the pair Integer.MIN_VALUE, Integer.MIN_VALUE
 * with C2.n_2.h and then reports that pair to the callback. Its d hook does nothing.
 */
package app.lorrefen.handlers;

public final class BitmapTarget extends z2.a_2 {
    @Override
    public final void b(y2.f_2 callback) {
        // Both dimensions are Integer.MIN_VALUE. The check and the callback below must get the
        // same pair.
        if (!C2.n_2.h(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + Integer.MIN_VALUE
                            + " and height: "
                            + Integer.MIN_VALUE
                            + ", either provide dimensions in the constructor or call override()");
        }
        // The callback gets its size at once, before b returns.
        callback.m(Integer.MIN_VALUE, Integer.MIN_VALUE);

    }

    @Override
    public final void d(y2.f_2 cb) {

    }
}
