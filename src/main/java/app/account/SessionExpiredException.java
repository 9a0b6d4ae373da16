/*
 * Unchecked exception with a message, thrown by SessionExpiryInterceptor on HTTP 401.
 */
package app.account;

public final class SessionExpiredException extends RuntimeException {
    public SessionExpiredException(String str) {
        super(str);
    }
}
