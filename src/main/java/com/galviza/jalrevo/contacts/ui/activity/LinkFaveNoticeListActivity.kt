package com.galviza.jalrevo.contacts.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.callbacks.SwitchClickListener
import app.contacts2.queryRelationshipLogListSuspendLambda
import app.resources.ids.IdResources
import app.resources.ids.LayoutResources
import app.theme.ColorRes2
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.contacts.R
import com.galviza.jalrevo.contacts.bean.req.QueryRelationshipLogListReq
import com.galviza.jalrevo.contacts.bean.resp.RelationShipLogListResp
import com.galviza.jalrevo.contacts.ui.adapter.LinkFaveNoticeListAdapter
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import app.view.showContextToast

/**
 * The link-fave messages exchanged with one member (route extra memberId): the member's avatar,
 * name and phone on top, then the two-sided message list. A message's link opens
 * /contact/add_new_fave with this member as the binding member.
 */
@Route(path = "/contact/link_fave_notice_list")
class LinkFaveNoticeListActivity : BaseMvvmActivity<JalreVoFriendsViewModel>() {
    @Autowired(name = "memberId")
    @JvmField
    var memberId: String? = null

    var adapter: LinkFaveNoticeListAdapter? = null
    var avatarView: ImageView? = null
    var nameView: TextView? = null
    var phoneView: TextView? = null

    override fun getLayoutId(): Int {
        return LayoutResources.ct_activity_link_fave_notice_list
    }

    override fun setupView() {
        super.setupView()
        // Must run before memberId is read below.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        findViewById<android.view.View>(IdResources.ivBack)?.setOnClickListener(SwitchClickListener(this, 8))
        avatarView = findViewById(R.id.iv_avatar)
        nameView = findViewById(R.id.tv_nick_name)
        phoneView = findViewById(R.id.tv_phone)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_notice_list)
        adapter = LinkFaveNoticeListAdapter(this).also { it.sourceTag = memberId }
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.relationshipLogData.observe(this) { state ->
            when (state) {
                is LoadingState -> showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    showLoadingDialog(false, true)
                    val result = state.data as CommonBeanResult<*>?
                    if (result != null && result.isSuccess()) {
                        showNotices(result.data as RelationShipLogListResp?)
                    } else {
                        showContextToast(result?.respMsg)
                    }
                }
                is ErrorResult -> {
                    showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
        }
        val model = viewModel
        val req = QueryRelationshipLogListReq().apply { bindingMemberId = memberId }
        AppToolkit.runRequest(model, { queryRelationshipLogListSuspendLambda(req) }, model.relationshipLogData, 0L, true, false)
    }

    /** The member header and the messages of the first page. */
    fun showNotices(resp: RelationShipLogListResp?) {
        if (resp == null) return
        CommonUtils.loadAvatar(avatarView, resp.headPortrait)
        nameView?.text = resp.nickName
        phoneView?.text = resp.phone
        adapter?.setDataList(resp.pageDTO?.list ?: mutableListOf())
        adapter?.notifyDataSetChanged()
    }
}
