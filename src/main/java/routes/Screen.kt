/*
 * Each object carries the route string that navigation uses to reach its screen.
 */
package routes

/** Routes of the app's Compose screens. */
sealed class Screen(val route: String) {
    object Main : Screen("main")
    object Lab : Screen("lab")
    object Message : Screen("message")
    object WalletConnect : Screen("wallet_connect")
}
