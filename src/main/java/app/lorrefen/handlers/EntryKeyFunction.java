/*
 * Function that maps a Map.Entry to its key cast to String; a key that is not a String throws
 * ClassCastException.
 */
package app.lorrefen.handlers;

import java.util.Map;
import java.util.function.Function;

public final class EntryKeyFunction implements Function {
    public EntryKeyFunction() {
    }

    @Override
    public Object apply(Object entry) {
        return (String) ((Map.Entry) entry).getKey();
    }
}
