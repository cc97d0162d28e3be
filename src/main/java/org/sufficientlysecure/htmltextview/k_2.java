package org.sufficientlysecure.htmltextview;

/**
 * Declares no fields or methods; it exists only as a type.
 */
public final class k_2 {
}
