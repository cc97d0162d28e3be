/*
 * Shows a bottom dialog with a search box over two recipient lists, Recent and Phone Contacts, and
 * passes the chosen recipient to a listener. Callers chain setRecentData, setPhoneContactData,
 * setTabTextList and setOnAddFromContactsListener; each setter returns the dialog. Data and tab
 * text must be set before initViews runs, because initViews builds the tabs and decides whether
 * the tab bar is shown. Each tab keeps its own full list, its own adapter and its own selected
 * item, and tabCurrentPosition chooses which of these the search, setList and the confirm button
 * act on. Typing filters only the current tab's list, in a background coroutine, and confirming
 * reports that tab's selection, clears both selections and dismisses.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import app.view.visible
import icons.jalrevo.IconResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.CommonUtils

class AddFromContactsDialog(context: Context, private val isToBank: Boolean = false) : BaseDialog(context, R.layout.sm_dialog_add_from_contacts, Style.BaseDialogTheme) {

    private var tabLayout: TabLayout? = null
    /**
     * 0 means the Recent tab and 1 means the Phone Contacts tab; any other value is treated as
     * Recent by getTotalList and setList.
     */
    var tabCurrentPosition = 0
    private var listener: OnAddFromContactsListener? = null
    /**
     * Holds the running search, so that a newer keystroke or an empty query cancels it before its
     * result can replace the list.
     */
    private var mLikeQueryJob: Job? = null
    var selectRecent: AddFromContactListResp? = null
    var selectPhoneContact: AddFromContactListResp? = null
    private val recentAdapter by lazy { createRecentAdapter(this) }
    private val phoneContactAdapter by lazy { createPhoneContactAdapter(this) }
    var btnAddNow: TextView? = null
    /**
     * These are the full lists that searches filter and that an empty query restores; the adapters
     * may hold a filtered subset of the same items.
     */
    private var recentRecipients: List<AddFromContactListResp> = mutableListOf()
    private var phoneContactRecipients: List<AddFromContactListResp> = mutableListOf()
    /**
     * The texts are used in order: the first becomes the Recent tab (position 0) and the second
     * becomes Phone Contacts (position 1).
     */
    private var tabLayoutText = listOf("Recent", "Phone Contacts")

    /**
     * Clears both the stored selections and the isSelect flags, but redraws no rows; it runs only
     * just before dismiss.
     */
    private fun clearSelect() {
        selectRecent = null
        selectPhoneContact = null
        recentAdapter.data.forEach { it.isSelect = false }
        phoneContactAdapter.data.forEach { it.isSelect = false }
    }

    /**
     * The view is inflated without a parent; each adapter gets its own copy as the view it shows
     * when it holds no rows.
     */
    private fun getEmptyView(title: String, content: String): View {
        val layoutResId = R.layout.sm_layout_to_jalrevo_empty_view
        val ivResId = DrawableIds.cv_empty_no_transaction_history
        val view: View = layoutInflater.inflate(layoutResId, null)
        val ivEmptyIcon = view.findViewById<ImageView>(R.id.iv_empty_icon)
        val tvEmptyTitle = view.findViewById<TextView>(R.id.tv_empty_title)
        val tvEmptyTip = view.findViewById<TextView>(R.id.tv_empty_tip)
        ivEmptyIcon.setImageResource(ivResId)
        tvEmptyTitle.text = title
        tvEmptyTip.text = content
        return view
    }

    private fun getTotalList(): List<AddFromContactListResp> {
        return if (tabCurrentPosition == 1) {
            phoneContactRecipients
        } else {
            recentRecipients
        }
    }

    /**
     * If the current tab has no data, nothing happens. An empty or null query cancels any pending
     * search and restores the full list at once.
     */
    fun queryRecipients(searchText: String?) {
        val totalList = getTotalList()
        if (totalList.isEmpty()) return
        if (TextUtils.isEmpty(searchText)) {
            mLikeQueryJob?.cancel()
            setList(totalList)
            return
        }
        mLikeQueryJob?.cancel()
        // Filters the current tab's list off the main thread, then shows the matches
        val tab = tabCurrentPosition
        mLikeQueryJob = CoroutineScope(Dispatchers.IO).launch {
            val keyword = searchText.orEmpty()
            // The name match ignores case and the phone match does not. For example, "ann" matches
            // "Joanne", and "0812" matches any phone number containing those four digits.
            val result = totalList.filter {
                it.recipientName?.contains(keyword, true) == true ||
                        it.recipientPhone?.contains(keyword) == true
            }
            withContext(Dispatchers.Main) {
                if (tab == 1) phoneContactAdapter.setList(result) else recentAdapter.setList(result)
            }
        }
    }

    /**
     * A null list is passed straight to the adapter. No filtering happens here, so callers pass
     * either the full list or an already filtered result.
     */
    fun setList(list: List<AddFromContactListResp>?) {
        if (tabCurrentPosition == 1) {
            phoneContactAdapter.setList(list)
        } else {
            recentAdapter.setList(list)
        }
    }

    override fun initViews() {
        tabLayout = findViewById(R.id.tabLayout)
        btnAddNow = findViewById(R.id.btnAddNow)
        val etSearch = findViewById<CompatStateEditText>(R.id.etSearch)
        val rvPhoneContacts: RecyclerView = findViewById(R.id.rvPhoneContacts)
        val rvRecent: RecyclerView = findViewById(R.id.rvRecent)
        findViewById<IconicsImageView>(R.id.iivClose)?.setOnClickListener { dismiss() }
        // The confirm button starts disabled unless a preselected item was set earlier, and each
        // item click enables it.
        btnAddNow?.setOnClickListener(::onConfirmClick)

        etSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                queryRecipients(s?.toString())
            }
        })

        rvRecent.layoutManager = LinearLayoutManager(context)
        rvRecent.adapter = recentAdapter
        // The empty view only appears when the adapter holds no rows, which includes a search that
        // matches nothing.
        recentAdapter.setEmptyView(getEmptyView("No Beneficiaries yet", "Beneficiaries will be added automatically \nif the transfer is successful"))
        recentAdapter.setOnItemClickListener(onRecentItemClick)

        rvPhoneContacts.layoutManager = LinearLayoutManager(context)
        rvPhoneContacts.adapter = phoneContactAdapter
        phoneContactAdapter.setEmptyView(getEmptyView("No Phone Contact yet", "Beneficiaries will be added automatically \nif the transfer is successful"))
        phoneContactAdapter.setOnItemClickListener(onPhoneContactItemClick)

        if (tabCurrentPosition == 0) {
            btnAddNow?.isEnabled = selectRecent != null
        } else {
            btnAddNow?.isEnabled = selectPhoneContact != null
        }
        tabLayout?.run {
            // The tab bar is shown only when phone contacts were set before this point. Otherwise
            // only the Recent list can be reached.
            if (phoneContactRecipients.isNotEmpty()) visible()
            tabLayoutText.forEach {
                addTab(newTab().setText(it))
            }
            // The listener is attached after the tabs are added, so it reacts only to later tab
            // changes. It swaps which list is visible and re-enables the confirm button based on
            // that tab's own selection.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tabCurrentPosition = tab?.position ?: 0
                    rvRecent.visibility = if (tabCurrentPosition == 0) View.VISIBLE else View.GONE
                    rvPhoneContacts.visibility = if (tabCurrentPosition == 1) View.VISIBLE else View.GONE
                    btnAddNow?.isEnabled = if (tabCurrentPosition == 0) selectRecent != null else selectPhoneContact != null
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        showAtBottom(window)
    }

    /**
     * Only positions 0 and 1 report a selection. The listener can receive null if confirm is
     * reached without a selection on the current tab.
     */
    private fun onConfirmClick(view: View) {
        when(tabCurrentPosition) {
            0 -> listener?.onSelected(selectRecent)
            1 -> listener?.onSelected(selectPhoneContact)
        }
        clearSelect()
        dismiss()
    }

    /**
     * The flags are cleared on both the full list and the adapter's rows, because after a search
     * the adapter may hold only some of the items. Every row is then redrawn so that exactly one
     * check mark shows. For example, tapping the row at position 2 marks that item and stores it
     * as selectRecent.
     */
    private val onRecentItemClick = OnItemClickListener { _, _, position ->
        recentRecipients.forEach { it.isSelect = false }
        recentAdapter.data.forEach { it.isSelect = false }
        recentAdapter.getItem(position).isSelect = true
        recentAdapter.notifyItemRangeChanged(0, recentAdapter.itemCount)
        selectRecent = recentAdapter.getItem(position)
        btnAddNow?.isEnabled = true
    }
    /**
     * This mirrors the recent handler for the Phone Contacts list and its own selection.
     */
    private val onPhoneContactItemClick = OnItemClickListener { _, _, position ->
        phoneContactRecipients.forEach { it.isSelect = false }
        phoneContactAdapter.data.forEach { it.isSelect = false }
        phoneContactAdapter.getItem(position).isSelect = true
        phoneContactAdapter.notifyItemRangeChanged(0, phoneContactAdapter.itemCount)
        selectPhoneContact = phoneContactAdapter.getItem(position)
        btnAddNow?.isEnabled = true
    }

    /**
     * A null or empty list is ignored and earlier data is kept. Otherwise, the first item whose
     * isSelect is true becomes the preselected recipient.
     */
    fun setRecentData(list: List<AddFromContactListResp>?): AddFromContactsDialog {
        list?.let { data ->
            data.ifEmpty { null }?.let { finalData ->
                recentRecipients = data
                for (it in finalData) {
                    if (it.isSelect) {
                        selectRecent = it
                        break
                    }
                }
                recentAdapter.setList(finalData)
            }
        }
        return this
    }

    /**
     * Calling this with a non-empty list before initViews is what makes the tab bar visible.
     */
    fun setPhoneContactData(list: List<AddFromContactListResp>?): AddFromContactsDialog {
        list?.let { data ->
            data.ifEmpty { null }?.let { finalData ->
                phoneContactRecipients = list
                for (it in finalData) {
                    if (it.isSelect) {
                        selectPhoneContact = it
                        break
                    }
                }
                phoneContactAdapter.setList(finalData)
            }
        }
        return this
    }

    /**
     * An empty list is ignored, so the default two labels stay.
     */
    fun setTabTextList(list: List<String>) : AddFromContactsDialog {
        if (list.isEmpty()) return this

        tabLayoutText = list

        return this
    }

    fun setOnAddFromContactsListener(listener: OnAddFromContactsListener?): AddFromContactsDialog {
        this.listener = listener
        return this
    }

    fun interface OnAddFromContactsListener {
        fun onSelected(selectRecipient: AddFromContactListResp?)
    }

    companion object {
        // The close, confirm and list-row steps, as AddFromContactsClickListener /
        // AddFromContactsItemClickListener call them.
        @JvmStatic
        fun onCloseClick(dialog: AddFromContactsDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: AddFromContactsDialog, view: View) {
            dialog.onConfirmClick(view)
        }

        @JvmStatic
        fun onRecentItemClick(dialog: AddFromContactsDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dialog.onRecentItemClick.onItemClick(adapter, view, position)
        }

        @JvmStatic
        fun onPhoneContactItemClick(dialog: AddFromContactsDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dialog.onPhoneContactItemClick.onItemClick(adapter, view, position)
        }

        /** Static, as the split-out adapter supplier (AddFromContactsFunction) calls them. */
        @JvmStatic
        fun createRecentAdapter(dialog: AddFromContactsDialog) =
            RecentAdapter(dialog.isToBank)

        @JvmStatic
        fun createPhoneContactAdapter(dialog: AddFromContactsDialog) =
            PhoneContactAdapter(dialog.isToBank)
    }

    /**
     * Bank mode shows the bank logo plus the bank name with the last four account digits.
     * Otherwise it shows the avatar, the last ten phone characters, and the JalreVo tag after two
     * spaces when one is set.
     */
    class RecentAdapter(private val toBank: Boolean = false) : BaseQuickAdapter<AddFromContactListResp, BaseViewHolder>(R.layout.sm_item_dialog_beneficiaries) {
        override fun convert(holder: BaseViewHolder, item: AddFromContactListResp) {
            holder.setText(R.id.tvRecipientName, item.recipientName)
            // In bank mode, the image view holds a bank logo instead of a person's avatar.
            if (toBank) {
                CommonUtils.loadBankLogo(holder.getView(R.id.ivRecentlyBank), item.recipientHeadImage)
                holder.setText(R.id.tvInfo, CommonUtils.formatNameWithLast4(item.recipientBankName, item.recipientAccountNumber))
            } else {
                CommonUtils.loadAvatar(holder.getView(R.id.ivRecentlyBank), item.recipientHeadImage)
                // When no JalreVo tag is set, only the phone text is shown, and an empty string is
                // shown if the phone number is null.
                holder.setText(R.id.tvInfo, item.recipientPhone?.let { CommonUtils.lastTenChars(it) }.orEmpty() + if (TextUtils.isEmpty(item.recipientJalreVoTag)) "" else "  " + item.recipientJalreVoTag)
            }

            val iivCheckView = holder.getView<IconicsImageView>(R.id.iivCheck)
            // The check icon is 20 dp. It is filled for the selected item and an outline for all
            // others.
            iivCheckView.setImageDrawable(IconicsDrawable(context,
                if (item.isSelect)
                    IconResources.pay_SelectedFill
                else
                    IconResources.pay_CircleOutline).apply { sizeDp = 20 })
        }

    }

    /**
     * Always shows the avatar and the last ten phone characters. The JalreVo-user badge is hidden
     * in bank mode.
     */
    class PhoneContactAdapter(private val toBank: Boolean = false) : BaseQuickAdapter<AddFromContactListResp, BaseViewHolder>(R.layout.sm_item_dialog_beneficiaries) {
        override fun convert(holder: BaseViewHolder, item: AddFromContactListResp) {
            holder.setText(R.id.tvRecipientName, item.recipientName)
                    .setText(R.id.tvInfo, item.recipientPhone?.let { CommonUtils.lastTenChars(it) })
                    .setGone(R.id.tvJalrevoUser, toBank)

            CommonUtils.loadAvatar(holder.getView(R.id.ivRecentlyBank), item.recipientHeadImage)
            holder.getView<IconicsImageView>(R.id.iivCheck).run {
                setImageDrawable(IconicsDrawable(this@PhoneContactAdapter.context, if (item.isSelect)
                                            IconResources.pay_SelectedFill
                                        else
                                            IconResources.pay_CircleOutline
                ).apply { sizeDp = 20 })
            }
        }

    }
}
