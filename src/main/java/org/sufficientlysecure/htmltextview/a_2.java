package org.sufficientlysecure.htmltextview;

/**
 * Asks the builder for its listener on every call, so later changes are seen.
 */
public final class a_2 implements HtmlFormatter.TagClickListenerProvider {

    public final HtmlFormatterBuilder a;

    public a_2(HtmlFormatterBuilder builder) {
        this.a = builder;
    }

    @Override
    public final OnClickATagListener provideTagClickListener() {
        return a.getOnClickATagListener();
    }
}
