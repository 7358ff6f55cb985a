/*
 * Keeps composable lambdas as fields of one object so each is built once and reused. Four fill
 * slots that hand in a color, a dark-theme flag or a button style; two render a whole AccountRoute
 * from preview state.
 */
package com.valtatix.appkit.ui.routes.account.account

import accounts.ConnectedAccount
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import buttons.ButtonStyle
import com.valtatix.appkit.ui.components.internal.commons.AppKitIcon
import com.valtatix.appkit.ui.components.internal.commons.AppKitIconToggle
import com.valtatix.appkit.ui.components.internal.commons.AppKitIconWithSize
import previews.AccountRoutePreviews
import theme.AppKitTheme

/**
 * Composable lambdas of AccountRoute.kt, created once and shared.
 */
object `ComposableSingletons$AccountRouteKt` {
  /**
   * The color argument is ignored; AppKitIcon is called with no arguments.
   */
  val lambda1: @Composable (Color) -> Unit = { color: Color ->
    AppKitIcon()
  }

  val lambda2: @Composable (Color) -> Unit = { color: Color ->
    AppKitIconWithSize(color)
  }

  /**
   * The dark-theme flag is not passed on.
   */
  val lambda3: @Composable (Boolean) -> Unit = { isDarkTheme: Boolean ->
    AppKitIconToggle()
  }

  /**
   * The label takes its color from the button style by copying the theme's buttonLabel style,
   * leaving the shared style unchanged.
   */
  val lambda4: @Composable (ButtonStyle) -> Unit = { buttonStyle: ButtonStyle ->
    Text(
        text = "Disconnect",
        style = AppKitTheme.typography.buttonLabel.copy(color = buttonStyle.contentColor),
    )
  }

  /**
   * Renders with no connected account, and every callback does nothing.
   */
  val lambda5: @Composable () -> Unit = {
    AccountRoute(
        state = AccountRoutePreviews.accountState(),
        theme = AccountRoutePreviews.theme(),
        connectedAccount = null,
        onAction = { action -> },
        onCopyAddress = {  },
        onChangeNetworkState = {  },
    )
  }

  /**
   * Same render, but with an account built from the preview theme's accent color.
   */
  val lambda6: @Composable () -> Unit = {
    AccountRoute(
        state = AccountRoutePreviews.accountState(),
        theme = AccountRoutePreviews.theme(),
        connectedAccount = ConnectedAccount(AccountRoutePreviews.theme().accent, "0000000"),
        onAction = { action -> },
        onCopyAddress = {  },
        onChangeNetworkState = {  },
    )
  }
}
