/*
 * Carries three read-only nullable values: a Boolean, a message string and an
 * OutstandingContentInfoV2.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.credit.bean.OutstandingContentInfoV2

class CanCredit(
    val can: Boolean?,
    val msg: String?,
    val outstandingContentInfo: OutstandingContentInfoV2?
)
