package media;

/** media3's Timeline under an invented name: the windows and periods of what plays. */
public abstract class MediaTimeline {
    /** A timeline with nothing in it. */
    public static final MediaTimeline EMPTY = new MediaTimeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }
    };

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
