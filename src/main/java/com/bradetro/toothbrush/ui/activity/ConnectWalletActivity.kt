/*
 * Shows a full-screen, transparent activity that drives a wallet connection through AppKit.
 * onCreate builds a bottom-sheet navigator around a zero-sized NavHost that starts at the
 * WalletConnect route and adds the AppKit graph. Unless BrushUtils.cachedFlag is set, it opens
 * AppKit half a second later. The start destination watches AppKit's connection state and closes
 * the activity once a connection it has seen goes away, and the connectAttempts field carries that
 * history across recompositions.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bradetro.toothbrush.R
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.valtatix.appkit.ui.appKitGraph
import com.valtatix.appkit.ui.components.button.rememberAppKitState
import com.valtatix.appkit.ui.openAppKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import routes.Screen
import util.BrushUtils
import util.MainHandler

@SuppressLint("CheckResult")
class ConnectWalletActivity : ComponentActivity() {
    /**
     * Counts compositions of the start destination that saw isConnected as true. Zero means no
     * connection has been seen yet, so a disconnected state at startup does not close the
     * activity. Example: false at 0 does nothing, true makes it 1, and a later false then calls
     * finish.
     */
    private var connectAttempts = 0
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge drawing before any
        // content is attached. The composition repeats it later with transparent system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Makes the window fill the screen in both directions, whatever size the theme gives it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        intent.getStringExtra("inputType")


        setContent {
            DisposableEffect(Unit) {
                    // Both bar colours are transparent and the detector lambda always returns
                    // true, so the dark variant is always picked. With Unit as the key, this runs
                    // once when the effect enters composition.
                    enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true })
                    onDispose {}
            }

            Box {
                val scaffoldState = rememberScaffoldState()
                val flag = true
                // The sheet starts hidden, and with skipHalfExpanded true it moves between hidden
                // and fully expanded with no half-open stop.
                val visibility =
                    rememberModalBottomSheetState(
                        ModalBottomSheetValue.Hidden,
                        skipHalfExpanded = flag
                    )
                // Keyed on the sheet state, so the navigator, and the nav controller built from
                // it, are reused across recompositions and rebuilt only if that state object
                // changes.
                val navigator = remember(visibility) { BottomSheetNavigator(sheetState = visibility) }
                val controller = rememberNavController(navigator)
                ModalBottomSheetLayout(
                    bottomSheetNavigator = navigator,
                    sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp),
                    content = {
                        val scaffoldColor = colorResource(id = R.color.transparent)
                        Scaffold(
                            scaffoldState = scaffoldState,
                            topBar = {},
                            backgroundColor = scaffoldColor,
                            content = { paddingValues ->
                                Box {
                                    Column(
                                        modifier = Modifier
                                            .padding(horizontal = 30.dp)
                                            .background(colorResource(id = R.color.transparent)),
                                        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        val route = Screen.WalletConnect.route
                                        // Zero width and height mean the NavHost itself takes no
                                        // room in the column, and the start destination emits no
                                        // UI either.
                                        var modifier = Modifier
                                            .padding(paddingValues)
                                            .width(0.dp)
                                            .height(0.dp)
                                        NavHost(
                                            navController = controller,
                                            startDestination = route,
                                            modifier = modifier
                                        ) {
                                            composable(route = Screen.WalletConnect.route) {
                                                // Bound to the same controller that the graph and
                                                // openAppKit use.
                                                val state = rememberAppKitState(navController = controller)
                                                state.isOpen.collectAsState()
                                                val connected by state.isConnected.collectAsState()
                                                // This block reruns whenever isConnected emits, so
                                                // the counter can grow past one. Only whether it is
                                                // nonzero matters.
                                                if (connected) {
                                                    connectAttempts++
                                                } else if (connectAttempts != 0) {
                                                    finish()
                                                }
                                            }
                                            // This check runs while the navigation graph is being
                                            // built, not when a destination is shown. With the
                                            // flag clear, AppKit opens 500 ms later through
                                            // MainHandler, outside the graph-building pass. With
                                            // the flag set, the activity finishes without opening
                                            // anything.
                                            if (!BrushUtils.cachedFlag) {
                                                MainHandler.getInstance().postDelayed({
                                                        controller.openAppKit(false) {
                                                        }
                                                    }, 500L)
                                            } else {
                                                finish()
                                            }
                                            // Adds AppKit's destinations to this host's graph, so
                                            // the shared controller can navigate to them when
                                            // openAppKit is called.
                                            appKitGraph(controller)
                                        }
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logs. The new intent is not passed to setIntent, so getIntent keeps returning the
        // one that started the activity.
        Log.e("moj","walletConnect--NewIntent")
    }

}
