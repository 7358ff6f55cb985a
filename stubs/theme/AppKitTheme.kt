// Stand-in for Reown AppKit's theme (not served): its accent colour and button label style.
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AppKitColors(val accent: Color)

class AppKitTypography(val buttonLabel: TextStyle)

object AppKitTheme {
    val colors = AppKitColors(accent = Color(0xFF47A1FF))
    val typography = AppKitTypography(TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
}
