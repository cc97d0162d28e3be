// Stand-in for RollingText (com.rollingtextview): a rolling strategy set by StrategyOptions, under
// the name its caller imports.
package rollingstrategy;

import com.rollingtextview.strategy.CharOrderStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rolls along the first sequence that holds both characters: forward with wrap-around when the
 * options are enabled, otherwise the shorter way without wrapping.
 */
public final class StrategyWrapper implements CharOrderStrategy {

    public final StrategyOptions options;

    public StrategyWrapper(StrategyOptions options) {
        this.options = options;
    }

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
            if (from < 0 || to < 0) {
                continue;
            }
            if (options.enabled) {
                for (int i = from; i != to; i = (i + 1) % list.size()) {
                    path.add(list.get(i));
                }
            } else {
                int step = to > from ? 1 : -1;
                for (int i = from; i != to; i += step) {
                    path.add(list.get(i));
                }
            }
            path.add(target);
            return path;
        }
        path.add(source);
        path.add(target);
        return path;
    }
}
