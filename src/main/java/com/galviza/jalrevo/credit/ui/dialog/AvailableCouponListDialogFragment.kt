/*
 * Bottom-sheet dialog fragment that lists the coupons passed in through its arguments. newInstance
 * stores the list in a bundle under key_coupon_list. createDialog inflates the layout into the
 * supplied dialog and sets full width with a fixed 368dp height anchored at the bottom. It then
 * fills a vertical RecyclerView from that bundle list. The close icon, any coupon tap, and normal
 * cancelation all close the sheet.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.core.bean.CouponItem
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.adapter.CouponListAdapter1
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog

class AvailableCouponListDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * A null list is stored as is, and createDialog then falls back to an empty list.
         */
        fun newInstance(couponList: ArrayList<out Parcelable>?) = AvailableCouponListDialogFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("key_coupon_list", couponList) }
        }
    }

    /**
     * Lazy so requireContext is called only when createDialog first reads the adapter, after the
     * fragment has a context.
     */
    val adapter by lazy {
        CouponListAdapter1(requireContext())
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            R.layout.cs_available_coupon_list_dialog,
            null,
            "inflate(...)",
            baseDialog
        )
        this.matchWidth = true
        this.wrapHeight = false
        this.height = DensityUtil.dp2px(368f)
        this.cancelable = true
        this.windowAnimations = R.style.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val ivClose: View = view.findViewById(R.id.ivClose)
        setDebouncedClickListener(View.OnClickListener {
            dismiss()
        }, ivClose)

        val rvCouponList = view.findViewById<RecyclerView>(R.id.rvCouponList)
        rvCouponList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The divider color is transparent, so items are separated by 18dp of blank space rather
        // than a visible line.
        rvCouponList.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(requireContext(), com.galviza.jalrevo.custom_view.R.color.transparent),
                DensityUtil.dp2px(18f)
            )
        )
        rvCouponList.adapter = adapter
        adapter.data = arguments?.getParcelableArrayList<CouponItem>("key_coupon_list") ?: ArrayList()
        adapter.notifyDataSetChanged()
        // Any item tap just closes the sheet; the clicked position is not used.
        adapter.setOnItemClickListener { _, _, _ ->
            dismiss()
        }

        return baseDialog
    }
}
