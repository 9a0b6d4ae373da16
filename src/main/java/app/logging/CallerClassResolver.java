/*
 * Makes SecurityManager's protected getClassContext public, so callers can read the classes on the
 * current call stack.
 */
package app.logging;

public final class CallerClassResolver extends SecurityManager {
    public final Class<?>[] getClassContext() {
        return super.getClassContext();
    }
}
