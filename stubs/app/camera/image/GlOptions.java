package app.camera.image;

/** CameraX's DynamicRange (the GL renderer's input range) under an invented name (CameraX is not served): 8-bit SDR or 10-bit HDR. */
public final class GlOptions {
    private final boolean tenBit;

    public GlOptions(boolean tenBit) {
        this.tenBit = tenBit;
    }

    public boolean isTenBit() {
        return tenBit;
    }
}
