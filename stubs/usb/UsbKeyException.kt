package usb

import java.io.IOException

/** A USB security key could not be used. */
class UsbKeyException(message: String) : IOException(message)
