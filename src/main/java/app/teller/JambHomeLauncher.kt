/*
 * Starts JambHomeActivity with the category id under the "extra_type" key, and does nothing when
 * the context is null.
 */
package app.teller

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity

object JambHomeLauncher {
    fun launch(context: Context?, categoryId: String) {
        context?.let {
            val intent = Intent(it, JambHomeActivity::class.java)
            intent.putExtra("extra_type", categoryId)
            it.startActivity(intent)
        }
    }
}
