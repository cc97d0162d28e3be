/*
 * Shows the user's favourite JalreVo beneficiaries in a searchable list, reloading them on each
 * resume and on an AddRecipientEvent of type 1. A favourites result replaces both contactsList,
 * the full set that getContactList hands out, and the adapter's rows. Local-contacts results and
 * showFilteredContacts change only the rows. setupViewModel reads the source type, registers with
 * the event bus (undone in onDestroy), picks the empty view from the connection state and wires
 * the click handlers. Tapping a row's child view flips its favourite flag, drops the row and saves
 * the change.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import app.update.LocationManager2
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.visible
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactFavoriteAdapter
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import app.util.CommonUtils
import app.form.listeners.InputTextWatcher
import androidx.core.os.bundleOf
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import com.galviza.jalrevo.util.NetworkUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.galviza.jalrevo.core.R as DColorR
import com.galviza.jalrevo.custom_view.R as DrawableR

/**
 * Favorite JalreVo beneficiaries.
 */
class TransferToJalreVoContactFavoriteFragment :
    BaseMvvmFragment<TransferToJalreVoContactViewModel>() {
    val loadingView: View by lazy {
        layoutInflater.inflate(DrawableR.layout.cv_layout_loading, null, false)
    }
    private val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.recyclerView)
    }
    val searchEditText: CompatStateEditText? by lazy {
        findViewById(R.id.et_content)
    }
    /**
     * Passed on to the transfer form; only a non-empty core_order_source_type argument replaces
     * it.
     */
    var sourceType = "COMMON"
    val adapter: TransferToJalreVoContactFavoriteAdapter by lazy {
        TransferToJalreVoContactFavoriteAdapter()
    }


    /**
     * A copy-on-write list, so a reader through getContactList iterates a snapshot. A row removed
     * by the favourite toggle is removed here too, so it stays out of the full set.
     */
    val contactsList by lazy {
        CopyOnWriteArrayList<RecipientBeanV2>()
    }

    /**
     * Shows the favourites that match the search box; contactsList keeps the full list.
     */
    fun showFilteredContacts(list: List<RecipientBeanV2>) {
        adapter.setList(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_transfer_to_jalrevo_contact_favorite
    }

    override fun observeData() {
        // A successful favourites result (SuccessResult<RecipientResp>, as the recent list reads
        // the same loader's output) replaces the list; loading and errors keep it.
        mViewModel?.favoriteContactsLiveData?.observe(this) { result ->
            val contacts = ((result as? SuccessResult<*>)?.data as? RecipientResp)
                ?.takeIf { it.isSuccess }?.data ?: return@observe
            // Example: a SuccessResult whose RecipientResp has isSuccess false returns early and
            // leaves both lists unchanged.
            contactsList.clear()
            contactsList.addAll(contacts)
            adapter.setList(contacts)
        }
        // Unlike favourites results, local-contacts results replace only the rows, and
        // contactsList keeps the previous full set.
        CommonHelpers.observeLiveData(this, mViewModel?.localContactsLiveData, this, { result: Any? ->
            (((result as? SuccessResult<*>)?.data as? CommonListResult<*>)?.takeIf { it.isSuccess }?.data?.list)
                ?.filterIsInstance<RecipientBeanV2>()?.let { adapter.setList(it) }
        }, null, false, null, 248)
        // The payload is ignored and every row is redrawn.
        CommonHelpers.observeLiveData(this, mViewModel?.favoriteLiveData, this, { _: Any? ->
            adapter.notifyDataSetChanged()
        }, null, false, null, 248)
        CommonHelpers.observeLiveData(this, mViewModel?.contactUpdateLiveData, this, { _: Any? ->
            adapter.notifyDataSetChanged()
        }, null, false, null, 248)
        mViewModel?.contactEventLiveData?.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Registration here pairs with the unregister in onDestroy; until then, events are
        // received on the main thread.
        EventBus.getDefault().register(this)
        arguments?.let {
            // An empty argument turns into null, so the let is skipped and sourceType stays
            // "COMMON".
            it.getString("core_order_source_type", "")
                ?.run { if (TextUtils.isEmpty(this)) null else this }
                ?.let { type -> sourceType = type }
        }
        searchEditText?.hint = ScreenHelpers.newSpan("").append(getString(R.string.sm_search_mobile_number_name))
            .setFontFamily("sans-serif")
            .create()
        searchEditText?.setOnFocusChangeListener { _, hasFocus ->
            searchEditText?.isSelected = hasFocus
        }
        // Typing filters the favourites (loadFavoriteContacts); an empty box shows them all.
        searchEditText?.addTextChangedListener(InputTextWatcher(this, 23))

        // The empty view is chosen once, from the connection state at setup. If the network comes
        // back later, the no-network texts stay even though the list is reloaded on resume.
        var iconRes: Int = DrawableR.drawable.cv_empty_no_jalrevo_contacts
        val title: String
        val tips: String
        if (!NetworkUtils.isConnected()) {
            iconRes = DrawableR.drawable.cv_empty_no_network
            title = "No Network Connection"
            tips = "Please check your network settings or refresh"
        } else {
            title = "No Favorite yet"
            tips = "Add your frequent beneficiaries as favorites to enjoy free transfers."
        }
        val emptyView: View = layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view_2, null)
        val iconView = emptyView.findViewById<ImageView>(R.id.iv_empty_icon)
        val titleView = emptyView.findViewById<TextView>(R.id.tv_empty_title)
        val tipView = emptyView.findViewById<TextView>(R.id.tv_empty_tip)
        val buttonView = emptyView.findViewById<TextView>(R.id.tv_empty_btn)
        // "Add Now" posts AddRecipientEvent(1). Because this fragment is registered, its own
        // onAddRecipientMessage then reloads the favourites, as does any other subscriber that
        // handles type 1, such as the all-contacts page.
        buttonView.visible()
        buttonView.text = "Add Now"
        buttonView.setOnClickListener {
            EventBus.getDefault().post(AddRecipientEvent(1))
        }
        iconView.setImageResource(iconRes)
        titleView.text = title
        tipView.text = tips
        adapter.setEmptyView(emptyView)

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        val decoration = DividerDecoration(DColorR.color.ppColorDividerLine.colorInt(requireContext()), 1)
        decoration.drawHeaderFirst = false
        recyclerView?.addItemDecoration(decoration)
        // getItemOrNull drops clicks on positions with no item; ppAccountNo is sent as extra_data
        // only when it is non-empty.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Opens the transfer form of the recipient, as the recent list's account check does.
            CommonUtils.navigateToInputAmount(
                item.transType,
                item.businessType ?: 0,
                item.accountNo,
                bundleOf(
                    "core_order_source_type" to sourceType,
                    "MEMBER_ID" to item.memberId,
                    "existRecipient" to true,
                    "extra_data" to (if (!TextUtils.isEmpty(item.ppAccountNo)) item.ppAccountNo else null),
                )
            )
        }
        // Example: a favourite row whose flag is true becomes false, leaves the adapter by
        // position and contactsList by object, and is then saved as false.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            // The flag is flipped before the save, so the saved state is the new value.
            item.favorite = item.favorite != true
            adapter.removeAt(position)
            contactsList.remove(item)
            mViewModel?.queryLocalContactsList(item.relationId, item.favorite == true)
        }
        return 0
    }

    /**
     * Does nothing without a view model; otherwise asks for one page of up to 200 favourites.
     */
    fun requestFavoriteContacts() {
        val vm = mViewModel
        if (vm != null) {
            val req = CommonListReq().apply {
                pageSize = 200
            }
            // Favorites are cached per account and country
            val cacheKey = StringHelpers.concat(
                LocationManager2.getInstance().getUserId(),
                "_queryContactFavorite_",
                BaseApplication.getCountryLocale()
            )
            // The load runs in viewModelScope, so it belongs to the view model's lifetime rather
            // than the fragment's view.
            vm.viewModelScope.launch {
                vm.loadFavoriteContacts(vm.favoriteContactsLiveData, cacheKey, req)
            }
        }
    }

    /**
     * Type 1 events reload the favourites; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        if (event.recipientType == 1) {
            requestFavoriteContacts()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The favourites are refetched on every resume.
     */
    override fun onResume() {
        super.onResume()
        requestFavoriteContacts()
    }

    companion object{
        /**
         * Returns the field itself rather than a copy, so a caller sees later replacements and
         * removals.
         */
        @JvmStatic
        fun getContactList(fragment: TransferToJalreVoContactFavoriteFragment) =
            fragment.contactsList
    }
}
