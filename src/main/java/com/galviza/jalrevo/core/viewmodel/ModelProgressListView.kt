package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of the steps of a long task: the steps before the current one are ticked, the
 * current one spins and the later ones wait.
 */
class ModelProgressListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val steps = ArrayList<String>()

    /** The step under way; -1 before any has started. */
    private var current = -1

    private val progressAdapter = ModelProgressAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = progressAdapter
        isNestedScrollingEnabled = false
    }

    fun setData(texts: List<String>?) {
        steps.clear()
        texts?.let { steps.addAll(it) }
        progressAdapter.notifyDataSetChanged()
    }

    /** Marks every step before [index] done and [index] under way. */
    fun setProgress(index: Int) {
        current = index
        progressAdapter.notifyDataSetChanged()
    }

    /** Moves on to step [index] and brings it into view. */
    fun startStep(index: Int) {
        setProgress(index)
        if (index in steps.indices) {
            scrollToPosition(index)
        }
    }

    inner class ModelProgressAdapter : RecyclerView.Adapter<ModelProgressAdapter.StepHolder>() {

        inner class StepHolder(
            itemView: View,
            val mark: TextView,
            val spinner: ProgressBar,
            val text: TextView
        ) : RecyclerView.ViewHolder(itemView)

        override fun getItemCount(): Int = steps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val padding = dp(8)
            row.setPadding(0, padding, 0, padding)

            val indicator = FrameLayout(parent.context)
            val size = dp(20)
            row.addView(indicator, LinearLayout.LayoutParams(size, size))
            val mark = TextView(parent.context)
            mark.gravity = Gravity.CENTER
            indicator.addView(mark, FrameLayout.LayoutParams(size, size))
            val spinner = ProgressBar(parent.context)
            spinner.isIndeterminate = true
            indicator.addView(spinner, FrameLayout.LayoutParams(size, size))

            val text = TextView(parent.context)
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val textParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            textParams.marginStart = dp(12)
            row.addView(text, textParams)
            return StepHolder(row, mark, spinner, text)
        }

        override fun onBindViewHolder(holder: StepHolder, position: Int) {
            holder.text.text = steps[position]
            when {
                position < current -> {
                    holder.spinner.visibility = View.GONE
                    holder.mark.visibility = View.VISIBLE
                    holder.mark.text = "\u2713"
                    holder.mark.setTextColor(DONE_COLOR)
                    holder.text.setTextColor(DONE_COLOR)
                }
                position == current -> {
                    holder.spinner.visibility = View.VISIBLE
                    holder.mark.visibility = View.GONE
                    holder.text.setTextColor(ACTIVE_COLOR)
                }
                else -> {
                    holder.spinner.visibility = View.GONE
                    holder.mark.visibility = View.VISIBLE
                    holder.mark.text = "\u25CB"
                    holder.mark.setTextColor(WAITING_COLOR)
                    holder.text.setTextColor(WAITING_COLOR)
                }
            }
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        @JvmField
        val defaultStyle = 0

        private val DONE_COLOR = Color.parseColor("#1DCF9F")
        private val ACTIVE_COLOR = Color.BLACK
        private val WAITING_COLOR = Color.parseColor("#95A1AB")
    }
}
