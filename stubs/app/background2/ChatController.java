package app.background2;

/** Compose UI's controller that a dismiss callback closes (the keyboard/sheet controller the screen holds). */
public interface ChatController extends ChatCallback {
    void dismiss();
}
