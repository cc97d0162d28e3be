/*
 * When a pager page is selected, clears the presenter's skipNextUpdate flag, takes the agent at
 * that position in presenter.nearbyAgentData2 and animates the map camera to that agent's
 * coordinates. Scroll and scroll-state events are ignored.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp

class AgentListPageChangeListener(val widget: MapPage) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        with(widget) {
            presenter.skipNextUpdate = false
            // The pager position indexes nearbyAgentData2 directly, so pages must follow that
            // list's order; an out-of-range position throws here, outside the try.
            val selectedAgent: ShopHomeByMemberIdResp.NearbyShopListBean =
                presenter.nearbyAgentData2[position]

            // Move the camera to the selected agent
            val controller = mapController
            val latitude = selectedAgent.latitude
            val longitude = selectedAgent.longitude
            // Any exception from the camera call is caught and dropped, so a failed move leaves
            // the camera where it was.
            try {
                val location = LatLng(latitude, longitude)
                controller.googleMap.animateCamera(CameraUpdateFactory.newLatLng(location))
            } catch (e: Exception) {
                // Camera errors are ignored
            }
        }

    }
    override fun onPageScrollStateChanged(state: Int) {
    }
}
