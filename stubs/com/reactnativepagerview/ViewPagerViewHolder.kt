// Stand-in for react-native-pager-view's ViewPagerViewHolder (npm react-native-pager-view): the
// holder of one page container of the pager.
package com.reactnativepagerview

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ViewPagerViewHolder(container: View) : RecyclerView.ViewHolder(container) {
    val container: FrameLayout
        get() = itemView as FrameLayout
}
