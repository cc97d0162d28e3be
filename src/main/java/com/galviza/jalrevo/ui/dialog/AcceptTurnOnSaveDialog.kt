/*
 * Shows a full-width, centred popup that offers to turn on auto-save. initViews inflates the
 * layout, binds it, loads the icon and wires three tap targets behind a rapid-click guard. Tapping
 * btnNext, or calling onFirstButtonClick from outside, records the same analytics click and then
 * starts AutoSaveTurnOnCoroutine with this dialog. Tapping the bottom view opens the conditions
 * page, and tapping the close icon dismisses the popup. A view event is recorded each time
 * initViews runs.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.view.View
import app.permission2.AutoSaveTurnOnCoroutine
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setClickListeners
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.main.databinding.MainDialogAcceptTurnOnSaveBinding
import com.galviza.jalrevo.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AcceptTurnOnSaveDialog(
    context: Context,
    @JvmField var mJumpParams: String?
) : BaseDialog(context) {

    private var binding: MainDialogAcceptTurnOnSaveBinding? = null

    companion object {
        /**
         * This is a relative path with its query string. AppConfig.buildH5Url turns it into the
         * full link that viewBottom opens.
         */
        private const val AUTO_SAVE_TURN_ON_H5 = "/h5/conditions/ng/auto-transfer?showTitle=true"

        /**
         * The offer's first button (AcceptTurnOnSaveClickListener kind 0): tracked and handled
         * as the dialog's own btnNext tap.
         */
        @JvmStatic
        fun onFirstButtonClick(dialog: AcceptTurnOnSaveDialog, view: View?) {
            Analytics.getInstance().trackClickElement("AutoSave_Popup_Click", "AutoSave_Popup_Click", "")
            // The companion can reach this private method because it belongs to the same class.
            dialog.openAutoSaveCash()
        }
    }

    private fun openAutoSaveCash() {
        // GlobalScope ties the launched coroutine to no lifecycle, so dismissing the dialog does
        // not cancel it. Dispatchers.Main runs the work on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            AutoSaveTurnOnCoroutine(this@AcceptTurnOnSaveDialog).invoke()
        }
    }

    override fun initViews() {
        setContentView(LayoutIds.main_dialog_accept_turn_on_save)
        showAtCenter(
            window,
            Style.Animation_CommonDialog,
            ScreenUtils.getScreenWidth()
        )
        // Binding has to come after setContentView, because viewRoot exists only once the layout
        // is inflated.
        binding = MainDialogAcceptTurnOnSaveBinding.bind(findViewById(ViewIds.viewRoot))
        // The remote webp is loaded while the bundled drawable is shown as its placeholder.
        CommonUtils.loadImageWithPlaceholder(
            binding?.ivIcon,
            CommonUtils.buildIconUrl("main_turn_on_save.webp"),
            DrawableIds.main_turn_on_save
        )
        // Taps that isRapidClick flags are dropped before any branch runs. This stops repeated
        // taps from starting the auto-save flow twice.
        setClickListeners({
            if (CommonUtils.isRapidClick()) {
                return@setClickListeners
            }
            when (it.id) {
                ViewIds.viewBottom -> {
                    AppCommonUtils.openLink(AppConfig.buildH5Url(AUTO_SAVE_TURN_ON_H5))
                }
                ViewIds.btnNext -> {
                    Analytics.getInstance()
                        .trackClickElement(
                            "AutoSave_Popup_Click",
                            "AutoSave_Popup_Click",
                            ""
                        )
                    openAutoSaveCash()
                }
                ViewIds.ivClose -> {
                    dismiss()
                }
            }
        }, binding?.viewBottom, binding?.btnNext, binding?.ivClose)
        Analytics.getInstance()
            .trackClickElement(
                "AutoSave_Popup_View",
                "AutoSave_Popup_Click",
                ""
            )
    }
}
