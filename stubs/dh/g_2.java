package dh;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * ZXing's PlanarYUVLuminanceSource under its R8 name: the whole frame (data size and crop size) from
 * its top left; the library's class is final, so this one hands on to it.
 */
public final class g_2 extends LuminanceSource {
    private final PlanarYUVLuminanceSource source;

    public g_2(byte[] yuvData, int dataWidth, int dataHeight, int width, int height) {
        super(width, height);
        source = new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, 0, 0, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
