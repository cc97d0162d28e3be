package com.galviza.jalrevo.core.fendenex.bridge

import app.log.Logger

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * This class is responsible for querying audio channel information.
 * It extends the [SyncBridge] class to provide synchronous data handling functionality.
 * The [handle] method is overridden to report the current audio channel and the available audio channels.
 *
 * @see SyncBridge
 */
@Service(
    alias = ["/audioChannel/current"],
    function = [IBridge::class, IBridge::class],
    priority = 1,
)
class AudioChannelQueryBridge : SyncBridge<Void>() {
    companion object {
        /**
         * Determines the currently active audio channel for voice call transmission.
         * This function examines audio device routing information to identify the active
         * voice communication channel.
         *
         * @param audioManager AudioManager instance for accessing audio status and routing information
         * @return String representing currently active audio channel ("receiver", "speaker", "headset", or "bluetooth")
         *
         * When the communication device does not tell the channel, the function checks audio routing in order:
         * 1. If Bluetooth SCO is active for voice communication
         * 2. If a wired headset is connected
         * 3. If speakerphone is enabled
         * 4. Defaults to receiver if none of the above
         */
        @JvmStatic
        fun getCurrentChannel(audioManager: AudioManager): String {
            // On API 31 and above the communication device is checked first; the older flag checks
            // run only when that device is null or of a type not listed here.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    when (audioManager.communicationDevice?.type) {
                        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "receiver"
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "speaker"
                        // A2DP is reported as "bluetooth" as well, so both Bluetooth profiles give
                        // the same channel string.
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "bluetooth"
                        AudioDeviceInfo.TYPE_WIRED_HEADSET,
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_USB_HEADSET -> "headset"
                        else -> when {
                            // Fallback to old method if device can't be determined
                            audioManager.isBluetoothScoOn -> "bluetooth"
                            // The order sets priority: with Bluetooth SCO and a wired headset both
                            // on, the result is "bluetooth". "speaker" is reported only when
                            // neither external route is on.
                            audioManager.isWiredHeadsetOn -> "headset"
                            audioManager.isSpeakerphoneOn -> "speaker"
                            else -> "receiver"
                        }
                    }
                }
                else -> when {
                    // Below API 31 the same priority applies: bluetooth, then headset, then
                    // speaker, else receiver.
                    audioManager.isBluetoothScoOn -> "bluetooth"
                    audioManager.isWiredHeadsetOn -> "headset"
                    audioManager.isSpeakerphoneOn -> "speaker"
                    else -> "receiver"
                }
            }
        }

        /**
         * Retrieves all available audio channels for voice call transmission.
         * This function scans the current audio output devices to determine availability.
         *
         * @param audioManager AudioManager instance for querying audio device information
         * @return List of strings representing available audio channels ("receiver", "speaker", "headset", "bluetooth")
         *
         * Built-in receiver and speaker are always available; headset and bluetooth
         * are added when such a device is found.
         */
        @JvmStatic
        fun getAvailableChannels(audioManager: AudioManager): List<String> {
            // A set keeps each channel once, so the device loop adding "speaker", "receiver" or a
            // second headset type again does not duplicate it.
            val availableChannels = mutableSetOf<String>()

            // built-in device
            availableChannels.add("speaker")
            // Speaker and receiver are always listed, even when the device list does not report
            // them.
            availableChannels.add("receiver")

            //外部设备
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Only the device types named below are mapped; any other communication device is
                // ignored.
                audioManager.availableCommunicationDevices.forEach { device ->
                    when (device.type) {
                        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE   -> availableChannels.add("receiver")
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER    -> availableChannels.add("speaker")
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_WIRED_HEADSET      -> availableChannels.add("headset")
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP     -> availableChannels.add("bluetooth")
                        AudioDeviceInfo.TYPE_USB_HEADSET        -> availableChannels.add("headset")
                    }
                }
            } else {
                // Below API 31, headset and bluetooth are listed only when that route is currently
                // on.
                @Suppress("DEPRECATION")
                if (audioManager.isWiredHeadsetOn) {
                    availableChannels.add("headset")
                }
                if (audioManager.isBluetoothScoOn) {
                    availableChannels.add("bluetooth")
                }
            }
            // mutableSetOf keeps insertion order, so the list always starts "speaker", "receiver",
            // e.g. ["speaker", "receiver", "headset", "bluetooth"].
            return availableChannels.toList()
        }
    }

    override fun handle(
        params: Void?,
        callback: IBridgeCallback?
    ) {
        // Without an activity the application context is used; a null or non-AudioManager service
        // rejects before any query.
        val audioManager = (activity ?: BaseApplication.getContext()).getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager == null) {
            reject("audio manager is null")
            return
        }

        // Any exception from either query rejects with its message, or with a fixed text when the
        // message is null.
        try {
            val currentChannel = getCurrentChannel(audioManager)
            val availableChannels = getAvailableChannels(audioManager)
            Logger.log("AudioChannelQueryBridge", 3, "$currentChannel $availableChannels")
            // Example result: {"currentChannel": "speaker", "availableChannels": ["speaker",
            // "receiver"]}.
            val result = mapOf(
                "currentChannel" to currentChannel,
                "availableChannels" to availableChannels
            )
            resolve(result)
        } catch (e: Exception) {
            Logger.e("AudioChannelQueryBridge", "query channel error",e)
            reject(e.message ?: "query channel exception")
        }
    }
}
