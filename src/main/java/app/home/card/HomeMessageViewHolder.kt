/*
 * Fills home-screen message items for a ViewFlipper that the constructor inflates once from a
 * ViewStub, and opens a message when its item is tapped. For a position, createView picks a view
 * in this order: the flipper's existing child at that index, then a detached view from the cache,
 * then a newly inflated item layout. It records a view statistic and fills the item by
 * notification type. Non-payment messages may also get a styled tag described by JSON, which
 * parseTagStyle reads. A tapped item goes through openMessage, which logs a click, marks the
 * message read in the background and starts the linked screen.
 */
package app.home.card

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import app.lazy.lazyFast
import app.agreement.LoanAgreementHelper
import logging.Logger2
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import util.JsonUtils as ValueUtils
import app.util.isViewDarkMode
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.core.bean.message.MessageTypeCommon
import com.galviza.jalrevo.core.bean.message.MessageTypePayment
import com.galviza.jalrevo.core.bean.message.MsgContentBean
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.util.ActivityUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeMessageViewHolder(viewStub: ViewStub) : View.OnClickListener {
    var viewFlipper: ViewFlipper? = null
    private val pool by lazyFast {
        ArrayDeque<View>()
    }
    var recycledViews: ArrayList<GetMsgRsp.DataBean.ListBean>? = null

    /**
     * 飞入动画
     */
    private val inAnimResId = AnimIds.cv_marquee_anim_bottom_in

    /**
     * 飞出动画
     */
    private val outAnimResId = AnimIds.cv_marquee_anim_top_out

    var pendingCount = 0

    var isLoaded = false
    val root: View?
    private var tvTime: TextView? = null
    private var ivIcon: View? = null
    private var tvView: TextView? = null
    private var tvLine1: TextView? = null
    private var tvLine2: TextView? = null

    /**
     * Reuse candidates for createView, which always takes the last entry; an entry that still has
     * a parent is dropped from the list and a fresh view is inflated in its place.
     */
    private val cachedViews: CopyOnWriteArrayList<View> by lazyFast {
        CopyOnWriteArrayList()
    }

    init {
        // Inflating swaps the stub out of its parent for its layout, so each holder needs its own
        // stub that has not been inflated; when root is null every view reference below stays
        // null.
        root = viewStub.inflate()
        if (root != null) {
            viewFlipper = root.findViewById(ViewIds.viewFlipper)
            // Five seconds between automatic flips once the flipper is flipping.
            viewFlipper?.flipInterval = 5000
            tvTime = root.findViewById(ViewIds.tvTime)
            ivIcon = root.findViewById(ViewIds.ivIcon)
            tvView = root.findViewById(ViewIds.tvView)
            tvLine1 = root.findViewById(ViewIds.tvLine1)
            tvLine2 = root.findViewById(ViewIds.tvLine2)
        }
    }

    /**
     * Returns a filled item view for position i but never adds it to the flipper; the caller
     * decides where it goes.
     */
    fun createView(
        i: Int,
        bean: GetMsgRsp.DataBean.ListBean,
    ): View {
        // An index past the flipper's children yields null, e.g. with 2 children i = 2 falls
        // through to the cache and then to inflation.
        var v = viewFlipper?.takeIf {
            i < it.childCount
        }?.getChildAt(i)
        if (v != null) {
            Logger2.log("HomeMessageViewHolder", 3, "createView: use child view $i")
        } else {
            // 从缓存末尾取出一个视图，已有父布局的不复用
            v = if (cachedViews.isEmpty()) null else cachedViews.removeAt(cachedViews.lastIndex)
            // A view that still has a parent cannot be added to another parent without first being
            // removed, so such a cached view is not reused.
            if (v != null && v.parent == null) {
                Logger2.log("HomeMessageViewHolder", 3, "createView: use cache")
            } else {
                Logger2.log("HomeMessageViewHolder", 3, "createView: not cache")
                // Inflated with no parent, so the item's root has no layout params until a
                // container adds it.
                v = LayoutInflater.from(root?.context).inflate(LayoutIds.main_layout_home_message_item, null)
            }
        }

        // The view statistic fires on every call, so binding an existing child again counts again.
        val viewEvent = ViewEvent("Home_MessageBox_View")
            .add("msgScene", bean.msgScene)
        val contentBean = bean.contentBean
        if (!TextUtils.isEmpty(contentBean?.bulkNo)) {
            viewEvent.add("element_push_batch_no", contentBean?.bulkNo)
        }
        StatisticsUtil.getInstance().trackViewEvent(viewEvent)

        // With no content nothing below runs and the view is returned as it was found.
        val content = bean.getContent()
        if (content != null) {
            // The tag is hidden first, so it appears only in the non-payment branch, and only when
            // its whole style parses.
            val tvTag: TextView? = v!!.findViewById(ViewIds.tvTag)
            tvTag?.setVisibleOrGone(false)

            // Type "0" uses the payment layout: amount, status and time, with no icon and no
            // button text; a payload that is not MessageTypePayment leaves the view unfilled.
            if ("0" == bean.notificationType) {
                val atomMessage = content.getMsgObj()
                if (atomMessage is MessageTypePayment) {
                    val view3: View? = v.findViewById(ViewIds.tvView)
                    view3?.setVisibleOrGone(false)
                    val view2: View? = v.findViewById(ViewIds.ivIcon)
                    view2?.setVisibleOrGone(false)
                    val view1: View = v.findViewById(ViewIds.tvTime)
                    view1.setVisibleOrGone(true)
                    var view = v.findViewById<TextView>(ViewIds.tvLine1)
                    view.text = atomMessage.insideTitle
                    view = v.findViewById(ViewIds.tvLine2)
                    // The second line joins the formatted amount and the status with a single
                    // space.
                    view?.text = "${
                        CommonUtils.formatCurrency(atomMessage.insideAmount, true)
                    } ${atomMessage.insideStatus}"
                    view = v.findViewById(ViewIds.tvTime)
                    view.text = CommonUtils.formatRelativeDateTime(bean.createtime)
                    // Each bind replaces the click listener, so the tap opens the message bound
                    // most recently.
                    v.setOnClickListener { openMessage(bean, content) }
                }
            } else {
                val atomMessage = content.getMsgObj()
                if (atomMessage is MessageTypeCommon) {
                    var view: TextView = v.findViewById(ViewIds.tvLine1)
                    view.text = atomMessage.insideTitle
                    view = v.findViewById(ViewIds.tvLine2)
                    view.text = atomMessage.insideContent
                    val view1: View = v.findViewById(ViewIds.tvTime)
                    view1.setVisibleOrGone(false)

                    // Empty button text shows the icon and hides tvView; otherwise it is the
                    // reverse. Both views are set on every bind because a reused view may still
                    // show the last message's state.
                    if (TextUtils.isEmpty(atomMessage.outsideBtnText)) {
                        val view3: View? = v.findViewById(ViewIds.ivIcon)
                        view3?.setVisibleOrGone(true)
                        val view2: View? = v.findViewById(ViewIds.tvView)
                        view2?.setVisibleOrGone(false)
                    } else {
                        val view3: View? = v.findViewById(ViewIds.ivIcon)
                        view3?.setVisibleOrGone(false)
                        val view2: TextView? = v.findViewById(ViewIds.tvView)
                        view2?.text = atomMessage.outsideBtnText
                        view2?.setVisibleOrGone(true)
                    }
                    v.setOnClickListener { openMessage(bean, content) }
                }
                // The tag is read from businessInfo for every non-"0" message, even when the
                // payload is not MessageTypeCommon.
                val jsonStr = ValueUtils.getString(content.businessInfo, "titleLabel")
                val style = parseTagStyle(jsonStr, v)
                val tagText = style?.text
                val tagBgColor = style?.bgColor
                val tagCornerRadius = style?.cornerRadius
                // All of these must hold for the tag to show. For example, JSON with text and
                // bgColor but no cornerRadius object gives a null radius and keeps the tag hidden.
                if (tvTag != null && style != null && !tagText.isNullOrBlank() && !TextUtils.isEmpty(tagBgColor) && tagCornerRadius != null) {
                    tvTag.setVisibleOrGone(true)
                    tvTag.text = tagText
                    val textColor = style.textColor
                    if (textColor != null) {
                        tvTag.setTextColor(textColor)
                    }
                    // A weight of 600 or more is bold, so 700 is bold and 500 is normal. A missing
                    // weight counts as 400, which is normal.
                    val tagTypefaceStyle = if ((style.textWeight ?: 400) >= 600) Typeface.BOLD else Typeface.NORMAL
                    tvTag.setTypeface(
                        Typeface.create(tvTag.typeface, tagTypefaceStyle),
                        tagTypefaceStyle,
                    )
                    // Assigning textSize sets the size in sp; zero, negative or missing sizes keep
                    // the size the layout gives.
                    style.textSize?.takeIf { it > 0 }?.let { tvTag.textSize = it.toFloat() }
                    (tvTag.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        val widthPx = style.widthDp?.takeIf { it > 0 }?.getDp() ?: ConstraintLayout.LayoutParams.WRAP_CONTENT
                        val heightPx = style.heightDp?.takeIf { it > 0 }?.getDp() ?: ConstraintLayout.LayoutParams.WRAP_CONTENT
                        params.width = widthPx
                        params.height = heightPx
                        tvTag.layoutParams = params
                    }
                    // The background takes the raw colour string and the radius; a missing stroke
                    // width or colour becomes 0.
                    tvTag.background = LoanAgreementHelper.createButtonBackground(
                        color = tagBgColor!!,
                        cornerRadius = tagCornerRadius,
                        strokeWidth = style.strokeWidthDp ?: 0,
                        strokeColor = style.strokeColor ?: 0,
                    )
                } else {
                    tvTag?.setVisibleOrGone(false)
                }
            }
        }
        // Every path above has assigned v: a flipper child, a detached cached view or a newly
        // inflated one.
        return v!!
    }

    /**
     * Parsed tag appearance. Sizes are in dp and text and stroke colours are already resolved to
     * ints, while the background colour stays a raw string for createButtonBackground.
     */
    private data class TagStyle(
        val widthDp: Int?,
        val heightDp: Int?,
        val bgColor: String?,
        val strokeColor: Int?,
        val strokeWidthDp: Int?,
        val textColor: Int?,
        val textWeight: Int?,
        val text: String?,
        val textSize: Int?,
        val cornerRadius: CornerRadius?,
    )

    /**
     * Returns null for blank input, input without the substring "bgColor", a missing or blank
     * text, or any parse error. Otherwise it chooses light or dark keys from the view's current
     * mode.
     */
    private fun parseTagStyle(jsonStr: String?, view: View): TagStyle? {
        /**
         * A cheap substring check skips the JSON parse for labels that cannot carry a background
         * colour.
         */
        if (jsonStr.isNullOrBlank() || !jsonStr.contains("bgColor")) {
            return null
        }
        return try {
            val json = JSONObject(jsonStr)
            // The return inside the elvis leaves the whole function, so a tag without text yields
            // no style at all.
            val text = json.optString("text").takeIf { it.isNotBlank() }
                ?: return null
            val ctx = BaseApplication.getContext()
            // Dark mode is judged from the view itself, so every colour read below uses the dark*
            // key when it is on.
            val isDark = view.isViewDarkMode()
            val width = json.optIntValue("width")
            val height = json.optIntValue("height")
            // optString gives an empty string for a missing key, and createView treats an empty
            // background colour as no tag.
            val bgColor = json.optString(if (isDark) "darkBgColor" else "bgColor")
            val rawStrokeColor = json.optString(if (isDark) "darkStrokeColor" else "strokeColor")
            val strokeColor: Int? = if (rawStrokeColor != null) {
                rawStrokeColor.hexToColorInt(ctx, ColorRes2.ppColorTextPrimary)
            } else {
                0
            }
            val strokeWidth = json.optIntValue("strokeWidth")
            val rawTextColor = json.optString(if (isDark) "darkTextColor" else "textColor")
            val errorColor = colorInt(ColorRes2.ppColorError, ctx)
            val textColor: Int? = if (rawTextColor != null) {
                rawTextColor.hexToColorInt(
                    ctx,
                    ColorRes2.ppColorTextPrimary,
                )
            } else {
                errorColor
            }
            val textWeight = json.optIntValue("textWeight")
            val textSize = json.optIntValue("textSize")
            // Any corner missing from the object becomes 0. If the whole object is absent the
            // radius is null, which hides the tag.
            val cornerRadiusObj = json.optJSONObject("cornerRadius")
            val cornerRadius = if (cornerRadiusObj != null) {
                CornerRadius().apply {
                    topLeft = cornerRadiusObj.optIntValue("topLeft") ?: 0
                    topRight = cornerRadiusObj.optIntValue("topRight") ?: 0
                    bottomLeft = cornerRadiusObj.optIntValue("bottomLeft") ?: 0
                    bottomRight = cornerRadiusObj.optIntValue("bottomRight") ?: 0
                }
            } else {
                null
            }
            TagStyle(
                widthDp = width,
                heightDp = height,
                bgColor = bgColor,
                strokeColor = strokeColor,
                strokeWidthDp = strokeWidth,
                textColor = textColor,
                textWeight = textWeight,
                text = text,
                textSize = textSize,
                cornerRadius = cornerRadius,
            )
        } catch (e: Exception) {
            // Malformed JSON or any other failure is logged and treated as no tag.
            Logger2.e("HomeMessageViewHolder", "parseTagStyle $e")
            null
        }
    }

    companion object {
        /**
         * 读取数值字段并取整，字符串形式的数字也会解析；缺失或无法解析时返回 null
         */
        private fun JSONObject.optIntValue(key: String): Int? {
            return try {
                if (!has(key)) {
                    return null
                }
                // Numbers and numeric strings are truncated toward zero, so 12.7 gives 12 and "16"
                // gives 16. Text such as "abc", booleans and JSON null give null.
                when (val value = opt(key)) {
                    is Number -> value.toFloat().toInt()
                    is String -> value.toFloatOrNull()?.toInt()
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Called from item click listeners with the bean and content captured when that item was
     * bound.
     */
    private fun openMessage(bean: GetMsgRsp.DataBean.ListBean?, content: MsgContentBean) {
        //点击首页消息栏
        val clickEvent: ClickEvent = ClickEvent("Home_MessageBox_Click")
            .add("msgScene", bean?.msgScene)
        val bulkNo = bean?.contentBean?.bulkNo
        if (!TextUtils.isEmpty(bulkNo)) {
            clickEvent.add("element_push_batch_no", bean?.contentBean?.bulkNo)
        }
        StatisticsUtil.getInstance().trackClickEvent(clickEvent)

        // The read marking is launched on the IO dispatcher and not awaited, so the screen starts
        // without waiting for it; GlobalScope ties the work to no view or screen lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            markMessageRead(bean)
        }
        // The message's link URL is turned into an intent using the inflated root's context.
        ActivityUtils.startActivity(
            IntentFactory.getIntent(
                root?.context,
                content.linkUrl,
            ),
        )
    }
}
