/*
 * Parameter holder for QuotaChangeSetBridge, and @Keep protects it from shrinking.
 */
package com.galviza.jalrevo.credit.fendenex

import androidx.annotation.Keep

@Keep
data class QuotaChangeSetBridgeParams(val quota_change_data: String?)
