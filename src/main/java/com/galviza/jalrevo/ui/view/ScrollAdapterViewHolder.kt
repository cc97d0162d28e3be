/*
 * A ViewHolder whose item view is one AppCompatTextView, kept as textView.
 */
package com.galviza.jalrevo.ui.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class `ModelPremiumScrollNotice$ScrollAdapter$ViewHolder`(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)
