/*
 * A two-tab header for deposit and withdraw. The chosen tab is marked by enabling its text and
 * showing its underline, and each choice is reported to a SwitchTabCallBack as TAB_DEPOSIT or
 * TAB_WITHDRAW. inflateView binds the views, wires both clicks and selects deposit. The initial
 * deposit choice reaches mCallBack only if the callback is already set when inflateView runs.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.util.SPUtils
import app.resources11.IdRes
import app.resources2.LayoutRes
import viewutil.dispalyView

class BettingTabView : BaseModel{

    companion object{

        const val TAB_DEPOSIT = 0
        const val TAB_WITHDRAW = 1

        /**
         * Preference read in inflateView; nothing in this class writes it.
         */
        const val KEY_HAS_CLICK_BETTING_WITHDRAW = "KEY_HAS_CLICK_BETTING_WITHDRAW"
    }


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    lateinit var tvNewTag: View

    lateinit var rlDeposit: View
    lateinit var rlWithdraw: View

    lateinit var tvDeposit: TextView
    lateinit var tvWithdraw: TextView

    lateinit var lineDeposit: View
    lateinit var lineWithdraw: View

    var mCallBack: SwitchTabCallBack? = null

    override fun inflateView(context: Context?): View {
        val view = LinearLayout.inflate(context, LayoutRes.qt_layout_betting_tab_view, this)
        rlDeposit = view.findViewById(IdRes.rlDeposit)
        rlWithdraw = view.findViewById(IdRes.rlWithdraw)
        tvDeposit = view.findViewById(IdRes.tvDeposit)
        tvWithdraw = view.findViewById(IdRes.tvWithdraw)
        lineDeposit = view.findViewById(IdRes.lineDeposit)
        lineWithdraw = view.findViewById(IdRes.lineWithdraw)
        tvNewTag = view.findViewById(IdRes.tv_new_tag)

        // The new tag is shown while the stored flag is not true, so it disappears only after some
        // other code saves true under this key.
        val isShow = !SPUtils.getInstance().getBoolean(KEY_HAS_CLICK_BETTING_WITHDRAW)
        tvNewTag.dispalyView(isShow)

        rlDeposit.setOnClickListener {
            switchTAB(true)
        }
        rlWithdraw.setOnClickListener {
            switchTAB(false)
        }
        switchTAB(true)

        return view
    }

    fun setSwitchTabCallBack(callBack: SwitchTabCallBack){
        mCallBack = callBack
    }

    /**
     * Clicking the tab that is already selected applies the same state again and still calls the
     * callback.
     */
    fun switchTAB(isDeposit: Boolean){
        tvDeposit.isEnabled = isDeposit
        tvWithdraw.isEnabled = !isDeposit

        lineDeposit.dispalyView(isDeposit)
        lineWithdraw.dispalyView(!isDeposit)
        if(isDeposit){
            mCallBack?.tabSwitch(TAB_DEPOSIT)
        }else{
            mCallBack?.tabSwitch(TAB_WITHDRAW)
        }
    }

    /**
     * flag is TAB_DEPOSIT (0) or TAB_WITHDRAW (1).
     */
    interface SwitchTabCallBack{
        fun tabSwitch(flag: Int)
    }
}
