/*
 * Shows the signed-in user's contact list with a lettered side bar and sticky section headers, and
 * closes when a row is tapped. initViewBinding creates the binding that setupView and processLogic
 * then fill in; if it has not run first, their safe calls silently do nothing. processLogic
 * connects the adapter to the view model's contact LiveData. onResume reloads into that same
 * LiveData, so each reload reaches the list through the observer.
 */
package com.galviza.jalrevo.contacts.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.galviza.jalrevo.contacts.R
import com.galviza.jalrevo.contacts.databinding.CtJalrevoContactsLinkListActivityBinding
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter2
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.contacts.ui.viewmodel.loadJalreVoContactList
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.DividerDecoration
import common.AppUtils
import app.contacts.LetterScrollListener
import kotlinx.coroutines.launch
import app.event.EventPoster

@Suppress("PropertyName")
@Route(path = "/contact/jalrevo_list")
class JalreVoLinkFavesFriendsActivity : BaseMvvmActivity<JalreVoFriendsViewModel>() {

    var binding: CtJalrevoContactsLinkListActivityBinding? = null
    var adapter: JalreVoContactListAdapter2? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = CtJalrevoContactsLinkListActivityBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun setupView() {
        super.setupView()
        AppUtils.setImmersiveStatusBar(this)
        binding?.sideBar?.setLetters(
            resources.getStringArray(R.array.ct_slide_bar_value_with_favourite_list)
        )
        binding?.sideBar?.setOnLetterChangeListener(LetterScrollListener(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        adapter = JalreVoContactListAdapter2(this)
        adapter?.hasHeader = true
        binding?.contactRv?.layoutManager = LinearLayoutManager(this)
        val colorId = ContextCompat.getColor(this, com.jalrevo.lib.ui.R.color.ppColorDividerLine)
        val itemDecoration = DividerDecoration(colorId, 1, 30, 30)
        // No divider is drawn below the final row.
        itemDecoration.setDrawLastItem(false)
        binding?.contactRv?.addItemDecoration(itemDecoration)
        // The sticky-header decoration takes its header data from the same adapter instance that
        // is set on the list below.
        binding?.contactRv?.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
        binding?.contactRv?.adapter = adapter
        // Tapping any row closes the screen; the rows report to the item-view listener (SwitchClickListener 19).
        adapter?.setItemViewOnClickListener { _, _, _ ->
            finish()
        }
        // Each emission replaces the whole adapter list and redraws every row. The cast is
        // unchecked, so the LiveData must carry JalreVoContact items. If contactListData is null,
        // no observer is attached and the adapter gets no data.
        viewModel.contactListData?.observe(this) {
            adapter?.setDataList(it as List<JalreVoContact>)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get no reload, so the list keeps whatever the observer last delivered.
        if (BaseApplication.hasLogin()) {
            viewModel?.let {
                //刷新接口，更新缓存
                val cacheKey =
                    "Pref_${EventPoster.getUserId()}_queryJalreVoContactList_${BaseApplication.getCountryLocale()}"
                val liveData = it.contactListData
                // This runs on every resume, not just the first. Running in viewModelScope ties
                // the load to the view model rather than to the activity's pause, and the result
                // arrives through liveData, which processLogic observes.
                it.viewModelScope.launch {
                    loadJalreVoContactList(liveData, cacheKey)
                }
            }
        }
    }

}
