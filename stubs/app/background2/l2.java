package app.background2;

/** The keyboard controller (i4.l2, SoftwareKeyboardController) under the second name some files use for it. */
public interface l2 extends i4.l2 {
}
