package d0

/** CameraX UseCase under its R8 name (a stand-in: CameraX is not served by the registry). */
abstract class y1_2
