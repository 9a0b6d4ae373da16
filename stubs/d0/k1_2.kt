package d0

/** CameraX Preview use case under its R8 name (a stand-in: CameraX is not served by the registry). */
class k1_2 : y1_2()
