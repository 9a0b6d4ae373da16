package d0

/** CameraX ImageCapture use case under its R8 name (a stand-in: CameraX is not served by the registry). */
class u0_2 : y1_2()
