/*
 * Holds one text file's contents in a state flow. load fills it from disk, onTextChange follows
 * the user's edits, and save writes the current text back, all at the same path under filesDir.
 */
package dev.seldaria.jellyfin.settings.presentation.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** A settings file's text, read from and saved to its path relative to the app's files folder. */
class SettingsFileEditViewModel(
    private val application: Application,
) : ViewModel() {
    private val _text = MutableStateFlow("")
    val text: StateFlow<String> = _text.asStateFlow()

    /** Reads the file; one that does not exist yet reads as empty. */
    fun load(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _text.value = file(filePath).takeIf { it.exists() }?.readText().orEmpty()
        }
    }

    fun onTextChange(text: String) {
        _text.value = text
    }

    fun save(filePath: String) {
        // Taken before the launch, so edits made while the write runs do not change what is saved.
        val text = _text.value
        viewModelScope.launch(Dispatchers.IO) {
            // mkdirs first creates missing folders, such as mpv for mpv/mpv.conf.
            file(filePath).apply { parentFile?.mkdirs() }.writeText(text)
        }
    }

    private fun file(filePath: String) = File(application.filesDir, filePath)
}
