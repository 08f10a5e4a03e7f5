/*
 * Holds a non-null session id and compares, hashes and prints by it alone.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null id is rejected at construction, so equals and hashCode never meet null.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails that = (SessionDetails) other;
        if (!Intrinsics.areEqual(sessionId, that.sessionId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal ids give equal hashes.
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}
