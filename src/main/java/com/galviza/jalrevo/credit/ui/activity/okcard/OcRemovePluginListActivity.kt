/*
 * Shows the user's close requests as a paged vertical list and opens the result screen for a
 * tapped entry. setupView creates dataList and the adapter over that same list, so loadList only
 * changes dataList and calls notifyDataSetChanged. initData then reads adapter, so it needs
 * setupView to have run first. processLogic loads page 1, and a scroll listener loads the next
 * page when scrolling stops on the last row. pageNum and total are shared between the loader and
 * the listener to track paging.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcCloseDetail
import com.galviza.jalrevo.credit.bean.req.OcCloseListReq
import com.galviza.jalrevo.credit.bean.resp.OcCloseListResp
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcRemovePluginAdapter
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.util.ToastUtils

import app.cache.CreditRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_remove_plugin_list_activity")
class OcRemovePluginListActivity : BaseActivity() {
    /**
     * Filled in place by loadList, which clears it only on a successful reload.
     */
    lateinit var dataList: ArrayList<OcCloseDetail>
    lateinit var adapter: OcRemovePluginAdapter
    var pageNum = 1
    /**
     * Total count reported by the server, -1 until a response gives one; the scroll listener
     * compares it with dataList.size to decide whether more pages exist.
     */
    var total = -1L
    override fun getLayoutId(): Int {
        return R.layout.cs_oc_remove_plugin_list_layout
    }

    /**
     * A reload resets to page 1, otherwise pageNum moves forward before the request, and both
     * failure paths step it back by one so the next try asks for the same page. Example: with 100
     * per page and a total of 250, pages 1, 2 and 3 bring dataList to 250, and further scrolling
     * sends no request.
     */
    fun loadList(reload: Boolean) {
        if (reload) {
            pageNum = 1
        } else {
            pageNum++
        }

        // Each request asks for 100 items of the computed page.
        val req = OcCloseListReq(pageNum, 100)
        CreditRepository.instance.creditService.queryOcCloseList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onFailure(msg: String?) {
                    pageNum--
                    ToastUtils.showShort(msg)
                }

                override fun onSuccess(obj: Any?) {
                    val resp = obj as OcCloseListResp?
                    if (resp?.isSuccess == true) {
                        // A missing total becomes -1, which no list size equals.
                        total = resp.data?.total ?: -1
                        // Clearing only after a successful reload keeps the old rows on screen if
                        // the refresh fails.
                        if (reload) {
                            dataList.clear()
                        }
                        // An empty or missing page adds nothing, but the adapter is still notified
                        // below.
                        resp.data?.list?.takeIf { it.isNotEmpty() }?.apply {
                            dataList.addAll(this)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        pageNum--
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }
            })
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.remove_plugin_rv).addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast relies on the LinearLayoutManager set in setupView.
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val adapter: RecyclerView.Adapter<*> = recyclerView.adapter!!
                val totalItemCount: Int = adapter.itemCount
                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                val visibleItemCount: Int = recyclerView.childCount
                // Scrolling stopped at the last item: load the next page unless everything is loaded
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem == totalItemCount - 1 && visibleItemCount > 0
                ) {
                    // Only equality stops paging, so while total is -1 every stop at the end asks
                    // for another page.
                    if (dataList.size.toLong() != total) {
                        loadList(false)
                    }
                }
            }
        })
        // position indexes dataList directly, and the tapped applyNo goes to the result screen
        // under the key it reads.
        adapter.onItemClickListener = object : OnRvItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                ARouter.getInstance()
                    .build("/credit_score/oc_remove_plugin_result_activity")
                    .withString(
                        OcRemovePluginResultActivity.OC_REMOVE_PLUGIN_APPLY_NO,
                        dataList[position].applyNo
                    )
                    .navigation(this@OcRemovePluginListActivity)
            }
        }
    }

    override fun processLogic(bundle: Bundle?) {
        // The first load takes the reload path, so page 1 replaces any rows already present.
        loadList(true)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // The list and adapter are built here because initData reads adapter.
        dataList = ArrayList()
        adapter = OcRemovePluginAdapter(this, dataList)
        findViewById<RecyclerView>(R.id.remove_plugin_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.remove_plugin_rv).adapter = adapter
    }
}
