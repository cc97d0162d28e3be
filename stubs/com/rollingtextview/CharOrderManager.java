// Stand-in for RollingText (com.rollingtextview): the character sequences columns can roll along.
package com.rollingtextview;

import com.rollingtextview.strategy.CharOrderStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CharOrderManager {

    /** Sequences added here let a column roll through the characters between two of its members. */
    public final ArrayList<Collection<Character>> charOrderList = new ArrayList<>();

    CharOrderStrategy charStrategy = new ShortestWayStrategy();

    /** Takes the shorter way along the first sequence that holds both characters. */
    static final class ShortestWayStrategy implements CharOrderStrategy {
        @Override
        public List<Character> findCharOrder(char source, char target, int index, List<Collection<Character>> orders) {
            List<Character> path = new ArrayList<>();
            if (source == target) {
                path.add(target);
                return path;
            }
            for (Collection<Character> order : orders) {
                List<Character> list = new ArrayList<>(order);
                int from = list.indexOf(source);
                int to = list.indexOf(target);
                if (from >= 0 && to >= 0) {
                    int step = to > from ? 1 : -1;
                    for (int i = from; i != to; i += step) {
                        path.add(list.get(i));
                    }
                    path.add(target);
                    return path;
                }
            }
            path.add(source);
            path.add(target);
            return path;
        }
    }
}
