/*
 * Shows a Compose screen whose navigation graph can display destinations either as full pages or
 * as modal bottom sheets. A hidden sheet state is wrapped in a BottomSheetNavigator, and the nav
 * controller is built with that navigator. This lets sheet destinations render inside
 * ModalBottomSheetLayout, under a Scaffold with a back-arrow top bar. The graph starts at
 * MainScreen and also takes the destinations that appKitGraph adds.
 */
package com.bradetro.toothbrush.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bradetro.toothbrush.R
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.valtatix.appkit.ui.appKitGraph
import routes.Screen
import screens.MainScreen
import theme.BrushApi

class ComposeActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BrushApi{
                // With skipHalfExpanded set, the sheet goes straight from hidden to fully
                // expanded, with no half-open stop.
                val state = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                // Keyed on state, so the navigator is rebuilt only when the sheet state object
                // changes. The nav controller below must receive this same instance, or sheet
                // destinations would have nothing to render them.
                val bottomSheetNavigator = remember(state) { BottomSheetNavigator(sheetState = state) }
                val navController = rememberNavController(bottomSheetNavigator)
                Scaffold(
                    scaffoldState = rememberScaffoldState(),
                    topBar ={
                        TopAppBar(
                            title = { Text(stringResource(R.string.app_name)) },
                            navigationIcon = {
                                Icon(Icons.Default.ArrowBack,
                                    null,
                                    modifier = Modifier.clickable{
                                        // This closes the whole activity rather than popping the
                                        // nav back stack, so it leaves even from a nested
                                        // destination or an open sheet.
                                        finish()
                                    })
                            }
                        )
                    },
                ) { padding ->
                    ModalBottomSheetLayout(
                        bottomSheetNavigator = bottomSheetNavigator,
                        modifier = Modifier.padding(padding),
                        sheetShape = 16.dp.let { RoundedCornerShape(topStart = it, topEnd = it) },
                    ) {
                        // The start route has to match a destination registered in this block;
                        // Screen.Main.route is registered just below.
                        NavHost(navController, startDestination = Screen.Main.route) {
                            composable(Screen.Main.route) {
                                MainScreen(navController)
                            }
                            // Receives the same navController, so its destinations share one back
                            // stack with MainScreen.
                            appKitGraph(navController)
                        }
                    }
                }
            }

        }
    }
}
