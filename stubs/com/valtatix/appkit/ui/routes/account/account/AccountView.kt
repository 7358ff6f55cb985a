// Stand-in for Reown AppKit's account route (not served): the connected address and a Disconnect action.
package com.valtatix.appkit.ui.routes.account.account

import accounts.ConnectedAccount
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.valtatix.appkit.ui.components.button.AppKitState
import theme.AppKitColors

/**
 * onChangeNetworkState is never called here, so this screen offers no way to change network,
 * unlike the library's account view.
 */
@Composable
fun AccountRoute(
    state: AppKitState,
    theme: AppKitColors,
    connectedAccount: ConnectedAccount?,
    onAction: (String) -> Unit,
    onCopyAddress: () -> Unit,
    onChangeNetworkState: () -> Unit,
) {
    val connected by state.isConnected.collectAsState()
    Column {
        Text(
            if (connected && connectedAccount != null) connectedAccount.address else "Not connected",
            Modifier.clickable(onClick = onCopyAddress),
            connectedAccount?.color ?: theme.accent,
        )
        Button(onClick = { onAction("disconnect") }) { Text("Disconnect") }
    }
}
