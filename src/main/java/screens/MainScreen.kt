/*
 * Shows the connected wallet's address and one button whose action follows AppKit's live
 * connection state.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.onboarding.email.FilledTextButton
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.ui.components.button.rememberAppKitState
import com.valtatix.appkit.ui.openAppKit

/** The connected wallet's address, with a button that connects or disconnects it. */
@Composable
fun MainScreen(navController: NavHostController) {
    // collectAsState recomposes the screen whenever the connection flag changes, and that
    // recomposition also reads the account address below again.
    val connected by rememberAppKitState(navController).isConnected.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(AppKit.getAccount()?.address ?: "No wallet connected")
        // When connected, the button disconnects with empty success and error callbacks, so the
        // screen changes only through the connection flag. Otherwise it opens AppKit's UI through
        // the navigation controller.
        FilledTextButton(if (connected) "Disconnect" else "Connect wallet", onClick = {
            if (connected) AppKit.disconnect({}, {}) else navController.openAppKit(false) {}
        })
    }
}
