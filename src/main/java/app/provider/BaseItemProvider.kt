/*
 * Base for item providers of a BaseViewHolder list adapter: subclasses supply layoutId,
 * itemViewType and convert, and may override the empty click, long-click, attach and
 * holder-created hooks.
 */
package app.provider

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider {
    lateinit var context: Context

    @JvmField
    var mContextRef: WeakReference<*>? = null
    /**
     * Both lists are built by their supplier on first access, without synchronization, so that
     * first access should happen on one thread.
     */
    val items: ArrayList<*> by lazy(LazyThreadSafetyMode.NONE, ArrayListSupplier.first)
    val checkedItems: ArrayList<*> by lazy(LazyThreadSafetyMode.NONE, ArrayListSupplier.second)

    open fun onChildClick(helper: BaseViewHolder, view: View, data: Any?, position: Int) {
    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: Any?, position: Int) {
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {
    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    abstract fun convert(helper: BaseViewHolder, item: Any)
    abstract val layoutId: Int
    abstract val itemViewType: Int
}
