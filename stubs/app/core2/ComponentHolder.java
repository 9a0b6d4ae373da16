package app.core2;

import com.google.android.datatransport.runtime.EventInternal;

import events.EventPayload;

/** datatransport's EventInternal.Builder under the name PendingTask uses: hands on to the library's. */
public final class ComponentHolder {
    private final EventInternal.Builder builder;

    public ComponentHolder(EventInternal.Builder builder) {
        this.builder = builder;
    }

    public ComponentHolder addMetadata(String name, String value) {
        builder.addMetadata(name, value);
        return this;
    }

    public EventPayload build() {
        return new EventPayload(builder.build());
    }
}
