/*
 * Maps the scroll notice's notices list to RecyclerView rows, each a text view built in code. The
 * adapter holds no data of its own and reads ModelPremiumScrollNotice.notices on every count and
 * bind. Callers must therefore call notifyDataSetChanged after changing that list, as
 * RewardNoticeUpdater does.
 */
package app.premium

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardNoticeItemBean
import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice
import com.galviza.jalrevo.ui.view.`ModelPremiumScrollNotice$ScrollAdapter$ViewHolder` as NoticeViewHolder

class ScrollNoticeAdapter(private val notice: ModelPremiumScrollNotice) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppCompatTextView(parent.context)
        // Every row is full width and a fixed 16 dp high, single line, end-aligned and ellipsized
        // at the end, so long notices are cut off rather than wrapped.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 16.dp)
        view.setTextColor(ColorRes2.ppColorTextNormal.colorInt(view.context))
        view.gravity = Gravity.END
        view.textSize = 12f
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.END
        return NoticeViewHolder(view)
    }

    override fun getItemCount(): Int {
        // This count includes the first entry repeated at the end, so two notices give three rows.
        return notice.notices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw if the holder or a notice entry has another type. Each row shows the
        // pre-claim and last-claim texts joined by one space, with a null text shown as empty.
        val viewItem = holder as NoticeViewHolder
        viewItem.textView.text =
            (notice.notices[position] as PremiumBenefitsRewardNoticeItemBean).preClaimContent.orEmpty() +
                    " " + (notice.notices[position] as PremiumBenefitsRewardNoticeItemBean).lastClaimContent.orEmpty()
    }

}
