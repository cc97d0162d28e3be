package com.galviza.jalrevo.ui.adapter

import android.view.View
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.databinding.MainItemTorneRaBinding
import com.galviza.jalrevo.main.export.bean.rsp.TorneRaBean
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds one minor account row: avatar, name and phone. In the account list ([history] false) the
 * row shows the authorization's valid-until date and the arrow that opens the account; in the
 * application record ([history] true) it shows when the application was made and its status.
 */
class TorneRaListAdapter(private val history: Boolean) :
    BaseQuickAdapter<TorneRaBean, BaseViewHolder>(LayoutIds.main_item_minor_account) {

    override fun convert(holder: BaseViewHolder, item: TorneRaBean) {
        val binding = MainItemTorneRaBinding.bind(holder.itemView)
        binding.avatar.visibility = View.VISIBLE
        CommonUtils.loadAvatar(binding.avatar, item.teenMemberHeadPoint)
        binding.nameText.text = item.teenMemberFullName
        binding.accountText.text = item.teenPhone
        if (history) {
            // Locale.ENGLISH keeps the digits the same whatever the device language.
            binding.applicationTimeText.text = TimeUtils.millis2String(
                item.applyTime, SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
            )
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = item.applyStatus
            binding.operateLayout.visibility = View.GONE
        } else {
            binding.applicationTimeText.text = context.getString(
                StringResources.main_valid_until_remark,
                TimeUtils.millis2String(item.expireTime, SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH))
            )
            binding.statusText.visibility = View.GONE
            binding.operateLayout.visibility = View.VISIBLE
        }
        // The last row needs no divider under it.
        binding.divider.visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
    }
}
