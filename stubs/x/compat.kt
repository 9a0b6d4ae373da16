package x

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Handler

// CameraX's camera2 compat wrappers under their R8 names: a capture session or camera device with,
// before API 28, the handler its calls are posted on.

/** CameraCaptureSessionCompat (API 28+). */
class h_2(@JvmField val session: CameraCaptureSession, @JvmField val params: Any?)

/** The capture session compat's handler parameters. */
class i_2(@JvmField val handler: Handler)

/** CameraDeviceCompat (before API 28). */
class m_2(@JvmField val device: CameraDevice, @JvmField val params: o_2)

/** CameraDeviceCompat (API 28+). */
class n_2(@JvmField val device: CameraDevice, @JvmField val params: Any?)

/** The camera device compat's handler parameters. */
class o_2(@JvmField val handler: Handler)
