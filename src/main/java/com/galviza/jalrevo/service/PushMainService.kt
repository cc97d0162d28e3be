/*
 * Runs the main side of the push AIDL link. It hands its stub to binding clients, keeps a list of
 * remote callbacks and broadcasts each Msg to them, and starts and binds PushSubService. onCreate
 * and onDestroy set and clear the static instance. Each start command queues a dispatch task. A
 * start launched from a notification also drops the foreground notification and broadcasts a Msg
 * of type 103.
 */
package com.galviza.jalrevo.service

import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import android.os.RemoteException
import androidx.core.app.NotificationManagerCompat
import app.lazy.LazyFactory
import app.dispatch.DispatchRunnable
import app.push.MainServiceStub
import app.push.PushServiceConnection
import app.push.PushServiceFactory
import app.ad.LazyInitializer
import com.galviza.jalrevo.aidl.IRemoteCallback
import com.galviza.jalrevo.aidl.Msg
import com.galviza.jalrevo.core.provider.IPushModule
import logging.Logger2
import app.util.ThreadUtils

class PushMainService : android.app.Service(),
    IBinder.DeathRecipient {

    val serviceConnection = LazyFactory.create(PushServiceFactory(this, 0))

    private val binder = LazyFactory.create(PushServiceFactory(this, 1))
    val callbacks = RemoteCallbackList<IRemoteCallback>()
    private val dispatcher = LazyFactory.create(LazyInitializer(4))

    /** The push module, looked up through ARouter on first use. */
    val pushModule: IPushModule
        get() = dispatcher.value as IPushModule
    var isBound: Boolean = false

    fun handleMessage(msg: Msg) {
        Logger2.log("aidl-service-main", 2, "main service handleMessage:$msg")
        // RemoteCallbackList allows only one broadcast at a time, so the lock keeps concurrent
        // handleMessage calls from nesting beginBroadcast. A callback that throws RemoteException
        // is logged and skipped, and the rest still get the message.
        synchronized(this@PushMainService.callbacks) {
            val count: Int = this@PushMainService.callbacks.beginBroadcast()
            var i: Int = 0
            while (true) {
                try {
                    if (i >= count) {
                        break
                    } else {
                        (this@PushMainService.callbacks.getBroadcastItem(i) as IRemoteCallback).notifyEvent(
                            msg
                        )
                        i = i + 1
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    i = i + 1
                }
            }
            this@PushMainService.callbacks.finishBroadcast()
        }
    }

    override fun onBind(intent: Intent): IBinder { 
        return binder.value as MainServiceStub
    }

    override fun onCreate() { 
        super.onCreate()
        Logger2.log("aidl-service-main", 5, "main service create")
        instance  = this
    }

    /**
     * Starts PushSubService before binding, so it keeps running as a started service even after
     * this side unbinds. The bind happens only when the lazy connection is non-null. isBound goes
     * back to false only when starting or binding throws.
     */
    fun bindSubService(): Unit {
        try {
            isBound = true
            this@PushMainService.startService(
                Intent(
                    this@PushMainService,
                    PushSubService::class.java
                )
            )
            (serviceConnection.value as PushServiceConnection?)?.let {
                Logger2.log( "aidl-service-main",
                    5,
                    "start bind push service "
                )
                isBound = true
                this@PushMainService.bindService(
                    Intent(
                        this@PushMainService,
                        PushSubService::class.java
                    ), it,
                    1
                )
            }

        } catch (e: Exception) {
            isBound = false
        }

    }

    /**
     * Reconnects by starting and binding the sub service again when a linked binder dies.
     */
    override fun binderDied() {
        bindSubService()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        Logger2.log( "aidl-service-main", 5, "main service destroy")

        // unbindService does not call onServiceDisconnected, so it is called here by hand.
        // Exceptions, such as unbinding a connection that was never bound, are swallowed.
        try {
            (serviceConnection.value as PushServiceConnection?)?.let {
                this@PushMainService.unbindService(it)
                it.onServiceDisconnected(null)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.log("aidl-service-main", 5,"main service onStartCommand")
        ThreadUtils.getService(-4)
            .execute(DispatchRunnable(this as Any, 4))
        intent?.let {

            // Only a start with this extra set to true clears the foreground notification. A null
            // intent skips the check.
            if(it.getBooleanExtra("KEY_LAUNCH_BY_NOTIFICATION", false)){
                this.clearForegroundNotification()
            }

            return super.onStartCommand(intent, flags, startId)

        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Id 3 is the notifyId that JalreVoInstanceIdService gives the foreground notification of a
     * notification message, so this removes that notification. Callbacks then receive a Msg of
     * type 103 with empty data.
     */
    fun clearForegroundNotification() {
        stopForeground(1)
        val notificationManager = NotificationManagerCompat.from(this.applicationContext)
        // id of the foreground push notification
        notificationManager.cancel(3)
        handleMessage(Msg(103, ""))
    }

    companion object {
        var instance: PushMainService? = null

    }
}
