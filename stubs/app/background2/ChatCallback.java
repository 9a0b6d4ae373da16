package app.background2;

/** Compose UI's nullable controller as a dismiss callback receives it (used only as a type; see ChatController). */
public interface ChatCallback {
}
