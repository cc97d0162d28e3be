/*
 * Sends a click on the map page to one of several actions, chosen by the action code. Codes 0 and
 * 3 open the withdraw-query-account route through ARouter, and 1 dials the agent's network number.
 * Code 2 opens BookingNotesPage with the agent data as JSON, 5 reloads the location and moves the
 * camera to it, and 4 or any other code finishes the page.
 */
package app.atm.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.util.PhoneUtils
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonProvider

class MapPageClickListener(private val page: MapPage, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val mapPage = page
        when (action) {
            0 -> {
                ARouter.getInstance().build("/cashout/withdraw_query_account").navigation()
                return
            }
            1 -> {
                val networkMobile = mapPage.presenter.agentData.networkMobile
                // With no network number, the click does nothing.
                if (networkMobile != null) {
                    PhoneUtils.dial(CommonUtils.normalizePhoneNumber(networkMobile))
                }
                return
            }
            2 -> {
                val json = (GsonProvider.getInstance().gson as Gson).toJson(mapPage.presenter.agentData)
                val context: Context = mapPage
                val intent = Intent(context, BookingNotesPage::class.java)
                // The whole agent object travels as a Gson JSON string under the "MAP_DATA" extra.
                intent.putExtra("MAP_DATA", json)
                context.startActivity(intent)
                return
            }
            3 -> {
                ARouter.getInstance().build("/cashout/withdraw_query_account").navigation()
                return
            }
            4 -> {
                mapPage.finish()
                return
            }
            5 -> {
                mapPage.presenter.loadLocation()
                val controller = mapPage.mapController
                val ownerPage = controller.mapPage
                // The camera moves only when both coordinates are set. LatLng takes latitude
                // first, and zoom 13 is used.
                if (!(ownerPage.presenter.longitude == null || ownerPage.presenter.latitude == null)) {
                    try {
                        val lng = LatLng(ownerPage.presenter.latitude!!.toDouble(), ownerPage.presenter.longitude!!.toDouble())
                        controller.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 13f))
                    } catch (ignored: Exception) {
                    }
                }
                return
            }
            else -> {
                mapPage.finish()
                return
            }
        }
    }
}
