// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's Identifier under its R8 name: wraps one value; equal when the values are equal. */
data class h_2(@JvmField val value: Any)
