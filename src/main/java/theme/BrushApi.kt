/*
 * Wraps the given content in MaterialTheme with the dark colour set, replacing only its primary
 * colour.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Compose theme: dark, with the app's blue as primary colour. */
@Composable
fun BrushApi(content: @Composable () -> Unit) {
    MaterialTheme(colors = darkColors(primary = Color(0xFF3496FF)), content = content)
}
