package rendering;

import frames.FrameTask;

/** Stand-in for a library renderer type under an invented name: the frame callback it has posted, if any. */
public class FrameScheduler {
    public FrameTask frameCallback;
}
