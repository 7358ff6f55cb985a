// Stand-in for Reown AppKit's modal state (not served): whether the AppKit sheet is open and whether a
// wallet is connected.
package com.valtatix.appkit.ui.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.ui.APPKIT_ROUTE
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AppKitState(val isOpen: StateFlow<Boolean>, val isConnected: StateFlow<Boolean>)

@Composable
fun rememberAppKitState(navController: NavHostController): AppKitState {
    val scope = rememberCoroutineScope()
    return remember(navController) {
        val isOpen = navController.currentBackStackEntryFlow
            .map { it.destination.route == APPKIT_ROUTE }
            .stateIn(scope, SharingStarted.Eagerly, false)
        AppKitState(isOpen, AppKit.isConnected)
    }
}
