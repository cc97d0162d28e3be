/*
 * Routes callbacks from many unrelated listener interfaces into one class. Each callback looks at
 * `kind` to choose which concrete type to cast `target` to, then navigates, validates, sends a
 * request or updates a screen field. Both fields are fixed at construction and are the only state
 * the callbacks share. A `target` whose type does not match the branch that runs throws
 * ClassCastException. `create`, `getMediaFormat`, `onClick`, `onComplete` and `onRefresh` ignore
 * `kind` and always cast `target` to one type.
 */
package app.ui.listeners

import account.api.coroutine.CheckSmsCodeV2Call
import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.google.mlkit.vision.face.Face
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.presenter.ResetPinPresenter
import app.home.fetch.GuaranteeDetailCall
import app.home.fetch.UserAssetsAmountCall
import app.home2.JalreVoStatementPresenter
import app.liveness.ui.LivenessStepHandler
import app.liveness.video.LivenessFrameHandler
import app.resources9.ViewIds
import app.util.IntentFactory
import app.view.visible
import api.AppState
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.runRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.galviza.mtn.sdk.http.req.LoginReq
import com.galviza.mtn.sdk.http.resp.LoginResp
import com.galviza.mtn.sdk.ui.view.InputView
import com.galviza.mtn.sdk.ui.view.MTNButton
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.kotlin.ui.activity.SelectResetPinVerifyTypeActivity
import com.galviza.jalrevo.account.ui.activity.AskEnableTouchIdActivity
import com.galviza.jalrevo.account.ui.activity.AuthenticationOtpActivity
import com.galviza.jalrevo.account.ui.activity.ResetPinActivity
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.account.ui.viewmodel.VerifyRegisterInfoViewModel
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import com.galviza.jalrevo.custom_view.interfac.OnOrderDetailItemClickListener
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountV2Resp
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashDetailActivity
import com.galviza.jalrevo.r2c.ui.adapter.Recharge2CashHistoryAdapter
import com.galviza.jalrevo.ui.activity.MyAssetsActivity
import com.galviza.jalrevo.ui.activity.JalreVoStatementActivity
import com.galviza.jalrevo.ui.activity.RateAppActivity
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.viewmodule.BalanceViewModel
import com.galviza.jalrevo.viewmodule.MyAssetsViewModel
import config.MtnSdkManager
import login2.LoginActivity2
import login2.LoginCallback
import login2.OneElementLoginPresenter
import login2.ThreeElementLoginPresenter
import login2.TwoElementLoginPresenter
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject
import app.event.EventPoster as UserProfileManager
import router.RouterUtils as RouteHelper
import java.util.HashMap

/**
 * Listener that dispatches each callback to [target] according to [kind].
 */
class MultiTypeListener(val target: Any?, val kind: Int) :
    EventListener.Factory, OnSuccessListener<Any>, SwipeRefreshLayout.OnRefreshListener,
    BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, OnCompleteListener<Any>, OnOrderDetailItemClickListener,
    OnItemClickListener, InputView.OnInputChangeListener, MTNButton.MTNButtonClickListener, Argument2Callback<Any?, Any?>,
    PinEntryView.OnPinEnteredListener,
    OutputConfig {

  /**
   * Kind 4 serves the statement screen, kind 6 the reset-PIN verify-type picker and kind 9 the
   * coupon list. Every other kind falls to the balance-account screen.
   */
  override fun OnItemViewOnClick(view: View?, item: Any?, holder: RecyclerView.ViewHolder?) {
    when (kind) {
      4 -> { // OnItemViewOnClick_JalreVoStatementActivity_...
        val accountFlowBean = item as AccountFlowBean.DataBean.ListBean?
        with((target as JalreVoStatementActivity)) {
          // A payId starting with "R_" whose transType is not "03" opens the refund bill page
          // keyed by `remark`. For example, payId "R_12" with transType "01" goes there. Any other
          // non-empty payId, such as "P_9", asks the presenter for the order number.
          if (accountFlowBean != null && !TextUtils.isEmpty(accountFlowBean.payId)
            && accountFlowBean.payId.startsWith("R_") && "03" != accountFlowBean.transType) {
            ARouter.getInstance().build("/main/refund_billdetail")
              .withString("orderNo", accountFlowBean.remark)
              .withString("extra_data", accountFlowBean.transType).navigation()
          } else if (!TextUtils.isEmpty(accountFlowBean!!.payId)) {
            (mPresenter as JalreVoStatementPresenter).queryOrderNoByPayId(accountFlowBean.payId)
          }
        }
      }
      // Carries the picker's selected type, SMS token, mobile and security flow, plus the clicked
      // item as `extra_type`, to the verify route. The picker is finished after navigation starts.
      6 -> { // OnItemViewOnClick_SelectResetPinVerifyTypeActivity_...
        val type = item as String
        val activity = target as SelectResetPinVerifyTypeActivity
        ARouter.getInstance().build("/account/reset_pin_verify")
          .withString("extra_data", activity.selectedType)
          .withString("extra_type", type)
          .withString("extra_data_1", activity.smsToken)
          .withString("extra_data_2", activity.mobile)
          .withParcelable("_security_flow_info", activity.securityFlow)
          .navigation()
        activity.finish()
      }
      9 -> { // OnItemViewOnClick_ModelAvailableCouponItem_...
        val couponItemBean = item as CouponItem
        with((target as ModelAvailableCouponItem)) {
          // Only a click on the detail arrow flips the coupon's expanded flag. Clicks on any other
          // view of the item change nothing.
          if (view!!.id == ViewIds.llDetailArrow) {
            couponItemBean.layoutExpand = !couponItemBean.layoutExpand
            couponListDialog?.refresh()
          }
        }
      }
      else -> { // OnItemViewOnClick_MeBalanceAccountActivity_...
        // Any kind not matched above lands here, so the item must be a statement list bean and
        // `target` the balance-account screen.
        val listBean = item as AccountFlowBean.DataBean.ListBean
        with((target as MeBalanceAccountActivity)) {
          val redirect: String? = listBean.redirect
          // The redirect is copied to the screen's account number before either branch runs, so
          // even items that navigate nowhere update it.
          accountNumber = redirect
          val payId: String? = listBean.payId
          // A null payId counts as not a refund and then also fails the non-empty check, so such
          // an item only updates the account number.
          if ((payId?.startsWith("R_") ?: false) && "03" != listBean.transType) {
            ARouter.getInstance().build("/main/refund_billdetail")
              .withString("orderNo", listBean.remark)
              .withString("extra_data", listBean.transType).navigation()
          } else if (!TextUtils.isEmpty(listBean.payId)) {
            (viewModel as BalanceViewModel)
              .queryOrderNo(listBean.payId, listBean.amount, listBean.createTime)
          }
        }
      }
    }
  }

  /**
   * Kinds 12 and 14 re-validate the one- and three-element login presenters, kind 13 submits the
   * login, and every other kind validates the two-element presenter.
   */
  override fun onInputChanged() {
    when (kind) {
      12 -> { // onInputChanged_OneElementLoginPresenter_...
        (target as OneElementLoginPresenter).validate()
      }
      13 -> { // onInputChanged_LoginActivity2_...
        val activity = target as LoginActivity2
        // Bank code comes from the screen style, and the login id and password come from the first
        // two inputs. A card PIN is added only when the view also implements `ValueSupplier`.
        val req = LoginReq().apply {
          bankCode = activity.style.bankCode
          loginId = activity.view.getInputValue()
          password = activity.view.getSecondValue()
          val loginView = activity.view
          if (loginView is LoginActivity2.ValueSupplier) {
            cardPin = loginView.thirdValue
          }
          // The SDK token is sent in the `agreeUrl` field of the request.
          agreeUrl = MtnSdkManager.getInstance().token
        }
        // The view's confirm step runs before the login request is sent.
        activity.view.onConfirm()
        // The response is parsed as `LoginResp` and handed to a `LoginCallback` bound to the same
        // activity.
        AppState.request("/api/v1/openBanking/login", req,
          LoginCallback(activity), LoginResp::class.java)
        // The login id is stored on the SDK manager as its callback URL after the request has been
        // sent.
        MtnSdkManager.getInstance().callbackUrl = req.loginId
        MtnSdkManager.getInstance()
        MtnSdkManager.getInstance()
      }
      14 -> { // onInputChanged_ThreeElementLoginPresenter_...
        (target as ThreeElementLoginPresenter).validate()
      }
      else -> { // onInputChanged_TwoElementLoginPresenter_...
        (target as TwoElementLoginPresenter).validate()
      }
    }
  }

  /**
   * The `call` argument is ignored, so every OkHttp call gets the same listener instance, namely
   * `target`.
   */
  override fun create(call: Call): EventListener {
    return target as EventListener
  }

  /**
   * Returns `target` itself as the encoder output format. A null `target` makes this non-null cast
   * throw.
   */
  override fun getMediaFormat(): MediaFormat? {
    return target as MediaFormat
  }

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      // The arguments are cast only to check their types. The touch-ID prompt finishes whatever
      // the result code is.
      16 -> { p1 as Int; p2 as Intent?; (target as AskEnableTouchIdActivity).finish() }
      else -> {
        with((target as WebJsCallback)) {
          val resultCode = p1 as Int
          val intent = p2 as Intent?
          if (resultCode == Activity.RESULT_OK && intent != null) {
            try {
              // The reply pairs the picked contact's name and number with the stored callback id
              // under the function name "getContactInfo".
              val result = JSONObject()
              result.put("name", intent.getStringExtra("contact_name"))
              result.put("number", intent.getStringExtra("PHONE_NUMBER"))
              val map = HashMap<String, Any?>()
              map["cbId"] = callbackId
              map["fnName"] = "getContactInfo"
              map["result"] = result
              sendCallback(map)
            } catch (e: Exception) {}
            // The id is cleared once a reply has been attempted, so a later result cannot reuse
            // it.
            callbackId = null
          }
        }
      }
    }
  }

  /**
   * A null item is ignored. Only items with style 1004 start an activity, built from the item's
   * `androidUrl`.
   */
  override fun onClick(detailItemBean: OrderDetailItemBean?) { detailItemBean?.let { bean -> (target as Recharge2CashDetailActivity).let { activity -> if (bean.style == 1004) { ActivityUtils.startActivity(IntentFactory.createIntent(activity, bean.androidUrl)) } } } }

  /**
   * A failed task leaves any earlier `reviewInfo` in place. A successful one replaces it with the
   * task result.
   */
  override fun onComplete(task: Task<Any>) { if (task.isSuccessful) { (target as RateAppActivity).reviewInfo = (task.result as ReviewInfo) } }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    when (kind) {
      8 -> {
        // The row is read from `target`'s own data by position, not from the `adapter` argument.
        // Only rows of item type 1 open the cash-detail route with their order number.
        val bean = (target as Recharge2CashHistoryAdapter).data[position] as R2CHistoryItemListBean
        if (bean.itemType == 1) {
          RouteHelper.navigateWithString("/airtime/recharge_2_cash_detail", "orderNo", bean.orderNo)
        }
      }
      // Kinds 10 and 11 hand the click to the companion helpers of the flash-sale and quick-buy
      // items. Every other kind opens the top-up page.
      10 -> ModelDataPlanFlashSaleItem.onDataPlanItemClick(target as ModelDataPlanFlashSaleItem, adapter, view, position)
      11 -> ModelDataPlanQuickBuyItem.onDataPlanItemClick(target as ModelDataPlanQuickBuyItem, adapter, view, position)
      else -> { (target as SignUpSuccessActivity).openTopUpPage() }
    }
  }

  override fun onPinEntered(pin: String) {
    when (kind) {
      17 -> {
        val activity = target as AuthenticationOtpActivity
        // A PIN needs at least 4 characters before the code is checked. For example, "12" only
        // hides the inline error view, while an empty PIN does nothing.
        if (!TextUtils.isEmpty(pin) && pin.length >= 4) {
          val model = activity.viewModel as VerifyRegisterInfoViewModel
          val phoneNo = UserProfileManager.getPhoneNumber()
          val businessType = activity.businessType
          val req = SmsActionReq().apply { this.businessType = businessType; this.phoneNo = phoneNo; smsCode = pin }
          // The check result is posted into the view model's `registerInfo`.
          model.runRequest(CheckSmsCodeV2Call(req, null), model.registerInfo)
        } else if (pin.length != 0) {
          activity.binding?.viewOTC?.inputErrorView?.visibility = View.GONE
        }
      }
      else -> {
        // `target` is cast only after the length check passes, so a short PIN never touches the
        // reset-PIN screen.
        if (!TextUtils.isEmpty(pin) && pin.length >= 4) {
          val activity = target as ResetPinActivity
          KeyboardUtils.hideSoftInput(activity)
          val req = SmsActionReq()
          val securityFlow: GetSecurityFlowRsp? = activity.securityFlowRsp
          // The business type is 3 when a security flow exists with action 14. A missing flow or
          // any other action gives 1, so action 5 gives 1.
          req.businessType = if (securityFlow != null && securityFlow.action == 14) 3 else 1
          req.phoneNo = activity.mobileNumber
          req.smsCode = pin
          // Email stays null when there is no security flow.
          req.email = securityFlow?.email
          (activity.mPresenter as ResetPinPresenter?)?.checkSmsCode(req)
        }
      }
    }
  }

  override fun onRefresh() {
    with((target as MyAssetsActivity)) {
      // The spinner is set explicitly because this runs from the swipe gesture and from any direct
      // call alike.
      binding?.refreshLayout?.isRefreshing = true
      val model = viewModel as MyAssetsViewModel
      // Two requests start: guarantee details go to `assetsListLiveData`, and the asset amount
      // goes to `assetsLiveData` with a loading indicator.
      model.runRequest({ GuaranteeDetailCall() }, model.assetsListLiveData)
      val model1 = viewModel as MyAssetsViewModel
      model1.runRequest({ UserAssetsAmountCall() }, model1.assetsLiveData, showLoading = true)
      binding?.let { visible(it.loadingView) }
      // Renders whatever assetsAmount holds at this point. When it is null, nothing is rendered.
      val assets: GetUserAssetsAmountV2Resp? = assetsAmount
      if (assets != null) {
        // The saving report and the asset figures come from the same cached response, so both show
        // the state before the refresh finishes.
        showSavingReport(assets.savingMonthReport)
        renderAssets(assetsAmount)
      }
    }
  }

  /**
   * Kind 1 forwards the raw result to the liveness step handler. Every other kind treats it as a
   * list of detected faces.
   */
  override fun onSuccess(result: Any?) {
    when (kind) {
      1 -> { // onSuccess_LivenessStepHandler_...
        (target as LivenessStepHandler).invoke(result)
      }
      else -> { // onSuccess_LivenessFrameHandler_...
        // Only the `List` type is checked at run time, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        (target as LivenessFrameHandler).invoke(result as List<Face?>)
      }
    }
  }
}
