/*
 * On each layout change, writes the view's width (r-l) and height (b-t) to its parent MapMarker;
 * for example, l=10 and r=60 give a width of 50.
 */
package map.listeners;

import android.view.View;

import com.rnmaps.maps.MapMarker;

public final class MarkerLayoutListener implements View.OnLayoutChangeListener{
	@Override public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
		int w=r-l;
		int h=b-t;
		// Casting null succeeds, so a view with no parent reaches the null check and returns
		// early.
		MapMarker marker=(MapMarker)v.getParent();
		if(marker==null) return;
		marker.d=w;
		marker.e=h;
		marker.F++;
		marker.h();
		marker.R=null;
		marker.f(true);
	}	
}
