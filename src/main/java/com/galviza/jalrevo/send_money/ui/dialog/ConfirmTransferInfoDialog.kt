/*
 * Shows a confirmation dialog whose body is a list of key/value rows given through setData, with a
 * tips line beneath them. initViews sets the layout, wires close and confirm, and writes a default
 * tips text made of an icon followed by a string resource; setTips replaces that text. Confirm
 * passes the clicked view to the listener and then dismisses, and the companion handlers repeat
 * the close and confirm steps.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils
import app.clicklisteners.DialogTextHolder2
import sendmoney.R
import app.util.CommonUtils
import app.view.visible

class ConfirmTransferInfoDialog(context: Context?) : BaseDialog(context) {

    /**
     * With no listener set, confirm only dismisses.
     */
    private var listener: OnConfirmTransferInfoListener? = null

    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val ll_info_container by lazy { findViewById<LinearLayout>(R.id.ll_info_container) }
    private val tv_tips by lazy { findViewById<TextView>(R.id.tv_tips) }
    private val iv_close by lazy { findViewById<IconicsImageView>(R.id.iv_close) }


    /**
     * The default tips are written unconditionally, so a setTips call made before this runs is
     * overwritten.
     */
    override fun initViews() {
        setContentView(R.layout.sm_dialog_confirm_transfer_info)
        iv_close.setOnClickListener {
            dismiss()
        }
        tv_confirm.setOnClickListener {
            // The listener gets the clicked view, not any row data, and it is called before
            // dismiss.
            listener?.onConfirmClick(it)
            dismiss()
        }
        // 默认样式
        tv_tips.text = SpanUtils()
            .appendImage(R.drawable.sm_ic_none_verified)
            .append(context.getString(R.string.sm_information_confirmed_to_sb))
            .create()
    }

    private fun getView(info: DialogTextHolder2?): View {
        // The row is inflated with no parent, and setData attaches it to the container.
        val view: View = layoutInflater.inflate(R.layout.sm_layout_confirm_transfer_info_item, null)
        info?.let {
            view.run {
                findViewById<TextView>(R.id.tv_item_key).text = it.title
                findViewById<TextView>(R.id.tv_item_value).text = it.message
                //右边是否展示图标
                if (!TextUtils.isEmpty(it.buttonText)) {
                    findViewById<ImageView>(R.id.iv_item_value_icon).apply {
                        CommonUtils.loadIconUrl(this, it.buttonText)
                        visible()
                    }
                }
            }
        }
        return view
    }


    /**
     * 每一行的数据
     * buttonText 用于右边 icon 展示
     */
    fun setData(datas: List<DialogTextHolder2>) {
        // Rows are appended without clearing, so each call adds to the rows already shown. An
        // empty list adds nothing.
        datas.forEach {
            ll_info_container.addView(getView(it))
        }
    }


    fun setOnConfirmTransferInfoListener(listener: OnConfirmTransferInfoListener) {
        this.listener = listener
    }

    fun setTips(tips: CharSequence) {
        tv_tips.text =tips
    }

    interface OnConfirmTransferInfoListener {
        fun onConfirmClick(view: View)
    }


    companion object {
        // The close and confirm steps of initViews, as ConfirmTransferInfoDialogClickListener calls them.
        @JvmStatic
        fun onCloseClickHandler(dialog: ConfirmTransferInfoDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClickHandler(dialog: ConfirmTransferInfoDialog, view: View) {
            // This forwards whatever view the caller passes, matching the confirm click.
            dialog.listener?.onConfirmClick(view)
            dialog.dismiss()
        }
    }
}
