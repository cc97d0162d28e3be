/*
 * Shows a picker for choosing a state. On initData it asks the view model for the state list, and
 * processLogic observes two view model streams. The list stream toggles a loading dialog. On a
 * successful response it fills a wheel, inflated from a view stub, with the states and shows an
 * optional tips block; on an error it shows a toast and the cancel row. The result stream finishes
 * the activity once a response reports success and otherwise toasts its message. The isUpdate
 * extra decides whether the cancel row is offered at first, and the back key is swallowed.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import clicklisteners.CancelClickListener
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources7.LayoutIds
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.send_money.ui.view.ClearClickListener
import com.galviza.jalrevo.teller.bean.AgentSelectStateListRsp
import com.galviza.jalrevo.teller.bean.State
import com.galviza.jalrevo.teller.viewmodel.AgentSelectStateViewModel
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.custom_view.IdResources
import kotlinx.android.synthetic.main.qt_activity_agent_city_select.*
import resource.Resource
import resources.IdRes
import app.resources2.LayoutRes
import app.ui.loop.LoopPagerAdapter as BaseWheelAdapter
import wheelview.state.WheelTheme
import wheellisteners.WheelItemSelectedListener

/**
 * Description：Select state
 */
class AgentSelectStateActivity : BaseMvvmActivity<AgentSelectStateViewModel>() {

    // State picked on the wheel
    var selectedState: State? = null

    /**
     * Read once, on first access, from the intent; a missing intent or extra gives false, which
     * keeps the cancel row visible.
     */
    val isUpdate: Boolean by lazy {
        intent?.getBooleanExtra("isUpdate", false) ?: false
    }

    override fun getLayoutId(): Int {
        return LayoutRes.qt_activity_agent_city_select
    }

    override fun initData() {
        super.initData()
        // Starts the request whose states arrive through stateListLiveData, observed in
        // processLogic.
        mViewModel.queryStateList()
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * The empty body means the back key does nothing, since the default behaviour of finishing is
     * never reached.
     */
    override fun onBackPressed() {
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(true)
        // In update mode the cancel row is hidden and gets no listener; the error branch in
        // processLogic can still bring it back later.
        if (isUpdate) {
            tv_cancel.visibility = View.GONE
            line_cancel.visibility = View.GONE
        } else {
            tv_cancel.visibility = View.VISIBLE
            line_cancel.visibility = View.VISIBLE
            tv_cancel.setOnClickListener(CancelClickListener(this))
        }
        tv_confirm.setOnClickListener(ClearClickListener(this))
    }

    override fun processLogic(bundle: Bundle?) {
        // An error here hides the loader, shows the message and makes the cancel row available.
        mViewModel.stateListLiveData?.observe(this) {
            if (it is Resource.Loading) {
                showLoadingDialog(true)
            } else if (it is Resource.Success) {
                showLoadingDialog(false)
                val result = it.data as AgentSelectStateListRsp
                // A response with isSuccess false leaves the screen as laid out, with no wheel, no
                // change to the tips and no message.
                if (result.isSuccess) {
                    val stateList = result.data?.state
                    if (!stateList.isNullOrEmpty()) {
                        // A ViewStub can be inflated only once, and the wheel is looked up inside
                        // the inflated layout. A null or empty list skips this, so the wheel never
                        // appears.
                        view_stub_wv_state?.inflate()?.findViewById<WheelView<State>>(IdRes.wv_state)?.let { wheel ->
                            wheel.setWheelAdapter(ScheduleWeekWheelAdapter(this))
                            wheel.setSkin(WheelTheme.Holo)
                            wheel.setWheelSize(5)

                            val style = WheelView.WheelViewStyle()
                            style.textColor = ContextCompat.getColor(this, ColorRes.text_color_gray3)
                            style.selectedTextColor = ContextCompat.getColor(this, ColorRes.text_color_black1)
                            style.textSize = 16
                            style.selectedTextSize = 22
                            style.backgroundColor = ContextCompat.getColor(this, ColorRes.transparent)
                            wheel.style = style
                            wheel.setOnWheelItemSelectedListener(WheelItemSelectedListener(this))
                            wheel.setWheelData(stateList)
                        }
                    }

                    // Show tips of the doc
                    val doc = result.data?.doc
                    // Tips show only when content is non-null and non-empty. A title is applied
                    // only when it is non-empty; otherwise tv_tips_title keeps whatever text it
                    // already had.
                    if (doc != null && !doc.content.isNullOrEmpty()) {
                        gp_tips.visibility = View.VISIBLE
                        tv_tips.text = doc.content
                        if (!doc.title.isNullOrEmpty()) {
                            tv_tips_title.text = doc.title
                        }
                    } else {
                        gp_tips.visibility = View.GONE
                    }
                }
            } else if (it is Resource.Error) {
                showLoadingDialog(false)
                ToastUtils.showLong(it.message)
                // This runs even when isUpdate hid the row in setupView, so a failed load always
                // leaves a visible cancel option.
                tv_cancel.visibility = View.VISIBLE
                line_cancel.visibility = View.VISIBLE
                tv_cancel.setOnClickListener(CancelClickListener(this))
            }
        }
        mViewModel.resultLiveData?.observe(this) {
            if (it is Resource.Loading) {
                showLoadingDialog(true)
            } else if (it is Resource.Success) {
                showLoadingDialog(false)
                val result = it.data as CommonResult
                // Only a response with isSuccess closes the screen; a failed one shows respMsg and
                // stays open.
                if (result.isSuccess) {
                    finish()
                } else ToastUtils.showLong(result.respMsg)
            } else if (it is Resource.Error) {
                showLoadingDialog(false)
                ToastUtils.showLong(it.message)
            }
        }
    }

    companion object {
        val DATA_SELECT_STATE_NAME = "stateName"
        val REQ_CODE_SELECT_STATE_NAME = 1900
    }

    /**
     * Wheel adapter that reuses row views. A new row is inflated only when convertView is null,
     * and its ViewHolder is stored in the view's tag so reused rows skip findViewById.
     */
    private class ScheduleWeekWheelAdapter constructor(private val context: Context) : BaseWheelAdapter() {

        private class ViewHolder {
            var nameView: TextView? = null
        }

        override fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                holder = ViewHolder()
                val inflater = LayoutInflater.from(context)
                // Inflating with a null parent means the layout params of the row's root, as
                // declared in XML, are not applied.
                view = inflater.inflate(LayoutIds.cv_item_pick_time, null)
                holder.nameView = view.findViewById<View>(IdResources.item_name) as TextView

                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                view = convertView
            }

            // Each item is cast to State, and an item of any other type throws ClassCastException
            // here.
            val data = items[position] as State
            holder.nameView?.text = data.stateName

            return view
        }
    }
}
