/*
 * Shows the contacts that the view model returns for the device's address book, with a name
 * search, an alphabet side bar and an empty view that depends on the contacts permission. Whenever
 * READ_CONTACTS is held (on resume, on an add-recipient event or from the sync button),
 * loadLocalContacts reads up to 100 contacts and sends them to the view model. The reply comes
 * back through localContactsResult, which refills localContacts, the list that the search, the
 * side bar and the adapter all read. Permission requests use code 100, and their results go
 * through EasyPermissions to onPermissionsGranted or onPermissionsDenied. It also observes a share
 * result that toggles a loading dialog and hands returned text to ShareUtils.shareText.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import ads.DrawableUtils as AdViewBinder
import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactLocalContactsAdapter
import com.galviza.jalrevo.send_money.bean.MemberRelationDto
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.req.LocalContactReq
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import com.galviza.jalrevo.util.ToastUtils
import contacts.ContactSorter
import contacts.ContactsLoader
import dialog.AlertDialog2
import kotlinx.coroutines.launch
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import resource.Resource
import app.share.ShareUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import app.view.setVisibleOrGone
import java.util.concurrent.CopyOnWriteArrayList
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

/**
 * Description: 转账-手机通讯录联系人
 *
 */
class TransferToJalreVoContactLocalContactFragment : BaseMvvmFragment<TransferToJalreVoContactViewModel>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Views looked up by id, valid only for the current view hierarchy; onDestroyView clears it so
     * a recreated view is looked up afresh.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun <T : View> findViewCached(id: Int): T? {
        // getOrPut treats a stored null as missing, so an id that was not found (for example
        // before the view exists) is looked up again on the next call; a view of another type
        // comes back as null from the safe cast.
        return viewCache.getOrPut(id) { view?.findViewById(id) } as? T
    }

    /**
     * The contacts last sent to the view model, capped at 100 by loadLocalContacts.
     */
    private var selectedContacts: List<MemberRelationDto>? = null

    /**
     * Replaced in initView by the "core_order_source_type" argument only when that argument is
     * non-empty; otherwise it stays "COMMON".
     */
    var orderSourceType: String? = "COMMON"

    private val adapter by lazy { TransferToJalreVoContactLocalContactsAdapter() }

    override fun getLayoutId() = R.layout.sm_fragment_transfer_to_jalrevo_contact_local_contact

    /**
     * Copy-on-write, so a search that iterates this list works on a snapshot while the result
     * observer clears and refills it.
     */
    private val localContacts by lazy {
        CopyOnWriteArrayList<LocalContactsResp.LocalContactBean>()
    }

    /**
     * Sort contacts list for display
     */
    private fun sortContacts(list: List<LocalContactsResp.LocalContactBean>) =
        ContactSorter.sort(list) { it.fullName }

    override fun initData() {
        // Loading shows the dialog and Success or Error hides it; a successful result with a
        // non-empty string is shared, a failed one toasts respMsg, and an Error toasts its
        // message.
        mViewModel?.shareResult?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    if (true) {
                        showLoadingDialog(true)
                    }
                }

                is Resource.Success<*> -> {
                    if (true) {
                        showLoadingDialog(false)
                    }

                    // The Success payload here is read as a CommonStringResult; a null or empty
                    // data string shares nothing.
                    val baseRsp = result.data as CommonStringResult

                    if (baseRsp.isSuccess) {
                        baseRsp.data?.takeIf { it.isNotEmpty() }?.let {
                            ShareUtils.shareText(context, "Share", it)
                        }
                    } else {
                        ToastUtils.showLong(baseRsp.respMsg)
                    }
                }

                is Resource.Error<*> -> {
                    if (true) {
                        showLoadingDialog(false)
                    }
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Only Success changes the screen; a failed response or a null data block returns early
        // and leaves the previous list, side bar and empty view as they were.
        mViewModel?.localContactsResult?.observe(this) { result ->
            when (result) {
                is Resource.Success<*> -> {
                    val data: Any? = result.data
                    if (data is CommonResult) {
                        if (!data.isSuccess) {
                            if (false) {
                                ToastUtils.showLong(data.respMsg)
                            }
                            return@observe
                        }
                    }
                    val domainTransResp = data as CommonListResult<LocalContactsResp.LocalContactBean>
                    if (!domainTransResp.isSuccess) {
                        return@observe
                    }
                    val commonList = domainTransResp.data ?: return@observe
                    // Clear then refill, so a response whose list is null leaves localContacts
                    // empty rather than stale.
                    localContacts.clear()
                    commonList.list?.let { it1 ->
                        localContacts.addAll(it1)
                    }

                    // 对通讯录联系人进行一个初始分类
                    adapter.setList(
                        sortContacts(localContacts)
                    )

                    // The side bar is only useful with entries, so it is gone when no contact came
                    // back.
                    setSideBarVisible(
                        localContacts.isNotEmpty()
                    )

                    // Re-evaluated here because the permission may have been granted since the
                    // empty view was last built.
                    updateEmptyView()
                }

                is Resource.Error<*> -> {
                    if (false) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }

    override fun initView(): Int {
        super.initView()
        // This pairs with unregister in onDestroyView, as this runs for each new view.
        EventBus.getDefault().register(this)

        // 设置传参
        arguments?.getString(
            "core_order_source_type",
            ""
        )?.takeIf { it.isNotEmpty() }?.let { orderType ->
            orderSourceType = orderType
        }
        /*搜索*/
        findViewCached<CompatStateEditText>(R.id.search_et)?.apply {
            // The hint is built as a span so the search text can be drawn in the sans-serif
            // family.
            hint = SpanUtils().append("")
                .append(getString(R.string.sm_search_mobile_number_name))
                .setFontFamily("sans-serif")
                .create()
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->

            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Non-empty text filters by case-insensitive substring of fullName, so "an"
                // matches "Anna" and "Ryan", and a contact with a null fullName never matches.
                // Clearing the text restores the full sorted list.
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(findViewCached<CompatStateEditText>(R.id.search_et)?.text)) {
                        val searchKey = findViewCached<CompatStateEditText>(R.id.search_et)?.text.toString()
                        // viewModelScope runs on the main dispatcher, so setList is still called
                        // on the UI thread.
                        mViewModel?.viewModelScope?.launch {
                            val matched = localContacts.filter {
                                it.fullName?.contains(searchKey, ignoreCase = true) == true
                            }
                            adapter.setList(sortContacts(matched))
                        }
                    } else {
                        adapter.setList(sortContacts(localContacts))
                    }
                }

            })
        }
        /*侧边栏字母点击*/
        findViewCached<SideBarView>(R.id.side_bar)?.apply {
            setLetters(resources.getStringArray(R.array.sm_select_bank_slide_bar_value_new))
            setOnLetterChangeListener(object : SideBarView.OnLetterChangeListener {
                // Example: with the list Anna, Bob, Carl, touching "C" gives position 2. A letter
                // that no contact starts with gives -1 from indexOfFirst, and then nothing
                // scrolls.
                override fun onLetterChanged(letter: String, touchY: Int) {
                    // "#" goes to the top, any other letter to the first contact with that initial
                    val position = if ("#" != letter) {
                        adapter.data.indexOfFirst {
                            SendMoneyUtils.getInitialLetter((it as? LocalContactsResp.LocalContactBean)?.fullName) == letter
                        }
                    } else {
                        0
                    } //查找position
                    if (position >= 0) {
                        val recyclerView = findViewCached<RecyclerView>(R.id.recyclerView)
                        // scrollToPositionWithOffset with offset 0 puts the match at the top edge;
                        // other layout managers only bring it into view.
                        if (recyclerView?.layoutManager is LinearLayoutManager) {
                            (recyclerView.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                                position,
                                0
                            )
                        } else {
                            recyclerView?.layoutManager?.scrollToPosition(position)
                        }
                    }
                }

                override fun onLetterGone() {
                }
            })
        }

        // Set before the list has data, so the first screen already shows either the permission
        // prompt or the no-contacts view.
        updateEmptyView()

        /*联系人列表*/
        findViewCached<RecyclerView>(R.id.recyclerView)?.apply {
            adapter = this@TransferToJalreVoContactLocalContactFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            DividerDecoration(
                R.color.ppColorDividerLine.colorInt(requireContext()), 1
            ).apply {
                drawHeaderFirst = false
            }.also {
                addItemDecoration(it)
            }
        }

        // Only the sync button reacts here, and checkPermissionAndLoad loads only when permission
        // is already granted; it never asks for it.
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.pb_syc_contact) {
                checkPermissionAndLoad()
            }
        }

        adapter.setOnItemClickListener(ItemClickListener(this))

        // 广告
        findViewCached<SingleAdView>(R.id.ad_local_contacts)
            ?.also { AdViewBinder.bind(it, true) }
            ?.setSlotId(
                getString(CoreR.string.ad_transfer_to_jalrevo_home_local_contact_slot_id)
            )

        return 0
    }

    /**
     * Delivered on the main thread; recipientType 1 triggers a reload, other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        if (event.recipientType == 1) {
            checkPermissionAndLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unregistering here matches the register call in initView, so each view lifetime registers
     * once and unregisters once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Drops views of the destroyed hierarchy so findViewCached does not return them for the
        // next view.
        viewCache.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // 100 is the request code used by the empty view's sync button; grants for other codes do
        // not load.
        if (requestCode == 100) {
            loadLocalContacts()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only the single contacts permission is checked. When the user has blocked further
        // prompts, a dialog asks them to go to settings; otherwise a short toast is shown.
        if (EasyPermissions.permissionPermanentlyDenied(this, contactPermissions[0])) {
            AlertDialog2.AlertBuilder(requireContext()).apply {
                title = "Access to Phone Contacts"
                message =
                    "Failed to access Contact on your device.Please allow access by going to Settings -> Walletly -> Permissions."
                setNegativeText(
                    getString(CoreR.string.core_no)
                )
                positiveText = getString(CoreR.string.core_agree)
                positiveListener = View.OnClickListener {
                    // This does not request again; it loads only if the permission has been
                    // granted in the meantime.
                    checkPermissionAndLoad()
                }
            }.also {
                it.show()
            }
        } else {
            ToastUtils.showShort("Permission Denied")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which also picks up a permission granted in system settings while
        // the app was away.
        checkPermissionAndLoad()
    }

    /**
     * Check permission and read local contacts
     */
    private fun checkPermissionAndLoad() {
        // Without the permission this does nothing; asking is left to the empty view's button.
        if (EasyPermissions.hasPermissions(requireContext(), *Companion.contactPermissions.toTypedArray())) {
            loadLocalContacts()
        }
    }

    /**
     * Update empty view
     */
    private fun updateEmptyView() {
        // A new empty view is inflated on each call and replaces the adapter's previous one:
        // without the permission it shows an image and a sync button, with it a plain no-contacts
        // message.
        val emptyView = if (!EasyPermissions.hasPermissions(requireContext(), *Companion.contactPermissions.toTypedArray())) {
            layoutInflater.inflate(R.layout.sm_layout_local_contact_empty_view, null).apply {
                // The image URL and the local drawable both follow the current dark mode, so the
                // two always match.
                ImageLoader.loadImage(
                    findViewById<ImageView>(R.id.imageViewIcon),
                    ImageLoader.getImageUrl(
                        if (isDarkMode()) {
                            "sm_bg_empty_local_contact_dark.png"
                        } else {
                            "sm_bg_empty_local_contact.png"
                        }
                    ),
                    if (isDarkMode()) {
                        R.drawable.sm_bg_empty_local_contact_dark
                    } else {
                        R.drawable.sm_bg_empty_local_contact
                    }
                )
                // This button has the same id as the one handled by the adapter's child click
                // listener. It asks for the contact permission under request code 100, which
                // onPermissionsGranted answers with the load.
                findViewById<PpButton>(R.id.pb_syc_contact)?.setOnClickListener {
                    EasyPermissions.requestPermissions(
                        this@TransferToJalreVoContactLocalContactFragment,
                        "Allow access to your contacts to find friends who use the app",
                        100,
                        *Companion.contactPermissions.toTypedArray()
                    )
                }
            }
        } else {
            layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view, null).apply {
                findViewById<ImageView>(R.id.iv_empty_icon).setImageResource(CustomViewR.drawable.cv_empty_no_jalrevo_contacts)
                findViewById<TextView>(R.id.tv_empty_title).setText("No Local Contacts")
                findViewById<TextView>(R.id.tv_empty_tip).setText("When you add friends with other Walletly users, it will be shown here")
            }
        }

        adapter.setEmptyView(emptyView)

        // The background is set after the view is handed to the adapter, on the same instance in
        // both branches.
        emptyView.setBackgroundResource(CustomViewR.drawable.cv_rect_bg_white_corner_bl_br_12)
    }

    /**
     * Set side bar visibility
     */
    private fun setSideBarVisible(visible: Boolean) {
        findViewCached<SideBarView>(R.id.side_bar)?.setVisibleOrGone(visible)
    }

    /**
     * Load local contacts
     */
    private fun loadLocalContacts() {
        // Launched in the view lifecycle scope, so the callback does not outlive the view that
        // asked for it.
        ContactsLoader.loadContacts(viewLifecycleOwner.lifecycleScope) { contacts ->
            selectedContacts = if (contacts.size > 100) contacts.subList(0, 100) else contacts
            // The answer returns through localContactsResult, which initData observes.
            mViewModel?.queryContactLocalContacts(LocalContactReq(selectedContacts))
        }
    }

    /**
     * Holds one permission, READ_CONTACTS, which is used for every check, every request, and the
     * index-0 lookup in onPermissionsDenied.
     */
    companion object {
        //通讯录权限
        private val contactPermissions = arrayListOf(Manifest.permission.READ_CONTACTS)
    }
}
