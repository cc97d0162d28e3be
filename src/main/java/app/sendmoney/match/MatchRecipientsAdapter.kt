/*
 * Feeds the send-money recipient drop-down: setItems fills sourceItems, while the count, the items
 * and the bound rows all come from filteredItems. getFilter hands this adapter to a
 * MatchRecipientsFilter. Each row shows the avatar, name, account and bank name, and the first
 * match of searchKeyword in the account text is tinted with the success colour. Rows are recycled
 * through a RecipientViewHolder stored in the view's tag.
 */
package app.sendmoney.match

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.impl.MatchRecipientsImpl

class MatchRecipientsAdapter(
    private val context: Context
) : ArrayAdapter<MatchRecipientsImpl>(context, LayoutIds.sm_item_recipients_match) {

    @JvmField
    var listener: OnMatchRecipientsListener? = null

    interface OnMatchRecipientsListener {
        fun onDataChange()
    }

    /** Called with a picked drop-down row (its view and position); the host's item click reports the pick. */
    @JvmField
    var itemPickListener: ((View?, Int) -> Unit)? = null

    /**
     * This stores the same function as assigning itemPickListener directly.
     */
    fun setListener(listener: (View?, Int) -> Unit) {
        itemPickListener = listener
    }
    /**
     * Read by bindItem on every bind, so rows bound after a change pick up the new keyword.
     */
    @JvmField
    var searchKeyword: String? = null

    @JvmField
    val sourceItems = ArrayList<MatchRecipientsImpl>()
    @JvmField
    val filteredItems = ArrayList<MatchRecipientsImpl>()


    /**
     * A null or empty list returns early and keeps the previous sourceItems.
     */
    fun setItems(list: List<MatchRecipientsImpl>?) {
        if (list.isNullOrEmpty()) return
        sourceItems.clear()
        sourceItems.addAll(list)
    }

    /**
     * The count comes from filteredItems, not from the ArrayAdapter's own list, so the drop-down
     * shows only filtered rows.
     */
    override fun getCount(): Int = filteredItems.size

    override fun getFilter(): Filter = MatchRecipientsFilter(this)

    override fun getItem(position: Int): MatchRecipientsImpl = filteredItems[position]

    /**
     * The position doubles as the item id, so ids are not stable when the filtered list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RecipientViewHolder
        val view: View

        // A recycled view already carries its holder in the tag, so inflation happens only for new
        // rows.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.sm_item_recipients_match, parent, false)
            holder = RecipientViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as RecipientViewHolder
        }

        val item = filteredItems[position]
        bindItem(holder, item)
        return view
    }


    private fun bindItem(holder: RecipientViewHolder, item: MatchRecipientsImpl) {
        with(holder.itemView) {

            CommonUtils.loadAvatar(findViewById(ViewIds.iv_avatar), item.getIcon())

            findViewById<TextView>(ViewIds.tv_name).text = item.getName() ?: ""

            // The account text is reset on every bind, which clears any highlight left on a
            // recycled row before the keyword span is applied.
            findViewById<TextView>(ViewIds.tv_account).text = item.getAccount() ?: ""

            findViewById<TextView>(ViewIds.tv_bank_name).text = item.getBankName() ?: ""

            // Highlight the first match of the search keyword in the account text
            findViewById<TextView>(ViewIds.tv_account).apply {
                // A null or blank keyword leaves the plain account text.
                if (!searchKeyword.isNullOrBlank()) {
                    val spannableStr = SpannableString(text)
                    // The search is case-sensitive and finds only the first occurrence: for the
                    // account "6221 1234" and the keyword "1234", startIndex is 5 and the span
                    // covers 5 to 9.
                    val startIndex = spannableStr.toString().indexOf(searchKeyword ?: "")
                    if (startIndex != -1) {
                        spannableStr.setSpan(
                            ForegroundColorSpan(ColorRes2.ppColorSuccess.colorInt(this@MatchRecipientsAdapter.context)),
                            startIndex,
                            startIndex + (searchKeyword ?: "").length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        text = spannableStr
                    }
                }
            }
        }
    }
}
