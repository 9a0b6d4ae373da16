/*
 * Abstract base whose subclasses supply a LogConfig; loading the class sets up log sinks and tags
 * once, and each construction submits an ActionDispatcher of kind 17 bound to the new instance.
 */
package app.base;

import app.camera.image.RoomFilter;
import app.core.ActionDispatcher;
import app.graphics.ColorAlphaKt;

import app.logging.LogConfig;
import app.logging.LogLevel;
import app.logging.LogSinkA;
import app.logging.LogSinkC;
import app.logging.LogSinkD;
import app.logging.LogTags;

import app.livedata.LiveDataHub;

public abstract class BaseLoggingActivity {
    static {
        new LogSinkA();
        new LogSinkC();
        Object obj = LogTags.DEFAULT;
        LogLevel logLevel = LogLevel.OFF;
        new LogTags();
        new LogSinkD();
    }

    public BaseLoggingActivity() {
        ColorAlphaKt.submit(new ActionDispatcher(17, this));
    }

    public abstract LogConfig createConfig();

    /**
     * By default back handling is allowed for any filter and router; subclasses may override this.
     */
    public boolean canHandleBack(RoomFilter filter, LiveDataHub router) {
        return true;
    }
}
