/*
 * Shows a two-tab header above a NavHostFragment and swaps the hosted destination between a
 * bank-account form and a second account form. Tab clicks and two LiveData signals from an
 * activity-scoped view model all go through updateTabStyles, then navigateToTab. selectedTab and
 * the view model's errorLiveData record which tab was last chosen. navController is assigned in
 * setupViewModel, and navigation before that does nothing.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddAccountBinding
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel
import com.blankj.utilcode.util.SpanUtils
import app.view.visible
import app.resources8.LayoutIds
import app.resources8.ViewIds
import spans.EventPoster
import app.theme.ColorRes2 as ColorRes

class TransferToBankHomeAddAccountFragment : BaseMvvmVBFragment<BaseViewModel, SmFragmentAddAccountBinding>() {
    /**
     * Returns 0 because inflateBinding inflates the layout itself.
     */
    override fun getLayoutId() = 0

    /**
     * Null until setupViewModel finds the NavHostFragment; the safe calls in navigateToTab make
     * earlier calls no-ops.
     */
    var navController: NavController? = null

    // 0: bank tab, 1: wallet tab
    var selectedTab = 0
    /**
     * Passed unchanged under "core_order_source_type" to both destinations; nothing in this class
     * changes it from "COMMON".
     */
    var orderSourceType: String = "COMMON"
    /**
     * Scoped to the activity, so fragments in the same activity get the same instance. First
     * access is in setupViewModel, when requireActivity succeeds.
     */
    val addAccountViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TransferToBankAddAccountViewModel::class.java)
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Only styles the tabs here; the first navigateToTab(0) waits until navController is
        // assigned two lines below.
        updateTabStyles(0)
        binding?.tvToBank?.setOnClickListener {
            updateTabStyles(0)
            navigateToTab(0)
        }
        binding?.tvToWallet?.setOnClickListener {
            updateTabStyles(1)
            navigateToTab(1)
        }

        // Throws ClassCastException if the container holds anything other than a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(ViewIds.nav_add_account_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navigateToTab(0)
        // Emitted values are ignored; any emission switches to tab 0. LiveData re-delivers its
        // last value to a new observer, so a recreated view switches tabs again if a value was set
        // earlier.
        addAccountViewModel.matchLiveData.observe(viewLifecycleOwner) {
            updateTabStyles(0)
            navigateToTab(0)
        }

        addAccountViewModel.saveLiveData.observe(viewLifecycleOwner) {
            updateTabStyles(1)
            navigateToTab(1)
        }
        return 0
    }


    /**
     * Colours the chosen label primary and the other text-primary, and shows only the matching
     * indicator. For tab 2, both labels get text-primary and both indicators get visible(false).
     */
    fun updateTabStyles(tab: Int) {
        selectedTab = tab
        binding?.tvToBank?.apply {
            val utils: SpanUtils = ScreenHelpers.newSpan("To Bank")
            EventPoster.applyColoredText(requireContext(), if (tab == 0) {
                ColorRes.ppColorPrimary
            } else {
                ColorRes.ppColorTextPrimary
            }, utils, this)
        }
        binding?.tvToWallet?.apply {
            val utils: SpanUtils = ScreenHelpers.newSpan("To Walletly")
            EventPoster.applyColoredText(requireContext(), if (tab == 1) {
                ColorRes.ppColorPrimary
            } else {
                ColorRes.ppColorTextPrimary
            }, utils, this)
        }

        binding?.vIndicatorToBanks?.visible(tab == 0)
        binding?.vIndicatorToWallet?.visible(tab == 1)
    }

    /**
     * Navigates only if the target is not already the current destination. Tapping the bank tab
     * twice navigates once. Values other than 0 or 1 do nothing.
     */
    fun navigateToTab(tab: Int) {
        when (tab) {
            0 -> {
                if (navController?.currentDestination?.id != ViewIds.fragment_add_bank_account) {
                    navController?.navigate(ViewIds.fragment_add_bank_account,
                        bundleOf("core_order_source_type" to orderSourceType))
                    // Set only when navigation actually happens, to the tab index. Setting value
                    // directly requires the main thread.
                    addAccountViewModel.errorLiveData.value = 0
                }
            }
            1 -> {
                if (navController?.currentDestination?.id != ViewIds.fragment_add_jalrevo_account) {
                    navController?.navigate(ViewIds.fragment_add_jalrevo_account,
                    bundleOf("core_order_source_type" to orderSourceType))
                    addAccountViewModel.errorLiveData.value = 1
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the same missingId pattern as above. The nav container is only checked, not stored, and
     * the tv_to_jalrevo view becomes tvToWallet.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmFragmentAddAccountBinding {
        val view = inflater.inflate(LayoutIds.sm_fragment_add_account, container, false)
        // Cast before any lookup, so a wrong root type throws before any missing view is reported.
        val layout = view as ConstraintLayout
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = ViewIds.nav_add_account_fragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = ViewIds.tv_to_bank
            val tvToBank = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvToBank != null) {
                missingId = ViewIds.tv_to_jalrevo
                val tvToWallet = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvToWallet != null) {
                    missingId = ViewIds.v_indicator_to_banks
                    val vIndicatorToBanks = ViewBindings.findChildViewById<View>(view, missingId)
                    if (vIndicatorToBanks != null) {
                        missingId = ViewIds.v_indicator_to_jalrevo
                        val vIndicatorToWallet = ViewBindings.findChildViewById<View>(view, missingId)
                        if (vIndicatorToWallet != null) {
                            return SmFragmentAddAccountBinding(layout, tvToBank, tvToWallet,
                                vIndicatorToBanks, vIndicatorToWallet)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
