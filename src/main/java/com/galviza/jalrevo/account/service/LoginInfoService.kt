/*
 * Bound service that returns one LoginInfoStub binder to every client, attached as the local
 * implementation for the ILoginInfoInterface descriptor.
 */
package com.galviza.jalrevo.account.service

import account.ipc.LoginInfoStub
import android.app.Service
import android.content.Intent
import android.os.IBinder

class LoginInfoService : Service() {
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    val binder = LoginInfoStub().apply {
        attachInterface(this@apply, "com.galviza.jalrevo.account.ILoginInfoInterface")
    }
}
