/*
 * Defines a cross-process contract over Android Binder, with a stub that receives calls on the
 * serving side and a proxy that sends them from a client. A caller obtains an implementation
 * through asInterface and calls its methods. The proxy writes the interface token and the
 * arguments into a Parcel and sends them under a fixed transaction code. The stub's onTransact
 * checks the token, reads the arguments back in the same order, calls the matching abstract method
 * and writes the result or exception into the reply. Both sides must share the descriptor and the
 * code numbering.
 */
package com.galviza.jalrevo

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

interface IWebToMainInterface : IInterface {

    companion object {
        const val DESCRIPTOR = "com.galviza.jalrevo.IWebToMainInterface"
    }

    @Throws(RemoteException::class)
    fun registerCallback(callback: IMainToWebCallback)

    @Throws(RemoteException::class)
    fun unregisterCallback(callback: IMainToWebCallback)

    @Throws(RemoteException::class)
    fun handleWebCommand(command: String?, param: String?)

    @Throws(RemoteException::class)
    fun handleSyncWebCommand(command: String?, param: String?): String?

    /**
     * 重置
     */
    @Throws(RemoteException::class)
    fun reset()

    abstract class IWebToMainInterfaceStub : Binder(), IWebToMainInterface {
        init {
            // Registering this object under the descriptor makes queryLocalInterface return it
            // within the same process, so asInterface can skip the proxy and calls run as plain
            // method calls.
            this.attachInterface(this, DESCRIPTOR)
        }

        @Throws(RemoteException::class)
        override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
            // Only codes in the user call range carry the interface token. INTERFACE_TRANSACTION
            // falls outside that range and is answered without checking a token.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR)
            }
            when (code) {
                // Answers a descriptor query by writing the interface name, which lets a peer
                // check which contract this binder serves.
                IBinder.INTERFACE_TRANSACTION -> reply.writeString(DESCRIPTOR)
                TRANSACTION_registerCallback -> {
                    // The arguments must be read in the order the proxy wrote them. Here that is a
                    // single strong binder, turned back into a callback interface.
                    val arg0 = IMainToWebCallback.Stub.asInterface(data.readStrongBinder())
                    registerCallback(arg0!!)
                    reply.writeNoException()
                }
                TRANSACTION_unregisterCallback -> {
                    val _arg0 = IMainToWebCallback.Stub.asInterface(data.readStrongBinder())
                    unregisterCallback(_arg0!!)
                    reply.writeNoException()
                }
                TRANSACTION_handleWebCommand -> {
                    val command = data.readString()
                    val param = data.readString()
                    this.handleWebCommand(command, param)
                    reply.writeNoException()
                }
                TRANSACTION_handleSyncWebCommand -> {
                    val command1 = data.readString()
                    val param1 = data.readString()
                    var result = this.handleSyncWebCommand(command1, param1)
                    // A null result is sent as an empty string, so a proxy talking to this stub
                    // gets "" rather than null from handleSyncWebCommand.
                    if (result == null) {
                        result = ""
                    }
                    // The no-exception marker must come before the payload, because the proxy
                    // calls readException before readString.
                    reply.writeNoException()
                    reply.writeString(result)
                }
                TRANSACTION_reset -> {
                    reset()
                    reply.writeNoException()
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            // Returning true tells Binder that the code was handled. Unknown codes go to the
            // superclass instead.
            return true
        }

        // Client-side implementation. Each method blocks in transact until the remote stub has
        // replied, since flags is 0 and not one-way.
        class IWebToMainInterfaceProxy(var remote: IBinder) : IWebToMainInterface {

            @Throws(RemoteException::class)
            override fun registerCallback(callback: IMainToWebCallback) {
                // Both parcels come from the shared pool and go back in the finally block, even
                // when transact or readException throws.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeStrongInterface(callback)
                    remote.transact(TRANSACTION_registerCallback, data, reply, 0)
                    // Rethrows on this side any exception the remote stub wrote into the reply.
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun unregisterCallback(callback: IMainToWebCallback) {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeStrongInterface(callback)
                    remote.transact(TRANSACTION_unregisterCallback, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun handleWebCommand(command: String?, param: String?) {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(command)
                    data.writeString(param)
                    remote.transact(TRANSACTION_handleWebCommand, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun handleSyncWebCommand(command: String?, param: String?): String? {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                // The value of the try block is returned, and the parcels are recycled only after
                // readString has copied the string out.
                return try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(command)
                    data.writeString(param)
                    remote.transact(TRANSACTION_handleSyncWebCommand, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun reset() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    remote.transact(TRANSACTION_reset, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            /**
             * For a proxy, the underlying binder is the remote one it was built with.
             */
            override fun asBinder(): IBinder {
                return remote
            }
        }

        // For a stub, the binder is the stub itself.
        override fun asBinder(): IBinder {
            return this
        }

        companion object {
            @JvmField
            val NO_TRANSACTION = 0

            /**
             * The local stub when the binder lives in this process, else a proxy that sends each
             * call through the binder.
             */
            @JvmStatic
            fun asInterface(obj: IBinder?): IWebToMainInterface? {
                if (obj == null) {
                    return null
                }
                val local = obj.queryLocalInterface(DESCRIPTOR)
                if (local is IWebToMainInterface) {
                    return local
                }
                return IWebToMainInterfaceProxy(obj)
            }
            /**
             * The codes are offsets from FIRST_CALL_TRANSACTION, so with its value of 1,
             * handleSyncWebCommand travels as 4. Reordering these breaks any peer that was built
             * with the old numbering.
             */
            private const val TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0
            private const val TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1
            private const val TRANSACTION_handleWebCommand = IBinder.FIRST_CALL_TRANSACTION + 2
            private const val TRANSACTION_handleSyncWebCommand = IBinder.FIRST_CALL_TRANSACTION + 3
            private const val TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 4
        }
    }
}
