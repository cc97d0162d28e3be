/*
 * Handles the /audioChannel/switch bridge call by routing call audio to the speaker, earpiece,
 * wired headset or Bluetooth. handle trims and lowercases the requested name, maps aliases to one
 * of four channels, obtains AudioManager, then dispatches to a per-channel switch method. From
 * Android S onward, the switches pick a device from availableCommunicationDevices and call
 * setCommunicationDevice. Earlier versions toggle the deprecated speakerphone and Bluetooth SCO
 * flags instead. Each failing branch in handle reports through failure(), while success returns
 * the normalized channel.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import logging.Logger2
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.annotation.Keep
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.base.BaseApplication

@Service(
    alias = ["/audioChannel/switch"],
    function = [IBridge::class, IBridge::class],
    priority = 1
)
class AudioChannelBridge : SyncBridge<AudioChannelBridge.AudioChannelParam>() {

    companion object {
        private const val TAG = "AudioChannelBridge"
        private const val CHANNEL_SPEAKER = "speaker"
        private const val CHANNEL_RECEIVER = "receiver"
        private const val CHANNEL_HEADSET = "headset"
        private const val CHANNEL_BLUETOOTH = "bluetooth"
    }

    override fun handle(param: AudioChannelParam?, callback: IBridgeCallback?) {
        // A null param or channel becomes null here and fails as empty. For example, "  Earpiece "
        // becomes "earpiece", which normalizes to "receiver".
        val requested = param?.channel?.trim()?.lowercase()
        if (requested.isNullOrEmpty()) {
            failure("channel is empty")
            return
        }
        val channel = normalizeChannel(requested)
        if (channel == null) {
            failure("unsupported channel: $requested")
            return
        }
        // Falls back to the application context when the bridge has none.
        val context = getContext() ?: BaseApplication.getContext()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager == null) {
            failure("audio manager is null")
            return
        }
        try {
            val success = when (channel) {
                CHANNEL_SPEAKER -> switchToSpeaker(audioManager)
                CHANNEL_RECEIVER -> switchToReceiver(audioManager)
                CHANNEL_HEADSET -> switchToHeadset(audioManager)
                CHANNEL_BLUETOOTH -> switchToBluetooth(audioManager)
                else -> false
            }
            // The reply carries the canonical channel, not the alias sent, e.g. "bt" answers
            // {success=true, channel=bluetooth}.
            if (success) {
                BaseBridge.success(
                    this,
                    mapOf(
                        "success" to true,
                        "channel" to channel
                    )
                )
            } else {
                failure("switch channel failed: $channel")
            }
        } catch (e: Exception) {
            // Any exception from a switch method is logged and its message returned, or a fixed
            // text when the message is null.
            Logger2.e(TAG, "switch channel error", e)
            failure(e.message ?: "switch channel exception")
        }
    }

    // 将各种别名归一为四种通道
    private fun normalizeChannel(channel: String): String? {
        return when (channel) {
            "speaker", "loudspeaker", "speakerphone" -> CHANNEL_SPEAKER
            "receiver", "earpiece" -> CHANNEL_RECEIVER
            "headset", "wired", "wired_headset", "earphone", "wiredheadset" -> CHANNEL_HEADSET
            "bluetooth", "bt", "bluetooth_sco" -> CHANNEL_BLUETOOTH
            else -> null
        }
    }

    /**
     * Even on S and later, if no built-in speaker is listed, control falls through to the legacy
     * calls, which end SCO before enabling speakerphone and report true without checking the
     * result.
     */
    private fun switchToSpeaker(audioManager: AudioManager): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = findCommunicationDevice(
                audioManager,
                setOf(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            )
            if (device != null) {
                return audioManager.setCommunicationDevice(device)
            }
        }
        // 未找到扬声器设备时回退到旧接口
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = true
        return true
    }

    /**
     * With no earpiece listed on S and later, clearCommunicationDevice returns routing to the
     * system default and still counts as success.
     */
    private fun switchToReceiver(audioManager: AudioManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = findCommunicationDevice(
                audioManager,
                setOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
            )
            if (device != null) {
                audioManager.setCommunicationDevice(device)
            } else {
                audioManager.clearCommunicationDevice()
                true
            }
        } else {
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
            true
        }
    }

    /**
     * Unlike the speaker, this has no fallback: on S and later a missing wired or USB headset
     * yields false, and older versions fail unless isWiredHeadsetOn. Otherwise they only turn off
     * speaker and SCO, leaving routing to the system.
     */
    private fun switchToHeadset(audioManager: AudioManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = findCommunicationDevice(
                audioManager,
                setOf(
                    AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                    AudioDeviceInfo.TYPE_USB_HEADSET
                )
            )
            if (device != null) {
                audioManager.setCommunicationDevice(device)
            } else {
                false
            }
        } else {
            if (!audioManager.isWiredHeadsetOn) {
                return false
            }
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
            true
        }
    }

    /**
     * Both SCO and A2DP devices qualify on S and later. Older versions turn the speaker off, start
     * SCO, then set the SCO flag, and always report true.
     */
    private fun switchToBluetooth(audioManager: AudioManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = findCommunicationDevice(
                audioManager,
                setOf(
                    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                )
            )
            if (device != null) {
                audioManager.setCommunicationDevice(device)
            } else {
                false
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
            true
        }
    }

    /**
     * The first device in the system's list whose type matches wins; targetTypes has no priority
     * order, so with both USB and wired headsets present the system's order decides. Below S it
     * returns null.
     */
    private fun findCommunicationDevice(
        audioManager: AudioManager,
        targetTypes: Set<Int>
    ): AudioDeviceInfo? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null
        }
        val devices = audioManager.availableCommunicationDevices
        return devices.firstOrNull { targetTypes.contains(it.type) }
    }

    @Keep
    data class AudioChannelParam(
        val channel: String?
    )
}
