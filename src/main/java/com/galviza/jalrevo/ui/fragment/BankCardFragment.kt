package com.galviza.jalrevo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.fetch.queryLinkBankCardList
import app.home.fetch.viewBankCardNo
import app.home.ui.BankCardClickListener
import app.home.ui.BankCardResultHandler
import app.home.ui.BankCardViewProvider
import app.home.ui.CardDefaultClickListener
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.LinkBankCardResp
import com.galviza.jalrevo.core.bean.req.ViewBankCardReq
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.viewmodule.BankCardAndAccountViewModel
import com.mikepenz.iconics.view.IconicsTextView
import com.skydoves.balloon.Balloon

/**
 * Lists the user's linked bank cards. A tap on a card opens a small menu to make it the default
 * payment card or to view its full number; viewing may first ask for authentication.
 */
class BankCardFragment : BaseMvvmFragment<BankCardAndAccountViewModel>() {

    val rvBankCardList: Lazy<RecyclerView?> = lazy { BankCardViewProvider(this, 3).invoke() as RecyclerView? }

    val noDataAdapter: BankCardListAdapter = BankCardListAdapter()

    /** The card whose number was asked for while authentication was still needed. */
    private var pendingViewCard: LinkBankCardResp.LinkBankCard? = null

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_bank_card
    }

    override fun initView(): Int {
        rvBankCardList.value?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = noDataAdapter
        }
        noDataAdapter.setOnItemClickListener { _, view, position ->
            showCardMenu(view, noDataAdapter.getItem(position))
        }
        (BankCardViewProvider(this, 2).invoke() as IconicsTextView?)
            ?.setOnClickListener(BankCardClickListener(this, 1))
        return 0
    }

    override fun initData() {
        val listHandler = BankCardResultHandler(this, this, 0)
        mViewModel.linkBankCardListData.observe(viewLifecycleOwner) { listHandler(it) }
        val defaultHandler = BankCardResultHandler(this, this, 1)
        mViewModel.setDefaultCardData.observe(viewLifecycleOwner) { defaultHandler(it) }
        val viewHandler = BankCardResultHandler(this, this, 2)
        mViewModel.viewBankCardData.observe(viewLifecycleOwner) { viewHandler(it) }
    }

    override fun loadData() {
        refreshBankCards()
    }

    /**
     * Requests the linked cards again; the result lands on linkBankCardListData.
     */
    fun refreshBankCards() {
        AppToolkit.runLoadingRequest(mViewModel, { queryLinkBankCardList() }, mViewModel.linkBankCardListData, 0L)
    }

    /**
     * With [show] the add-card footer replaces the card list, so an empty list still offers a way
     * to add a card.
     */
    fun setFooterView(show: Boolean) {
        (BankCardViewProvider(this, 0).invoke() as FrameLayout?)?.setVisibleOrGone(show)
        (BankCardViewProvider(this, 1).invoke() as Group?)?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Asks whether the card number may be shown; a risk result sends the user to authentication
     * first, after which the request is repeated.
     */
    fun handleCardClick(card: LinkBankCardResp.LinkBankCard) {
        pendingViewCard = card
        AppToolkit.runLoadingRequest(mViewModel, { viewBankCardNo(ViewBankCardReq(card.accountId, null)) }, mViewModel.viewBankCardData, 0L)
    }

    private fun showCardMenu(anchor: View, card: LinkBankCardResp.LinkBankCard) {
        val balloon = Balloon.Builder(requireContext())
            .setLayout(R.layout.main_popup_bank_card_setting)
            .setIsVisibleArrow(false)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
        val content = balloon.getContentView()
        content.findViewById<TextView>(R.id.tv_set_default)?.let { item ->
            item.setVisibleOrGone(!card.isDefaultPaymentCard)
            item.setOnClickListener(CardDefaultClickListener(balloon, this, card, 0))
        }
        content.findViewById<TextView>(R.id.tv_view_card)
            ?.setOnClickListener(CardDefaultClickListener(balloon, this, card, 1))
        balloon.showAlignBottom(anchor)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> pendingViewCard?.let { handleCardClick(it) }
            2 -> refreshBankCards()
        }
    }

    /**
     * One row a card: bank name, the card number as the server masks it and a default mark.
     */
    class BankCardListAdapter :
        BaseQuickAdapter<LinkBankCardResp.LinkBankCard, BaseViewHolder>(R.layout.main_item_bank_card) {

        override fun convert(holder: BaseViewHolder, item: LinkBankCardResp.LinkBankCard) {
            holder.setText(R.id.tv_bank_name, item.bankName)
            holder.setText(R.id.tv_card_no, item.cardNo)
            holder.setGone(R.id.tv_default, !item.isDefaultPaymentCard)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
