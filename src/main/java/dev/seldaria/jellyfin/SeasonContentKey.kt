/*
 * Kotlin object with no fields, so one instance serves the whole program and holds nothing between
 * calls.
 */
package dev.seldaria.jellyfin

import unnamed.ComposableFunction1
import unnamed.entryKey

/**
 * Passes the argument unchanged to entryKey and returns its result.
 */
public object SeasonContentKey : ComposableFunction1<Object?, Object?> {
	public override fun invoke(p1: Object?): Object {
		return entryKey(p1)
	}
}
