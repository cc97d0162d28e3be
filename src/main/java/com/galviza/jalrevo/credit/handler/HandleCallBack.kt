/*
 * Single callback signalling that no dialog needs handling.
 */
package com.galviza.jalrevo.credit.handler

interface HandleCallBack {
    fun onNoDialogToHandle()
}
