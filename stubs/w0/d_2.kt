package w0

/** CameraX StreamSharing use case under its R8 name (a stand-in: CameraX is not served by the registry). */
class d_2 : d0.y1_2()
