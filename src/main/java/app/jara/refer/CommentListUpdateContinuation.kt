/*
 * Applies one page of comment results to the comment list activity on the main thread. It is built
 * and run by CommentQueryContinuation through withContext. It stops the load-more and refresh
 * indicators, then on success copies the paging numbers into the activity, rebuilds or extends
 * commentList, marks the list end and redraws the adapter. On failure it shows the response
 * message as a long toast.
 */
package app.jara.refer

import app.resources9.ResourceIds
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.jara_packet.bean.resp.Comment
import com.galviza.jalrevo.jara_packet.bean.resp.CommentResp
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnCommentListActivity
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

class CommentListUpdateContinuation(val commonR: CommonResult?, val activity: ReferEarnCommentListActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result skips everything, so the loading and refreshing indicators are left as
        // they were.
        val res = commonR as CommonBeanResult<CommentResp>?
        res?.let {
            activity.recyclerView2.stopLoadingMore()
            activity.recyclerView2.setRefreshing(false)
            if (res.isSuccess) {
                if (res.data != null && res.data.list != null) {
                    activity.pageCount = res.data.totalPage
                    activity.currentPage = res.data.curPage
                    // Page 1 replaces the list instead of extending it, so earlier pages are
                    // cleared before the new items are added.
                    if (activity.currentPage == 1) {
                        activity.commentList?.clear()
                    }
                    // Example: curPage 3 with totalPage 3 shows the list-end text, and the page's
                    // comments are still appended below it.
                    if (activity.currentPage >= activity.pageCount) {
                        activity.recyclerView2.onNoMore(activity.getString(ResourceIds.core_list_end))
                    }
                    activity.commentList?.addAll(res.data.list)
                    activity.adapter.dataList = activity.commentList as List<Comment>?
                    activity.adapter?.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showLong(res.respMsg)
            }
        }
    }
}
