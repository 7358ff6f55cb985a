/*
 * Shows a wallet login screen built with Jetpack Compose and closes the activity from its back
 * icon. A modal bottom sheet state feeds one BottomSheetNavigator, which is shared by the
 * navigation controller and ModalBottomSheetLayout. The layout wraps a Scaffold that stacks a
 * stretched background image and a column of headings, sign-in items and an email form. A NavHost
 * at the bottom of that column starts at Screen.Lab.route, adds the destinations from appKitGraph
 * and a message dialog that takes its text from the route.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.bradetro.toothbrush.R
import com.bradetro.toothbrush.ui.LabScreen
import com.bradetro.toothbrush.ui.MessageScreen
import com.valtatix.appkit.ui.appKitGraph
import app.onboarding.email.EmailForm
import app.onboarding.email.IconTextItem
import routes.Screen

/**
 * Turns off the lint check for ignored return values across the whole activity.
 */
@SuppressLint("CheckResult")
class LoginWithWalletActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContent so the window already draws behind the
        // system bars when the first frame is laid out.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            // Keyed on Unit, so it runs once when the content first enters composition. It applies
            // edge-to-edge again with both status bar scrims transparent. Because the
            // detectDarkMode lambda always returns true, the bar is styled as dark and its icons
            // draw light over the background image.
            DisposableEffect(Unit) {
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb()) { true },
                )
                // There is nothing to undo, but a DisposableEffect block must end with an
                // onDispose call.
                onDispose { }
            }
            Box {
                // Sheets start hidden, and skipHalfExpanded makes them open straight to fully
                // expanded with no half-height stop.
                val sheetState = androidx.compose.material.rememberModalBottomSheetState(
                    initialValue = androidx.compose.material.ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                // Keyed on sheetState, so the same navigator instance survives recomposition. That
                // one instance must reach both the controller and the layout so sheet destinations
                // appear in this layout.
                val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
                // Passing the bottom sheet navigator registers it with the controller alongside
                // the default composable and dialog navigators.
                val navController = rememberNavController(bottomSheetNavigator)
                val scaffoldState = rememberScaffoldState()
                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    sheetShape = 36.dp.let {
                        // Only the top corners are rounded: topStart and topEnd are 36dp, and
                        // bottomEnd and bottomStart are 0dp.
                        RoundedCornerShape(it, it, 0.dp, 0.dp)
                    },
                ) {
                    // The top bar is empty, and the scaffold padding is applied only to the
                    // NavHost further down.
                    Scaffold (scaffoldState = scaffoldState, topBar = {}){ scaffoldPadding ->
                        Box (modifier = Modifier.fillMaxSize()){
                            // FillBounds stretches the image to the full box in both directions
                            // without keeping its aspect ratio.
                            Image(
                                painter = painterResource(id = R.mipmap.login_bg),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                            // spacedBy adds 10dp between every pair of children on top of any
                            // Spacer. For example, the 40dp Spacer under the title leaves 10 + 40
                            // + 10 = 60dp between the title and the next text.
                            Column (
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // No spacing is added before the first child, so this keeps the
                                // back icon 40dp below the top of the column.
                                Spacer(modifier = Modifier.height(40.dp))
                                Image(
                                    painter = painterResource(id = R.mipmap.back_home_ico),
                                    contentDescription = "",
                                    modifier = Modifier.clickable  {
                                        // Ends this activity, so the user returns to whatever
                                        // screen is below it in the task.
                                        finish()
                                    }
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(text = "Log in using wallet", color = Color.White, fontSize =26.sp,)
                                Spacer(modifier = Modifier.height(40.dp))
                                Text(
                                    text = "Created through a third-party account",
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.color_8391a1),
                                    textAlign = TextAlign.Center,
                                )
                                IconTextItem(text = "Create using Google account", icon = R.mipmap.chrome_ico, onClick = {})
                                IconTextItem(text = "Create using Apple account", icon = R.mipmap.apple_ico, onClick = {})
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(
                                    text = "Create via email",
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.color_8391a1),
                                    textAlign = TextAlign.Center
                                )
                                EmailForm (text = "", onClick = {})
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(
                                    text = "Log in via connected wallet",
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.color_8391a1),
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // The host lives inside the scrolling-free column, so its
                                // destinations render below the static section above. LabScreen
                                // gets the controller so it can navigate to the other routes, such
                                // as Screen.Message.route followed by "/" and the text to show.
                                androidx.navigation.compose.NavHost(
                                    navController = navController,
                                    startDestination = Screen.Lab.route,
                                    modifier = Modifier.padding(scaffoldPadding),
                                    builder = {
                                        composable(
                                            route = Screen.Lab.route,
                                            content = {
                                                LabScreen(navController)
                                            }
                                        )
                                        appKitGraph(navController)
                                        // The message text is passed in as a route argument.
                                        dialog(
                                            route =  Screen.Message.route + "/{messageArg}",
                                            arguments = listOf(
                                                navArgument ("messageArg"){
                                                    // The path segment is read as a plain string and
                                                    // stored in the back stack entry's arguments bundle
                                                    // under the key "messageArg".
                                                    type = NavType.StringType
                                                },
                                            ),
                                            dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
                                        ) {
                                            // The route pattern only matches when the segment is
                                            // present, so a missing value would mean the back
                                            // stack entry is inconsistent. In that case this
                                            // throws instead of showing an empty message.
                                            val messageArg = it.arguments?.getString("messageArg") ?: throw IllegalStateException("Required value was null.")
                                            MessageScreen(navController, messageArg)
                                        }
                                    },
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Only passes the call to the superclass; the activity releases no resources of its own here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
