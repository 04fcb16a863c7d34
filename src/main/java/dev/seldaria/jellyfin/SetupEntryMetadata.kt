/*
 * Each call hands back the same map reference it was built with, not a copy, so all callers share
 * that one map.
 */
package dev.seldaria.jellyfin

import unnamed.ComposableFunction1

/**
 * Returns the constructor's map for every argument; the argument itself is ignored.
 */
public class SetupEntryMetadata(
	private val `$metadata`: Map<Object?, Object?>,
) : ComposableFunction1<Object?, Map<Object?, Object?>> {
	public override fun invoke(p1: Object?): Map<Object?, Object?> {
		return `$metadata`
	}
}
