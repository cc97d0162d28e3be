/*
 * Hosts the main-side end of a two-service binder link. It exposes a WebCommandStub through which
 * a bound client can run web commands, register result callbacks and reset, and each command is
 * delegated to a WebMainCommandDispatcher that is looked up once through ARouter. On start it
 * binds to AsyncWebSubService and links to that binder's death; a death notification and a
 * disconnect both restart and rebind the sub service. broadcastResult pushes results to every
 * callback registered through the stub. The static instance is set in onCreate and cleared in
 * onDestroy, so getInstance returns null outside that span.
 */
package com.galviza.jalrevo.asyncweb.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteCallbackList
import android.os.RemoteException
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.IMainToWebCallback
import com.galviza.jalrevo.IWebToMainInterface
import com.galviza.jalrevo.asyncweb.interfaze.WebMainCommandDispatcher

class AsyncWebMainService : Service(), IBinder.DeathRecipient {

    /**
     * Resolved on the first command rather than at service creation; the cast expects ARouter to
     * return a WebMainCommandDispatcher implementation.
     */
    private val dispatcherLazy =
        lazy {
            ARouter.getInstance().navigation(WebMainCommandDispatcher::class.java) as WebMainCommandDispatcher
        }
    /**
     * RemoteCallbackList keys callbacks by their binder and drops one when its process dies.
     */
    private val callbacks = RemoteCallbackList<IMainToWebCallback>()
    private var subServiceConnection: SubServiceConnection? = null
    /**
     * Created in onCreate; onBind hands this same stub to every client.
     */
    private var binder:WebCommandStub?=null

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Published so getInstance can hand out this running service, for example so that
        // broadcastResult can be called on it.
        instance = this
        subServiceConnection = SubServiceConnection()
        binder = WebCommandStub()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (subServiceConnection != null) {
            // Each start request binds to the sub service again, auto-creating it if needed, and
            // reuses the same connection object.
            bindService(createSubServiceIntent(), subServiceConnection!!, Context.BIND_AUTO_CREATE)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Runs when the sub service binder linked in onServiceConnected dies: the sub service is
     * started explicitly and rebound so the pair comes back up, and any exception is caught here.
     */
    override fun binderDied() {
        try {
            startService(createSubServiceIntent())
            if (subServiceConnection != null) {
                bindService(
                    createSubServiceIntent(),
                    subServiceConnection!!,
                    Context.BIND_AUTO_CREATE
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun createSubServiceIntent():Intent{
        return Intent(this, AsyncWebSubService::class.java)
    }

    inner class SubServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) {
                try {
                    // Registers this service as the death recipient, so binderDied runs if the sub
                    // service process dies.
                    service.linkToDeath(this@AsyncWebMainService, 0)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Uses the same restart-and-rebind steps as binderDied, for the case where the connection
         * is lost.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            try {
                startService(createSubServiceIntent())
                if (subServiceConnection != null) {
                    bindService(createSubServiceIntent(), subServiceConnection!!, Context.BIND_AUTO_CREATE)
                }
            }catch (e:Exception){

            }

        }
    }

    inner class WebCommandStub : IWebToMainInterface.IWebToMainInterfaceStub(){
        override fun handleSyncWebCommand(
            operateName: String?,
            parameters: String?
        ): String {
            // Returns the dispatcher's result from inside apply; execution reaches the
            // empty-string fallback only when getDispatcher yields null.
            this@AsyncWebMainService.getDispatcher()?.apply {
                return handleSyncWebCommand(operateName, parameters)
            }
            return ""
        }

        override fun handleWebCommand(
            operateName: String?,
            parameters: String?,
        ) {
            this@AsyncWebMainService.getDispatcher()?.handleWebCommand(operateName, parameters)
        }

        /**
         * AsyncWebSubService calls this on connect with its ResultCallback, which lets
         * broadcastResult reach that process.
         */
        override fun registerCallback(callback: IMainToWebCallback) {
            callbacks.register(callback)
        }

        override fun unregisterCallback(callback: IMainToWebCallback) {
            callbacks.unregister(callback)
        }

        override fun reset() {
            this@AsyncWebMainService.getDispatcher()?.reset()
        }

    }

    /**
     * 向所有已注册的回调发送结果
     */
    fun broadcastResult(result: String?) {
        // Synchronized because RemoteCallbackList allows one broadcast at a time, and every
        // beginBroadcast must be matched by finishBroadcast.
        synchronized(callbacks) {
            // beginBroadcast snapshots the live callbacks; with 2 registered clients, size is 2
            // and indices 0 and 1 are visited.
            val size = callbacks.beginBroadcast()
            for (i in 0 until size) {
                try {
                    val item = callbacks.getBroadcastItem(i)
                    item.onResult(result)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    // A RemoteException skips only this callback; the remaining ones still get the
                    // result.
                }
            }
            callbacks.finishBroadcast()
        }
    }


    companion object {
        private var instance: AsyncWebMainService? = null

        @Synchronized
        fun getInstance(): AsyncWebMainService? {
            return instance
        }

        /**
         * Reads the lazy dispatcher, so the first call performs the ARouter lookup.
         */
        private fun AsyncWebMainService.getDispatcher(): WebMainCommandDispatcher? {
            return dispatcherLazy.value
        }

    }
}
