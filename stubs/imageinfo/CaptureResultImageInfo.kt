package imageinfo

import app.camera.image.ImageMetadata
import cameracore.CameraCaptureResult

/** CameraX's CameraCaptureResultImageInfo (stand-in: CameraX is not served): a frame's info with the capture result it came from. */
class CaptureResultImageInfo(val captureResult: CameraCaptureResult) : ImageMetadata
