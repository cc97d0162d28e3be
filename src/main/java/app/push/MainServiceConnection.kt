/*
 * Connects the push sub-service to the main service over AIDL. On connect, it links a death
 * recipient, stores the interface and bound flag in PushSubService, registers the sub-service's
 * callback, and then sends messages queued while disconnected. On disconnect, it resets the bound
 * flag and the interface.
 */
package app.push

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.galviza.jalrevo.aidl.IEventInterface
import com.galviza.jalrevo.service.PushSubService
import logging.Logger2

internal class MainServiceConnection(private val service: PushSubService) : ServiceConnection {

    /**
     * The binder parameter shadows the field, so s is the PushSubService and service is the
     * binder.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val s = this.service
        Logger2.log("aidl-service-push", 5, "main service connected")
        val eventInterface: IEventInterface
        try {
            // s is the DeathRecipient for the remote binder; a RemoteException here, such as one
            // from a binder that is already dead, skips registration and the flush.
            service.linkToDeath(s, 0)
            s.isBound = true
            s.eventInterface = IEventInterface.Stub.asInterface(service)
            // A null interface ends the method without registering a callback or sending queued
            // messages.
            eventInterface = s.eventInterface ?: return
            Logger2.log("aidl-service-push", 5, "IEventInterface register callback")
            eventInterface.registerCallback(s.callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
            return
        }

        // deliver messages queued while the main service was not connected
        val pendingMessages = s.pendingMessages
        try {
            if (pendingMessages.isNotEmpty()) {
                Logger2.log("aidl-service-push", 5, "main service connected, start notify messages")
                val iterator = pendingMessages.iterator()
                while (iterator.hasNext()) {
                    eventInterface.notify(iterator.next())
                    iterator.remove()
                }
                // Each message leaves the queue once its notify succeeds; a RemoteException midway
                // leaves only the messages not yet sent queued.
                pendingMessages.clear()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Logger2.log("aidl-service-push", 5, "main service disconnected")
        // Resets both fields set in onServiceConnected; the callback registered there is not
        // unregistered here.
        service.isBound = false
        service.eventInterface = null
    }
}
