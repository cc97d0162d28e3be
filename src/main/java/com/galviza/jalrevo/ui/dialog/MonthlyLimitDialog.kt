/*
 * Shows a centred dialog about the monthly limit with cancel, next and close buttons. After the
 * rapid-click guard, cancel and close only dismiss it. Next opens the MonthlyOverviewHome page
 * through AppUtils2.goToRnPage and then dismisses.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import app.drawee.AppUtils2
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import app.view.setClickListeners
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.main.databinding.MainDialogMonthlyLimitBinding

class MonthlyLimitDialog(context: Context): BaseDialog(context) {

    /**
     * This is lateinit, so reading it before initViews has bound the layout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainDialogMonthlyLimitBinding
    /**
     * This is the module name passed to goToRnPage when next is tapped.
     */
    val MONTHLY_OVERVIEW_MODULE = "MonthlyOverviewHome"

    companion object {}

    override fun initViews() {
        setContentView(LayoutIds.main_dialog_monthly_limit)
        showAtCenter(
            window,
            Style.Animation_CommonDialog
        )
        binding = MainDialogMonthlyLimitBinding.bind(findViewById(ViewIds.viewRoot))
        // With run, btnCancel, btnNext and ivClose refer to the binding's views.
        binding.run {
            setClickListeners({
                if (CommonUtils.isRapidClick()) {
                    return@setClickListeners
                }

                when(it.id) {
                    ViewIds.btnCancel-> {
                        dismiss()
                    }
                    ViewIds.btnNext -> {
                        // The page is opened before dismiss(), so the dialog closes after
                        // navigation starts.
                        AppUtils2.goToRnPage(null, MONTHLY_OVERVIEW_MODULE)
                        dismiss()
                    }
                    ViewIds.ivClose -> {
                        dismiss()
                    }
                }
            }, btnCancel, btnNext, ivClose)
        }
    }
}
