// Stand-in for Reown AppKit's button style (not served).
package buttons

import androidx.compose.ui.graphics.Color

data class ButtonStyle(val background: Color, val contentColor: Color)
