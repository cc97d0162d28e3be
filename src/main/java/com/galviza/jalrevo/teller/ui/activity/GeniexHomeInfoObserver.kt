/*
 * Drives the Geniex home page from a stream of Resource states: Loading shows the loading dialog,
 * and Error hides it and may show a toast. Success hides the dialog, unwraps a CommonBeanResult of
 * GeniexHomeInfoResp and rebuilds the page. The rebuild picks the themed operator content, clears
 * the tabs, and shows a bundle view, a recharge view, both behind two tabs, or a
 * service-unavailable panel. The observer keeps the tab listener it registered last, so each
 * successful emission swaps in a listener bound to the newest response instead of stacking them on
 * the shared TabLayout.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.GeniexHomeInfoResp
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringIds
import resources.IdRes
import app.resources4.StringRes2
import resource.Resource
import viewutil.ViewUtils

/**
 * Shows the loading state of the Geniex home info request and fills the bundle and recharge tabs.
 */
class GeniexHomeInfoObserver<T>(
    private val view: IBaseView, private val showError: Boolean,
        private val activity: GeniexHomePageActivity

) : Observer<T> {
    /**
     * Listener attached on the last successful render, kept only so the next render can detach it;
     * it stays null until the first response with data arrives.
     */
    private var tabSelectionListener: GeniexHomePageActivity.TabSelectionListener? = null

    override fun onChanged(data: T) {
        when (data) {
            is Resource.Loading<*> -> {
                // Loading only raises the dialog; no page views change until a Success or Error
                // state arrives.
                view.showLoadingDialog(true)
            }
            is Resource.Success<*> -> {
                view.showLoadingDialog(false)
                val value = (data as Resource.Success<*>).data
                // A CommonResult payload is checked for success first, so a failed call can
                // surface its respMsg. Any other payload goes to the else branch and is cast
                // straight to CommonBeanResult.
                if (value is CommonResult) {
                    if (value.isSuccess) {
                        val commonBeanResult = value as CommonBeanResult<GeniexHomeInfoResp>?
                        if (commonBeanResult != null && commonBeanResult.isSuccess) {
                            // A successful result with null data returns here with the dialog
                            // already hidden, leaving the previous tabs, listener and visibility
                            // untouched.
                            val resp = commonBeanResult.data ?: return
                            // The dark or light Android content is chosen from the activity's
                            // current theme at the moment the response arrives, not when the
                            // request was sent.
                            activity.mSelectedOperatorCode = if (activity.isDarkMode())
                                resp.geniexDarkContentAndroid else resp.geniexContentAndroid
                            // Tabs are cleared and the body is shown before branching, so every
                            // case starts from an empty tab strip. The last else branch reverses
                            // the visibility for the unavailable case.
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.removeAllTabs()
                            activity.findViewById<LinearLayout>(IdRes.fl_seviece_unavailable)?.let { ViewUtils.setVisible(it, false) }
                            activity.findViewById<CoordinatorLayout>(IdRes.cl_body)?.let { ViewUtils.setVisible(it, true) }
                            // With bundle and recharge both present, the tabs become visible and
                            // bundle is added first and recharge second. If either billerName is
                            // null, the tab falls back to a string resource. The bundle view is
                            // populated directly, matching that first tab.
                            if (resp.bundle != null && resp.recharge != null) {
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                    ViewUtils.setVisible(it, true)
                                }
                                activity.updateGeniexBundle(resp.bundle)
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addTab(
                                    activity.findViewById<TabLayout>(IdRes.categroy_tabs).newTab()
                                        .setText(resp.bundle.billerName ?: activity.getString(StringRes2.qt_geniex_data))
                                )
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addTab(
                                    activity.findViewById<TabLayout>(IdRes.categroy_tabs).newTab()
                                        .setText(resp.recharge.billerName ?: activity.getString(CoreStringIds.core_geniex_recharge))
                                )
                            } else if (resp.bundle != null) {
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                    ViewUtils.setVisible(it, false)
                                }
                                activity.updateGeniexBundle(resp.bundle)
                            } else if (resp.recharge != null) {
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                    ViewUtils.setVisible(it, false)
                                }
                                activity.updateGeniexRechargeBalance(resp.recharge)
                            } else {
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                    ViewUtils.setVisible(it, false)
                                }
                                activity.findViewById<LinearLayout>(IdRes.fl_seviece_unavailable)
                                        ?.let {
                                            ViewUtils.setVisible(it, true)
                                        }
                                activity.findViewById<CoordinatorLayout>(IdRes.cl_body)?.let {
                                    ViewUtils.setVisible(it, false)
                                }
                            }
                            // The old listener is removed before the new one is added. Without
                            // this, each emission would leave another listener reacting to tab
                            // changes with an older response. The new listener is attached after
                            // the tabs are added, so the first tab's initial selection during
                            // addTab does not reach it; it reacts only to later selections.
                            tabSelectionListener?.let { activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.removeOnTabSelectedListener(it) }
                            tabSelectionListener = GeniexHomePageActivity.TabSelectionListener(activity, resp)
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addOnTabSelectedListener(
                                tabSelectionListener!!
                            )
                        }
                    } else {
                        // A failed CommonResult only hides the dialog; the page keeps whatever it
                        // showed before, and the message is shown only when the observer was built
                        // with showError.
                        if (showError) {
                            ToastUtils.showLong(value.respMsg)
                        }
                    }
                } else {
                    // Same rebuild as the CommonResult path, but a failure here produces no toast
                    // because respMsg is not read.
                    val commonBeanResult = value as CommonBeanResult<GeniexHomeInfoResp?>
                    if (commonBeanResult.isSuccess) {
                        val resp = commonBeanResult.data ?: return
                        activity.mSelectedOperatorCode = if (activity.isDarkMode())
                            resp.geniexDarkContentAndroid else resp.geniexContentAndroid
                        // Same order as above: clear the tabs, then reset panel visibility, then
                        // fill sections, then swap the listener.
                        activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.removeAllTabs()
                        activity.findViewById<LinearLayout>(IdRes.fl_seviece_unavailable)?.let { ViewUtils.setVisible(it, false) }
                        activity.findViewById<CoordinatorLayout>(IdRes.cl_body)?.let { ViewUtils.setVisible(it, true) }
                        if (resp.bundle != null && resp.recharge != null) {
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                ViewUtils.setVisible(it, true)
                            }
                            activity.updateGeniexBundle(resp.bundle)
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addTab(
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs).newTab()
                                    .setText(resp.bundle.billerName ?: activity.getString(StringRes2.qt_geniex_data))
                            )
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addTab(
                                activity.findViewById<TabLayout>(IdRes.categroy_tabs).newTab()
                                    .setText(resp.recharge.billerName ?: activity.getString(CoreStringIds.core_geniex_recharge))
                            )
                        } else if (resp.bundle != null) {
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                ViewUtils.setVisible(it, false)
                            }
                            activity.updateGeniexBundle(resp.bundle)
                        } else if (resp.recharge != null) {
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                ViewUtils.setVisible(it, false)
                            }
                            activity.updateGeniexRechargeBalance(resp.recharge)
                        } else {
                            activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.let {
                                ViewUtils.setVisible(it, false)
                            }
                            activity.findViewById<LinearLayout>(IdRes.fl_seviece_unavailable)
                                    ?.let {
                                        ViewUtils.setVisible(it, true)
                                    }
                            activity.findViewById<CoordinatorLayout>(IdRes.cl_body)?.let {
                                ViewUtils.setVisible(it, false)
                            }
                        }
                        // Detach and reattach exactly as in the CommonResult path, so repeated
                        // emissions keep a single active listener.
                        tabSelectionListener?.let { activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.removeOnTabSelectedListener(it) }
                        tabSelectionListener = GeniexHomePageActivity.TabSelectionListener(activity, resp)
                        activity.findViewById<TabLayout>(IdRes.categroy_tabs)?.addOnTabSelectedListener(
                            tabSelectionListener!!
                        )
                    }
                }
            }
            is Resource.Error<*> -> {
                // Errors clear the dialog but leave the page views as they were; the toast shows
                // the Resource's message only when showError is set.
                view.showLoadingDialog(false)
                if (showError) {
                    ToastUtils.showLong(data.message)
                }
            }
        }
    }

}
