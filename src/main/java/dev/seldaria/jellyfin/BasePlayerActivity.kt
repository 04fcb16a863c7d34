package dev.seldaria.jellyfin

import unnamed.ComponentActivity

/** Base of the player's activity. */
abstract class BasePlayerActivity : ComponentActivity()
