/*
 * Wraps the private no-argument constructor in a public one that takes Kotlin's
 * DefaultConstructorMarker.
 */
package app.util.access;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateConstructorAccess {
	private PrivateConstructorAccess() {
	}

	public PrivateConstructorAccess(DefaultConstructorMarker marker) {
		this();
	}
}
