package app.click

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArrayMap
import app.bitmappool.BitmapPoolBackend
import app.bitmappool.PoolBucket
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSProvider
import com.nimbusds.jose.jca.JCAContext
import com.galviza.jalrevo.custom_view.utils.getDp
import app.resources9.CoreResourceRefs
import top.zibin.luban.io.a_2
import app.view.animateVisibility
import app.view.gone
import app.view.setMargins
import java.util.HashSet
import java.util.LinkedList

/**
 * Places inflated layouts below an image placeholder inside a [LinearLayout]; the same base also
 * backs a size-bucketed pool (get, put, pop) and a [JWSProvider].
 */
abstract class ViewPool : JWSProvider {

    @JvmField
    var store: Any? = null

    @JvmField
    var holder: Any? = null

    /**
     * Variant 3 builds the HashSet holder and a_2 store that put, get and pop cast to. Variants
     * other than 2 and 3 store a lazy 10 dp value, which getViewHorizontalMargin casts back to
     * Lazy.
     */
    constructor(variant: Int) {
        when (variant) {
            2 -> {
                holder = Bundle()
                store = ArrayMap<Any, Any>()
            }
            3 -> {
                holder = HashSet<Any?>()
                store = a_2(24)
            }
            else -> store = lazy { 10.getDp() }
        }
    }

    /**
     * Leaves store and holder null.
     */
    constructor()

    open fun getViewHorizontalMargin(): Int = ((store as Lazy<*>).value as Number).toInt()

    open fun getTopMargin(): Int = 12.getDp()

    /**
     * With no image in holder, the layout is added to parentContainer with LinearLayout margins
     * and null is returned. Otherwise it is added to the image's FrameLayout, stacked over the
     * image, and the new view is returned.
     */
    @JvmOverloads
    fun replaceOrAddView(
        parentContainer: LinearLayout?, layoutRes: Int,
        fadeOutAnimId: Int? = CoreResourceRefs.core_anim_fade_out, animateGone: Boolean = true
    ): View? {
        parentContainer ?: return null
        if (holder == null) {
            //no child views have been added
            val view = inflateView(parentContainer, layoutRes, null)
            parentContainer.addView(view)
            return null
        } else {
            //a view has been added
            val parent = (holder as AppCompatImageView).parent as FrameLayout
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
                // When animateGone is false holder is kept, so a later call adds another child
                // into the same FrameLayout.
                holder = null
            }
            return childView
        }
    }

    open fun inflateView(
        parent: ViewGroup?, layoutRes: Int,
        layoutParams: ViewGroup.LayoutParams? = null
    ): View? {
        parent ?: return null
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        // Given layoutParams are used as they are; otherwise the view gets full width with
        // horizontal and top margins and no bottom margin.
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

    open fun updateImageMargin(currentView: View?, marginTop: Boolean) {
        // The image's FrameLayout is used before currentView's parent; a parent that is not a
        // FrameLayout is left unchanged.
        val imageView = holder as AppCompatImageView?
        val parent = if (imageView != null) imageView.parent else currentView?.parent
        (parent as? FrameLayout)?.setMargins(top = if (marginTop) getTopMargin() else 0)
    }

    /**
     * Margins go on the wrapping FrameLayout, not the image; the image fills its width and
     * adjustViewBounds sizes its height from the drawable.
     */
    open fun addImageView(parentContainer: LinearLayout?, imgRes: Int): AppCompatImageView? {
        parentContainer ?: return null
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
        return childView
    }

    /**
     * Returns the first item of the bucket for this size, or null when there is no such bucket or
     * it is empty. The bucket is relinked even when now empty; only pop removes empty buckets.
     */
    open fun get(size: Int): Any? {
        val map = store as a_2
        val item = synchronized(map) {
            val bucket = (map.c as SparseArray<*>).get(size) as PoolBucket?
            if (bucket == null) {
                null
            } else {
                val first = bucket.values.pollFirst()
                // move the bucket to the head of the recently used list
                if (map.d as PoolBucket? !== bucket) {
                    map.l(bucket)
                    val head = map.d as PoolBucket?
                    if (head == null) {
                        map.d = bucket
                        map.e = bucket
                    } else {
                        bucket.next = head
                        head.prev = bucket
                        map.d = bucket
                    }
                }
                first
            }
        }
        // The item leaves holder under this object's lock, outside the map lock, the same lock put
        // takes to add it.
        if (item != null) {
            synchronized(this) {
                (holder as HashSet<Any?>).remove(item)
            }
        }
        return item
    }

    override fun getJCAContext(): JCAContext = store as JCAContext

    /**
     * Takes the last item of the map.e bucket. A bucket left empty is unlinked and removed from
     * map.c, so it is not visited again.
     */
    open fun pop(): Any? {
        val map = store as a_2
        val item = synchronized(map) {
            val tail = map.e as PoolBucket?
            if (tail == null) {
                null
            } else {
                val last = tail.values.pollLast()
                // drop the bucket once it holds nothing
                if (tail.values.isEmpty()) {
                    map.l(tail)
                    (map.c as SparseArray<*>).remove(tail.key)
                }
                last
            }
        }
        if (item != null) {
            synchronized(this) {
                (holder as HashSet<Any?>).remove(item)
            }
        }
        return item
    }

    /**
     * An item already in holder is ignored, so one instance is never queued twice. Items are
     * grouped by the size getSize reports, which requires this to be a BitmapPoolBackend.
     */
    open fun put(item: Any) {
        val add = synchronized(this) {
            (holder as HashSet<Any?>).add(item)
        }
        if (add) {
            val map = store as a_2
            val size = (this as BitmapPoolBackend).getSize(item)
            synchronized(map) {
                var bucket = (map.c as SparseArray<*>).get(size) as PoolBucket?
                if (bucket == null) {
                    val list = LinkedList<Any?>()
                    bucket = PoolBucket()
                    bucket.prev = null
                    bucket.key = size
                    bucket.values = list
                    bucket.next = null
                    (map.c as SparseArray<PoolBucket>).put(size, bucket)
                }
                // New items go to the end: get takes from the front, pop from the end.
                bucket.values.addLast(item)
                // move the bucket to the head of the recently used list
                if (map.d as PoolBucket? !== bucket) {
                    map.l(bucket)
                    val head = map.d as PoolBucket?
                    if (head == null) {
                        // With map.d null, map.e gets the same bucket, so both point at it.
                        map.d = bucket
                        map.e = bucket
                    } else {
                        bucket.next = head
                        head.prev = bucket
                        map.d = bucket
                    }
                }
            }
        }
    }

    override fun supportedJWSAlgorithms(): Set<JWSAlgorithm> = holder as Set<JWSAlgorithm>
}
