package com.galviza.jalrevo.credit.ui.dialog

import kotlinx.coroutines.CoroutineScope

/**
 * The shared "home loan dialog pending" flag of [CLHomeLoanCommonDialogFragment]: the level-up
 * block (account.callbacks.LevelUpLaunchCoroutine, run on IO) raises it, and the dialog's dismiss
 * (app.util.DialogDismissListener mode 0) clears it.
 */
class CLHomeLoanCommonDialogFragmentCompanion : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flag = true
    }

    companion object {
        @JvmField
        @Volatile
        var flag: Boolean = false
    }
}
