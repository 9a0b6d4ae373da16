package mediautil;

/** media3's Consumer (androidx.core.util.Consumer) under an invented name. */
public interface ValueConsumer {
    void accept(Object value);
}
