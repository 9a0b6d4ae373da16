package gl;

/** CameraX's GL InputFormat under an invented name: how the GL renderer samples its input texture. */
public enum InputFormat {
    UNKNOWN, DEFAULT, YUV
}
