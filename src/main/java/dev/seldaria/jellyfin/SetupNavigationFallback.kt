/*
 * Always throws IllegalStateException naming the given screen, so invoke never returns normally.
 */
package dev.seldaria.jellyfin

import unnamed.ComposableFunction1

public object SetupNavigationFallback : ComposableFunction1<Object?, Void> {
	public override fun invoke(p1: Object?): Nothing {
		error("Unknown screen $p1")
	}
}
