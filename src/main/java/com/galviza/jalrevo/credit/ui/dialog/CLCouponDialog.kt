/*
 * Presents a bottom-anchored, screen-wide sheet that lists borrow coupons in a vertical
 * RecyclerView, with the initially selected index handed to the adapter. initViews configures the
 * window, builds the adapter from the constructor list, spaces rows with a transparent divider and
 * then wires the close icon, the confirm button and the adapter's item click. The close icon and
 * the confirm button both call confirmListener and then dismiss, while tapping an item only
 * dismisses. onWindowFocusChanged requests a new layout when the window gains focus while its
 * decor view is still zero-sized.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBorrowCouponAdapter
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.resources9.StyleIds
import app.view.setDebouncedClickListener

class CLCouponDialog(
    context: Context, private val couponData: ArrayList<CLBorrowCouponData>,
    var selectedIndex: Int,
) : BaseDialog(context, R.layout.cs_cl_coupon_dialog_layout) {

    var confirmListener:View.OnClickListener? = null

    override fun initViews() {
        // When a window is present, BOTTOM gravity, a width equal to the screen width and
        // WRAP_CONTENT height make the dialog span the bottom edge; the attributes object is
        // reassigned so the window applies the changes.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        // The adapter receives selectedIndex as it is at this moment; later writes to the
        // selectedIndex property are not forwarded to this adapter by this class.
        couponAdapter = CLBorrowCouponAdapter(mContext, couponData, selectedIndex)
        couponRv?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The divider color is transparent, so the decoration only adds an 18dp gap between items,
        // converted to pixels for the device density.
        couponRv?.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(mContext, ColorIds.transparent), DensityUtil.dp2px(18F)
            )
        )
        couponRv?.adapter = couponAdapter
        setListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {


            // Returning early on a null window keeps the non-null assertions below from throwing.
            if (window == null) {
                return
            }
            // Force a relayout when the decor view has not been measured yet
            if (window!!.decorView != null && (window!!.decorView.height == 0 || window!!.decorView.width == 0)) {
                window!!.decorView.requestLayout()
            }
        }
    }

    /**
     * Assigned in initViews and null before then; setListener runs after the assignment, otherwise
     * the item click listener would not be attached.
     */
    private var couponAdapter: CLBorrowCouponAdapter? = null
    private val couponConfirmBt: Button? by lazy { findViewById<Button>(R.id.coupon_confirm_bt) }
    private val couponRv: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.coupon_rv) }
    private val cdscCloseIv: ImageView? by lazy { findViewById<ImageView>(R.id.cdsc_close_iv) }

    /**
     * Clears and refills couponData in place, so the ArrayList the caller passed to the
     * constructor changes as well.
     */
    private fun setData(data:List<CLBorrowCouponData>){
        couponData.clear()
        couponData.addAll(data)
    }

    private fun setListener(){
        cdscCloseIv?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener { v -> onCouponCloseClick(this, v) }, closeView)
        }
        // An item click only dismisses the dialog; confirmListener is not called on this path.
        couponAdapter?.couponListener = OnRvItemClickListener { _, _ ->
            dismiss()
        }
        couponConfirmBt?.let { confirmView ->
            setDebouncedClickListener(View.OnClickListener { v -> onConfirmClick(this, v) }, confirmView)
        }
    }

    companion object {
        @JvmStatic
        fun onCouponCloseClick(dialog: CLCouponDialog, view: View?) {
            // The close path also runs confirmListener before dismissing, exactly as
            // onConfirmClick does.
            dialog.confirmListener?.onClick(view)
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: CLCouponDialog, view: View?) {
            dialog.confirmListener?.onClick(view)
            dialog.dismiss()
        }
    }
}
