/*
 * Immutable permission prompt state whose derived flag decides when the interstitial appears.
 */
package dev.seldaria.jellyfin.setup.presentation.permission

data class PermissionState(
    val currentRequest: PermissionRequest? = null,
    val permanentlyDenied: Boolean = false,
    val dismissedThisSession: Boolean = false,
) {
    /**
     * Ignores permanentlyDenied; only a pending, undismissed request shows it.
     */
    val showInterstitial: Boolean
        get() = currentRequest != null && !dismissedThisSession
}
