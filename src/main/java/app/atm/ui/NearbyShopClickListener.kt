/*
 * Handles taps on a nearby shop entry of the map page. Mode 0 serializes the shop bean to JSON
 * with the shared Gson and opens the booking notes page with it. Any other mode shows a dialog
 * with the shop's full network address and a copy button.
 */
package app.atm.ui

import app.dialog3.DialogBuilder
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import app.callback2.ActionClickListener
import app.dialog3.MessageDialog
import app.resources9.CoreResourceRefs
import app.util.HandlerWrapper as GsonProvider

class NearbyShopClickListener(
    val page: MapPage,
    val shopInfo: ShopHomeByMemberIdResp.NearbyShopListBean,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The shop is passed as a JSON string under MAP_DATA, not as a parcelable object.
                val jsonData = (GsonProvider.getInstance().gson as Gson).toJson(shopInfo)
                val context = page
                val intent = Intent(context, BookingNotesPage::class.java).apply {
                    putExtra("MAP_DATA", jsonData)
                }
                context.startActivity(intent)
            }
            else -> {
                val uiController = page.uiController
                val networkAddress = shopInfo.networkAddress
                val mapPage = uiController.mapPage
                // The dialog is built on the map page reached through uiController, and that page
                // also supplies the copy label.
                val builder = DialogBuilder(mapPage)
                builder.title = MessageDialog.trimText("Full Address")
                builder.message = networkAddress
                val copyText = mapPage.getString(CoreResourceRefs.core_copy)
                val copyListener = ActionClickListener(networkAddress, 1)
                builder.positiveText = copyText
                builder.positiveListener = copyListener
                builder.create().show()
            }
        }
    }
}
