// Stand-in for Reown AppKit's internal icons (not served), drawn with Material icons.
package com.valtatix.appkit.ui.components.internal.commons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AppKitIcon() = Icon(Icons.Default.AccountCircle, null)

@Composable
fun AppKitIconWithSize(color: Color) = Icon(Icons.Default.AccountCircle, null, Modifier.size(24.dp), color)

@Composable
fun AppKitIconToggle() = Icon(Icons.Default.KeyboardArrowDown, null)

@Composable
fun CheckIcon(modifier: Modifier = Modifier, tint: Color = Color.Unspecified) = Icon(Icons.Default.Check, null, modifier, tint)
