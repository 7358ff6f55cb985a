// Stand-in for Reown AppKit's action entries (not served): a clickable row with an optional icon.
package com.valtatix.appkit.ui.components.internal.commons.entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ActionEntry(
    text: String,
    isEnabled: Boolean = true,
    icon: (@Composable (Color) -> Unit)? = null,
    onClick: () -> Unit,
) {
    val color = if (isEnabled) Color.White else Color.Gray
    Row(Modifier.clickable(isEnabled, onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        icon?.invoke(color)
        Text(text, Modifier.padding(start = 8.dp), color)
    }
}

/** An entry shown greyed out; with [isEnabled] it still takes clicks. */
@Composable
fun DisabledActionEntry(isEnabled: Boolean = true, onClick: () -> Unit) {
    Text("Disabled", Modifier.clickable(isEnabled, onClick = onClick).padding(12.dp), Color.Gray)
}
