/*
 * Starts the push diagnostics screen from a given context; the private constructor blocks outside
 * instances.
 */
package app.debug

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity

class PushDiagnosticsLauncher private constructor(){
    fun launch(activity: Context) {
        val intent = Intent(activity, PushDiagnosticsActivity::class.java)
        activity.startActivity(intent)
    }
}
