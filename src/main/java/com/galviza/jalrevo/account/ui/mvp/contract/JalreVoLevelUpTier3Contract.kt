package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.bean.rsp.IdIdentityListRsp
import com.galviza.jalrevo.account.bean.rsp.LatestBillerOrderDetailRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo

/**
 * View and Presenter pair of the tier 3 upgrade steps (ID, bills, NIN photo). Each step shows only
 * the results of the requests it makes, so a View callback does nothing unless the step overrides
 * it.
 */
interface JalreVoLevelUpTier3Contract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleMemberInfo(member: MemberInfo) {}
        fun handleIdIdentityListRsp(rsp: CommonListResultV2<IdIdentityListRsp>, fromRetry: Boolean) {}
        fun showRetryIdentityListDialog(errorMsg: String) {}
        fun handleLatestBillOrder(data: LatestBillerOrderDetailRsp?) {}
        fun handleCountryRegionListData(refresh: Boolean, regions: List<CountryRegionList>?) {}
        fun handleApplyNinPhotoResult(result: CommonResult?) {}
        fun handleApplicationResult(result: CommonBeanResult<*>) {}
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleMemberInfo. */
        fun queryMemberInfo()
        /** Its result is delivered to View.handleIdIdentityListRsp. */
        fun getIdIdentityList(suppressLoading: Boolean)
        /** Its result is delivered to View.handleLatestBillOrder. */
        fun queryLatestBillOrder(orderNo: String)
        /** Its result is delivered to View.handleCountryRegionListData. */
        fun queryRegionList(refresh: Boolean)
        /** Its result is delivered to View.handleApplyNinPhotoResult. */
        fun applyNinPhoto(ninPhoto: String?)
        /** Its result is delivered to View.handleApplicationResult. */
        fun submitApplication(req: ApplyForTier3Req)
    }
}
