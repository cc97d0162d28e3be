package app.core.loader

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.protobuf.UiHelpers
import app.resources9.CoreResourceRefs
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.Strings as String

/**
 * 加载更多
 */
class LoadMoreStatusView(
    context: Context,
    /**
     * 加载失败文案
     */
    failText : CharSequence = context.getString(String.cv_load_fail)
) : BaseLoadMoreView() {

    /**
     * 加载中文案
     */
    val loadingText = context.getString(String.cv_loading)
    /**
     * 加载结束文案
     */
    val completeText = context.getString(String.cv_load_complete)
    /**
     * 加载全部文案
     */
    val endText = context.getString(String.cv_load_end)
    /**
     * 加载失败文案
     */
    val failText = (failText)

    /**
     * Every view below is looked up by id inside this inflated loader layout.
     */
    override fun getRootView(parent: ViewGroup): View {
        return UiHelpers.inflateItem(parent, CoreResourceRefs.LayoutIds.core_view_custom_loader_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView<View>(CoreResourceRefs.ViewIds.load_more_loading_view).apply {
            // If the loading view has no tv_loading child, the nullable lookup leaves the text
            // unset instead of throwing.
            findViewById<TextView?>(CoreResourceRefs.ViewIds.tv_loading)?.text = loadingText
        }
    }

    /**
     * Complete, end and fail states all reuse tv_load_status and overwrite its text, so only the
     * latest state's text shows. The cast requires that view to be a TextView.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView<View>(CoreResourceRefs.ViewIds.tv_load_status).apply {
           (this as TextView).text = completeText
        }
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView<View>(CoreResourceRefs.ViewIds.tv_load_status).apply {
            (this as TextView).text = endText
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView<View>(CoreResourceRefs.ViewIds.tv_load_status).apply {
            (this as TextView).text = failText
        }
    }
}
