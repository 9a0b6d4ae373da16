package j0

/** CameraX's CameraInfoInternal under its R8 name (no camera here): i is the lens facing. */
interface a0_2 {
    fun i(): Int
}
