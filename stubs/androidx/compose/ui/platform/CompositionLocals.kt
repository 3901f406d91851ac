// Stand-in for androidx.compose.ui.platform LocalContext and LocalUriHandler (with AndroidUriHandler).
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalUriHandler = staticCompositionLocalOf<UriHandler> { error("CompositionLocal LocalUriHandler not present") }

interface UriHandler {
    fun openUri(uri: String)
}

/** Opens a link by starting a view intent for it. */
class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
