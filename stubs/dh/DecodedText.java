package dh;

/** ZXing's Result as the R8 code reads it: a is the decoded text. */
public final class DecodedText {
    public final String a;

    public DecodedText(String a) {
        this.a = a;
    }
}
