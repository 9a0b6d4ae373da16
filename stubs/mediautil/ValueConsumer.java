package mediautil;

import androidx.media3.common.util.Consumer;

/** media3's Consumer under an invented name (Java implements it). */
public interface ValueConsumer extends Consumer<Object> {
    void accept(Object value);
}
