/*
 * Lazily supplies one item for the map page, chosen by the index fixed at construction. Most
 * indices look up a view by id. Indices 6 and 7 read the map type and map data extras from the
 * launching intent. Indices 8, 9, 10, 12 and 13 build a new helper wrapping the page. Each invoke
 * repeats the lookup or creates a fresh object. Any index above 28 or below 0 returns the loc
 * view.
 */
package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.MapPage;

import java.io.Serializable;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class MapPageViewProvider implements Function0 {
	public final int index;
	public final MapPage page;

	public MapPageViewProvider(MapPage mapPage, int i) {
		this.index = i;
		this.page = mapPage;
	}

	@Override
	public final Object invoke() {
		MapPage mapPage = this.page;
		// View lookups, intent extras and helper objects are interleaved in this numbering, so
		// callers' indices must match the table exactly. Renumbering a case changes what every
		// caller holding that index receives.
		switch(this.index) {
			case 0:
				View viewById = mapPage.findViewById(ViewResIds.p2p_cashback_label);
				return viewById;
			case 1:
				View viewById2 = mapPage.findViewById(ViewResIds.p2p_agent_empty);
				return viewById2;
			case 2:
				View viewById3 = mapPage.findViewById(ViewResIds.p2p_transfer);
				return viewById3;
			case 3:
				View viewById4 = mapPage.findViewById(ViewResIds.p2p_single_agent_module);
				return viewById4;
			case 4:
				View viewById5 = mapPage.findViewById(ViewResIds.p2p_move_module);
				return viewById5;
			case 5:
				View viewById6 = mapPage.findViewById(ViewResIds.v_mask);
				return viewById6;
			case 6:
				// A missing MAP_TYPE extra gives 1.
				Serializable valueOf = Integer.valueOf(mapPage.getIntent().getIntExtra("MAP_TYPE", 1));
				return valueOf;
			case 7:
				String stringExtra = mapPage.getIntent().getStringExtra("MAP_DATA");
				// A missing MAP_DATA extra gives the string {}, an empty JSON object, so a caller
				// parsing it as JSON gets no fields instead of a null.
				return stringExtra == null ? "{}" : stringExtra;
			case 8:
				return new MapAgentInfoBinder(mapPage);
			case 9:
				return new NearbyAgentPresenter(mapPage);
			case 10:
				return new MapPageHolder2(mapPage);
			case 11:
				View viewById7 = mapPage.findViewById(ViewResIds.p2p_content);
				return viewById7;
			case 12:
				return new MapPageHolder(mapPage);
			case 13:
				return new MapController(mapPage);
			case 14:
				View viewById8 = mapPage.findViewById(ViewResIds.p2p_booking_notes);
				return viewById8;
			case 15:
				View viewById9 = mapPage.findViewById(ViewResIds.p2p_rest_label);
				return viewById9;
			case 16:
				View viewById10 = mapPage.findViewById(ViewResIds.p2p_navigation);
				return viewById10;
			case 17:
				View viewById11 = mapPage.findViewById(ViewResIds.p2p_phone);
				return viewById11;
			case 18:
				View viewById12 = mapPage.findViewById(ViewResIds.p2p_address);
				return viewById12;
			case 19:
				View viewById13 = mapPage.findViewById(ViewResIds.p2p_labels);
				return viewById13;
			case 20:
				View viewById14 = mapPage.findViewById(ViewResIds.p2p_distance);
				return viewById14;
			case 21:
				View viewById15 = mapPage.findViewById(ViewResIds.p2p_name);
				return viewById15;
			case 22:
				View viewById16 = mapPage.findViewById(ViewResIds.viewADBanner);
				return viewById16;
			case 23:
				View viewById17 = mapPage.findViewById(ViewResIds.p2p_agreement_close);
				return viewById17;
			case 24:
				View viewById18 = mapPage.findViewById(ViewResIds.p2p_laksjdlfk);
				return viewById18;
			case 25:
				View viewById19 = mapPage.findViewById(ViewResIds.p2p_back);
				return viewById19;
			case 26:
				View viewById20 = mapPage.findViewById(ViewResIds.viewContainer);
				return viewById20;
			case 27:
				View viewById21 = mapPage.findViewById(ViewResIds.p2p_viewpager);
				return viewById21;
			case 28:
				View viewById22 = mapPage.findViewById(ViewResIds.p2p_list);
				return viewById22;
			default:
				View viewById23 = mapPage.findViewById(ViewResIds.p2p_loc);
				return viewById23;
		}
	}
}
