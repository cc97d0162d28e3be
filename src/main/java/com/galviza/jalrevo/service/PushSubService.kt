package com.galviza.jalrevo.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import app.notify.NotificationHelper
import app.push.MainServiceConnection
import app.push.SubServiceCallback
import app.push.ViewAttributeHelper
import com.google.gson.Gson
import com.galviza.jalrevo.aidl.IEventInterface
import com.galviza.jalrevo.aidl.Msg
import com.galviza.jalrevo.core.bean.message.PushMessage
import logging.Logger2

/**
 * Push-process end of the push link. Messages go to PushMainService through [eventInterface];
 * while it is not connected they wait in [pendingMessages] and the main service is bound.
 */
class PushSubService : Service(), IBinder.DeathRecipient {

    var isBound: Boolean = false
    var eventInterface: IEventInterface? = null
    internal val callback = SubServiceCallback(this)
    val pendingMessages: MutableList<Msg> = ArrayList()
    private val connection = MainServiceConnection(this)

    override fun onCreate() {
        super.onCreate()
        Logger2.log("aidl-service-push", 5, "push service create")
        instance = this
        bindMainService()
    }

    override fun onBind(intent: Intent): IBinder {
        return callback
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val json = intent?.getStringExtra("PUSH_MESSAGE_FOR_SERVICE")
        if (!json.isNullOrEmpty()) {
            val pushMessage = try {
                Gson().fromJson(json, PushMessage::class.java)
            } catch (e: Exception) {
                null
            }
            if (pushMessage != null) {
                // Started with startForegroundService: the foreground notification must be posted
                // before the message is passed on.
                if (pushMessage.startForegroundNotification && Build.VERSION.SDK_INT >= 29) {
                    val notification = NotificationHelper.createNotification(applicationContext, pushMessage)
                    if (notification != null) {
                        ViewAttributeHelper.startPushForeground(this, notification)
                    }
                }
                handleMessage(Msg(pushMessage.notificationType, json))
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun handleMessage(msg: Msg) {
        Logger2.log("aidl-service-push", 5, "push service handleMessage code:${msg.code}")
        val eventInterface = eventInterface
        if (eventInterface == null) {
            pendingMessages.add(msg)
            bindMainService()
            return
        }
        try {
            eventInterface.notify(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            pendingMessages.add(msg)
        }
    }

    private fun bindMainService() {
        try {
            bindService(Intent(this, PushMainService::class.java), connection, BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun binderDied() {
        Logger2.log("aidl-service-push", 5, "main service binder died")
        isBound = false
        eventInterface = null
        bindMainService()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        try {
            eventInterface?.unregisterCallback(callback)
            unbindService(connection)
        } catch (e: Exception) {
        }
        isBound = false
        eventInterface = null
    }

    companion object {
        var instance: PushSubService? = null
    }
}
