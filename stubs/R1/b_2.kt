// Stands in for R1.b_2, the release build's name for BRVAH's BaseItemProvider<T>, whose members the
// item providers override under their short names: c = itemViewType, d = layoutId, a = convert;
// b() is the provider's context.
package R1

import android.content.Context
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b_2<T> : BaseItemProvider<T>() {

    abstract fun c(): Int

    abstract fun d(): Int

    abstract fun a(helper: BaseViewHolder, item: T)

    fun b(): Context = context

    override val itemViewType: Int
        get() = c()

    override val layoutId: Int
        get() = d()

    override fun convert(helper: BaseViewHolder, item: T) = a(helper, item)
}
