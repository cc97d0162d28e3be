/*
 * Runs the block supplied by a new CLHomeLoanCommonDialogFragmentCompanion on the IO dispatcher
 * and suspends the caller until it finishes.
 */
package account.callbacks

import com.galviza.jalrevo.credit.ui.dialog.CLHomeLoanCommonDialogFragmentCompanion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LevelUpLaunchCoroutine {

    suspend fun run() {
        withContext(
            Dispatchers.IO,
            CLHomeLoanCommonDialogFragmentCompanion()
        )
    }
}
