package org.sufficientlysecure.htmltextview;

/**
 * Returns the text view's current d on every call, so later assignments are picked up.
 */
public final class n implements HtmlFormatter.TagClickListenerProvider {

    public final HtmlTextView a;

    public n(HtmlTextView htmlTextView) {
        this.a = htmlTextView;
    }

    @Override
    public final OnClickATagListener provideTagClickListener() {
        return a.d;
    }
}
