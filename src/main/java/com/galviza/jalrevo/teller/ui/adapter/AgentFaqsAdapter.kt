package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.resp.AgentFaqBean
import app.resources11.IdRes
import app.resources2.LayoutRes

/**
 * The online agent FAQ: each row a question, and its answer, shown or hidden by tapping the row.
 */
class AgentFaqsAdapter(context: Context) : BaseRecyclerViewAdapter<AgentFaqBean>(context) {

    inner class AgentFaqsViewHolder(view: View) : BaseRecyclerViewHolder(view) {
        val questionView: TextView = itemView.findViewById(IdRes.qiaf_question)
        val answerView: TextView = itemView.findViewById(IdRes.qiaf_answer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutRes.qt_item_agent_faq, parent, false)
        return AgentFaqsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as AgentFaqsViewHolder
        val bean = mDataList[position] ?: return
        holderView.questionView.text = bean.question ?: ""
        holderView.answerView.text = Html.fromHtml(bean.answer ?: "")
        holderView.answerView.visibility = View.GONE
        holderView.itemView.setOnClickListener {
            holderView.answerView.visibility =
                if (holderView.answerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
