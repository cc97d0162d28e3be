package com.galviza.jalrevo.cash_in.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.NetworkClients
import app.resources4.LayoutRes
import app.ui.click.ClickDispatcher
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawMenuAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawNearByAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawRecentlyAdapter
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.req.QueryRecipientReq
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.mikepenz.iconics.view.IconicsImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import withdraw.WithdrawHomeClickListener
import withdraw.WithdrawHomeResultHandler
import withdraw.WithdrawHomeViewLookup

/**
 * Cash from an agent: scan the agent's code, search an agent account, pick a recently used
 * merchant or a withdrawal menu entry. The nearby section and its location prompt sit on the
 * same page.
 */
class WithdrawHomeFragment : BaseMvvmFragment<WithdrawViewModel>() {

    companion object {
        /**
         * Request code of the app settings page opened from the location prompt.
         */
        const val DEFAULT_VALUE = 16705

        /**
         * Opens the amount input for the chosen agent account.
         */
        @JvmStatic
        fun openMerchantTransfer(transType: String?, memberId: String?, phone: String?, accountNo: String?) {
            WithdrawQueryAccountListActivity.onAccountSelected(transType, memberId, phone, accountNo)
        }
    }

    /**
     * The inflated page, read by WithdrawHomeViewLookup; null before initView and after the view
     * is destroyed.
     */
    @JvmField
    var contentView: View? = null

    // Registered while the fragment is created, as the result API requires.
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), WithdrawHomeClickListener(this, 0))

    val recentlyAdapter: Lazy<WithDrawRecentlyAdapter> = lazy { WithDrawRecentlyAdapter() }
    val menuAdapter: Lazy<WithDrawMenuAdapter> = lazy { WithDrawMenuAdapter() }
    private val nearbyListAdapter: WithDrawNearByAdapter by lazy { WithDrawNearByAdapter() }

    @Suppress("UNCHECKED_CAST")
    val resultLayout: Lazy<View?> = lazy(WithdrawHomeViewLookup(this, 10) as () -> View?)

    @Suppress("UNCHECKED_CAST")
    val recentlyLayout: Lazy<LinearLayout?> = lazy(WithdrawHomeViewLookup(this, 6) as () -> LinearLayout?)

    @Suppress("UNCHECKED_CAST")
    val nearbyLayout: Lazy<ConstraintLayout?> = lazy(WithdrawHomeViewLookup(this, 9) as () -> ConstraintLayout?)

    fun nearbyAdapter(): WithDrawNearByAdapter = nearbyListAdapter

    fun nearbyAgentAdapter(): WithDrawNearByAdapter = nearbyListAdapter

    fun permissionLayout(): ConstraintLayout? = WithdrawHomeViewLookup(this, 3).invoke() as ConstraintLayout?

    fun permissionTipView(): View? = permissionLayout()

    override fun getLayoutId(): Int = LayoutRes.cash_in_activity_withdraw_home

    override fun initView(): Int {
        contentView = rootView
        val onClick = ClickDispatcher(this, 24)
        (WithdrawHomeViewLookup(this, 12).invoke() as IconicsImageView?)?.setOnClickListener(onClick)
        (WithdrawHomeViewLookup(this, 13).invoke() as TextView?)?.setOnClickListener(onClick)
        (WithdrawHomeViewLookup(this, 2).invoke() as TextView?)?.setOnClickListener(onClick)
        (WithdrawHomeViewLookup(this, 11).invoke() as IconicsImageView?)?.setOnClickListener(onClick)
        (WithdrawHomeViewLookup(this, 8).invoke() as TextView?)?.setOnClickListener(onClick)

        bindList(WithdrawHomeViewLookup(this, 4).invoke() as RecyclerView?, menuAdapter.value)
        bindList(WithdrawHomeViewLookup(this, 5).invoke() as RecyclerView?, recentlyAdapter.value)
        bindList(WithdrawHomeViewLookup(this, 7).invoke() as RecyclerView?, nearbyListAdapter)
        recentlyAdapter.value.setOnItemClickListener(WithdrawHomeClickListener(this, 0))
        menuAdapter.value.setOnItemClickListener(WithdrawHomeClickListener(this, 1))
        nearbyListAdapter.setOnItemClickListener(WithdrawHomeClickListener(this, 2))

        val vm = viewModel as WithdrawViewModel? ?: return 0
        vm.historyData.observe(this, Observer { WithdrawHomeResultHandler(this, 0).invoke(it as ResultState<*>) })
        vm.statusData.observe(this, Observer { WithdrawHomeResultHandler(this, 2).invoke(it as ResultState<*>) })
        return 0
    }

    override fun initData() {
        if (hasLocationPermission()) {
            permissionLayout()?.visibility = View.GONE
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        refreshData()
    }

    /**
     * Loads the recently used merchants (cash withdrawal source) and the withdrawal menu.
     */
    fun refreshData() {
        val vm = viewModel as WithdrawViewModel? ?: return
        request(vm, vm.historyData) { NetworkClients.payApiService.queryRecentlyMerchantList(QueryRecipientReq(3, 0)) }
        request(vm, vm.statusData) { NetworkClients.accountApiService.queryWithdrawalMenuConfig() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app settings page: the prompt follows the permission as it is now.
        if (requestCode == DEFAULT_VALUE && contentView != null) {
            if (hasLocationPermission()) {
                permissionLayout()?.visibility = View.GONE
                refreshData()
            } else {
                permissionLayout()?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun bindList(list: RecyclerView?, adapter: RecyclerView.Adapter<*>) {
        list ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    /**
     * Runs one call off the main thread and posts its states to liveData.
     */
    private fun request(vm: WithdrawViewModel, liveData: SingleLiveData<Any?>, call: suspend () -> Any?) {
        vm.viewModelScope.launch {
            liveData.value = LoadingState
            try {
                liveData.value = SuccessResult(withContext(Dispatchers.IO) { call() })
            } catch (e: Exception) {
                liveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
            }
        }
    }
}
