/*
 * Routes a click to one of two handlers, chosen by `kind`, and carries everything it needs in
 * untyped fields that each branch casts to its own types. For kind 0 the fields become a delete
 * callback, an input item and its adapter, and the click goes to
 * `ModelMobileInputAdapter.onDeleteClick`. Otherwise it does single selection in a repayment count
 * list. The adapter's `selectedTextView`, `selectedBackground` and `selectedPosition` are the
 * shared state that tracks the one checked row. A field whose type does not match `kind` throws
 * `ClassCastException` at its cast.
 */
package com.galviza.jalrevo.custom_view.input

import android.view.View

import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRepaymentCountAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowDateDisableDialog
import app.resources7.DrawableIds

class DispatchClickListener(
    val data: Any?,
    val owner: Any?,
    val position: Int,
    val extra: Any?,
    val kind: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // kind 0 forwards to ModelMobileInputAdapter; any other kind handles a repayment count item click
        when (kind) {
            // `extra` must be the adapter, `data` the two-argument callback and `owner` the input
            // item, because the casts below run in that order.
            0 -> {
                (extra as ModelMobileInputAdapter<InputMobileImpl>).let { adapter ->
                    (data as Function2<InputMobileImpl?, String?, Unit>).let {
                        (owner as InputMobileImpl).let { input ->
                            ModelMobileInputAdapter.onDeleteClick(it, input, position, adapter, v)
                        }
                    }
                }
            }
            else -> {
                (data as CLRepaymentPlanData).let {
                    val index = CLRepaymentCountAdapter.DEFAULT_INDEX
                    (owner as CLRepaymentCountAdapter).let { adapter ->
                        if (it.getAvailable() == true && adapter.selectedPosition != position) {
                            (extra as CLRepaymentCountAdapter.CLInstallmentCountViewHolder).let { holder ->
                                when {
                                    // A `selectedPosition` of -1 means no row is checked yet, so
                                    // there is no earlier row to reset.
                                    adapter.selectedPosition == -1 -> {
                                        //no-op
                                    }

                                    else -> {//有其他选中的
                                        // Unchecks the previously selected row and restores its
                                        // plain bordered background before this row takes over the
                                        // selection.
                                        adapter.selectedTextView?.let {
                                            it.isChecked = false
                                        }
                                        adapter.selectedBackground?.let {
                                            it.setBackgroundResource(DrawableIds.cs_corner_4_bg_ffffff_stroke_1_color_ececec)
                                        }

                                        holder.installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                    }
                                }

                                // Marks this row as checked and gives its container the
                                // highlighted background.
                                holder.installmentText.isEnabled = true

                                holder.installmentText.isChecked = true
                                holder.dateContainer?.setBackgroundResource(DrawableIds.cs_corner_4_bg_00a49a)

                                holder.installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                // Stores this row's views and position so the next click on
                                // another row can reset them through the branch above.
                                adapter.selectedTextView = holder.installmentText
                                adapter.selectedBackground = holder.dateContainer
                                adapter.selectedPosition = position
                                // The listener fires only after the selection state is updated, so
                                // it sees the new `selectedPosition`.
                                adapter.onItemClickListener?.onItemClick(holder.itemView,
                                    position)
                            }

                        } else {
                            // `getAvailable()` is nullable, so null shows no dialog. Clicking the
                            // already selected available row also lands here and does nothing. For
                            // example, with `selectedPosition` 2, a click on row 2 skips both
                            // branches.
                            if (it.getAvailable() == false) {
                                //点击不可用
                                CLBorrowDateDisableDialog(adapter.context).show()
                            }
                        }
                    }

                }
            }
        }
    }


}
