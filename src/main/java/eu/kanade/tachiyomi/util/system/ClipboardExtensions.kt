package eu.kanade.tachiyomi.util.system

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts [content] on the clipboard under [label]. */
fun Context.copyToClipboard(label: String, content: String) {
    // Replaces whatever the clipboard held.
    getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(label, content))
}
