// Stand-in for RollingText (com.rollingtextview): picks the characters a column rolls through.
package com.rollingtextview.strategy;

import java.util.Collection;
import java.util.List;

public interface CharOrderStrategy {

    /**
     * The characters shown in turn while a column changes from source to target; the first is
     * source and the last target. orders are the known character sequences (digits, letters...).
     */
    List<Character> findCharOrder(char source, char target, int index, List<Collection<Character>> orders);
}
