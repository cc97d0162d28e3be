/*
 * Lists saving accounts with their name, value and income, and can mask the amounts. accounts and
 * amountVisible are plain fields read during each bind, so changing either takes effect only when
 * rows are rebound. Row clicks end up with an ItemClickListener built from the account and its
 * holder.
 */
package com.galviza.jalrevo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.custom_view.viewholder.ViewHolderClickListener
import com.galviza.jalrevo.main.export.bean.rsp.AccountData
import savinglisteners.ItemClickListener
import app.theme.ColorRes2 as ColorResources
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class SavingAccountAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var accounts: MutableList<AccountData>? = null
    var amountVisible = true

    /**
     * A null accounts list yields zero rows.
     */
    override fun getItemCount(): Int {
        return if (accounts != null){
            accounts!!.size
        }else{
             0
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
          (holder as ViewHolder).apply {
              // If accounts is null, get is skipped and product is null, so the row is left
              // untouched.
              val product = accounts?.get(position)
              product?.let {
                  // The row position is stored as the income view's tag so that code holding only
                  // that view can recover which row it belongs to.
                  this.incomeView.tag = position
                  this.itemView.setOnClickListener(ViewHolderClickListener(this,product))
                  titleView.text = it.name
                  // Cleared first so that a recycled row whose account has no income shows no
                  // stale text.
                  this.incomeView.text=""
                  if(it.income != null){
                      // Any minus sign in the income string selects the error color, otherwise the
                      // success color: "-12.50" is drawn as an error and "12.50" as a success.
                      if(it.income!!.contains("-")){
                          this.incomeView.setTextColor(itemView.context.resources.getColor(
                              ColorResources.ppColorError))
                      }else{
                          this.incomeView.setTextColor(itemView.context.resources.getColor(
                              ColorResources.ppColorSuccess))
                      }
                  }

                  if (amountVisible){
                      valueView.text = it.value
                      if(it.income != null){
                          this.incomeView.text= it.income
                      }
                  }else{
                      // With amountVisible false the value is masked, and income is masked only
                      // when present. An account without income therefore still shows an empty
                      // income view.
                      valueView.text = "****"
                      if (it.income != null){
                          this.incomeView.text = "****"
                      }
                  }

                  itemView?.let {
                      // setOnClickListener replaces the ViewHolderClickListener set above, so this
                      // ItemClickListener is the one that receives row clicks.
                      this.itemView.setOnClickListener(
                          ItemClickListener(
                              product,
                              this)
                      )
                  }
              }
          }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutResources.main_saving_basic_item, parent, false))
    }


    inner class ViewHolder(itemView: View) : BaseRVViewHolder<AccountData>(itemView) {
        val titleView: TextView = itemView.findViewById(IdResources.tvTitle)
        val valueView: TextView = itemView.findViewById(IdResources.tvValue)
        val incomeView: TextView = itemView.findViewById(IdResources.tvIncome)
    }
}
