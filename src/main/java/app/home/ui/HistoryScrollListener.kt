/*
 * Watches raw touches on the transaction history list and starts load-more on an upward swipe that
 * ends at the load-more row; it never consumes the event, so normal scrolling continues.
 */
package app.home.ui

import android.view.MotionEvent
import android.view.View
import logging.Logger2
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment

class HistoryScrollListener(
    val fragment: TransactionHistoryFragment
) : View.OnTouchListener {
    var touchStartY: Int = 0

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (fragment.loadingFlag == true) {
            return false
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            // The start y is sampled from the first MOVE rather than from DOWN; 0 also means
            // unset, which is why it is reset to 0 after each UP.
            if (touchStartY == 0) touchStartY = event.y.toInt()
            return false
        } else if (event?.action == MotionEvent.ACTION_UP) {
            // 结束触摸
            if (event.y.toInt() - touchStartY < 0) {
                // 上拉操作，未进行越过阈值的检测
                val lastItemPosition = fragment.layoutManager.findLastVisibleItemPosition()

                // Loading starts only when the last visible position equals the load-more row and
                // its status is Complete, so a swipe during any other status does nothing.
                if (lastItemPosition == fragment.adapter.loadMoreModule.loadMoreViewPosition
                    && (fragment.adapter.loadMoreModule.loadMoreStatus == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete)
                ) {
                    fragment.adapter.loadMoreModule.loadMoreToLoading()
                    Logger2.log(fragment.TAG, 3, "load more , lastItemPosition = $lastItemPosition")
                }
            }
            touchStartY = 0
        }
        return false
    }

}
