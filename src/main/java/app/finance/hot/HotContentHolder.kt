/*
 * Fills a recommended hot-content card from a QueryRecommendModuleResp. Child views are looked up
 * lazily under rootView, so rootView must be set before any of them is first read; a lookup made
 * while rootView is null stays null for good. bindData sets the card's visibility from isShow,
 * then fills the texts, top picture, button and click target, and rebuilds the tag chips. Any
 * exception during binding is logged and hides the whole card. The smaller setters adjust single
 * views after binding.
 */
package app.finance.hot

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.installment.ClickDispatcher
import app.resources12.DrawableIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils as AppStateChecks
import app.util.loadImageIntoView
import app.util.loadRemoteImage
import app.view.setRoundedBackground
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRecommendModuleResp
import logging.Logger2

class HotContentHolder {

    var rootView: View? = null

    private val topPicView by lazy { rootView?.findViewById<ImageView>(ViewIds.ivHotProduct) }
    private val contentLayout by lazy { rootView?.findViewById<ConstraintLayout>(ViewIds.cslHotContent) }
    val titleView by lazy { rootView?.findViewById<TextView>(ViewIds.tvTitle) }
    private val tagLayout by lazy { rootView?.findViewById<LinearLayout>(ViewIds.llTag) }
    private val rateView by lazy { rootView?.findViewById<TextView>(ViewIds.tvRate) }
    private val subtitleView by lazy { rootView?.findViewById<TextView>(ViewIds.tvSec) }
    private val saveButton by lazy { rootView?.findViewById<RoundedTextView>(ViewIds.rtvSave) }
    private val fingerIcon by lazy { rootView?.findViewById<ImageView>(ViewIds.ivFinger) }

    /** The profile rows built on this holder read the root, the second line and the tag row by these names. */
    val root: View?
        get() = rootView
    val descView: TextView?
        get() = subtitleView
    val tagView: LinearLayout?
        get() = tagLayout


    /**
     * Inflating replaces the stub in its parent, so this constructor can run only once per stub.
     */
    constructor(viewStub: ViewStub?) {
        rootView = viewStub?.inflate()
    }

    constructor(rootView: View?) {
        this.rootView = rootView

    }

    /**
     * Leaves rootView null; assign it before bindData or any view access.
     */
    constructor()

    fun bindData(hotProductBean: QueryRecommendModuleResp?) {
        try {
            // A null response or a null isShow counts as hidden.
            val isShow = hotProductBean?.isShow == true
            rootView?.setVisibleOrGone(isShow)
            if (hotProductBean == null || !isShow) return
            Analytics.getInstance().trackViewEvent(
                ViewEvent("FinanceTab_HotContent_View")
                    .add("element_name", hotProductBean.contentId?.toString() ?: ""))

            // Each text view is hidden when its field is null or empty, so stale text from an
            // earlier bind never shows.
            titleView?.run {
                text = hotProductBean.contentTitle ?: ""
                isVisible = !hotProductBean.contentTitle.isNullOrEmpty()
            }
            rateView?.run {
                text = hotProductBean.keyContent ?:""
                isVisible = !hotProductBean.keyContent.isNullOrEmpty()
            }
            subtitleView?.run {
                text = hotProductBean.contentSubtitle ?: ""
                isVisible = !hotProductBean.contentSubtitle.isNullOrEmpty()
            }
            // Only topPicUrl decides between the remote and the built-in picture; in dark mode the
            // dark URL is loaded even if only the light one was checked.
            val isDefaultTopPic = TextUtils.isEmpty(hotProductBean.topPicUrl)
            if (!isDefaultTopPic) {
                topPicView.loadRemoteImage(if (AppStateChecks.isDarkMode()) hotProductBean.topPicDarkModeUr  else hotProductBean.topPicUrl)
            } else {
                topPicView?.setImageDrawable(rootView?.resources?.getDrawable(DrawableIds.main_icon_hot_product))
            }
            // The finger icon and the save button share one condition, so they always appear
            // together.
            fingerIcon?.isVisible = !hotProductBean.buttonContent.isNullOrEmpty()
            saveButton?.run {
                isVisible = !hotProductBean.buttonContent.isNullOrEmpty()
                if (isVisible) {
                    text = hotProductBean.buttonContent
                }
            }
            // Clicks go to the content area, not the root; setOnClickListener below targets the
            // root instead.
            contentLayout?.setOnClickListener ( ClickDispatcher(1, hotProductBean, this))


            val tagView = tagLayout
            // Clearing first lets repeated binds rebuild the chips instead of appending to old
            // ones.
            tagView?.visibility = View.GONE
            tagView?.removeAllViews()
            hotProductBean.contentTagList?.takeIf { it.isNotEmpty() }?.let { tags ->
                tagView?.visibility = View.VISIBLE
                tags.forEach {
                    val textView = TextView(rootView?.context)
                    textView.textSize = 12f
                    textView.gravity = Gravity.CENTER
                    textView.setPadding(4.getDp(), 0, 4.getDp(), 0)
                    textView.setTextColor(colorInt(ColorRes2.ppColorPrimary, rootView?.context))
                    textView.text = it
                    textView.setRoundedBackground(
                        colorInt(ColorRes2.pp_transparent, rootView?.context),
                        4f.getDp().toFloat(),
                        null,
                        1,
                        colorInt(ColorRes2.ppColorPrimary, rootView?.context)
                    )
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Only chips after the first get a left gap: the first is added at 0, the
                    // second and later at 12dp.
                    val leftMargin = 12.getDp()
                    if (tagView!!.childCount > 0) params.leftMargin = leftMargin
                    tagView.addView(textView, params)
                }
            }
            // A null backgroundUrl keeps whatever background the layout already has.
            hotProductBean.backgroundUrl?.let { contentLayout.loadImageIntoView(it) }

        } catch (e: Exception) {
            // After a failure, views filled before the exception keep their new values, but the
            // card is gone.
            Logger2.e("SavingRecommend", "savingRecommend", e.message)
            rootView?.setVisibleOrGone(false)
        }
    }


    fun setOnClickListener(listener:View.OnClickListener) {
        rootView?.setOnClickListener(listener)
    }

    /**
     * A null saveText clears the button text, while a null title leaves the current title
     * unchanged.
     */
    fun setTexts( saveText:String?, title:String?) {
        saveButton?.text = saveText
        title?.let { titleView?.text = it }

    }

    /**
     * Toggles only the top picture.
     */
    fun setContentVisible(visibility:Boolean) {
        topPicView?.setVisibleOrGone(visibility)
    }


    fun hideRate() {
        rateView?.visibility = View.GONE
    }

    /**
     * Also hides the tag row, so the title takes its place.
     */
    fun showTitle() {
        titleView?.visibility = View.VISIBLE
        tagLayout?.visibility = View.GONE
    }

    /**
     * Unlike the other setters, this hides or shows the whole content area: texts, tags and
     * button.
     */
    fun setHotContentVisible(visible:Boolean) {
        contentLayout?.setVisibleOrGone(visible)
    }
}
