/*
 * Lists permission descriptions, one row per CLNoPermissionBean, each row a single TextView with
 * the bean's icon drawn at the start and its text as content. The list is the constructor's
 * ArrayList, read directly by getItemCount and onBindViewHolder, so changes to it appear only
 * after the adapter is notified.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean

class CLNoPermissionAdapter(
    val context: Context,
    val items: ArrayList<CLNoPermissionBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CLNoPermissionViewHolder

        val bean = items[position]

        // Passing null for the top, right and bottom drawables clears those slots, so only the
        // left icon shows, at its intrinsic size.
        vh.contentView.setCompoundDrawablesWithIntrinsicBounds(
            bean.permissionIcon, null, null, null
        )

        vh.contentView.text = bean.permissionContent
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(LayoutIds.cs_cl_no_permisson_dialog_item, parent, false)
        return CLNoPermissionViewHolder(v)
    }

    class CLNoPermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val contentView: TextView = view.findViewById(ViewIds.permission_content_tv)

    }
}
