package app.background2;

/** Stand-in for a Compose UI view holder under an invented name: its attachment to the window, detached on dispose. */
public class ViewHost {
    public final Attachment attachment;

    public ViewHost(Attachment attachment) {
        this.attachment = attachment;
    }

    public interface Attachment {
        void detach();
    }
}
