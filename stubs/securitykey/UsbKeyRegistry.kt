package securitykey

import android.hardware.usb.UsbDevice
import usb.ManagedUsbKey

/**
 * Stand-in for the security key library's USB device registry (not served): it supports no
 * device, so every attached key is ignored; managedDevices maps each managed device to its key.
 */
class UsbKeyRegistry {
    val managedDevices: Any? = HashMap<Any?, Any?>()

    fun isSupported(device: UsbDevice?): Boolean = false

    fun createDevice(device: UsbDevice?): ManagedUsbKey = ManagedUsbKey(device)
}
