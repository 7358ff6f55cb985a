package app.onboarding.email

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradetro.toothbrush.R

/**
 * A button with filled background
 * @param text The text to be displayed on the button
 * @param onClick The callback to be invoked when this button is clicked
 * @param modifier [Modifier] to be applied to the layout corresponding to the button.
 */
@Composable
fun FilledTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val defaultBackgroundColor = Color(0xFF3496FF)
    val defaultContentColor = Color(0xFFE5E7E7)

    // The same content color is passed to the button colors and again to the Text below, so the
    // label keeps it even when the button's own color handling would change it.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = defaultBackgroundColor,
            contentColor = defaultContentColor,
        )
    ) {
        // Explicit color overrides the content color the Button provides, including when disabled.
        Text(
            text = text,
            color = defaultContentColor,
        )
    }
}

/**
 * Item that shows a Icon with a [text] label next to it.
 * @param text The text to be displayed on the item
 * @param icon Icon of the item.
 * @param onClick The callback to be invoked when this icon item is clicked
 */
@Composable
internal fun IconTextItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {

    // Resolved once here so the label uses the same white on every recomposition of this item.
    val contentColor = colorResource(id = R.color.white)

    // Border and background share the 10.dp rounded shape so the fill does not spill past the
    // outlined corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(1.dp, colorResource(id = R.color.white_40), RoundedCornerShape(10.dp))
            .background(
                color = colorResource(id = R.color.white_20),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 20.dp inset before the icon and 5.dp gap after it; the row has no horizontal
        // padding of its own.
        Spacer(modifier = Modifier.width(20.dp))
        // An empty content description means accessibility services get no text for the icon; the
        // label beside it carries the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text,
            color = contentColor,
            fontSize = 15.sp
        )
    }
}
