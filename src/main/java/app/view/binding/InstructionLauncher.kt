/*
 * Opens the inter-bank cash-in instruction screen from any Context.
 */
package app.view.binding

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity

class InstructionLauncher {
    fun launch(context: Context) {
        val intent = Intent(context, InterBankCashInInstructionActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
