/*
 * Shows a searchable list of phone contacts with invite actions that share an invitation link.
 * processLogic wires three view-model results to callbacks and then asks for the user's invitation
 * code, whose answer arrives on inviteStatusData. Each keystroke cancels the pending search and
 * starts a new one that runs off the main thread and returns on it, while an empty box puts the
 * full contacts list back. Sharing, from a row or the page, goes through shareInviteMessage, which
 * does nothing until inviteCode is non-empty.
 */
package com.galviza.jalrevo.contacts.ui.activity

import androidx.lifecycle.Observer
import account.callbacks.CallbackDispatcher
import account.callbacks.SwitchClickListener
import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.callback.ResultCallback2
import app.callback.ResultConsumer
import app.callbacks2.MultiCallback
import util.CommonUtils
import app.contacts.InviteFriendsResponseHandler
import app.contacts2.CommonShareSuspendLambda
import app.contacts2.QueryInvitationCodeSuspendLambda
import app.resources.ids.IdResources
import app.device.CommonUtils as InviteUrlUtils
import app.theme.ColorRes2
import app.util.StatisticsUtil
import app.util.CommonUtils as UserInfoHelper
import app.view.setClickListeners
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.contacts.databinding.CtActivityFindInviteFriendsBinding
import com.galviza.jalrevo.contacts.ui.adapter.InviteFriendsListAdapter
import com.galviza.jalrevo.contacts.ui.viewmodel.FindInviteFriendsViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesData as PhoneContacts
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

@Route(path = "/contact/find_my_friends")
class FindInviteFriendsActivity :
    BaseMvvmActivity<FindInviteFriendsViewModel>(), TextWatcher {

    /**
     * Assigned in initViewBinding, so every use goes through safe calls and is skipped while it is
     * null.
     */
    var binding: CtActivityFindInviteFriendsBinding? = null
    /**
     * The unfiltered list, copied back into the adapter whenever the search text becomes empty.
     */
    val contacts: ArrayList<PhoneContacts?> = ArrayList()
    var adapter: InviteFriendsListAdapter? = null
    /**
     * Left empty, this makes shareInviteMessage return without sending any request.
     */
    var inviteCode = ""
    /**
     * Holds only the newest search, so an older keyword's results cannot reach the list after the
     * text changes.
     */
    var searchDisposable: Disposable? = null

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return CtActivityFindInviteFriendsBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Both this observer and the commonShareData one use the same handler class, told apart
        // only by the last argument.
        viewModel.friendListData?.observe(this, Observer(InviteFriendsResponseHandler(this, this, 0)))

        viewModel.inviteStatusData?.observe(this, Observer<Any?>(ResultCallback2(this, this, 20)::invoke))

        viewModel.commonShareData?.observe(this, Observer(InviteFriendsResponseHandler(this, this, 1)))
        // The tracking event fires only when contacts permission has not been granted yet.
        if (!CommonUtils.hasAllPermissions(this, Manifest.permission.READ_CONTACTS)) {
            StatisticsUtil.getInstance()
                .trackClickElement("event_track_dialog_screen", "Authorized address book", "")
        }
        val model = viewModel
        // Runs after the observers are registered, because its result is posted to
        // inviteStatusData, which is watched above.
        AppToolkit.runRequest(model, QueryInvitationCodeSuspendLambda(1, null), model.inviteStatusData, 0L, false, false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any search still running is disposed before the new text is handled.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        searchDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        if (!TextUtils.isEmpty(binding?.editSearch?.text.toString())) {
            binding?.ivDelete?.visibility = View.VISIBLE
            val keyword = binding?.editSearch?.text.toString()
            // The search for this keyword runs on the io scheduler, and its result is delivered on
            // the main thread.
            searchDisposable = Observable.create(MultiCallback(10, this, keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(CallbackDispatcher(this, 7), 6))
            // Also handed to addSubscription, so its lifetime is tracked beyond the next
            // keystroke.
            searchDisposable?.let { addSubscription(it) }
        } else {
            // With an empty query the delete icon is hidden and the list goes back to the full
            // contacts.
            binding?.ivDelete?.visibility = View.GONE
            adapter?.clearData()
            adapter?.addData(contacts)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun setupView() {
        super.setupView()
        // The window then switches to stable, fullscreen layout with a transparent status bar, so
        // the content is drawn under the status bar.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.statusBarColor = Color.TRANSPARENT
        binding?.editSearch?.isFocusable = true;
        binding?.editSearch?.isFocusableInTouchMode = true;
        // The activity itself is the TextWatcher, so edits are sent to onTextChanged.
        binding?.editSearch?.addTextChangedListener(this);
        adapter = InviteFriendsListAdapter(this)
            .apply {
                // A row's invite button shares the same invitation as the page's share button.
                itemClickListener = BaseRecyclerViewAdapter.ItemViewOnClickListener<PhoneContacts> { _, _, _ ->
                    shareInviteMessage()
                }
            }
            .also {
                binding?.viewList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                val itemDecoration = DividerDecoration(
                    ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark),
                    this.resources.getDimensionPixelOffset(DimenResources.dp1)
                )
                // A divider is also drawn below the final row, not only between rows.
                itemDecoration.drawLastItem = true
                binding?.viewList?.addItemDecoration(itemDecoration)
                binding?.viewList?.adapter = it
            }
        // The delete icon and the invite button share one listener, built with the same activity
        // and code 7.
        setClickListeners(
            SwitchClickListener(this, 7),
            binding?.ivDelete,
            binding?.viewInvite
        )
        val titleBar = findViewById<PpTitleBar>(IdResources.titleBar)
        titleBar.setLeftIcon(
            IconResources.pay_ArrowLeft,
            colorInt(ColorRes2.ppColorTextBase, this)
        )
    }

    fun shareInviteMessage() {
        // Returns early when there is no invitation code yet, for example before the code query
        // has answered.
        if (TextUtils.isEmpty(inviteCode)) {
            return
        }
        // The shared content combines the invitation code with the user's phone prefix.
        val inviteContent = InviteUrlUtils.buildInvitationUrl(inviteCode, UserInfoHelper.getUserPhonePrefix())
        val model = viewModel
        val req = CommonShareReq(5, inviteContent)
        // The share result is posted to commonShareData, which processLogic watches.
        AppToolkit.runRequest(model, CommonShareSuspendLambda(req, null), model.commonShareData, 0L, false, false)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
