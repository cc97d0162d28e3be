/*
 * Runs the agent application screen. On start it sends an agency rule query and a commission info
 * query through the view model, and observes their LiveData results. A rule result sets the header
 * picture and the rule link; a commission result fills the level list. The application itself is
 * sent when a state name comes back in onActivityResult. Its result goes to agentApplyLiveData,
 * whose observer shows either a success dialog with the level image, an upgrade prompt or an error
 * dialog. Each Resource arrives as Loading, then Success or Error, and this opens and closes one
 * shared loading dialog.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.R
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.rsp.AgentApplyResp
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.ColorRes
import app.theme.DimenRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import app.resources7.LayoutIds
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyCommissionInfoResp
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyRuleResp
import com.galviza.jalrevo.teller.ui.adapter.JalreVoOnlineAgentApplyLevelsAdapter
import com.galviza.jalrevo.teller.viewmodel.JalreVoOnlineAgentViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringIds
import com.galviza.jalrevo.custom_view.DrawableRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import fk.StringRes
import resource.Resource
import ik.CloseClickListener
import clicks.UpgradeConfirmListener
import request.launchRequest
import app.drawee.AppUtils2
import viewutil.ViewUtils
import tasks.QueryAgencyRuleTask
import tasks.QueryCommissionInfoTask
import tasks.UpdateStateTask
import app.theme.ColorRes2 as ColorResources
import dialog.AlertDialog2
import icons.jalrevo.IconResources

/**
 * description：Apply for an JalreVo Agent
 */
@Route(path = "/quick_teller/pp_online_agent_apply")
class JalreVoOnlineAgentApplyActivity :
    BaseMvvmActivity<JalreVoOnlineAgentViewModel>() {

    /**
     * Created in setupView. The commission observer calls clearData and addData on it, so
     * setupView must have run before that observer gets a Success.
     */
    lateinit var mAdapter: JalreVoOnlineAgentApplyLevelsAdapter;

    override fun getLayoutId(): Int {
        return LayoutRes.qt_activity_jalrevo_online_agent_apply
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun setupView() {
        super.setupView()

        requestLayoutFullScreen()

        findViewById<PpTitleBar>(IdRes.qapoaa_title).setRightImageView1ClickListener { AppUtils2.jumpToPath("/main/customer_service") }

        // The header image is drawn at 70% opacity in dark mode and fully opaque otherwise. A
        // successful rule query later loads the server's topPicture into this view.
        findViewById<ImageView>(IdRes.qapoaa_top_pic).alpha = if (isDarkMode()) 0.7f else 1.0f

        // One white button-text colour tints both the customer service icon and the back arrow.
        val color = ContextCompat.getColor(this, ColorResources.ppColorButtonTextWhite)
        findViewById<PpTitleBar>(IdRes.qapoaa_title).setRightImageView1Icon(IconResources.pay_CustomerService, color)
        findViewById<PpTitleBar>(IdRes.qapoaa_title).setBackButton(IconResources.pay_ArrowLeft, color)

        // A single CloseClickListener built around this activity is passed to ViewUtils together
        // with the agreement checkbox, apply button, FAQ and terms views.
        ViewUtils.setOnClickListeners(
            CloseClickListener(this),
            findViewById<CheckBox>(IdRes.qapoaa_checkbox),
            findViewById<TextView>(IdRes.qapoaa_apply),
            findViewById<IconicsTextView>(IdRes.qapoaa_faq),
            findViewById<TextView>(IdRes.qapoaa_terms_conditions),
        );

        // The level list is vertical and not reversed, and it stays empty until the commission
        // info query succeeds.
        mAdapter = JalreVoOnlineAgentApplyLevelsAdapter(this)
        findViewById<RecyclerView>(IdRes.qapoaa_rv).adapter = mAdapter
        findViewById<RecyclerView>(IdRes.qapoaa_rv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Separators are dp1 pixels tall in the light background colour. Setting drawLastItem to
        // false leaves no line under the final level.
        val divider = DividerDecoration(
            ContextCompat.getColor(
                this,
                ColorResources.ppColorBackgroundLight
            ), resources.getDimensionPixelOffset(DimenRes.dp1)
        )
        divider.drawLastItem = false
        findViewById<RecyclerView>(IdRes.qapoaa_rv).addItemDecoration(divider)
        // The span covers characters 57 up to but not including 79 of the localized text. Every
        // translation of qt_agent_terms_conditions must therefore be at least 79 characters long,
        // or setSpan throws IndexOutOfBoundsException.
        val content =
            SpannableStringBuilder(getString(StringRes.qt_agent_terms_conditions))
        // highlight the terms and conditions part of the text
        content.setSpan(
            ForegroundColorSpan(
                resources.getColor(ColorRes.base_colorPrimary)
            ), 57, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(IdRes.qapoaa_terms_conditions).text = content
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // All three observers follow one pattern. Loading shows the loading dialog, and Success
        // and Error hide it. A response whose isSuccess is false only shows respMsg, as a toast
        // here and as a dialog for the apply result.
        mViewModel.agencyRuleLiveData?.observe(this, Observer<Resource<QueryAgencyRuleResp>> { resource ->
            when (resource) {
                is Resource.Loading -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = resource.data
                    if (data.isSuccess) {
                        ImageLoader.loadImage(
                            findViewById<ImageView>(IdRes.qapoaa_top_pic),
                            data.data.topPicture,
                            DrawableRes.qt_jalrevo_agent_top_apply
                        )
                        // The rule link gets its listener only after a successful rule query, and
                        // that listener receives the whole response.
                        findViewById<TextView>(IdRes.qt_jalrevo_agent_rule).setOnClickListener(
                            RuleClickListener(this@JalreVoOnlineAgentApplyActivity, data)
                        )
                    } else {
                        ToastUtils.showLong(data.respMsg)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(resource.message)
                }
            }
        });
        mViewModel.commissionInfoLiveData?.observe(
            this,
            Observer<Resource<QueryAgencyCommissionInfoResp>> { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        showLoadingDialog(true)
                    }
                    is Resource.Success -> {
                        showLoadingDialog(false)
                        val data = resource.data
                        if (data.isSuccess) {
                            // Clearing first makes a repeated Success replace the level list
                            // instead of adding a second copy of the levels.
                            mAdapter.clearData()
                            mAdapter.addData(data.data)
                        } else {
                            ToastUtils.showLong(data.respMsg)
                        }
                    }
                    is Resource.Error -> {
                        showLoadingDialog(false)
                        ToastUtils.showLong(resource.message)
                    }
                }
            });
        mViewModel.agentApplyLiveData?.observe(
            this,
            Observer<Resource<AgentApplyResp>> { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        showLoadingDialog(true)
                    }
                    is Resource.Success -> {
                        showLoadingDialog(false)
                        val data = resource.data
                        if (data.isSuccess) {
                            // For example, agentLevel 2 picks qt_agent_level_up_to2. Values such
                            // as 0 or 4, or a null data or level, fall through to
                            // lib_ad_transparent_bg.
                            val drawableRes: Int = when (data.data?.agentLevel) {
                                1 -> {
                                    DrawableRes.qt_agent_level_up_to1
                                }
                                2 -> {
                                    DrawableRes.qt_agent_level_up_to2
                                }
                                3 -> {
                                    DrawableRes.qt_agent_level_up_to3
                                }
                                else -> {
                                    R.drawable.lib_ad_transparent_bg
                                }
                            }
                            // The success dialog pairs the congratulations title with the level
                            // image and the success text. Its confirm button gets an
                            // ApplyConfirmListener built with this activity.
                            val builder = AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentApplyActivity)
                            builder.setTitle(CoreStringIds.core_congratulations)
                            builder.setPositiveButton(
                                CoreStringIds.core_confirm,
                                ApplyConfirmListener(this@JalreVoOnlineAgentApplyActivity)
                            )
                            builder.imageRes = drawableRes
                            builder.message = getString(StringRes.qt_apply_agent_succ_desc)
                            builder.show()
                        } else {
                            // Only this exact response code opens the upgrade dialog, which has
                            // upgrade and cancel buttons. Any other failing code shows respMsg in
                            // a plain dialog with a single confirm button.
                            if (data.respCode == "11500003") {
                                // the user has to upgrade the account before applying
                                val completeDialog = TipsDialog2(
                                    this@JalreVoOnlineAgentApplyActivity,
                                    LayoutIds.cv_tips_dialog2
                                )
                                completeDialog.setMessage(getString(StringRes.qt_agent_apply_user_update_t2))
                                completeDialog.setTitleText(getString(StringRes.qt_sorry))
                                completeDialog.setConfirmBtnText(getString(CoreStringIds.core_upgrade))
                                completeDialog.setOpposeBtnText(getString(CoreStringIds.core_cancel))
                                completeDialog.setOnConfirmListener(UpgradeConfirmListener())
                                completeDialog.show()
                            } else {
                                val builder = AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentApplyActivity)
                                builder.setTitle(StringRes.qt_sorry)
                                builder.setPositiveButtonText(CoreStringIds.core_confirm)
                                builder.message = data.respMsg
                                builder.show()
                            }
                        }
                    }
                    is Resource.Error -> {
                        showLoadingDialog(false)
                        ToastUtils.showLong(resource.message)
                    }
                }
            });

        // Both queries start only after the observers above are attached. They use the same
        // launchRequest helper that onActivityResult uses for the apply call.
        mViewModel.launchRequest(QueryAgencyRuleTask(null), mViewModel.agencyRuleLiveData)
        mViewModel.launchRequest(QueryCommissionInfoTask(null), mViewModel.commissionInfoLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the state picker request sends the application. A cancelled pick
        // or any other request code does nothing here.
        if (requestCode == AgentSelectStateActivity.REQ_CODE_SELECT_STATE_NAME && resultCode == RESULT_OK) {
            // A missing intent or extra becomes an empty state name, which is still sent.
            val stateName = data?.getStringExtra(AgentSelectStateActivity.DATA_SELECT_STATE_NAME) ?: ""
            // The result goes to agentApplyLiveData, so the observer above chooses between the
            // success, upgrade and error dialogs.
            mViewModel.launchRequest(UpdateStateTask(stateName, null), mViewModel.agentApplyLiveData)
        }
    }

    /**
     * Returning false lets this screen follow dark mode, which matches the isDarkMode dimming of
     * the header image in setupView.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        const val defaultValue = 0
    }

}
