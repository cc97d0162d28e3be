/*
 * Holds a final reference to one map page, set at construction.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.MapPage;

public final class MapPageHolder2 {

    public final MapPage page;

    public MapPageHolder2(MapPage mapPage) {
        this.page = mapPage;
    }
}
