package com.galviza.jalrevo.send_money.ui.activity.splitbill

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.AABillSearchResultAdapter
import com.galviza.jalrevo.send_money.adapter.AABillSelectedUsersAdapter
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupResp
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean
import com.galviza.jalrevo.send_money.viewmodel.AABillSelectUserViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.resources8.ViewIds

/**
 * Picks the members of a split-bill group, from the user's recipients or from an existing group
 * (extra "groupName"), at most maxGroupNum of them, and saves the group.
 */
@Route(path = "/sm/aa_bill_select_user")
class AABillSelectUserActivity : BaseMvvmActivity<AABillSelectUserViewModel>() {

    @JvmField
    @Autowired(name = "groupName")
    var groupName: String? = null

    /** The group size limit from the split bill configuration. */
    var maxGroupNum = DEFAULT_MAX_GROUP_NUM

    /** Every candidate; the list shows those matching the search key. */
    val members = ArrayList<QueryMemberDetailResp.Data>()

    val searchAdapter by lazy { AABillSearchResultAdapter() }
    val selectedAdapter by lazy { AABillSelectedUsersAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_aabill_select_user
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        findViewById<RecyclerView>(R.id.rv_search_result).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = searchAdapter
        }
        findViewById<RecyclerView>(R.id.rv_selected_users).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = selectedAdapter
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            toggleMember(searchAdapter.getItem(position))
        }
        selectedAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == ViewIds.iv_delete) {
                val payer = selectedAdapter.getItem(position)
                members.firstOrNull { it.memberId == payer.payerMemberId }?.let { toggleMember(it) }
            }
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchRecipients(s?.toString()?.trim() ?: "")
            }
        })
        findViewById<View>(R.id.btn_confirm).setOnClickListener { saveGroup() }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.aaBillConfig.observe(this, AABillConfigObserver(false, this))
        viewModel.recipientsLiveData.observe(this, AABillRecipientsObserver(true, this, true, this))
        viewModel.groupMembersLiveData.observe(this, AABillMembersObserver(true, this, true, this))
        viewModel.saveGroupLiveData.observe(this, AABillLoadingObserver(true, this, true, this))
        viewModel.queryAABillConfig()
        if (TextUtils.isEmpty(groupName)) {
            viewModel.queryRecipients()
        } else {
            viewModel.queryGroupMembers(groupName)
        }
    }

    /**
     * Shows the candidates whose name, tag or phone contains key (ignoring case); an empty key
     * shows them all.
     */
    fun searchRecipients(key: String) {
        val result = if (key.isEmpty()) {
            members
        } else {
            members.filter {
                it.fullName?.contains(key, true) == true
                        || it.jalreVoTag?.contains(key, true) == true
                        || it.phone?.contains(key) == true
            }
        }
        searchAdapter.searchKeyword = key
        searchAdapter.setList(ArrayList(result))
    }

    /** Selects or drops a candidate; no more than maxGroupNum can be selected. */
    fun toggleMember(member: QueryMemberDetailResp.Data) {
        if (!member.isSelected && members.count { it.isSelected } >= maxGroupNum) {
            ToastUtils.showShort(getString(R.string.sm_aabill_max_group_num, maxGroupNum))
            return
        }
        member.isSelected = !member.isSelected
        searchAdapter.notifyDataSetChanged()
        selectedAdapter.setList(members.filter { it.isSelected }.map { selected ->
            SplitBillOrderBoBean().apply {
                payerMemberId = selected.memberId
                payerName = selected.fullName
                payerPhone = selected.phone
                payerHeadPortrait = selected.headPortrait
            }
        })
    }

    /** Saves the group with the selected members; AABillLoadingObserver closes the page on success. */
    fun saveGroup() {
        val selected = members.filter { it.isSelected }
        if (selected.isEmpty()) {
            ToastUtils.showShort(R.string.sm_aabill_select_members)
            return
        }
        val group = AABillGroupResp()
        group.groupName = if (TextUtils.isEmpty(groupName)) {
            selected.joinToString(", ") { it.fullName ?: it.phone ?: "" }
        } else {
            groupName
        }
        group.memberList = selected.map {
            AABillGroupResp.GroupMember().apply {
                memberId = it.memberId
                fullName = it.fullName
                headPhoto = it.headPortrait
                phone = it.phone
                createTime = it.createTime
            }
        }
        viewModel.saveGroup(group)
    }

    companion object {
        /** The group size used until the configuration arrives (as AABillConfigObserver's fallback). */
        const val DEFAULT_MAX_GROUP_NUM = 20
    }
}
