/*
 * LayoutInflater that resolves bare tag names by trying the android.widget., android.webkit. and
 * android.app. prefixes in that order, then falls back to the default lookup.
 */
package app.pritalix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PrefixedLayoutInflater extends LayoutInflater {
    public static final String[] packagePrefixes = {
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    public PrefixedLayoutInflater(final Context context) {
        super(context);
    }

    @Override
    public final LayoutInflater cloneInContext(final Context newContext) {
        // The int constructor ignores its flags, so a clone behaves like the original in the new
        // context.
        return new PrefixedLayoutInflater(newContext, 0);
    }

    @Override
    public final View onCreateView(final String name, final AttributeSet attrs) throws ClassNotFoundException {
        // A ClassNotFoundException only moves on to the next prefix. For example, TextView
        // resolves on the first try as android.widget.TextView.
        for (final String prefix : packagePrefixes) {
            try {
                final View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignore) {
            }
        }
        // Reached when no prefix matched. LayoutInflater's default then tries android.view., so a
        // tag such as View still resolves.
        return super.onCreateView(name, attrs);
    }

    public PrefixedLayoutInflater(final Context context, final int flags) {
        super(context);
    }
}
