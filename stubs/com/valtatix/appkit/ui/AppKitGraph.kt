// Stand-in for Reown AppKit's navigation entry points (not served): a bottom sheet that connects the
// stand-in wallet, or shows the connected account with a Disconnect action.
package com.valtatix.appkit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accounts.ConnectedAccount
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.ui.components.button.rememberAppKitState
import com.valtatix.appkit.ui.routes.account.account.AccountRoute
import theme.AppKitTheme

const val APPKIT_ROUTE = "appkit"

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.appKitGraph(navController: NavHostController) {
    bottomSheet(APPKIT_ROUTE) {
        val state = rememberAppKitState(navController)
        val connected by state.isConnected.collectAsState()
        val account = AppKit.getAccount()
        Column(Modifier.padding(24.dp)) {
            if (!connected || account == null) {
                Text("Connect your Solana wallet")
                Button(onClick = {
                    AppKit.connect()
                    navController.popBackStack()
                }) { Text("Connect") }
            } else {
                AccountRoute(
                    state = state,
                    theme = AppKitTheme.colors,
                    connectedAccount = ConnectedAccount(AppKitTheme.colors.accent, account.address),
                    onAction = {
                        AppKit.disconnect({}, {})
                        navController.popBackStack()
                    },
                    onCopyAddress = {},
                    onChangeNetworkState = {},
                )
            }
        }
    }
}

/**
 * shouldOpenChooseNetwork is ignored in this stub, so the sheet always opens on connect or on the
 * account; AppKit opens its network chooser when it is true.
 */
fun NavHostController.openAppKit(shouldOpenChooseNetwork: Boolean, onError: (Throwable) -> Unit) {
    try {
        navigate(APPKIT_ROUTE)
    } catch (e: IllegalArgumentException) {
        onError(e)
    }
}
