/*
 * Shows a stamp-duty prompt with some character ranges drawn in the warning colour.
 * updateStampDuty sets the view's visibility and its text. highlightPromptText drops invalid
 * ranges, and the private list extension then sorts and merges the rest, so no two spans overlap
 * or touch. If building the spans throws, the plain prompt text is shown instead.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger2
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import com.galviza.jalrevo.credit.bean.resp.IndexRange
import com.galviza.jalrevo.credit.bean.resp.StampDutyPromptInfo
import com.galviza.jalrevo.credit.databinding.CsOcRepayStampDutyBinding

class RepayStampDutyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    companion object {
        const val TAG = "RepayStampDutyView"
    }

    /**
     * Bound once in init to the inflated layout; updateStampDuty writes the prompt into its
     * tvStampDuty.
     */
    val binding: CsOcRepayStampDutyBinding

    init {
        // Inflating with this as root attaches the layout's views as children of this view, and
        // the returned root is this view, so bind looks up its child views here.
        val view = View.inflate(context, LayoutIds.cs_oc_repay_stamp_duty, this)
        binding = CsOcRepayStampDutyBinding.bind(view)
    }

    fun highlightPromptText(promptText: String?, highlightRanges: List<IndexRange>?): SpannableString {
        Logger2.log(TAG, 3, "highlight >>> promptText=$promptText")
        // Missing text or missing ranges return the text with no spans.
        if (promptText.isNullOrEmpty() || highlightRanges.isNullOrEmpty()) {
            return SpannableString(promptText)
        }

        // Keep only valid ranges; each start is moved one character back
        val filterRanges = highlightRanges
                .filter { it.startIndex >= 0 && it.endIndex > it.startIndex && it.endIndex <= promptText.length }
                .map {
                    // Example on a 10-character text: range 3..6 passes the filter, is unchanged
                    // by coercion and becomes 2..6. Range 0..4 stays 0..4 because the shifted
                    // start is clamped at 0. Range 8..12 is dropped by the filter.
                    val start = it.startIndex.coerceIn(0, promptText.length)
                    val end = it.endIndex.coerceIn(start + 1, promptText.length)
                    IndexRange((start - 1).coerceAtLeast(0), end)
                }
        // Every range can fail the filter, which leaves nothing to merge or colour.
        if (filterRanges.isEmpty()) {
            return SpannableString(promptText)
        }
        val fixRanges = filterRanges.fixeRangeIfNeed()
        val spannable = SpannableString(promptText)
        fixRanges.forEach {
            // Each span gets its own ForegroundColorSpan instance, because setting one span object
            // again only moves it. The exclusive flags keep text inserted at either edge
            // uncoloured.
            spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(ColorRes2.ppColorWarning)),
                it.startIndex, it.endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun updateStampDuty(
        show: Boolean, stampDutyInfo: StampDutyPromptInfo,
    ) {
        Logger2.log(TAG, 3, "update >>> show=$show, stampDutyInfo=$stampDutyInfo")
        // The text below is written even when show is false.
        setVisibleOrGone(this, show)
        binding?.apply {
            try {
                tvStampDuty.text = highlightPromptText(stampDutyInfo.promptText, stampDutyInfo.highlightRanges)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                tvStampDuty.text = stampDutyInfo.promptText
            }
        }
    }
}

// Sorts the ranges by start and merges overlapping or touching ones
private fun List<IndexRange>.fixeRangeIfNeed(): List<IndexRange> {
    Logger2.log(RepayStampDutyView.TAG, 3, "fixeRangeIfNeed >>>")
    // Sorting by start lets the loop compare each range only with the run being grown.
    var clone = sortedBy { it.startIndex }
    // A single range needs no merging and is returned as the sorted copy.
    if (clone.size > 1) {
        val finalRange = arrayListOf<IndexRange>()
        var temp: IndexRange? = null
        clone.forEach { range ->
            temp?.let {
                // Touching ranges merge too, since the end is exclusive: 2..5 and 5..8 become
                // 2..8, and 2..9 and 4..6 stay 2..9 because the larger end is kept.
                if (it.endIndex >= range.startIndex) {
                    temp = IndexRange(it.startIndex, if (it.endIndex < range.endIndex) range.endIndex else it.endIndex)
                } else {
                    // A gap ends the current run, which is stored; the next range then starts a
                    // new run.
                    finalRange.add(temp!!)
                    temp = range
                }
            } ?: run {
                temp = range
            }

        }
        // The run still open after the loop is the last merged range. It is non-null here because
        // the list has at least two entries.
        finalRange.add(temp!!)
        clone = finalRange
    }
    return clone
}
