/*
 * Runs wallet login as one Compose screen. The AppKit connection state chooses between a connect
 * button and the account's address with sign and disconnect buttons. Meanwhile a background
 * collector turns wallet answers and errors from ModalSampleDelegate into a message screen.
 */
package com.bradetro.toothbrush.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.onboarding.email.FilledTextButton
import com.bradetro.toothbrush.ModalSampleDelegate
import com.bradetro.toothbrush.R
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.ui.components.button.rememberAppKitState
import com.valtatix.appkit.ui.openAppKit
import routes.Screen

/**
 * Log in with a connected wallet: connect it through the AppKit sheet, then have it sign a message;
 * the wallet's answer is shown in the message dialog.
 */
@Composable
fun LabScreen(navController: NavHostController) {
    // Recomposes whenever AppKit reports a connect or disconnect, which switches the set of
    // buttons below.
    val connected by rememberAppKitState(navController).isConnected.collectAsState()
    val loginMessage = stringResource(R.string.app_name) + " wallet login"
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; answers that arrive after that are dropped by the shared flow.
    LaunchedEffect(Unit) {
        ModalSampleDelegate.modalEvents.collect { event ->
            val text = when (event) {
                is Modal.Model.SessionRequestResponse -> event.result.toString()
                is Modal.Model.Error -> event.throwable.localizedMessage ?: "Something went wrong"
                else -> return@collect
            }
            // Uri.encode keeps slashes and other reserved characters in the text from breaking the
            // route; approved and deleted sessions never get here, because the when returns early
            // for them.
            navController.navigate(Screen.Message.route + "/" + Uri.encode(text))
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Read on each recomposition; a connected state without an account still shows the connect
        // button.
        val account = AppKit.getAccount()
        if (!connected || account == null) {
            FilledTextButton("Connect wallet", onClick = { navController.openAppKit(false) {} })
        } else {
            Text(account.address, color = Color.White)
            // Success shows nothing here, because the signature reaches the user through the
            // collector above; only a send error navigates directly.
            FilledTextButton("Sign message", onClick = {
                signMessage(account.address, loginMessage, {}, { error ->
                    navController.navigate(Screen.Message.route + "/" + Uri.encode(error.localizedMessage ?: "Error"))
                })
            })
            FilledTextButton("Disconnect", onClick = { AppKit.disconnect({}, {}) })
        }
    }
}
