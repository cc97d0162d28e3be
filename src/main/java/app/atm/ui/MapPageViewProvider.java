package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.MapPage;

import java.io.Serializable;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier for MapPage; the index selects a view, a launch extra or a new helper object,
 * looked up again on each invoke.
 */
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
		// Indexes are positional: renumbering a case changes what every provider built with that
		// index receives.
		switch(this.index) {
			case 0:
				int i = MapPage.defaultMode;
				// View lookups return null when the id is not in the page's current layout.
				View viewById = mapPage.findViewById(ViewResIds.p2p_cashback_label);
				return viewById;
			case 1:
				int i3 = MapPage.defaultMode;
				View viewById2 = mapPage.findViewById(ViewResIds.p2p_agent_empty);
				return viewById2;
			case 2:
				int i4 = MapPage.defaultMode;
				View viewById3 = mapPage.findViewById(ViewResIds.p2p_transfer);
				return viewById3;
			case 3:
				int i5 = MapPage.defaultMode;
				View viewById4 = mapPage.findViewById(ViewResIds.p2p_single_agent_module);
				return viewById4;
			case 4:
				int i6 = MapPage.defaultMode;
				View viewById5 = mapPage.findViewById(ViewResIds.p2p_move_module);
				return viewById5;
			case 5:
				int i7 = MapPage.defaultMode;
				View viewById6 = mapPage.findViewById(ViewResIds.v_mask);
				return viewById6;
			case 6:
				int i8 = MapPage.defaultMode;
				// MAP_TYPE defaults to 1 when absent.
				Serializable valueOf = Integer.valueOf(mapPage.getIntent().getIntExtra("MAP_TYPE", 1));
				return valueOf;
			case 7:
				int i9 = MapPage.defaultMode;
				String stringExtra = mapPage.getIntent().getStringExtra("MAP_DATA");
				// A missing MAP_DATA yields the literal {} rather than null or an empty string.
				return stringExtra == null ? "{}" : stringExtra;
			case 8:
				int i10 = MapPage.defaultMode;
				// Cases 8, 9, 10, 12 and 13 build a new object on each invoke, so repeated calls
				// never share an instance.
				return new MapAgentInfoBinder(mapPage);
			case 9:
				int i11 = MapPage.defaultMode;
				return new NearbyAgentPresenter(mapPage);
			case 10:
				int i12 = MapPage.defaultMode;
				return new MapPageHolder2(mapPage);
			case 11:
				int i13 = MapPage.defaultMode;
				View viewById7 = mapPage.findViewById(ViewResIds.p2p_content);
				return viewById7;
			case 12:
				int i14 = MapPage.defaultMode;
				return new MapPageHolder(mapPage);
			case 13:
				int i15 = MapPage.defaultMode;
				return new MapController(mapPage);
			case 14:
				int i16 = MapPage.defaultMode;
				View viewById8 = mapPage.findViewById(ViewResIds.p2p_booking_notes);
				return viewById8;
			case 15:
				int i17 = MapPage.defaultMode;
				View viewById9 = mapPage.findViewById(ViewResIds.p2p_rest_label);
				return viewById9;
			case 16:
				int i18 = MapPage.defaultMode;
				View viewById10 = mapPage.findViewById(ViewResIds.p2p_navigation);
				return viewById10;
			case 17:
				int i19 = MapPage.defaultMode;
				View viewById11 = mapPage.findViewById(ViewResIds.p2p_phone);
				return viewById11;
			case 18:
				int i20 = MapPage.defaultMode;
				View viewById12 = mapPage.findViewById(ViewResIds.p2p_address);
				return viewById12;
			case 19:
				int i21 = MapPage.defaultMode;
				View viewById13 = mapPage.findViewById(ViewResIds.p2p_labels);
				return viewById13;
			case 20:
				int i22 = MapPage.defaultMode;
				View viewById14 = mapPage.findViewById(ViewResIds.p2p_distance);
				return viewById14;
			case 21:
				int i23 = MapPage.defaultMode;
				View viewById15 = mapPage.findViewById(ViewResIds.p2p_name);
				return viewById15;
			case 22:
				int i24 = MapPage.defaultMode;
				View viewById16 = mapPage.findViewById(ViewResIds.viewADBanner);
				return viewById16;
			case 23:
				int i25 = MapPage.defaultMode;
				View viewById17 = mapPage.findViewById(ViewResIds.p2p_agreement_close);
				return viewById17;
			case 24:
				int i26 = MapPage.defaultMode;
				View viewById18 = mapPage.findViewById(ViewResIds.p2p_laksjdlfk);
				return viewById18;
			case 25:
				int i27 = MapPage.defaultMode;
				View viewById19 = mapPage.findViewById(ViewResIds.p2p_back);
				return viewById19;
			case 26:
				int i28 = MapPage.defaultMode;
				View viewById20 = mapPage.findViewById(ViewResIds.viewContainer);
				return viewById20;
			case 27:
				int i29 = MapPage.defaultMode;
				View viewById21 = mapPage.findViewById(ViewResIds.p2p_viewpager);
				return viewById21;
			case 28:
				int i30 = MapPage.defaultMode;
				View viewById22 = mapPage.findViewById(ViewResIds.p2p_list);
				return viewById22;
			// Index 29 and any value outside 0 to 28 return the p2p_loc view.
			default:
				int i31 = MapPage.defaultMode;
				View viewById23 = mapPage.findViewById(ViewResIds.p2p_loc);
				return viewById23;
		}
	}
}
