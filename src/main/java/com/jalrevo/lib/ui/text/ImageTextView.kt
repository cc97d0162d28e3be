/*
 * Builds a compound view that places an icon or image beside a text, all configured from XML
 * attributes. The constructor reads the styleable attributes once and recycles the array. It then
 * creates one AppCompatTextView and one AppCompatImageView, gives each a generated id and adds
 * them with ConstraintLayout constraints chosen by the image gravity. With the image on the right,
 * the text comes first and the image is anchored to its end; with the image on the left, the image
 * is anchored to the parent start and the text to the image end. Nothing is rebuilt later, and the
 * overrides only forward enabled and selected state to the children.
 */
package com.jalrevo.lib.ui.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.jalrevo.lib.ui.R
import app.util4.AppUtils2
import widget.ImageGravity

class ImageTextView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Width and height of the image in pixels, defaulting to AppUtils2.dpToPx(context, 16.0f) when
     * the attribute is absent.
     */
    val imageSize: Int
    private val textSize: Float
    private var textColor: Int = Color.DKGRAY
    private val imageGravity: ImageGravity
    private val imageRes: Int
    private val text: String?
    private val gravity: Int
    private val lines: Int
    private val maxLines: Int
    /**
     * Built only when itv_icon is non-empty, and when set it is shown in place of imageRes.
     */
    private var icon: IconicsDrawable? = null
    private val imageTopMargin: Int
    private val imageLeftMargin: Int
    private val imageRightMargin: Int
    private val imageBottomMargin: Int

    /**
     * Both are created in init, so they are non-null after construction, and only this class
     * assigns them.
     */
    var textView: AppCompatTextView? = null
        private set
    var imageView: AppCompatImageView? = null
        private set

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        // Attribute values map as 0 left-center, 1 right-center, 2 left-top and 3 right-top, while
        // the default 1 and any other value give right-center.
        val imgGravityInt = typedArray.getInt(R.styleable.ImageTextView_itv_img_gravity, 1)
        imageGravity = when (imgGravityInt) {
            0 -> ImageGravity.LEFT_CENTER
            1 -> ImageGravity.RIGHT_CENTER
            2 -> ImageGravity.LEFT_TOP
            3 -> ImageGravity.RIGHT_TOP
            else -> ImageGravity.RIGHT_CENTER
        }
        imageRes = typedArray.getResourceId(R.styleable.ImageTextView_itv_img_res, 0)
        imageSize = typedArray.getDimensionPixelOffset(
            R.styleable.ImageTextView_itv_img_size,
            AppUtils2.dpToPx(context, 16.0f)
        )
        // getDimension returns pixels, so setTextSize below uses COMPLEX_UNIT_PX to avoid scaling
        // the size twice.
        textSize = typedArray.getDimension(
            R.styleable.ImageTextView_android_textSize, AppUtils2.dpToPx(
                context, 14.0f
            ).toFloat()
        )
        text = typedArray.getString(R.styleable.ImageTextView_android_text)
        textColor =
            typedArray.getColor(R.styleable.ImageTextView_android_textColor, Color.DKGRAY)
        lines = typedArray.getInteger(R.styleable.ImageTextView_android_lines, 1)
        maxLines = typedArray.getInteger(R.styleable.ImageTextView_android_maxLines, 1)
        gravity = typedArray.getInt(R.styleable.ImageTextView_android_gravity, -1)
        // The icon tint falls back to the text colour, so textColor must be read before this line.
        val iconColor =
            typedArray.getColor(R.styleable.ImageTextView_itv_color, textColor)
        val icon = typedArray.getString(R.styleable.ImageTextView_itv_icon)
        if (!icon.isNullOrEmpty()) {
            this.icon =
                AppUtils2.createIconDrawable(context, null, icon, iconColor, 1.0f)
            this.icon?.also {
                it.colorInt = iconColor
            }
        }
        imageTopMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageTextView_itv_img_top_margin,
            ZERO
        )
        imageLeftMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageTextView_itv_img_left_margin,
            ZERO
        )
        imageRightMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageTextView_itv_img_right_margin,
            ZERO
        )
        imageBottomMargin = typedArray.getDimensionPixelOffset(
            R.styleable.ImageTextView_itv_img_bottom_margin,
            ZERO
        )
        var fontTypeface: Typeface? = null
        // A font family that makes Typeface.create throw is ignored, and the text keeps its
        // default typeface.
        if (typedArray.hasValue(R.styleable.ImageTextView_android_fontFamily)) {
            try {
                fontTypeface = Typeface.create(
                    typedArray.getString(R.styleable.ImageTextView_android_fontFamily),
                    Typeface.NORMAL
                )
            } catch (ignored: Exception) {
            }
        }
        // Every attribute read happens before this call, because a TypedArray must not be used
        // after it is recycled.
        typedArray.recycle()
        val imgRight: Boolean
        // The when has no else branch, so a new ImageGravity constant would need its own branch
        // here before this compiles.
        imgRight = when (imageGravity) {
            ImageGravity.RIGHT_CENTER,
            ImageGravity.RIGHT_TOP,
            -> true
            ImageGravity.LEFT_CENTER,
            ImageGravity.LEFT_TOP,
            -> false
        }
        // Parent constraints below use this value.
        val constraintId = ConstraintLayout.LayoutParams.PARENT_ID
        val tv = AppCompatTextView(context)
        this.textView = tv
        val iv = AppCompatImageView(context)
        this.imageView = iv

        // In both branches the two ids are generated inside the apply blocks before any addView,
        // because the layout params below refer to the other view's id.
        if (imgRight) {
            textView!!.apply {
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ImageTextView.textSize)
                setTextColor(textColor)
                gravity = this@ImageTextView.gravity
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                this.text = if (this@ImageTextView.text.isNullOrEmpty()) "" else this@ImageTextView.text
                setLines(this@ImageTextView.lines)
                if (this@ImageTextView.maxLines > this@ImageTextView.lines) {
                    setMaxLines(this@ImageTextView.maxLines)
                }
                fontTypeface?.also {
                    typeface = it
                }
            }
            imageView!!.apply {
                id = generateViewId()
                // A non-null icon drawable takes precedence; otherwise the resource id from
                // itv_img_res is used.
                this@ImageTextView.icon?.also {
                    setImageDrawable(it)
                } ?: setImageResource(imageRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            addView(
                textView,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The text sits at the parent start, centred vertically in the parent, with
                    // its end left unconstrained.
                    topToTop = constraintId
                    bottomToBottom = constraintId
                    startToStart = constraintId
                })
            addView(
                imageView,
                ConstraintLayout.LayoutParams(
                    imageSize, imageSize
                ).apply {
                    // The image follows the text end and shares its top. Only RIGHT_CENTER also
                    // ties the bottom, which centres the image on the text, while RIGHT_TOP leaves
                    // it top-aligned.
                    startToEnd = textView!!.id
                    topToTop = textView!!.id
                    if (imageGravity == ImageGravity.RIGHT_CENTER) {
                        bottomToBottom = textView!!.id
                    }
                    leftMargin = imageLeftMargin
                    rightMargin = imageRightMargin
                    topMargin = imageTopMargin
                    bottomMargin = imageBottomMargin
                })
        } else {
            imageView!!.apply {
                id = generateViewId()
                this@ImageTextView.icon?.also {
                    setImageDrawable(it)
                } ?: setImageResource(imageRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            textView!!.apply {
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ImageTextView.textSize)
                setTextColor(textColor)
                gravity = this@ImageTextView.gravity
                textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                this.text = if (this@ImageTextView.text.isNullOrEmpty()) "" else this@ImageTextView.text
                setLines(this@ImageTextView.lines)
                if (this@ImageTextView.maxLines > this@ImageTextView.lines) {
                    setMaxLines(this@ImageTextView.maxLines)
                }
                fontTypeface?.also {
                    typeface = it
                }
            }
            addView(
                imageView,
                ConstraintLayout.LayoutParams(
                    imageSize, imageSize
                ).apply {
                    // The image is pinned to the parent start. LEFT_CENTER ties its top and bottom
                    // to the text to centre it, while LEFT_TOP ties only the top.
                    startToStart = constraintId
                    if (imageGravity == ImageGravity.LEFT_CENTER) {
                        topToTop = textView!!.id
                        bottomToBottom = textView!!.id
                    } else {
                        topToTop = textView!!.id
                    }
                    leftMargin = imageLeftMargin
                    rightMargin = imageRightMargin
                    topMargin = imageTopMargin
                    bottomMargin = imageBottomMargin
                })
            addView(
                textView,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // constrainedWidth keeps the wrap_content text within the space between the
                    // image and the parent end, so long text wraps instead of overflowing.
                    topToTop = constraintId
                    startToEnd = imageView!!.id
                    endToEnd = constraintId
                    bottomToBottom = constraintId
                    constrainedWidth = true
                })
        }
    }

    /**
     * ViewGroup.setEnabled does not pass the state to children on its own, so the image is updated
     * here, and the text view's enabled state is left as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView?.isEnabled = enabled
    }

    /**
     * Besides passing the state to the image, this resets the text colour to the one read from the
     * attributes.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        imageView?.isSelected = selected
        textView?.setTextColor(textColor)
    }
}
