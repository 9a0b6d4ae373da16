/*
 * Holds one shared ServiceConfig, created when the class loads, around a WorkerPool built with 10.
 */
package app.chat;

import call.WorkerPool;

import state.ServiceConfig;

public abstract class Defaults {
    public static final ServiceConfig defaultConfig;

    static {
        defaultConfig = new ServiceConfig(new WorkerPool(10));
    }
}
