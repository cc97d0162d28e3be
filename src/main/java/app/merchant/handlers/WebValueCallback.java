/*
 * Accepts a WebView result value and casts it to String without using it further.
 */
package app.merchant.handlers;

import android.webkit.ValueCallback;

public final class WebValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String text = (String) value;
    }
}
