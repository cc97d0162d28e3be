/*
 * Opens ScanTestActivity from the given context through an explicit intent without extras.
 */
package app.debug

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.test.ScanTestActivity

object ScanTestLauncher {
    fun launch(context: Context) {
        context.startActivity(Intent(context, ScanTestActivity::class.java))
    }
}
