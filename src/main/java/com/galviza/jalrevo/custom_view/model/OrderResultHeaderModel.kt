/*
 * An order result header that inflates its layout and lets callers fill a logo, title, amount,
 * status line, status tips and a pending section with a question button. Views are found lazily on
 * first use, after the init block has added the layout, and many are also exposed as read-only
 * properties so callers can style them directly. The logo can come from a resource, a Uri or a
 * url; the url and Uri paths load through Glide into the same image view, so the latest request
 * decides what shows. setData combines the logo, title and status setters in one call.
 */
package com.galviza.jalrevo.custom_view.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.galviza.jalrevo.custom_view.R
import app.image.ImageRequestOptions
import kotlin.annotation.MustBeDocumented

/**
 * An easy create tool of order result header.
 */
@SuppressLint("SetTextI18n")
class OrderResultHeaderModel @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class HeaderStyle

    private val bgRootView: ImageView by lazy { findViewById(R.id.iv_bg_root) }
    private val questionBtn by lazy { findViewById<TextView>(R.id.tv_order_pending_ac_question_btn) }
    private val questionText by lazy { findViewById<TextView>(R.id.tv_order_pending_ac_question) }
    private val pendingLayout by lazy { findViewById<LinearLayout>(R.id.layout_order_pending_ac) }
    private val pendingTipsText by lazy { findViewById<TextView>(R.id.tv_order_pending_ac_tips) }
    private val statusTipsText by lazy { findViewById<TextView>(R.id.tv_order_result_status_tips) }
    private val viewDetailText by lazy { findViewById<TextView>(R.id.tv_view_detail) }

    private val statusArrow: ImageView by lazy { findViewById(R.id.iv_order_status_arrow) }
    val statusText: TextView by lazy { findViewById(R.id.tv_order_status) }
    val statusLogo: ImageView by lazy { findViewById(R.id.iv_order_status_logo) }
    private val statusLayout: LinearLayout by lazy { findViewById(R.id.layout_order_status) }

    private val amountText: TextView by lazy { findViewById(R.id.tv_order_result_amount) }
    private val titleText: TextView by lazy { findViewById(R.id.tv_order_result_title) }

    private val logoView: AppCompatImageView by lazy { findViewById(R.id.iv_order_result_logo) }

    init {
        // Inflation has to precede the typeface call, because passing amountText triggers its lazy
        // findViewById, which needs the inflated children.
        inflate(context, R.layout.cv_layout_order_result_header, this)
        CommonUtils.setTypeface(amountText, "fonts/JalreVoNum-Bold.ttf")
    }

    val bodyBgIv: ImageView get() = bgRootView

    val orderHeaderIcon: ImageView get() = logoView

    val orderTitleTv: TextView get() = titleText

    val orderStatusLayout: LinearLayout get() = statusLayout

    val orderStatusTv: TextView get() = statusText

    val orderStatusArrow: ImageView get() = statusArrow

    val orderResultStatusTipsTv: TextView get() = statusTipsText

    val tvViewDetail: TextView? get() = viewDetailText

    fun setAmount(amount: String?) {
        amountText.text = amount ?: ""
    }
    fun setLogoResource(resId: Int) {
        logoView.setImageResource(resId)
    }
    /**
     * A null Uri is ignored and leaves whatever logo was already set, the same rule that
     * loadLogoUrl, loadLogoWithOptions and loadLogoCropped follow for a null url.
     */
    fun loadLogo(uri: Uri?) {
        if (uri != null) {
            Glide.with(context).load(uri).into(logoView)
        }
    }

    fun loadLogoUrl(url: String?) {
        if (url != null) {
            Glide.with(context).load(url).into(logoView)
        }
    }

    fun loadLogoWithOptions(url: String?, options: ImageRequestOptions) {
        if (url != null) {
            // Any exception thrown while starting this request is caught and dropped, so a failure
            // leaves the previous logo in place and reaches no caller.
            try {
                Glide.with(context).load(url).apply(options).into(logoView)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun loadLogoCropped(url: String?) {
        if (url != null) {
            // Each call builds new options with a CircleCrop transform, so the loaded image is cut
            // to a circle before it is set on the logo view.
            val options = ImageRequestOptions()
                .transform(CircleCrop())
            Glide.with(context).load(url).apply(options).into(logoView)
        }
    }

    fun showPendingLayout() {
        pendingLayout.visibility = View.VISIBLE
    }

    fun setPendingQuestion(question: String?) {
        questionText.text = question ?: ""
    }

    fun setStatusText(text: String?) {
        statusText.text = text ?: ""
    }

    fun setStatusLogo(drawable: Drawable) {
        statusLogo.setImageDrawable(drawable)
    }

    /**
     * Besides setting the text, this makes the tips view visible, even when tips is null and the
     * text is empty; nothing in this class hides it again.
     */
    fun setStatusTips(tips: CharSequence?) {
        statusTipsText.text = tips ?: ""
        statusTipsText.visibility = View.VISIBLE
    }

    fun setTitleRes(resId: Int) {
        // Unlike setTitle, this reads the text from resources, so a styled CharSequence keeps its
        // spans; an unknown resId makes getText throw.
        titleText.text = context.resources.getText(resId)
    }

    fun setTitle(title: String?) {
        titleText.text = title ?: ""
    }

    /**
     * Fills the header from an order: its icon (a null url keeps the current logo), its title and
     * its status text. orderStatus is the status code the text describes.
     */
    fun setData(icon: String?, title: String?, orderStatus: Int, statusDesc: String?) {
        loadLogoUrl(icon)
        setTitle(title)
        setStatusText(statusDesc)
    }

    fun setQuestionClickListener(listener: View.OnClickListener?) {
        questionBtn.setOnClickListener(listener)
    }

}
