/*
 * RecyclerView holder that keeps a RecentMerchantAdapter as binding next to its root view.
 */
package app.credit.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MerchantViewHolder(val binding: RecentMerchantAdapter, rootView: View) :
    RecyclerView.ViewHolder(rootView)
