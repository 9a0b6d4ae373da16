package id;

import androidx.concurrent.futures.k;

/**
 * Stand-in for a CameraX camera2 control step (not served here) that a posted runnable (app/compat/DispatchRunnable.java
 * kind 5) runs on the camera executor with the request's completer and its int value.
 */
public interface ChangeHandler {
    void handle(k completer, int value);
}
