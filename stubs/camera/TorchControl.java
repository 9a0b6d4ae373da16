package camera;

/** Stand-in for CameraX's CameraControl torch switch (CameraX is not served): setTorch turns the torch on or off. */
public interface TorchControl {
    void setTorch(boolean on);
}
