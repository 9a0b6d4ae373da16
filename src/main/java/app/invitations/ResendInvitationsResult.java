/*
 * Every instance equals every other and hashes to Boolean.hashCode(true), which is 1231, so a hash
 * set keeps at most one; toString always reports success.
 */
package app.invitations;

public final class ResendInvitationsResult {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ResendInvitationsResult;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "ResendInvitationsResult(successful=true)";
    }
}
