package commands;

import java.util.concurrent.Callable;

/** CameraX's callable run on an executor through a completer (CameraX is not served): its call() gives the completer's value. */
public interface CommandHandler extends Callable<Object> {
}
