/*
 * Supplies view ids for the screens helper by delegating to a single shared ViewIdGenerator,
 * created in the static initializer with idOffset 3. Every instance draws from that same
 * generator.
 */
package viewid;

import app.ids.ViewIdGenerator;

import com.swmansion.rnscreens.gamma.helpers.ViewIdProviding;

public final class ScreenViewIdProvider implements ViewIdProviding {

    public static final ViewIdGenerator generator;

    @Override
    public final int generateViewId() {
        return generator.generateViewId();
    }

    static {
        ViewIdGenerator g = new ViewIdGenerator();
        g.idOffset = 3;
        generator = g;
    }
}
