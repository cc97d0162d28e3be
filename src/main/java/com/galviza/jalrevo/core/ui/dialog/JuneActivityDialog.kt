/*
 * Shows a promotional pop-up described by a JunePopWindowsBean, logs analytics events, and reports
 * the user's choice to a JuneActionInterface as an integer action code. fillData stores the bean
 * and fills the views. The click handler reads that stored bean, so the button acts only after
 * fillData has been given data. initViews wires the close icon and the button to one shared
 * listener, which routes to the companion's dispatchClick. That method maps the button label to a
 * click event and the buttonUrl to an action, and opens an intent for any other URL. A click on
 * either view ends by dismissing the dialog.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.rsp.JunePopWindowsBean
import com.galviza.jalrevo.custom_view.Style as AppStyles
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ActivityUtils
import java.util.Locale
import app.resources9.ViewIds as CoreIdRes
import mainres.LayoutRes2
import app.util.StatisticsUtil as EventTracker
import com.galviza.jalrevo.core.util.ImageLoader
import app.util.IntentFactory as JumpRouter
import viewutil.ViewUtils

class JuneActivityDialog(context: Context, juneActionInterface: JuneActionInterface) : BaseDialog(context, LayoutRes2.core_dialog_june_activity, AppStyles.BaseDialogTheme) {
    /**
     * This is set only when fillData gets a non-null bean. While it is null, a button click just
     * dismisses the dialog.
     */
    private var mData: JunePopWindowsBean? = null
    /**
     * Every callback site checks this for null before calling it.
     */
    private var mJuneActionInterface: JuneActionInterface? = juneActionInterface
    /**
     * Both clickable views share this one listener instance. dispatchClick receives this dialog
     * explicitly and tells the views apart by id.
     */
    private val onClickListener = View.OnClickListener { v -> dispatchClick(this@JuneActivityDialog, v) }
    /**
     * A null argument leaves the stored bean and all view state unchanged.
     */
    fun fillData(data: JunePopWindowsBean?) {
        if (data != null) {
            mData = data
            // Visibility depends on whether the text is empty, and the text is set whether or not
            // the view is shown.
            ViewUtils.setVisible(findViewById<TextView>(CoreIdRes.cdja_title), !TextUtils.isEmpty(data.title))
            findViewById<TextView>(CoreIdRes.cdja_title).setText(data.title)
            ViewUtils.setVisible(findViewById<TextView>(CoreIdRes.cdja_content), !TextUtils.isEmpty(data.content))
            findViewById<TextView>(CoreIdRes.cdja_content).setText(data.content)
            // Image loading starts before the visibility check, so it runs whatever the icon value
            // is.
            ImageLoader.loadImage(findViewById<ImageView>(CoreIdRes.cdja_pic), data.icon)
            ViewUtils.setVisible(findViewById<ImageView>(CoreIdRes.cdja_pic), !TextUtils.isEmpty(data.icon))
            findViewById<TextView>(CoreIdRes.cdja_btn).setText(data.button)
            // Labels are compared by uppercasing both sides in Locale.ROOT, so a button of
            // "collect" matches "Collect". A null label, or any label other than the three known
            // ones, logs no display event.
            if ("Go".uppercase(Locale.ROOT) == data.button?.uppercase(Locale.ROOT)) {
                EventTracker.getInstance()
                    .trackEvent(
                        "DanceFiesta_dialog_screen",
                        "EnterPopUpWindowCash", ""
                    )
            } else if ("Collect".uppercase(Locale.ROOT) == data.button?.uppercase(
                    Locale.ROOT
                )
            ) {
                EventTracker.getInstance()
                    .trackEvent(
                        "DanceFiesta_dialog_screen",
                        "EnterPopUpWindowCard", ""
                    )
            } else if ("Request from friends".uppercase(Locale.ROOT) == data.button?.uppercase(
                    Locale.ROOT
                )
            ) {
                EventTracker.getInstance()
                    .trackEvent(
                        "DanceFiesta_dialog_screen",
                        "EnterPopUpWindowRequest", ""
                    )
            }
        }
    }

    override fun initViews() {
        // Only the close icon and the action button are wired to onClickListener here.
        ViewUtils.setOnClickListener(onClickListener, findViewById<IconicsImageView>(CoreIdRes.cdja_close), findViewById<TextView>(CoreIdRes.cdja_btn))
    }

    interface JuneActionInterface {
        /**
         * Receives one of the TYPE_ACTION_* codes from dispatchClick.
         */
        fun JuneAction(type: Int)
    }

    companion object {
        /**
         * These integer codes are passed to JuneAction. The TYPE_URL_* strings are the buttonUrl
         * values that select COLLECT, REDEEM and TASKS.
         */
        const val TYPE_ACTION_COLLECT = 1
        const val TYPE_ACTION_DISMISS = 2
        const val TYPE_ACTION_TASKS = 3
        const val TYPE_ACTION_REDEEM = 4
        const val TYPE_URL_COLLECT = "collect"
        const val TYPE_URL_REDEEM = "redeem"
        const val TYPE_URL_TASK = "doTask"
        /**
         * Works on the dialog it is given and reads that dialog's private fields. A null view
         * throws at the !! before any other step runs.
         */
        private fun dispatchClick(dialog: JuneActivityDialog, v: View?) {
            val id = v!!.id
            // The close icon reports TYPE_ACTION_DISMISS to the listener first, then dismisses the
            // dialog.
            if (id == CoreIdRes.cdja_close) {
                if (null != dialog.mJuneActionInterface) {
                    dialog.mJuneActionInterface!!.JuneAction(TYPE_ACTION_DISMISS)
                }
                dialog.dismiss()
            } else if (id == CoreIdRes.cdja_btn) {
                // If fillData never stored a bean, the click skips logging and callbacks and goes
                // straight to dismiss.
                if (dialog.mData != null) {
                    val bean = dialog.mData
                    // This uses the same case-insensitive label match as fillData, but logs under
                    // the element-click category instead of the screen category.
                    if ("Go".uppercase(Locale.ROOT) == bean!!.button?.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        EventTracker.getInstance()
                            .trackEvent(
                                "DanceFiesta_element_click",
                                "EnterPopUpWindowCashGoBtn", ""
                            )
                    } else if ("Collect".uppercase(Locale.ROOT) == bean.button?.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        EventTracker.getInstance()
                            .trackEvent(
                                "DanceFiesta_element_click",
                                "EnterPopUpWindowCardCollectBtn", ""
                            )
                    } else if ("Request from friends".uppercase(Locale.ROOT) == bean.button?.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        EventTracker.getInstance()
                            .trackEvent(
                                "DanceFiesta_element_click",
                                "EnterPopUpWindowRequestBtn", ""
                            )
                    }
                    // A null or empty buttonUrl means no callback and no navigation; the dialog
                    // just closes.
                    if (!TextUtils.isEmpty(bean.buttonUrl)) {
                        // URL keys are matched case-insensitively too, so "DOTASK" and "dotask"
                        // both select TYPE_ACTION_TASKS. The three known keys only call back and
                        // do not navigate.
                        if (TYPE_URL_COLLECT.uppercase(Locale.ROOT) == bean.buttonUrl?.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            if (null != dialog.mJuneActionInterface) {
                                dialog.mJuneActionInterface!!.JuneAction(TYPE_ACTION_COLLECT)
                            }
                        } else if (TYPE_URL_REDEEM.uppercase(Locale.ROOT) == bean.buttonUrl?.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            if (null != dialog.mJuneActionInterface) {
                                dialog.mJuneActionInterface!!.JuneAction(TYPE_ACTION_REDEEM)
                            }
                        } else if (TYPE_URL_TASK.uppercase(Locale.ROOT) == bean.buttonUrl?.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            if (null != dialog.mJuneActionInterface) {
                                dialog.mJuneActionInterface!!.JuneAction(TYPE_ACTION_TASKS)
                            }
                        } else {
                            // Any other non-empty URL is treated as a navigation target. The
                            // listener gets TYPE_ACTION_DISMISS first, then an intent built from
                            // the URL is started using mContext.
                            if (null != dialog.mJuneActionInterface) {
                                dialog.mJuneActionInterface!!.JuneAction(TYPE_ACTION_DISMISS)
                            }
                            ActivityUtils.startActivity(
                                JumpRouter.createIntent(
                                    dialog.mContext, bean.buttonUrl
                                )
                            )
                        }
                    }
                }
                // This runs for every button click, whether or not data was filled or a callback
                // fired.
                dialog.dismiss()
            }
        }
    }
}
