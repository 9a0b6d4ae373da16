package dh;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import java.util.Map;

/**
 * ZXing's MultiFormatReader under its R8 name: b (field) its readers, set by c (setHints); b decodes
 * a bitmap (decodeWithState); reset clears the readers' state.
 */
public final class e_2 {
    public final MultiFormatReader reader;
    public Object b;

    public e_2() {
        reader = new MultiFormatReader();
    }

    /** Over a reader whose hints are set already (its readers made). */
    public e_2(MultiFormatReader reader) {
        this.reader = reader;
        b = reader;
    }

    public void c(Map hints) {
        reader.setHints(hints);
        b = reader;
    }

    public DecodedText b(a0.e_2 bitmap) throws NotFoundException {
        return new DecodedText(reader.decodeWithState((BinaryBitmap) bitmap.X).getText());
    }

    public void reset() {
        reader.reset();
    }
}
