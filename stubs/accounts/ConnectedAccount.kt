// Stand-in for Reown AppKit's connected-account model (not served): avatar colour and address.
package accounts

import androidx.compose.ui.graphics.Color

data class ConnectedAccount(val color: Color, val address: String)
