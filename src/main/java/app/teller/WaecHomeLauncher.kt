/*
 * Starts the WAEC home screen for a category id, carried in the intent's extra_type extra.
 */
package app.teller

import android.content.Context
import android.content.Intent

import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity

/**
 * Starts [WaecHomeActivity] for the given category.
 */
object WaecHomeLauncher {
    fun launch(context: Context?, categoryId: String) {
        // A null context starts nothing and reports no error.
        if (context != null) {
            val intent = Intent(context, WaecHomeActivity::class.java)
            intent.putExtra("extra_type", categoryId)
            context.startActivity(intent)
        }
    }
}
