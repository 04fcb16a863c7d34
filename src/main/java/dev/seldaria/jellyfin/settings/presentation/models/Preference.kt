/*
 * Models the settings screen as a tree: groups hold other preferences, and each value kind carries
 * its current value along with the key or permission it is saved under. The screen sends a changed
 * copy back, and SettingsViewModel stores it according to its kind.
 */
package dev.seldaria.jellyfin.settings.presentation.models

/** A card of the settings tree; the value ones name the key their value is kept under in the preferences. */
sealed interface Preference {
    /**
     * String resource id of the card's title; every kind has one, so a list can label a card
     * without checking its kind.
     */
    val nameStringResource: Int
}

/** Preferences nested under one card; opening it shows them. */
data class PreferenceGroup(
    override val nameStringResource: Int,
    val preferences: List<Preference>,
) : Preference

/** A boolean setting. */
data class PreferenceSwitch(
    override val nameStringResource: Int,
    val descriptionStringResource: Int?,
    val key: String,
    val value: Boolean,
) : Preference

/** One of several values; options are the values with their labels. */
data class PreferenceSelect(
    override val nameStringResource: Int,
    val key: String,
    val options: List<Pair<String, Int>>,
    val value: String?,
) : Preference

/** A set of the option values; options are the values with their labels. */
data class PreferenceMultiSelect(
    override val nameStringResource: Int,
    val key: String,
    val options: List<Pair<String, Int>>,
    val value: Set<String>,
) : Preference

/** A whole number setting. */
data class PreferenceIntInput(
    override val nameStringResource: Int,
    val key: String,
    val value: Int,
) : Preference

/** A long whole number setting. */
data class PreferenceLongInput(
    override val nameStringResource: Int,
    val key: String,
    val value: Long,
) : Preference

/** A runtime permission the app asks for, and whether the user refused it for good. */
data class PreferencePermission(
    override val nameStringResource: Int,
    val descriptionStringResource: Int,
    val permission: String,
    val permanentlyDenied: Boolean,
) : Preference
