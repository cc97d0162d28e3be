package com.galviza.jalrevo.teller.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import androidx.viewbinding.ViewBinding
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.teller.viewmodel.NetworkStateViewModel
import app.billpayment.home.NetworkNotConnectViewHolder
import app.common.error.BillerSearchRecordDaoImpl
import app.view.setVisibleOrGone

/**
 * Overlays a not-connected view while the network state is 1 and hides it again when the state
 * changes.
 */
abstract class BaseBillerFragment<VM : BaseViewModel, B : ViewBinding> : BaseMvvmVBFragment<VM, B>() {
    private val networkViewModel: NetworkStateViewModel by activityViewModels()
    private var networkView: View? = null
    private var networkHolder: BillerSearchRecordDaoImpl? = null

    override fun onResume() {
        super.onResume()
        updateNetworkView()
    }

    /**
     * Final, so subclasses cannot override it; observation is tied to viewLifecycleOwner and stops
     * when the view is destroyed.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkViewModel.stateLiveData.observe(viewLifecycleOwner, this::handleNetworkChange)
    }

    /**
     * The binding a page builds in its two-argument createViewBinding, for pages that build it
     * there rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        createViewBinding(inflater, container) as B

    /**
     * The page's points switch: points (the points line, the points tracking of quick access)
     * belong to a signed-in member, so they are on while the user is logged in.
     */
    open fun isPointsEnabled(): Boolean = BaseApplication.hasLogin()

    /**
     * Null by default, in which case no overlay is ever shown.
     */
    protected open fun createNetworkHolder(): BillerSearchRecordDaoImpl? {
        return null
    }

    private fun handleNetworkChange(networkState: Int) = updateNetworkView()

    /**
     * Opens the contact list for [businessType]; the picked number comes back to
     * onActivityResult under [requestCode].
     */
    fun pickUpContacts(businessType: ArgumentHelper.BusinessTypes, requestCode: Int) {
        val postcard = ARouter.getInstance().build("/contact/all")
        businessType.orderType?.let { postcard.withString("orderType", it) }
        CommonUtils.navigateWithFragment(ARouter.getInstance(), this, postcard, requestCode)
    }

    /**
     * Shows [fragment] in this page's place with the animations of [navOptions]; with
     * [addToBackStack] back returns to this page.
     */
    fun jumpTo(fragment: Fragment, navOptions: CustomNavOptions?, addToBackStack: Boolean) {
        val container = view?.parent as? ViewGroup ?: return
        val transaction = parentFragmentManager.beginTransaction()
        if (navOptions != null) {
            transaction.setCustomAnimations(
                navOptions.enterAnim, navOptions.exitAnim, navOptions.popEnterAnim, navOptions.popExitAnim
            )
        }
        transaction.replace(container.id, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    /** Whether the device is online now (the network state is not 1, offline). */
    fun isNetConnect(): Boolean = !NQEManager.isNetworkOffline()

    /** Whether this page is on screen: added, not hidden and resumed. */
    fun isFragmentShow(): Boolean = isAdded && !isHidden && isResumed

    /**
     * Brings the not-connected overlay in line with the network; when [isConnected] and [reload],
     * the holder's retry action runs so the page loads again.
     */
    open fun onNetChanged(isConnected: Boolean, reload: Boolean) {
        val wasShown = networkView?.getParent() != null && networkView?.visibility == View.VISIBLE
        updateNetworkView()
        // When the update hid a shown overlay it has already run the retry action.
        if (isConnected && reload && !(wasShown && networkView?.visibility != View.VISIBLE)) {
            (networkHolder?.__insertAdapterOfBillerSearchRecord as Function0<*>?)?.invoke()
        }
    }

    // Shows the holder's view over its container while the network state is 1, hides it otherwise
    fun updateNetworkView() {
        // Any exception here, including a failed cast, is caught and dropped, so the screen
        // carries on.
        runCatching {
            // Created once; if the factory returns null it is asked again on every update.
            if (networkHolder == null) {
                networkHolder = createNetworkHolder()
            }
            if (NQEManager.networkState == 1) {
                val holder = networkHolder
                if ((holder?.__preparedStmtOfDeleteBySearchText as ViewGroup?) != null) {
                    // Built once and reused; clickable and focusable so touches do not reach the
                    // views beneath it.
                    if (networkView == null) {
                        // The phone-number variant builds its own view; every other holder builds
                        // the plain no-network view.
                        networkView = (holder as? NetworkNotConnectViewHolder)?.createNotConnectedView()
                            ?: holder?.buildNotConnectView()
                        networkView?.setClickable(true)
                        networkView?.setFocusable(true)
                    }
                    val container = networkHolder?.__preparedStmtOfDeleteBySearchText as ViewGroup?
                    if (container != null) {
                        // Added only on first show, since adding a view that already has a parent
                        // throws; later shows just make it visible.
                        if (networkView?.getParent() == null) {
                            container.addView(
                                networkView, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                        } else {
                            networkView?.let { setVisibleOrGone(it, true) }
                        }
                    }
                    // Returning here skips the hide branch below.
                    return
                }
            }
            // Only an overlay attached and visible is hidden, after which the holder's retry action
            // is invoked if set.
            if (networkView != null && networkView?.getParent() != null && networkView?.visibility == View.VISIBLE) {
                networkView?.let { setVisibleOrGone(it, false) }
                (networkHolder?.__insertAdapterOfBillerSearchRecord as Function0<*>?)?.invoke()
            }
        }
    }
}
