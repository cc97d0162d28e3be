/*
 * Handles a tap on a label by flipping its check view, storing the result in the adapter and then
 * passing the tap to the adapter's item listener. Mode 0 tracks one selectedIndex and rebinds
 * every row. Other modes keep positions in the selectedPositions map and leave the rows as they
 * are.
 */
package app.credit.label

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcLabelAdapter

class LabelClickListener(
   private val holder: RecyclerView.ViewHolder,
   private val adapter: OcLabelAdapter,
   private val position: Int,
    val mode:Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            // single selection
            0 ->{
                // This cast throws if the holder is not an OcLabelAdapter.LabelViewHolder.
                val labelHolder = holder as OcLabelAdapter.LabelViewHolder
                // 更新选中状态
                labelHolder.checkView.isChecked = !labelHolder.checkView.isChecked
                // Example: checking row 3 after row 1 sets the index to 3. Unchecking row 3 then
                // sets it to -1.
                adapter.selectedIndex =
                    if (labelHolder.checkView.isChecked) {
                        // 当前项被选中
                        position
                    } else {
                        // 当前项未被选中，清除选中状态
                        -1 // 使用 -1 来表示没有选中项
                    }
                adapter.notifyDataSetChanged()

                // 触发选中事件
                adapter.onItemClickListener?.onItemClick(holder.itemView, position)
            }
            // multiple selection
            else ->{
                val labelHolder = holder as OcLabelAdapter.LabelViewHolder
                // 更新选中状态
                labelHolder.checkView.isChecked = !labelHolder.checkView.isChecked
                // Unchecking a position that is not in the map has no effect.
                if (labelHolder.checkView.isChecked) {
                    // 当前项被选中
                    adapter.selectedPositions[position] = position
                } else {
                    // 当前项未被选中，
                    adapter.selectedPositions.remove(position)
                }
                // 触发选中事件
                adapter.onItemClickListener?.onItemClick(holder.itemView, position)
            }
        }
    }
}
