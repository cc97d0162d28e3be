/*
 * ArrayList with only an initial-capacity constructor; it still grows past that size as needed.
 */
package util;

import java.util.ArrayList;

public final class SizedArrayList<E> extends ArrayList<E> {
    public SizedArrayList(int i2) {
        super(i2);
    }
}
