package com.galviza.jalrevo.jara_packet.ui.model.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.bean.resp.CommentResp
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnCommentListAdapter

/**
 * Strip of user comments on the Refer & Earn pages. The comments scroll by themselves through
 * [mRecyclerView]'s auto-poll task once [setData] has filled the list; the host stops it by
 * clearing running and removing the task.
 */
class ReferEarnCommentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val mRecyclerView: AutoPollRecyclerView = AutoPollRecyclerView(context)

    private val adapter = ReferEarnCommentListAdapter(context)

    init {
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.adapter = adapter
        addView(mRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the comments of a query answer and starts the auto scroll. A failed answer or one
     * without comments hides the strip.
     */
    fun setData(result: CommonBeanResult<*>) {
        val comments = if (result.isSuccess) (result.data as CommentResp?)?.list else null
        if (comments.isNullOrEmpty()) {
            visibility = GONE
            mRecyclerView.running = false
            mRecyclerView.removeCallbacks(mRecyclerView.autoPollTask)
            return
        }
        visibility = VISIBLE
        adapter.setData(comments)
        // Restarted from one pending task, so repeated results do not speed the scroll up.
        mRecyclerView.removeCallbacks(mRecyclerView.autoPollTask)
        mRecyclerView.running = true
        mRecyclerView.post(mRecyclerView.autoPollTask)
    }
}
