package usb

import android.hardware.usb.UsbDevice

/**
 * Stand-in (the security key library is not served; no key is driven): a USB security key the
 * registry manages. reclaim takes the device again after it was re-attached; release lets it go.
 */
class ManagedUsbKey(val device: UsbDevice?) {
    var released = false
        private set

    fun reclaim() {
        if (released) throw UsbKeyException("Device already released")
    }

    fun release() {
        released = true
    }
}
