package org.sufficientlysecure.htmltextview;

/**
 * Holds a single mutable string field, a, which starts as null.
 */
public final class c_2 {
    public String a;
}
