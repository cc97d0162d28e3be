/*
 * A reward popup that shows a title, body text, icon, button label and optional top banner taken
 * from a JunePopWindowsBean, then turns clicks into integer action codes for the caller. The
 * caller passes an ActionInterface at construction and fills the views through fillData. A click
 * on the close icon or the button first reports a code to that interface and then dismisses the
 * dialog. The button's code comes from matching the stored bean's buttonUrl against the known URL
 * keywords. Any other non-empty URL is opened as an intent instead.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.IntentFactory
import app.view.setClickListeners
import app.view.setRoundedBackground
import app.view.setVisibleOrGone
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.bean.rsp.JunePopWindowsBean
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.util.ActivityUtils
import java.util.Locale

class CoinRewardDialog(
    context: Context,
    juneActionInterface: ActionInterface
) : BaseDialog(context, LayoutIds.core_dialog_coin_reward_activity, Style.BaseDialogTheme) {

    /**
     * URL keywords map to action codes: collect to 1, doTask to 3 and redeem to 4. Code 2 is sent
     * for the close icon and for a URL that matches no keyword.
     */
    companion object {
        const val TYPE_URL_COLLECT = "collect"
        const val TYPE_URL_TASK = "doTask"
        const val TYPE_URL_REDEEM = "redeem"

        const val TYPE_ACTION_COLLECT = 1
        const val TYPE_ACTION_DISMISS = 2
        const val TYPE_ACTION_TASKS = 3
        const val TYPE_ACTION_REDEEM = 4
    }

    val cdjaBtn: PpButton by lazy { findViewById<PpButton>(ViewIds.cdja_btn) }
    val cdjaContent: TextView by lazy { findViewById<TextView>(ViewIds.cdja_content) }
    val cdjaPic: ImageView by lazy { findViewById<ImageView>(ViewIds.cdja_pic) }
    val cdjaTitle: TextView by lazy { findViewById<TextView>(ViewIds.cdja_title) }
    val cdjaClose: ImageView by lazy { findViewById<ImageView>(ViewIds.cdja_close) }
    val ivTopBg: ImageView by lazy { findViewById<ImageView>(ViewIds.ivTopBg) }
    val spaceTopAnchor: Space by lazy { findViewById<Space>(ViewIds.spaceTopAnchor) }
    val bgView: View by lazy { findViewById<View>(ViewIds.bgView) }

    private val rootLayout: ConstraintLayout?
        get() = spaceTopAnchor.parent as? ConstraintLayout


    /**
     * Set only by fillData with non-null data; until then a button click reports nothing and only
     * dismisses.
     */
    private var mData: JunePopWindowsBean? = null

    private var mActionInterface: ActionInterface? = null

    /**
     * Shared by the close icon and the button, which initViews wires to it; the view id picks the
     * branch.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            ViewIds.cdja_close -> {
                mActionInterface?.action(TYPE_ACTION_DISMISS)
                dismiss()
            }

            ViewIds.cdja_btn -> {
                // With no stored bean or an empty buttonUrl, no action is reported, but the dialog
                // is still dismissed below.
                mData?.takeIf { !TextUtils.isEmpty(it.buttonUrl) }?.let {
                    // Button url is matched case-insensitively against the known action types
                    when (it.buttonUrl?.uppercase(Locale.ROOT)) {
                        TYPE_URL_COLLECT.uppercase(Locale.ROOT) -> {
                            mActionInterface?.action(TYPE_ACTION_COLLECT)
                        }

                        TYPE_URL_REDEEM.uppercase(Locale.ROOT) -> {
                            mActionInterface?.action(TYPE_ACTION_REDEEM)
                        }

                        TYPE_URL_TASK.uppercase(Locale.ROOT) -> {
                            mActionInterface?.action(TYPE_ACTION_TASKS)
                        }

                        else -> {
                            mActionInterface?.action(TYPE_ACTION_DISMISS)
                            ActivityUtils.startActivity(
                                IntentFactory.createUrlIntent(
                                    mContext,
                                    it.buttonUrl
                                )
                            )
                        }
                    }
                }
                // Runs for every button click, whether or not an action was reported.
                dismiss()
            }
        }
    }

    init {
        mActionInterface = juneActionInterface
    }

    /**
     * With null data, the text, icon and banner views and the stored bean are left unchanged, but
     * the button colour is still applied.
     */
    fun fillData(data: JunePopWindowsBean?, topBgUrl: Uri?, buttonColor: String?) {
        data?.let {
            mData = it
            cdjaTitle.setVisibleOrGone(!TextUtils.isEmpty(it.title))
            cdjaTitle.text = it.title
            cdjaContent.setVisibleOrGone(!TextUtils.isEmpty(it.content))
            cdjaContent.text = it.content
            // The icon is loaded before its visibility is set, and its view stays visible only
            // when the icon value is non-empty.
            CommonUtils.loadRemoteImage(cdjaPic, it.icon)
            cdjaPic.setVisibleOrGone(!TextUtils.isEmpty(it.icon))
            cdjaBtn.text = it.button

            if (topBgUrl != null) {
                // Any exception while loading the banner is caught and ignored. The banner and its
                // anchor space still depend only on topBgUrl being non-null.
                try {
                    CommonUtils.loadUriImage(ivTopBg, topBgUrl)
                } catch (e: Exception) {
                }
            }
            ivTopBg.setVisibleOrGone(topBgUrl != null)
            spaceTopAnchor.setVisibleOrGone(topBgUrl != null)

        }
        // A colour string that cannot be parsed falls back to the primary theme colour, and the
        // button is drawn with 12dp rounded corners.
        if (!TextUtils.isEmpty(buttonColor)) {
            val btnColor = buttonColor?.hexToColorInt(
                context,
                ColorRes2.ppColorPrimary.colorInt(context)
            ) ?: ColorRes2.ppColorPrimary.colorInt(context)
            cdjaBtn?.setRoundedBackground(btnColor, getDp(12).toFloat())
        }
    }

    override fun initViews() {
        setClickListeners(onClickListener, cdjaClose, cdjaBtn)
    }


    interface ActionInterface {
        fun action(action: Int)
    }
}
