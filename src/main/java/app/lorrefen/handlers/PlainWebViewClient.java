/*
 * A WebViewClient with no overrides, so every callback keeps the default behaviour.
 */
package app.lorrefen.handlers;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
    public PlainWebViewClient() {
        super();
    }
}
