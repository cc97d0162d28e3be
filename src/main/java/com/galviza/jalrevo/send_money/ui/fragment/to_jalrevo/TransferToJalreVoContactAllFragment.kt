/*
 * Shows every JalreVo beneficiary in a searchable list with a letter side bar. The list is
 * reloaded from the view model on each resume and whenever an AddRecipientEvent of type 1 arrives
 * on the event bus. A successful result from either the full-list stream or the local-contacts
 * stream replaces both contactsList, the unfiltered copy that getContactList hands out, and the
 * adapter's rows. The favourite and update streams only redraw rows. setupViewModel reads the
 * arguments, registers with the event bus (undone in onDestroy) and wires the search box, side
 * bar, empty view and click handlers.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactAllAdapter
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import app.util.CommonUtils
import app.form.listeners.InputTextWatcher
import androidx.core.os.bundleOf
import jalrevo.send_money.callbacks.SideBarScrollListener
import jalrevo.send_money.callbacks.ContactAllProvider
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.galviza.jalrevo.core.R as DColorR
import com.galviza.jalrevo.custom_view.R as DrawableR

/**
 * All JalreVo beneficiaries, indexed by a letter side bar.
 */
class TransferToJalreVoContactAllFragment :
    BaseMvvmFragment<TransferToJalreVoContactViewModel>() {

    /**
     * Each view is typed as nullable and looked up on first use, so every use goes through a safe
     * call and does nothing when the lookup gives null.
     */
    val sideBarView: SideBarView? by lazy {
        findViewById(R.id.siderBar)
    }
    val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.recyclerView)
    }
    val searchEditText: CompatStateEditText? by lazy {
        findViewById(R.id.et_content)
    }
    val headerView: ConstraintLayout? by lazy {
        findViewById(R.id.header_view)
    }
    /**
     * Passed on to the transfer form; setupViewModel replaces it only with a non-empty
     * core_order_source_type argument.
     */
    var sourceType = "COMMON"
    /**
     * Set from a non-empty MEMBER_ID argument; an empty or missing argument leaves it null.
     */
    var memberId: String? = null
    val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    val adapter: TransferToJalreVoContactAllAdapter by lazy {
        TransferToJalreVoContactAllAdapter()
    }
    /**
     * A copy-on-write list, so a reader iterating it through getContactList sees a snapshot
     * instead of failing while an observer clears and refills it. A read between clear and addAll
     * sees an empty list.
     */
    val contactsList by lazy {
        CopyOnWriteArrayList<RecipientBeanV2>()
    }
    /**
     * The guide balloon shown over the scrolled-to member's menu, built by ContactAllProvider kind 1
     * ("Add your friend to Favorite here"); it needs the fragment's view.
     */
    val nextBalloon: Lazy<Balloon> = lazy {
        ContactAllProvider(this, 1).invoke() as Balloon
    }
    private val loadingView: View by lazy {
        layoutInflater.inflate(DrawableR.layout.cv_layout_loading, null, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_transfer_to_jalrevo_contact_all
    }

    override fun observeData() {
        // Only a successful list result is shown (SuccessResult of a CommonListResult, as the bank
        // contacts page reads the same stream); loading, errors and empty data keep the list on
        // screen.
        mViewModel?.allContactsLiveData?.observe(this) { result ->
            val contacts = recipientsOf(result) ?: return@observe
            // The full copy and the shown rows are filled from the same result list.
            contactsList.clear()
            contactsList.addAll(contacts)
            adapter.setList(contacts)
        }
        // Results on the local-contacts stream replace the copy and the rows in the same way as
        // the full list does.
        CommonHelpers.observeLiveData(this, mViewModel?.localContactsLiveData, this, { result: Any? ->
            recipientsOf(result)?.let {
                contactsList.clear()
                contactsList.addAll(it)
                adapter.setList(it)
            }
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

    /** The recipients of a successful list result, null for loading, errors and failures. */
    private fun recipientsOf(result: Any?): List<RecipientBeanV2>? =
        (((result as? SuccessResult<*>)?.data as? CommonListResult<*>)?.takeIf { it.isSuccess }?.data?.list)
            ?.filterIsInstance<RecipientBeanV2>()

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Registration here pairs with the unregister in onDestroy; between the two,
        // onAddRecipientMessage receives events on the main thread.
        EventBus.getDefault().register(this)
        // Both arguments go through isEmpty, which turns "" into null so the let is skipped. For
        // example, a source type of "" leaves sourceType at "COMMON".
        arguments?.let {
            it.getString("core_order_source_type", "")
                ?.run { if (TextUtils.isEmpty(this)) null else this }
                ?.let { type -> sourceType = type }
            it.getString("MEMBER_ID", "")
                ?.run { if (TextUtils.isEmpty(this)) null else this }
                ?.let { id -> memberId = id }
        }
        // The hint is a styled span in the sans-serif font rather than plain text.
        searchEditText?.hint = ScreenHelpers.newSpan("").append(getString(R.string.sm_search_mobile_number_name))
            .setFontFamily("sans-serif")
            .create()
        searchEditText?.setOnFocusChangeListener { _, hasFocus ->
            searchEditText?.isSelected = hasFocus
        }
        // Typing filters the loaded list (searchContactsLoader); an empty box shows it whole.
        searchEditText?.addTextChangedListener(InputTextWatcher(this, 22))
        // The letters come from a string-array resource.
        sideBarView?.setLetters(resources.getStringArray(R.array.sm_select_bank_slide_bar_value_new))
        // Jumps to the adapter position of the tapped letter.
        sideBarView?.setOnLetterChangeListener(SideBarScrollListener(this))
        // The empty view is built once, with fixed texts and a white background with rounded
        // bottom corners, and is handed to the adapter.
        val emptyView = layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view, null)
        emptyView.setBackgroundResource(DrawableR.drawable.cv_rect_bg_white_corner_bl_br_12)
        val iconView = emptyView.findViewById<ImageView>(R.id.iv_empty_icon)
        val titleView = emptyView.findViewById<TextView>(R.id.tv_empty_title)
        val tipView = emptyView.findViewById<TextView>(R.id.tv_empty_tip)
        iconView.setImageResource(DrawableR.drawable.cv_empty_no_jalrevo_contacts)
        titleView.text = "No beneficiaries yet"
        tipView.text =
            "Beneficiaries will be added automatically if the transfer is successful"
        adapter.setEmptyView(emptyView)

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = layoutManager
        // The divider uses the shared divider colour, and drawHeaderFirst is turned off before the
        // decoration is attached.
        val decoration = DividerDecoration(DColorR.color.ppColorDividerLine.colorInt(requireContext()), 1)
        decoration.drawHeaderFirst = false
        recyclerView?.addItemDecoration(decoration)
        // getItemOrNull drops clicks on positions with no item. extra_data carries ppAccountNo
        // only when it is non-empty, so "" is sent as null.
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
        // Example: a favourite flag of null or false becomes true, and true becomes false. The row
        // is redrawn before the view model is asked to save the new value with the item's
        // relationId.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            // Flips the favourite flag (a missing flag counts as not favourite).
            item.favorite = item.favorite != true
            adapter.notifyItemChanged(position)
            mViewModel?.queryLocalContactsList(item.relationId, item.favorite == true)
        }
        return 0
    }

    /**
     * Does nothing without a view model; otherwise asks for one page of up to 200 beneficiaries.
     */
    fun requestContactList() {
        mViewModel?.let {
            val req = ToJalreVoBeneficiaryReq().apply {
                pageSize = 200
            }
            it.queryAllList(req)
        }
    }

    /**
     * Type 1 events, such as the one the favourites page's "Add Now" button posts, reload the
     * list; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        if (event.recipientType == 1) {
            requestContactList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The list is refetched on every resume, so coming back to this page shows the latest
     * beneficiaries.
     */
    override fun onResume() {
        super.onResume()
        requestContactList()
    }

    companion object {
        /**
         * Returns the field itself rather than a copy, so a caller sees later replacements.
         */
        @JvmStatic
        fun getContactList(fragment: TransferToJalreVoContactAllFragment) =
            fragment.contactsList

    }


}
