/*
 * Static holders shared across the whole process: a volatile list and a concurrent map.
 */
package app.screens;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ListCache {
    public static volatile List cachedList;
    public static final ConcurrentHashMap cachedTasks = new ConcurrentHashMap();
}
