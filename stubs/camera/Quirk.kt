package camera

/** CameraX's Quirk: a device's known fault, a marker. */
interface Quirk
