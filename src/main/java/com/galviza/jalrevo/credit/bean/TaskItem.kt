package com.galviza.jalrevo.credit.bean

import androidx.annotation.DrawableRes

/**
 * One task that unfreezes the credit line: its icon (a drawable resource) and its name.
 */
class TaskItem(
    @DrawableRes val taskIcon: Int,
    val taskName: String?,
)
