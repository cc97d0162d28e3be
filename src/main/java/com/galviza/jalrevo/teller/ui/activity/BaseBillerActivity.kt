/*
 * Base for biller screens that watches NQEManager.networkState and overlays a no-network view
 * while that state is 1. Network callbacks are checked against lastNetworkState, so only real
 * changes push the state and quality into NetworkStateViewModel and refresh the overlay. onResume
 * resyncs lastNetworkState and refreshes unconditionally. The overlay and its parent come from a
 * provider that subclasses supply through createNetworkNotConnectProvider, which is cached once
 * non-null; with the default null provider no overlay is ever shown.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.teller.viewmodel.NetworkStateViewModel
import app.view.setVisibleOrGone
import app.common.error.BillerSearchRecordDaoImpl as NetworkNotConnectProvider

/**
 * @desc 主要功能是监听无网络变化 并在界面上显示布局
 */
abstract class BaseBillerActivity<VM: BaseViewModel, B: ViewBinding> : BaseMvvmVBActivity<VM, B>() {

    @JvmField
    var mNetworkNotConnectView: View? = null
    @JvmField
    var mNetworkNotConnectProvider: NetworkNotConnectProvider? = null
    @JvmField
    var lastNetworkState : Int?= null

    val networkStateViewModel by viewModels<NetworkStateViewModel>()

    /**
     * Maps network state 1 (no network) to 0 and every other state to 1, so state 2, for example,
     * gives 1.
     */
    final override val networkCheckAvailable: Int
        get() {
            // network state 1 means no network
            return if (NQEManager.networkState == 1) {
                0
            } else {
                1
            }
        }

    final override fun onNetworkStateChanged(
        lastState: Int,
        currentState: Int,
        qualityBean: NQEQualityBean?
    ) {
        super.onNetworkStateChanged(lastState, currentState, qualityBean)
        // A null lastNetworkState means no state has been seen yet, so the first callback always
        // passes; a repeat of the stored state is dropped, including one stored by onResume.
        if (lastNetworkState == null || lastNetworkState != currentState) {
            lastNetworkState = currentState
            networkStateViewModel.stateLiveData.value = currentState
            networkStateViewModel.qualityLiveData.value = qualityBean
            refreshNetworkNotConnectView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stores the current state without posting it to the view model, so a later callback that
        // reports this same state is ignored.
        lastNetworkState = NQEManager.networkState
        refreshNetworkNotConnectView()
    }

    open fun createNetworkNotConnectProvider(): NetworkNotConnectProvider? {
        return null
    }

    /**
     * 如果无网络连接 显示无网络页
     *
     */
    fun refreshNetworkNotConnectView() {
        // Any exception inside is swallowed, including a failed cast below, and the overlay keeps
        // its current state.
        runCatching {
            if (null == mNetworkNotConnectProvider) {
                mNetworkNotConnectProvider = createNetworkNotConnectProvider()
            }
            if (NQEManager.networkState == 1 && null != mNetworkNotConnectProvider) {
                if (null == mNetworkNotConnectView) {
                    // The overlay is built only on the first offline refresh and reused
                    // afterwards. Making it clickable and focusable lets it take touches meant for
                    // the views beneath it.
                    mNetworkNotConnectView = mNetworkNotConnectProvider!!.buildNotConnectView()
                    mNetworkNotConnectView?.isClickable = true
                    mNetworkNotConnectView?.isFocusable = true
                    // The provider's __preparedStmtOfDeleteBySearchText, cast to a ViewGroup, is
                    // the parent, and the overlay is added at full width and height; if it is null
                    // the view is kept but never attached.
                    val viewGroup = mNetworkNotConnectProvider?.__preparedStmtOfDeleteBySearchText as ViewGroup?
                    viewGroup?.addView(
                        mNetworkNotConnectView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                } else {
                    mNetworkNotConnectView?.setVisibleOrGone(true)
                }
            } else {
                if (null != mNetworkNotConnectView && mNetworkNotConnectView?.visibility == View.VISIBLE) {
                    mNetworkNotConnectView?.setVisibleOrGone(false)
                    (createNetworkNotConnectProvider()?.__insertAdapterOfBillerSearchRecord as Function0<*>?)?.invoke()
                }
            }
        }
    }

    /**
     * Lets a subclass supply its own overlay; with a non-null view here, refresh skips building
     * and attaching and only toggles visibility.
     */
    fun setNetworkNotConnectView(view: View?) {
        mNetworkNotConnectView = view
    }
}
