package e0

/** CameraX's GroupableFeature under its R8 name (CameraX is not served). */
interface a_2
