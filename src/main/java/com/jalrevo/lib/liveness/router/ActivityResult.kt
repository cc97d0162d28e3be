/*
 * Callback contract for receiving an activity's result code and optional returned intent.
 */
package com.jalrevo.lib.liveness.router

import android.content.Intent

interface ActivityResult {
    fun onActivityResult(resultCode: Int, data: Intent?)
}
