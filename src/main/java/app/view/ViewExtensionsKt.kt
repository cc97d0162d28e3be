/*
 * Extension helpers for views, text styling, toasts, dialogs, fragments and activity transitions,
 * compiled into the ViewExtensionsKt multifile facade. Most helpers stand alone: showDialog builds
 * on createDialog, which reads a type and content from a JSON string, and the callback form of
 * setupEditText delegates to the TextWatcher form. Toasts go either through ToastUtils or through
 * a ToastDialog inflated from cv_toast_dialog with an icon. Style helpers build GradientDrawable
 * backgrounds and SpanUtils spans.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.view

import app.dialog3.MessageDialog
import app.dialog3.Builder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import util.CommonUtils as AccountCommonUtils
import app.betting.ui.BillerSearchTextWatcher
import app.bridge.factory.getDialogIconDrawable
import app.credit.vellelix.FocusChangeListener
import app.dialog3.DialogBuilders
import app.orderresult.IndexedClickListener
import app.theme.ColorRes2
import app.ui.animation.AnimationCallbackHandler
import app.ui.verify.DrawableTouchListener
import app.ui.verify.IconStyleAction
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources

/**
 * Reports eventId to the StatisticsUtil singleton as a click.
 */
fun Activity.logEvent(eventId: String) {
    StatisticsUtil.getInstance().trackClick(eventId)
}

/**
 * Reports eventId to the StatisticsUtil singleton as a view, not a click.
 */
fun FragmentActivity.logEventFragment(eventId: String) {
    StatisticsUtil.getInstance().trackView(eventId)
}

/**
 * Shows a ToastDialog for delayTime milliseconds. An icon, when given, is drawn at size 32f tinted
 * with ppColorBackgroundLight and replaces imageRes.
 */
fun Context.showToastDialog(
    message: String,
    @DrawableRes imageRes: Int? = DrawableIds.cv_circle_check_gray,
    icon: IconResources? = null,
    delayTime: Long = 2000L,
    dismissListener: DialogInterface.OnDismissListener? = null,
) {

    val drawable = icon?.let {
        this.getDialogIconDrawable(it, colorRes = ColorRes2.ppColorBackgroundLight, size = 32f)
    }
    // The image resource is only used when no icon is given
    val resId = if (icon == null) imageRes ?: 0 else 0

    ToastDialog(this, Layout2.cv_toast_dialog).apply {
        setMessage(message)
        // Both applyIcon overloads run: with an icon, resId is 0, and without one, drawable is
        // null, so in each case only one argument carries an image.
        ToastDialog.applyIcon(this, resId)
        ToastDialog.applyIcon(this, drawable)
        setOnDismissListener(dismissListener)
    }.show(delayTime)
}


fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The same listener goes on every view, and null entries are skipped.
 */
fun setClickListeners(listener: View.OnClickListener, vararg views: View?) {
    for (view in views) {
        view?.setOnClickListener(listener)
    }
}

/**
 * The receiver context is not used; respMsg is shown as a long toast.
 */
fun Context.showResultToast(result: CommonResult) {
    ToastUtils.showLong(result.respMsg)
}

fun Context.showContextToast(message: String?) {
    ToastUtils.showLong(message)
}

fun Fragment.showFragmentToast(message: String?) {
    ToastUtils.showLong(message)
}


/**
 * Reads the "type" and "content" fields from the dialog JSON string and hands them to
 * buildDialogFromJson. A missing positive or negative action is replaced by one shared
 * IconStyleAction, so both buttons always get a callback.
 */
fun Context.createDialog(
    dialog: String?,
    positiveAction: ((Any?) -> Unit)?,
    negativeAction: ((Any?) -> Unit)?,
): Builder? {

    val noInputAction: (Any?) -> Unit = IconStyleAction(this, 3)
    return AccountCommonUtils.buildDialogFromJson(
        this,
        HandlerWrapper.getJsonString(dialog, "type"),
        HandlerWrapper.getJsonString(dialog, "content"),
        positiveAction ?: noInputAction, negativeAction ?: noInputAction
    )
}


/**
 * With show true, the builder's show() result is returned; otherwise create() builds the dialog
 * without showing it. The result is null when createDialog returns no builder.
 */
fun Context.showDialog(
    dialog: String?,
    positiveAction: ((Any?) -> Unit)? = null,
    negativeAction: ((Any?) -> Unit)? = null,
    show: Boolean = true,
): MessageDialog? {
    return this.createDialog(dialog, positiveAction, negativeAction)?.let {
        if (show) {
            it.show()
        } else {
            it.create()
        }
    }
}





fun View.visible() {
    visibility = View.VISIBLE
}


fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Null or empty content leaves the current text as it was rather than clearing it.
 */
fun TextView.setHtmlText(content: String?) {
    if (TextUtils.isEmpty(content)) {
        return
    }
    this.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
}


/**
 * A null fragment does nothing. commitAllowingStateLoss lets the replace run after the activity
 * saved its state, at the risk of the change being lost on restore.
 */
fun AppCompatActivity.replaceFragment(container: Int, fragment: Fragment?) {
    fragment?.apply {
        supportFragmentManager.beginTransaction()
            .replace(container, this)
            .commitAllowingStateLoss()
    }
}




fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Only VISIBLE counts, so both INVISIBLE and GONE give false.
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * The stroke is drawn only when strokeColor is given, with a width of 1 px when strokeWidth is
 * null. radii, when set, overrides radius and follows GradientDrawable's eight-value layout, an
 * x,y pair per corner starting top-left and going clockwise; for example radius 8f alone rounds
 * all four corners equally.
 */
fun View.setRoundedBackground(
    color: Int,
    radius: Float = 0f,
    radii: FloatArray? = null,
    strokeWidth: Int? = null,
    strokeColor: Int? = null,
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        if (strokeColor != null) {
            setStroke(strokeWidth ?: 1, strokeColor)
        }

        if (radii != null) {
            cornerRadii = radii
        } else {
            cornerRadius = radius
        }
    }
    background = drawable
}

/**
 * Fixed at 2000 ms with the information-outline icon; resource 0 is applied first, then the tinted
 * drawable.
 */
fun Context.showInfoToast(message: String) {

    val icon = this.getDialogIconDrawable(
        IconResources.pay_InformationOutline,
        colorRes = ColorRes2.ppColorBackgroundLight,
        size = 32f
    )

    ToastDialog(this, Layout2.cv_toast_dialog).apply {
        setMessage(message)
        ToastDialog.applyIcon(this, 0)
        ToastDialog.applyIcon(this, icon)
    }.show(2000)
}

/**
 * Wraps the string in a single SpanUtils segment and applies each style that is given. Without a
 * context the application context is used. fontSize is in sp. When both color and colorRes are
 * set, colorRes is applied second.
 */
fun String.styledText(
    context:Context? = null,
    color: Int? = null,
    @ColorRes colorRes: Int? = null,
    fontSize: Int? = null,
    fontFamily: String? = null,
    bold: Boolean? = null,
    numberFont: Boolean? = null,
    typeFace: Typeface? = null,
    strikeThrough:Boolean?=null,
): SpannableStringBuilder {
    val context = context ?: BaseApplication.getContext()

    val spanUtils = SpanUtils().append(this).apply {
        color?.let { setForegroundColor(it) }
        colorRes?.let { setForegroundColor(ContextCompat.getColor(context, it)) }
        fontSize?.let { setFontSize(it, true) }
        fontFamily?.let { setFontFamily(it) }
        if (bold == true) {
            setBold()
        }
        typeFace?.let { setTypeface(it) }
        // numberFont chooses the bold or regular number font by bold and is applied after
        // typeFace. If loading the font returns null, the earlier typeface stays.
        if(numberFont== true){
            if(bold==true){
                CommonUtils.loadJalreVoFont(context,"fonts/JalreVoNum-Bold.ttf")?.let { setTypeface(it) }
            }else{
                CommonUtils.loadJalreVoFont(context,"fonts/JalreVoNum-Regular.ttf")?.let { setTypeface(it) }
            }
        }
        if(strikeThrough == true){
            setStrikethrough()
        }
    }
    return spanUtils.create()
}

/**
 * On API 34 and up, only the opening transition is overridden through overrideActivityTransition;
 * older versions use the deprecated overridePendingTransition.
 */
fun Activity.overridePendingTransitionCompat(enterAnim: Int, exitAnim: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            enterAnim,
            exitAnim
        )
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}

/**
 * Keeps the left, right and bottom padding, using absolute left and right rather than start and
 * end.
 */
fun TextView.setTopPadding(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

/**
 * Sets or clears only the underline bit, leaving the other paint flags unchanged.
 */
fun TextView.setUnderline(underline: Boolean) {
    if (underline) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

/**
 * Each call adds another BillerSearchTextWatcher, because addTextChangedListener appends, while
 * the focus and touch listeners replace any earlier ones. The touch listener receives 2 dp
 * converted to pixels.
 */
fun EditText.setupEditText(
    watcher: TextWatcher?,
    focusAction: View.OnFocusChangeListener?,
) {
    val dp2px = SizeUtils.dp2px(2f)
    addTextChangedListener(BillerSearchTextWatcher(this, watcher, 2))
    onFocusChangeListener = FocusChangeListener(2, focusAction, this)
    setOnTouchListener(DrawableTouchListener(this, dp2px, 1))
}

/**
 * The same set-up, with a callback run after each text change in place of a TextWatcher.
 */
fun EditText.setupEditText(
    afterTextChanged: () -> Unit,
    focusAction: View.OnFocusChangeListener?,
) {
    // The cast selects the TextWatcher overload. The callback is then added as a separate watcher
    // after the wrapped one.
    setupEditText(null as TextWatcher?, focusAction)
    doAfterTextChanged { afterTextChanged() }
}


/**
 * Replaces any existing click listener with an IndexedClickListener that wraps clickListener.
 */
fun View.setDebouncedClickListener(
    clickListener: View.OnClickListener?
) {
    this.setOnClickListener(IndexedClickListener(2, clickListener))
}


/**
 * Only the margins passed as non-null change, in pixels; for example setMargins(top = 16) on a
 * LinearLayout child sets topMargin to 16 and keeps the rest. Views whose params are not
 * MarginLayoutParams, or are null, are left untouched.
 */
fun View.setMargins(
    top: Int? = null,
    left: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {

    val params = when (val layoutParams = this.layoutParams) {
        is LinearLayout.LayoutParams -> {
            layoutParams.apply {
                top?.let { topMargin = it }
                left?.let { leftMargin = it }
                right?.let { rightMargin = it }
                bottom?.let { bottomMargin = it }
            }
        }

        is RelativeLayout.LayoutParams -> {
            layoutParams.apply {
                top?.let { topMargin = it }
                left?.let { leftMargin = it }
                right?.let { rightMargin = it }
                bottom?.let { bottomMargin = it }
            }
        }

        is FrameLayout.LayoutParams -> {
            layoutParams.apply {
                top?.let { topMargin = it }
                left?.let { leftMargin = it }
                right?.let { rightMargin = it }
                bottom?.let { bottomMargin = it }
            }
        }

        is ConstraintLayout.LayoutParams -> {
            layoutParams.apply {
                top?.let { topMargin = it }
                left?.let { leftMargin = it }
                right?.let { rightMargin = it }
                bottom?.let { bottomMargin = it }
            }
        }

        is ViewGroup.MarginLayoutParams -> { // 统一处理其他ViewGroup类型
            layoutParams.apply {
                top?.let { topMargin = it }
                left?.let { leftMargin = it }
                right?.let { rightMargin = it }
                bottom?.let { bottomMargin = it }
            }
        }

        else -> return // 不支持的布局类型
    }

    // Assigning layoutParams back is what makes the view pick up the new margins and lay out
    // again.
    this.layoutParams = params
}

/**
 * The same animation resource is used for showing and hiding. A call that matches the current
 * state returns early, and INVISIBLE counts as already hidden.
 */
fun View.animateVisibility(isVisible: Boolean, @AnimRes animResId: Int) {
    if (isVisible) {
        if (this.visibility == View.VISIBLE) return // 防止重复显示

        // The view is made visible before its enter animation starts so that the animation can be
        // seen.
        this.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this.context, animResId)
        this.startAnimation(animation)
    } else {
        if (this.visibility == View.GONE || this.visibility == View.INVISIBLE) return // 防止重复隐藏

        val animation = AnimationUtils.loadAnimation(this.context, animResId)
        // While hiding, visibility is not changed here; the view stays visible during the
        // animation, and AnimationCallbackHandler handles its end.
        animation.setAnimationListener(AnimationCallbackHandler(this, 3))
        this.startAnimation(animation)
    }
}
