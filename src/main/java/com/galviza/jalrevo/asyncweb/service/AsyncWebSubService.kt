/*
 * Runs the web-side end of the link to AsyncWebMainService: on creation it binds to the main
 * service, links to its death and registers its own ResultCallback there. forwardSyncCommand and
 * forwardCommand send commands to the main service's interface. Results the main service
 * broadcasts come back through ResultCallback and are posted on the default EventBus. A binder
 * death or a restart leads to another bind, while a disconnect only clears the interface, so
 * forwarded commands are skipped until the link reconnects.
 */
package com.galviza.jalrevo.asyncweb.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.galviza.jalrevo.IMainToWebCallback
import com.galviza.jalrevo.IWebToMainInterface
import com.galviza.jalrevo.core.bean.message.MessageEvent
import org.greenrobot.eventbus.EventBus

class AsyncWebSubService :Service(),IBinder.DeathRecipient{
    private var mainConnection: MainServiceConnection? = null
    private var mainInterface:IWebToMainInterface?=null
    private var callback:ResultCallback?=null

    override fun onBind(intent: Intent): IBinder? {
        // Clients binding here receive the ResultCallback stub itself.
        return callback
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Created before binding, because onServiceConnected registers it with callback!!.
        callback = ResultCallback()
        mainConnection = MainServiceConnection()
        bindService(Intent(this,AsyncWebMainService::class.java),mainConnection!!,BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(mainConnection!=null){
             bindService(Intent(this,AsyncWebMainService::class.java),mainConnection!!,
                 Context.BIND_AUTO_CREATE
             )
        }
        // START_STICKY asks the system to recreate the service after it is killed; recreation
        // reruns onCreate, which binds to the main service again.
        return START_STICKY
    }

    override fun binderDied() {
        try {
            startService(Intent(this, AsyncWebMainService::class.java))
            if (mainConnection != null) {
                bindService(
                    Intent(this, AsyncWebMainService::class.java),
                    mainConnection!!,
                    Context.BIND_AUTO_CREATE
                )
            }
        } catch (e: Exception) {
        }
    }


    inner class ResultCallback:IMainToWebCallback.Stub(){
        override fun onResult(result: String?) {
            // Each result is posted as a MessageEvent with code 4098 and the raw result string,
            // for subscribers of the default EventBus.
            EventBus.getDefault().post(MessageEvent(4098, result))
        }
    }

    inner class MainServiceConnection:ServiceConnection{
        override fun onServiceConnected(
            name: ComponentName,
            service: IBinder
        ) {
            try {
                service.linkToDeath(this@AsyncWebSubService,0)
                // Turns the raw binder into the proxy that both forward methods use.
                mainInterface = IWebToMainInterface.IWebToMainInterfaceStub.asInterface(service)
                mainInterface?.registerCallback(callback!!)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only clears the proxy; reconnecting is left to binderDied or a later bind.
            mainInterface = null
        }

    }

    /**
     * Shares this service's lock with forwardCommand; returns the main side's reply, or an empty
     * string when not connected or when the call throws RemoteException.
     */
    @Synchronized
    fun forwardSyncCommand(operateName: String?, parameters: String?): String? {
        try {
            mainInterface?.apply {
                return handleSyncWebCommand(operateName, parameters)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        return ""
    }

    @Synchronized
    fun forwardCommand(operateName: String?, parameters: String?) {
        try {
            if(mainInterface!=null) {
                mainInterface?.handleWebCommand(operateName, parameters)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: AsyncWebSubService? = null
        @Synchronized
        fun getInstance(): AsyncWebSubService? {
            return instance
        }

    }
}
