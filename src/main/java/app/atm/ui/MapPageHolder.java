/*
 * Holds a fixed reference to a map page, with no behaviour.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.MapPage;

public final class MapPageHolder {
	public final MapPage page;

	public MapPageHolder(MapPage mapPage) {
		this.page = mapPage;
	}
}
