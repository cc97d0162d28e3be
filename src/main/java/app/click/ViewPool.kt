/*
 * Stacks modules in a LinearLayout. A module can first show as a placeholder image wrapped in a
 * FrameLayout, and an inflated layout can later take its place inside that same frame.
 * replaceOrAddView reads holder as that image, hides it and adds the layout to its frame. With no
 * holder, it appends the layout straight to the container with margins from
 * getViewHorizontalMargin and getTopMargin. onVisibilityChanged keeps the frame's top margin in
 * step with visibility.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArrayMap
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSProvider
import com.nimbusds.jose.jca.JCAContext
import com.galviza.jalrevo.custom_view.utils.getDp
import app.resources9.CoreResourceRefs
import app.view.animateVisibility
import app.view.gone
import app.view.setMargins

/**
 * Places inflated layouts below an image placeholder inside a [LinearLayout]; the same base also
 * backs a [JWSProvider].
 */
abstract class ViewPool : JWSProvider {

    @JvmField
    var store: Any? = null

    /**
     * Read only as an AppCompatImageView; a non-null value means a placeholder image is still
     * shown, and replaceOrAddView clears it once the image is hidden.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Variants other than 2 store a lazy 10 dp value, which getViewHorizontalMargin casts back to
     * Lazy.
     */
    constructor(variant: Int) {
        when (variant) {
            2 -> {
                holder = Bundle()
                store = ArrayMap<Any, Any>()
            }
            else -> store = lazy { 10.getDp() }
        }
    }

    constructor()

    /**
     * Unwraps the Lazy in store, so the 10 dp value is computed on first use and reused after
     * that.
     */
    open fun getViewHorizontalMargin(): Int = ((store as Lazy<*>).value as Number).toInt()

    open fun getTopMargin(): Int = 12.getDp()

    @JvmOverloads
    fun replaceOrAddView(
        parentContainer: LinearLayout?, layoutRes: Int,
        fadeOutAnimId: Int? = CoreResourceRefs.core_anim_fade_out, animateGone: Boolean = true
    ): View? {
        parentContainer ?: return null
        // With no placeholder, the layout goes to the end of the container, and the method returns
        // null rather than the new view.
        if (holder == null) {
            //no child views have been added
            val view = inflateView(parentContainer, layoutRes, null)
            parentContainer.addView(view)
            return null
        } else {
            //a view has been added
            val parent = (holder as AppCompatImageView).parent as FrameLayout
            // With animateGone false, the image stays visible beneath the new view and holder
            // keeps it, so a later call adds another layout to the same frame.
            if (animateGone) {
                if (fadeOutAnimId == null) {
                    (holder as AppCompatImageView?)?.gone()
                } else {
                    (holder as AppCompatImageView?)?.animateVisibility(
                        isVisible = false,
                        animResId = fadeOutAnimId
                    )
                }
            }
            // FrameLayout params make inflateView skip its LinearLayout margins, which the frame
            // already carries.
            val childView = inflateView(
                parent,
                layoutRes,
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            parent.addView(childView)
            //reset image view
            if (animateGone) {
                holder = null
            }
            return childView
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller chooses where to add the view; a null parent
     * returns null.
     */
    open fun inflateView(
        parent: ViewGroup?, layoutRes: Int,
        layoutParams: ViewGroup.LayoutParams? = null
    ): View? {
        parent ?: return null
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        if (layoutParams != null) {
            view.layoutParams = layoutParams
        } else {
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    getViewHorizontalMargin(),
                    getTopMargin(),
                    getViewHorizontalMargin(),
                    0
                )
            }
        }
        return view
    }

    /**
     * Uses the placeholder's frame while one is held, else currentView's parent, and does nothing
     * if that parent is not a FrameLayout; for example, marginTop false passes top 0 and true
     * passes 12 dp.
     */
    open fun updateImageMargin(currentView: View?, marginTop: Boolean) {
        val imageView = holder as AppCompatImageView?
        val parent = if (imageView != null) imageView.parent else currentView?.parent
        (parent as? FrameLayout)?.setMargins(top = if (marginTop) getTopMargin() else 0)
    }

    /**
     * A module shown or hidden: a skeleton image still held goes with it, and the wrapping frame
     * keeps its top margin only while the module shows.
     */
    open fun onVisibilityChanged(view: View?, visible: Boolean) {
        (holder as? AppCompatImageView)?.visibility = if (visible) View.VISIBLE else View.GONE
        updateImageMargin(view, visible)
    }

    open fun addImageView(parentContainer: LinearLayout?, imgRes: Int): AppCompatImageView? {
        parentContainer ?: return null
        // The frame, not the image, gets the container's margins, so a layout later added to the
        // frame lines up with it.
        val parent = FrameLayout(parentContainer.context)
        val parentLayoutParams = (LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.setMargins(
                getViewHorizontalMargin(),
                getTopMargin(),
                getViewHorizontalMargin(),
                0
            )
        })
        //add child view here
        val childView = AppCompatImageView(parentContainer.context).also {
            // With full width and wrapped height, adjustViewBounds lets the image's height follow
            // the drawable's aspect ratio.
            it.setImageResource(imgRes)
            it.adjustViewBounds = true
            it.scaleType = ImageView.ScaleType.FIT_XY
        }
        parent.addView(
            childView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        parentContainer.addView(parent, parentLayoutParams)
        // Returns the image, not the frame; replaceOrAddView swaps it only if it is stored in
        // holder.
        return childView
    }

    override fun getJCAContext(): JCAContext = store as JCAContext

    override fun supportedJWSAlgorithms(): Set<JWSAlgorithm> = holder as Set<JWSAlgorithm>
}
