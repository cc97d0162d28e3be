package com.galviza.jalrevo.core.base

import androidx.core.util.Consumer
import logging.Logger2

/**
 * Logs the exceptions WorkManager reports while initialising or scheduling, instead of letting
 * them crash the process.
 */
class CashBoxPayOutSelectListener : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        Logger2.e("WorkManager", "WorkManager exception: ", value)
    }
}
