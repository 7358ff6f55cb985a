// Stand-in for Reown AppKit's preview helpers (not served): a connected state and the default colours.
package previews

import com.valtatix.appkit.ui.components.button.AppKitState
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppKitTheme

object AccountRoutePreviews {
    fun accountState() = AppKitState(MutableStateFlow(false), MutableStateFlow(true))

    fun theme() = AppKitTheme.colors
}
