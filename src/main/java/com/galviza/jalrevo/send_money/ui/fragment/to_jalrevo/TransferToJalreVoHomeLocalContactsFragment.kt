/*
 * Shows the user's phone contacts as possible transfer recipients, together with an empty state
 * when there are none or contacts access is missing. Each time the screen resumes, or a matching
 * EventBus event arrives, it checks the contacts permission and then loads contacts on the view's
 * lifecycle scope. The loaded list drives two things: an optional batched upload, which runs only
 * while pendingLimitCheck is true, and a query for the first 100 contacts, whose result fills the
 * adapter. The view model's LiveData streams report back here, and the observers stop the refresh
 * spinner and toggle loading dialogs.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.Manifest
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoLocalContactsAdapter
import com.galviza.jalrevo.send_money.bean.MemberRelationDto
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.req.LocalContactReq
import com.galviza.jalrevo.send_money.bean.req.UploadToJalreVoContactsLimitReq
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.util.ToastUtils

import com.jalrevo.lib.ui.button.PpButton

import app.sendmoney.localcontacts.HomeContactItemClickListener as ItemClickListener

import ads.DrawableUtils as AdViewBinder

import resource.Resource

import contacts.ContactsLoader

import app.share.ShareUtils

import app.sendmoney.localcontacts.HomeContactInviteClickListener as ChildItemClickListener

import app.sendmoney.localcontacts.HomeContactsRefreshListener as RefreshListener

import app.sendmoney.localcontacts.SyncContactsClickListener as CancelClickListener

import app.sendmoney.localcontacts.OpenAppSettingsClickListener as AaBillClickListener
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.send_money.bean.resp.LocalContactsResp

import dialog.AlertDialog2

import kotlinx.android.synthetic.main.sm_fragment_transfer_to_jalrevo_home_local_contacts.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

class TransferToJalreVoHomeLocalContactsFragment : BaseMvvmFragment<TransferToJalreVoHomeViewModel>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Built lazily once per fragment instance, so the same adapter and its data outlive a
     * recreated view.
     */
    val adapter by lazy {
        TransferToJalreVoLocalContactsAdapter()
    }

    var sourceType: String? = "COMMON"

    /**
     * Set only when the permission-missing empty view is built, so it stays null until then and
     * the upload code calls it null-safely.
     */
    var syncContactButton: PpButton? = null

    var memberRelations: List<MemberRelationDto>? = null

    /**
     * The batched upload runs only while this is true; a successful pending-limit response resets
     * it to false.
     */
    var pendingLimitCheck = false

    /**
     * Marks whether the next batch sent is the first of an upload sequence; cleared after every
     * batch.
     */
    var isFirstUpload = true

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_transfer_to_jalrevo_home_local_contacts
    }

    override fun initData() {
        mViewModel?.run {
            // Share flow: Loading shows the dialog and Success or Error hides it; a successful but
            // empty text opens no share sheet.
            shareLiveData.observe(this@TransferToJalreVoHomeLocalContactsFragment) {
                when (it) {
                    is Resource.Loading<*> -> showLoadingDialog(true)
                    is Resource.Success<*> -> {
                        showLoadingDialog(false)
                        val data = it.data as CommonStringResult
                        if (data.isSuccess) {
                            data.data?.let { content ->
                                if (!TextUtils.isEmpty(content)) {
                                    ShareUtils.shareText(
                                        context,
                                        "Share",
                                        content
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showLong(data.respMsg)
                        }
                    }
                    is Resource.Error<*> -> {
                        showLoadingDialog(false)
                        ToastUtils.showLong(it.message)
                    }
                }
            }

            // An ErrorResult only stops the spinner and leaves the current list in place; a failed
            // response keeps the old list but still sets the empty view.
            localContactsLiveData.observe(this@TransferToJalreVoHomeLocalContactsFragment) {
                if (it is SuccessResult<*>) {
                    val data = it.data as LocalContactsResp
                    swipeRefreshLayout.isRefreshing = false
                    if (data.isSuccess) {
                        // A null list is replaced with an empty one so the adapter is cleared
                        // rather than left stale.
                        adapter.setList(data.data ?: ArrayList())
                        if (data.data.isNullOrEmpty()) {
                            showEmptyView()
                        }
                    } else {
                        showEmptyView()
                    }
                } else if (it is ErrorResult) {
                    swipeRefreshLayout.isRefreshing = false
                }
            }

            // Only Success and Error are handled; any other state, such as loading, is ignored.
            pendingLimitLiveData.observe(this@TransferToJalreVoHomeLocalContactsFragment) { it ->
                if (it is Resource.Success<*>) {
                    val data = it.data as CommonResult

                    if (data.isSuccess) {
                        pendingLimitCheck = false
                    } else {
                        ToastUtils.showLong(data.respMsg)
                    }
                }else if (it is Resource.Error<*>) {
                    ToastUtils.showLong(it.message)
                }
            }
        }
    }

    override fun initView(): Int {
        super.initView()
        // Registration here is paired with unregister in onDestroyView, as this runs for each new
        // view.
        EventBus.getDefault().register(this)
        arguments?.run {
            getString("core_order_source_type", "")?.run {
                // The default "" turns a missing argument into an empty string, and ifEmpty maps
                // that to null, so the elvis operator keeps the current value ("COMMON") unless a
                // non-empty source type was passed.
                sourceType = ifEmpty { null } ?: sourceType
            }
        }

        recyclerView.run {
            adapter = this@TransferToJalreVoHomeLocalContactsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Draws a 1-pixel divider in the theme's divider colour, and does not draw one before
            // the first item.
            addItemDecoration(
                DividerDecoration(
                    colorInt(
                        R.attr.ppColorDividerLine,
                        requireActivity()
                    ), 1
                ).apply { drawHeaderFirst = false }
            )
        }

        adapter.setOnItemChildClickListener(ChildItemClickListener(this))
        adapter.setOnItemClickListener(ItemClickListener(this))

        AdViewBinder.bind(ad_local_contacts, true)

        swipeRefreshLayout.run {
            setOnRefreshListener(RefreshListener(this@TransferToJalreVoHomeLocalContactsFragment))
            setColorSchemeResources(R.color.base_colorPrimary)
            // Shows the spinner at once; onResume then triggers a load, or checkPermissionAndLoad
            // turns it off again when permission is missing.
            isRefreshing = true
        }
        return 0
    }

    /**
     * Delivered on the main thread because the handler touches views; only recipientType 1 reloads
     * contacts.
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

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When the system will not show a rationale, for example after the user chose not to be asked
     * again, a dialog offers a path to settings through AaBillClickListener. Otherwise only a
     * short toast is shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (!PermissionHelper.newInstance(this)
                .shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
        ) {
            val builder = AlertDialog2.AlertBuilder(requireContext())
            builder.title = "Access to Phone Contacts"
            builder.message = "Failed to access Contact on your device.Please allow access by going to Settings -> ExampleWallet -> Permissions."
            builder.setNegativeText(getString(R.string.core_no))
            builder.positiveText = getString(R.string.core_agree)
            builder.positiveListener = AaBillClickListener(this)
            builder.show()
        } else {
            ToastUtils.showShort("Permission Denied")
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only this request code starts the upload; grants for other codes are ignored.
        if (requestCode == 0x64) {
            uploadLocalContacts()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from system settings with the permission now granted
        // reloads the contacts without extra wiring.
        checkPermissionAndLoad()
    }

    companion object {
        val readContactsPermissions = arrayListOf(
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Without permission the spinner is stopped and the empty view switches to the permission
     * prompt, with no load attempted; with permission the spinner is left for the query observer
     * to stop.
     */
    fun checkPermissionAndLoad() {
        if (EasyPermissions.hasPermissions(
                requireContext(),
                *readContactsPermissions.toTypedArray()
            )
        ) {
            uploadLocalContacts()
        } else {
            swipeRefreshLayout.isRefreshing = false
            showEmptyView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestPermission(event: MessageEvent){
        if (event.eventType == 521){
            checkPermissionAndLoad()
        }
    }

    fun showEmptyView() {
        // The empty view is picked by the permission state at call time, so the same method serves
        // both "no permission" and "no contacts".
        val view = if (!EasyPermissions.hasPermissions(
                requireContext(),
                *readContactsPermissions.toTypedArray()
            )
        ) {
            val view = layoutInflater.inflate(R.layout.sm_layout_local_contact_empty_view, null)
            ImageLoader.loadImage(
                view.findViewById<ImageView>(R.id.imageViewIcon), ImageLoader.getImageUrl(
                    if (isDarkMode()) "sm_bg_empty_local_contact_dark.png"
                    else "sm_bg_empty_local_contact.png"
                ), if (isDarkMode()) R.drawable.sm_bg_empty_local_contact_dark else R.drawable.sm_bg_empty_local_contact
            )

            val button = view.findViewById<PpButton>(R.id.pb_syc_contact)
            syncContactButton = button
            button?.setOnClickListener(CancelClickListener(this))

            val ll_empty_root = view.findViewById<LinearLayout>(R.id.ll_empty_root)
            // The cast assumes the root's parent in the inflated layout is a FrameLayout; any
            // other parent type throws ClassCastException here.
            val params = ll_empty_root.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP

            ll_empty_root.setBackgroundResource(R.drawable.cv_rect_bg_white_corner_bl_br_12)
            view
        } else {
            val view = layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view, null)
            view.findViewById<ImageView>(R.id.iv_empty_icon).setImageResource(
                R.drawable.cv_empty_no_jalrevo_contacts
            )
            view.findViewById<TextView>(R.id.tv_empty_title).text = "No Local Contacts"
            view.findViewById<TextView>(R.id.tv_empty_tip).text =
                "When you add friends with other ExampleWallet users, it will be shown here"

            val ll_empty_content =
                view.findViewById<LinearLayout>(R.id.ll_empty_content)
            val params = ll_empty_content.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP

            ll_empty_content.setBackgroundResource(R.drawable.cv_rect_bg_white_corner_bl_br_12)
            view
        }
        // The adapter shows this view only while its list is empty, so setting it after a
        // non-empty result leaves the rows visible.
        adapter.setEmptyView(view)
    }

    fun uploadLocalContacts() {
        // The callback gets the device contacts as MemberRelationDto items and runs within the
        // view's lifecycle scope, so it is dropped once the view is destroyed.
        ContactsLoader.loadContacts(viewLifecycleOwner.lifecycleScope) {
            memberRelations = it
            if (pendingLimitCheck) {
                if (it.isEmpty()) {
                    // With nothing to upload the button's loading state is turned off straight
                    // away.
                    syncContactButton?.loading(false)
                } else {
                    // Split the list into batches of up to 100 elements
                    val batches = memberRelations?.chunked(100) ?: ArrayList()
                    syncContactButton?.loading(true)
                    // Example: 250 contacts give batches of 100, 100 and 50 at indexes 0, 1 and 2.
                    // If isFirstUpload starts true, only index 0 has startFlag true. Only index 2
                    // has endFlag true, and only that call passes true as the second argument.
                    batches.forEachIndexed { index, batch ->
                        mViewModel?.uploadContacts(UploadToJalreVoContactsLimitReq(batch).apply {
                            startFlag = isFirstUpload
                            endFlag = index == batches.size - 1
                        }, index == batches.size - 1)
                        isFirstUpload = false
                    }
                }
            }

            mViewModel?.run {
                // Only the first 100 contacts are queried
                val batches = if (it.size > 100) it.subList(0, 100) else it
                // The query runs whether or not an upload was started, and its result reaches
                // localContactsLiveData.
                queryHomeLocalContacts(LocalContactReq(batches))
            }
        }
    }
}
