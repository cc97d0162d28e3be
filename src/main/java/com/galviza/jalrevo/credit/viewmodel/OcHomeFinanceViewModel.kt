package com.galviza.jalrevo.credit.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.credit.loan.BusinessConfigQuery
import app.cache.CreditRepository.ApiInstanceHolder
import app.credit.loan.DeviceLocationUpload
import app.credit.loan.LoanHomeDataClPhoneQuery
import app.drawee.AppUtils2
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo

class OcHomeFinanceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These three are plain MutableLiveData, unlike the SingleLiveData fields below, which carry
     * the request states (loading, success, error) that the loaders post.
     */
    val loanHomeData = MutableLiveData<LoanHomeDataInfo>()
    val loadingState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()

    val sceneData = SingleLiveData<ResultState<*>>()
    val sceneError = SingleLiveData<ResultState<*>>()
    val repaymentData = SingleLiveData<ResultState<*>>()
    val repaymentError = SingleLiveData<ResultState<*>>()
    val billData = SingleLiveData<ResultState<*>>()
    val billStatus = SingleLiveData<ResultState<*>>()
    val infoData = SingleLiveData<ResultState<*>>()
    val infoError = SingleLiveData<ResultState<*>>()
    @JvmField val bannerData = SingleLiveData<ResultState<*>>()
    val bannerError = SingleLiveData<ResultState<*>>()
    val couponData = SingleLiveData<ResultState<*>>()
    val couponError = SingleLiveData<ResultState<*>>()

    var    loggedIn = false


    /**
     * Unlike the other loaders, this one does not check login first.
     */
    fun loadScenes(scenes: List<String>) {
        val request = BusinessConfigQuery(scenes, null)
        AppToolkit.runRequest(this, request, couponError, 0L, false, false, 28)
    }

    fun loadBanner(id: Long?, source: String) {
        // Returns before building a request when no user is logged in, so nothing is posted.
        if (!BaseApplication.hasLogin()) return
        val request = DeviceLocationUpload(source, id, null)
        AppToolkit.runRequest(this, request, billStatus, 0L, false, false, 28)
    }

    fun loadRepayment(loading: Boolean) {
        // Same login guard as above; a logged-out call does nothing.
        if (!BaseApplication.hasLogin()) return
        val request = LoanHomeDataClPhoneQuery(1, null)
        // The loading flag comes from the caller, while the other loaders always pass false.
        AppToolkit.runRequestWithOptions(this, request, infoData, 0L, loading, false)
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun updateLoanHomeData(data: LoanHomeDataInfo?) {
        // Normalizing runs before the value is posted, so observers get the normalized object. A
        // null is still posted as is.
        data?.normalizeHirePurchaseAboutRepayment()
        loanHomeData.value = data
    }

    /**
     * Opens the customer-service chat with the flexi-home source, as the other credit home entries do.
     */
    /** The flexi home's more-apps menu (getMenus), as request states. */
    val menuData = SingleLiveData<ResultState<*>>()

    /** Temporary unlock of a phone-instalment loan (TemporaryUnlock). */
    val unlockResult = SingleLiveData<ResultState<*>>()

    /** Down-payment wallet order of a hire purchase (CreateDownPaymentOrder). */
    val downPayOrderResult = SingleLiveData<ResultState<*>>()

    /** The borrow products of the loan home, reloaded on auto refresh (BorrowLoanProductQuery). */
    val borrowProductInfoState = SingleLiveData<ResultState<*>>()

    /** Loads the flexi home's more-apps menu configuration into [menuData]. */
    fun getMenus() {
        AppToolkit.runRequestWithOptions(this, { ApiInstanceHolder.getInstance().service.getFlexiMenuDataSuspend() }, menuData, 0L, true, false)
    }

    /** The loan home's business configs (queryConfigs), as request states. */
    val configLiveData = SingleLiveData<ResultState<Any>>()

    /** The return-coupon calculation of a loan product (CalcReturnSendCoupon), as request states. */
    val sendCouponLiveData = SingleLiveData<ResultState<Any>>()

    /** The upload of the permission results (PermissionResultUpload), as request states. */
    val permissionUploadLiveData = SingleLiveData<ResultState<Any>>()

    /** Loads the business configs of the given scenes into [configLiveData]. */
    fun queryConfigs(scenes: List<String>) {
        AppToolkit.runRequest(this, BusinessConfigQuery(scenes, null), configLiveData, 0L, false, false)
    }

    fun openCustomerService(activity: Activity) {
        AppUtils2.goToCustomerService("flexihome")
    }

}
