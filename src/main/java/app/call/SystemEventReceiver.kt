/*
 * Receives Android broadcasts for several unrelated owners. kind picks both the branch and the
 * type that target is cast to, so a receiver built with a mismatched target throws
 * ClassCastException on its first broadcast. Most branches turn an intent action or extra into a
 * call or state change on the owner, covering microphone toggling, storage, constraint trackers,
 * USB security keys, NFC, audio capabilities and headsets. Kind 6 only posts a task to the owner's
 * executor. Any kind not listed in the companion constants is handled as the Bluetooth headset
 * receiver.
 */
package app.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioDeviceInfo
import android.util.Log
import androidx.lifecycle.o1_2
import androidx.lifecycle.q0
import androidx.media3.common.AudioAttributes
import androidx.work.Logger
import audio.AudioCapabilitiesFactory
import audio.AudioCapabilitiesWatcher
import bluetooth.BluetoothHeadsetManager
import constraints.BatteryLevelTrackerTag
import constraints.BroadcastConstraintTracker
import constraints.ChargingTrackerTag
import constraints.StorageTrackerTag
import events.BroadcastCallback
import hardware.HwLog
import hardware.NfcMonitor
import headset.WiredHeadsetMonitor
import observe.BroadcastObserver
import ru.pelrotra.talk.activities.CallActivity
import securitykey.UsbKeyRegistry
import state.WatcherState
import app.helpers.StorageListener
import app.dispatch3.TaskRunnable
import usb.ManagedUsbKey
import usb.UsbKeyException
import util.StateNames
import watch.BroadcastWatcher
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Broadcast receiver whose behaviour is selected by [kind]; [target] is the object that owns it.
 */
class SystemEventReceiver(val kind: Int, val target: Any?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            RECEIVER_PIP_MICROPHONE -> {
                // Only the microphone picture-in-picture action is handled. Action extra 1 or 2
                // toggles the microphone, and a missing extra defaults to 0, which does nothing.
                if ("microphone_pip_intent" == intent.action) {
                    val pipAction = intent.getIntExtra("microphone_pip_action", 0)
                    if (pipAction == 1 || pipAction == 2) {
                        (target as CallActivity).toggleMicrophone()
                    }
                }
            }
            RECEIVER_STORAGE -> {
                val storage = target as StorageListener
                val action = intent.action
                // Only mounted and unmounted reach the listener; other storage actions are
                // ignored.
                if (Intent.ACTION_MEDIA_MOUNTED == action) {
                    storage.onMediaMounted()
                } else if (Intent.ACTION_MEDIA_UNMOUNTED == action) {
                    storage.onMediaUnmounted()
                }
            }
            RECEIVER_CONSTRAINT_TRACKER -> {
                val tracker = target as BroadcastConstraintTracker
                // The tracker's own kind chooses the action set: 0 charging, 1 battery level, and
                // any other value storage. Each set reports true for charging, battery okay or
                // storage OK and false for the opposite, ignores unknown actions, and returns
                // before logging when the action is null.
                when (tracker.kind) {
                    0 -> {
                        val action = intent.action ?: return
                        Logger.get().debug(ChargingTrackerTag.TAG, "Received $action")
                        // Power-connected and charging both report true, and power-disconnected
                        // and discharging both report false, so either broadcast of a pair updates
                        // the same state.
                        when (action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> tracker.updateState(false)
                            "android.os.action.DISCHARGING" -> tracker.updateState(false)
                            "android.os.action.CHARGING" -> tracker.updateState(true)
                            "android.intent.action.ACTION_POWER_CONNECTED" -> tracker.updateState(true)
                        }
                    }
                    1 -> {
                        if (intent.action == null) return
                        Logger.get().debug(BatteryLevelTrackerTag.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.BATTERY_OKAY" -> tracker.updateState(true)
                            "android.intent.action.BATTERY_LOW" -> tracker.updateState(false)
                        }
                    }
                    else -> {
                        if (intent.action == null) return
                        Logger.get().debug(StorageTrackerTag.TAG, "Received " + intent.action)
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> tracker.updateState(false)
                            "android.intent.action.DEVICE_STORAGE_OK" -> tracker.updateState(true)
                        }
                    }
                }
            }
            RECEIVER_BROADCAST_CALLBACK -> (target as BroadcastCallback).onBroadcast()
            RECEIVER_BROADCAST_WATCHER -> {
                val watcher = target as BroadcastWatcher
                // Every broadcast sets both the flag and the BROADCAST_RECEIVED state, whatever
                // its action or extras.
                watcher.received = true
                (watcher.stateData as q0<WatcherState>).k(WatcherState.BROADCAST_RECEIVED)
            }
            RECEIVER_USB_SECURITY_KEY -> {
                val observer = target as o1_2
                val action = intent.action
                if (action != null) {
                    HwLog.debug("Callback: %s", intent)
                    // Only this USB action is handled. The device extra is looked up in the
                    // registry's managed map. An already managed device is reclaimed. If reclaim
                    // throws UsbKeyException, the device is released and removed, and the code
                    // below then handles it like a new device.
                    if ("de.cotech.hw.ACTION_USB" == action) {
                        val device = intent.getParcelableExtra<UsbDevice>("device")
                        val registry = observer.Y as UsbKeyRegistry
                        val devices = registry.managedDevices as HashMap<Any?, Any?>
                        var refreshed = false
                        // Both synchronized blocks in this branch lock the same managedDevices
                        // map. The lookup-and-reclaim step and the later check-and-insert step
                        // therefore each run as one step against other holders of that lock.
                        synchronized(devices) {
                            val managed = devices[device] as ManagedUsbKey?
                            if (managed != null) {
                                try {
                                    managed.reclaim()
                                    refreshed = true
                                } catch (e: UsbKeyException) {
                                    HwLog.debug(
                                        "Failed to reclaim USB device, releasing (0x%s 0x%s)",
                                        Integer.toHexString(device!!.vendorId),
                                        Integer.toHexString(device.productId)
                                    )
                                    managed.release()
                                    devices.remove(device)
                                }
                            }
                        }
                        // A successful reclaim ends handling here, so an already managed device is
                        // not created a second time.
                        if (refreshed) {
                            HwLog.debug(
                                "Refreshed already managed device (0x%s 0x%s)",
                                Integer.toHexString(device!!.vendorId),
                                Integer.toHexString(device.productId)
                            )
                            return
                        }
                        // A device that was not refreshed must be supported and already have USB
                        // permission before a key is created. Without permission it is dropped
                        // with a log message; this branch does not request permission.
                        if (!(observer.Y as UsbKeyRegistry).isSupported(device)) {
                            HwLog.debug("Ignoring unknown security key USB device (%s)", device)
                        } else if ((observer.Z as UsbManager).hasPermission(device)) {
                            HwLog.debug("Permission for device already available!")
                            val keyRegistry = observer.Y as UsbKeyRegistry
                            if (!keyRegistry.isSupported(device)) {
                                HwLog.debug("Ignoring unknown security key USB device (%s)", device!!.deviceName)
                            } else {
                                val keyDevices = keyRegistry.managedDevices as HashMap<Any?, Any?>
                                synchronized(keyDevices) {
                                    // containsKey is checked again under the lock, so a device
                                    // added since the first lookup is logged and left as is rather
                                    // than replaced.
                                    if (keyDevices.containsKey(device)) {
                                        HwLog.debug(
                                            "USB security key already managed, ignoring (%s)",
                                            device!!.deviceName
                                        )
                                    } else {
                                        try {
                                            // If createDevice throws IOException, the error is
                                            // logged and nothing is stored, so a later broadcast
                                            // for the same device starts over.
                                            val key = keyRegistry.createDevice(device)
                                            keyDevices[device] = key
                                        } catch (e: IOException) {
                                            HwLog.tree.error(e, "Failed to initialize usb device!")
                                        }
                                    }
                                }
                            }
                        } else {
                            HwLog.debug("Didn't get permission for security key, giving up.")
                        }
                    }
                }
            }
            RECEIVER_OBSERVER ->
                ((target as BroadcastObserver).executor as Executor).execute(TaskRunnable(26, this, context))
            RECEIVER_NFC -> {
                val listener = (target as NfcMonitor).listener
                // The extra uses NfcAdapter's states, where 1 is STATE_OFF and 3 is STATE_ON. The
                // turning-on and turning-off states are ignored, and a missing extra defaults to
                // 1, which reports NFC as disabled.
                val adapterState = intent.getIntExtra("android.nfc.extra.ADAPTER_STATE", 1)
                if (adapterState != 1) {
                    if (adapterState == 3) {
                        listener.onNfcEnabledChanged(true)
                    }
                } else {
                    listener.onNfcEnabledChanged(false)
                }
            }
            RECEIVER_AUDIO_CAPABILITIES -> {
                // The sticky broadcast delivered at registration is skipped, so only later changes
                // reach the watcher. Capabilities are rebuilt from the intent plus the watcher's
                // current attributes and routed device, either of which may be null.
                if (!isInitialStickyBroadcast) {
                    val watcher = target as AudioCapabilitiesWatcher
                    watcher.onCapabilitiesChanged(
                        AudioCapabilitiesFactory.fromIntent(
                            context,
                            intent,
                            watcher.attributes as AudioAttributes?,
                            watcher.routedDevice as AudioDeviceInfo?
                        )
                    )
                }
            }
            RECEIVER_WIRED_HEADSET -> {
                // Only plug state 1 counts as plugged in; any other value counts as unplugged,
                // including a missing extra, which reads as 0. pluggedIn is written before
                // onStateChanged is called.
                val plugState = intent.getIntExtra("state", 0)
                val monitor = target as WiredHeadsetMonitor
                monitor.pluggedIn = plugState == 1
                monitor.onStateChanged()
            }
            else -> {
                val manager = target as BluetoothHeadsetManager
                // All headset broadcasts are ignored while the manager's state is 1. Otherwise the
                // closing state log runs after either action, except on the early return below.
                if (manager.state != 1) {
                    val action = intent.action
                    if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" == action) {
                        val connectionState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0)
                        Log.d(
                            "s0",
                            "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_CONNECTION_STATE_CHANGED, s=" +
                                BluetoothHeadsetManager.stateToString(connectionState) + ", sb=" +
                                isInitialStickyBroadcast + ", BT state: " + StateNames.nameOf(manager.state)
                        )
                        // Connection states follow BluetoothProfile. For 2 (connected), the SCO
                        // attempt count is reset and audio devices are refreshed. For 1 and 3, a
                        // message is only logged. For 0 (disconnected), the manager is stopped
                        // before refreshing. A missing extra reads as 0 and is treated as a
                        // disconnect.
                        if (connectionState == 2) {
                            manager.scoAttempts = 0
                            manager.updateAudioDeviceState()
                        } else if (connectionState == 1) {
                            Log.d("s0", "+++ Bluetooth is connecting...")
                        } else if (connectionState == 3) {
                            Log.d("s0", "+++ Bluetooth is disconnecting...")
                        } else if (connectionState == 0) {
                            manager.stop()
                            manager.updateAudioDeviceState()
                        }
                    } else if ("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED" == action) {
                        // Audio states follow BluetoothHeadset, matching the log messages: 12
                        // connected, 11 connecting, and 10 disconnected, which is also the default
                        // when the extra is missing.
                        val audioState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10)
                        Log.d(
                            "s0",
                            "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_AUDIO_STATE_CHANGED, s=" +
                                BluetoothHeadsetManager.stateToString(audioState) + ", sb=" +
                                isInitialStickyBroadcast + ", BT state: " + StateNames.nameOf(manager.state)
                        )
                        if (audioState == 12) {
                            // Any audio-connected broadcast cancels the timer, but the state moves
                            // to 7 only from 6; from any other state, only a warning is logged.
                            manager.cancelTimer()
                            if (manager.state == 6) {
                                Log.d("s0", "+++ Bluetooth audio SCO is now connected")
                                manager.state = 7
                                manager.scoAttempts = 0
                                manager.updateAudioDeviceState()
                            } else {
                                Log.w("s0", "Unexpected state BluetoothHeadset.STATE_AUDIO_CONNECTED")
                            }
                        } else if (audioState == 11) {
                            Log.d("s0", "+++ Bluetooth audio SCO is now connecting...")
                        } else if (audioState == 10) {
                            Log.d("s0", "+++ Bluetooth audio SCO is now disconnected")
                            // The initial sticky disconnected broadcast returns before the closing
                            // log line, so it neither refreshes audio devices nor logs onReceive
                            // done.
                            if (isInitialStickyBroadcast) {
                                Log.d("s0", "Ignore STATE_AUDIO_DISCONNECTED initial sticky broadcast.")
                                return
                            }
                            manager.updateAudioDeviceState()
                        }
                    }
                    Log.d("s0", "onReceive done: BT state=" + StateNames.nameOf(manager.state))
                }
            }
        }
    }

    /**
     * Kind values are passed by whoever constructs the receiver. No constant exists for the
     * Bluetooth branch, which handles every value not listed here.
     */
    companion object {
        private const val RECEIVER_PIP_MICROPHONE = 0
        private const val RECEIVER_STORAGE = 1
        private const val RECEIVER_CONSTRAINT_TRACKER = 2
        private const val RECEIVER_BROADCAST_CALLBACK = 3
        private const val RECEIVER_BROADCAST_WATCHER = 4
        private const val RECEIVER_USB_SECURITY_KEY = 5
        private const val RECEIVER_OBSERVER = 6
        private const val RECEIVER_NFC = 7
        private const val RECEIVER_AUDIO_CAPABILITIES = 8
        private const val RECEIVER_WIRED_HEADSET = 9
    }
}
