package frames;

/** Stand-in for a library frame callback under an invented name: runs only while active. */
public class FrameTask {
    public boolean active = true;
}
