package providers

import app.resources2.LayoutRes
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean

/**
 * Section rows of provider-based lists; [kind] names the list. Kind 0: the letter header of the
 * betting site picker (item type 2), showing the group's letter.
 */
class RecommendItemProvider<T>(private val kind: Int) : BaseItemProvider<T>() {

    override val itemViewType: Int
        get() = when (kind) {
            0 -> 2
            else -> throw IllegalStateException("Unexpected value: $kind")
        }

    override val layoutId: Int
        get() = when (kind) {
            0 -> LayoutRes.qt_layout_betting_section_header
            else -> throw IllegalStateException("Unexpected value: $kind")
        }

    override fun convert(helper: BaseViewHolder, item: T) {
        when (kind) {
            0 -> helper.setText(ViewIds.tvSectionTitle, (item as BettingBillerListItemBean).header)
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
