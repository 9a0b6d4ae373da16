package f0;

/** CameraX UseCaseConfigFactory.CaptureType under its R8 name (a copy: CameraX is not served by the registry). */
public enum d_2 {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, METERING_REPEATING, UNDEFINED
}
