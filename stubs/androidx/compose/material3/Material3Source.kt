// Stand-in for the source-form androidx.compose.material3 composables the screens call: each records
// a GapNode with its words, state and callbacks; containers draw their content inside it.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

@RequiresOptIn
annotation class ExperimentalMaterial3Api

@Suppress("UNUSED_PARAMETER")
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle()) {
    // Modifier, color and style are ignored here, while Material3 Text lays out and draws with
    // them.
    currentComposer.emit("Text", text)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    // A disabled button records no onClick in this stub, so clicking its node throws; a disabled
    // Material3 Button simply ignores clicks.
    currentComposer.emit("Button", null, "enabled" to enabled, "onClick" to onClick.takeIf { enabled }, content = content)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    currentComposer.emit("IconButton", null, "enabled" to enabled, "onClick" to onClick.takeIf { enabled }, content = content)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    currentComposer.emit("Icon", contentDescription, "icon" to imageVector)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    currentComposer.emit("Divider")
}

/** Draws the top bar, then the content; nothing is laid out, so the content gets no padding. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Scaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) {
    topBar()
    content(PaddingValues())
}

@ExperimentalMaterial3Api
@Suppress("UNUSED_PARAMETER")
@Composable
fun TopAppBar(
    title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    currentComposer.emit("TopAppBar") {
        navigationIcon()
        title()
        RowScopeInstance.actions()
    }
}
