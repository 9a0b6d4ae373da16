package app.camera.image;

/** CameraX's DynamicRange (the GL renderer's input range, passed through to its init) under an invented name (CameraX is not served). */
public final class GlOptions {
    /** The bit depth of the range: 8 for SDR, 10 for the HDR ranges. */
    public final int bitDepth;

    public GlOptions() {
        this(8);
    }

    public GlOptions(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public boolean isTenBit() {
        return bitDepth == 10;
    }
}
