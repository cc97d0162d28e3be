/*
 * Opens MapPage from NearbyAgent2Page, passing mode and data as the MAP_TYPE and MAP_DATA intent
 * extras.
 */
package app.atm.ui

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page

class MapLauncher(val page: NearbyAgent2Page) {
    fun openMap(mode: Int, data: String) {
        // The page itself serves as the launching Context.
        val context: Context = page
        val intent = Intent(context, MapPage::class.java)
        intent.putExtra("MAP_TYPE", mode)
        intent.putExtra("MAP_DATA", data)
        context.startActivity(intent)
    }
}
