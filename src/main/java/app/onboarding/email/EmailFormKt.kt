/*
 * Renders an email entry block: a row pairing a text field with a button, and a hint banner
 * underneath. The typed address lives only in local remembered state, since onClick takes no
 * arguments and cannot carry it out. The field's placeholder and the button's label come from the
 * shared lambdas in EmailScreenLambdas.
 */
package app.onboarding.email

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradetro.toothbrush.R

@Composable
fun EmailForm(
    text: String,
    onClick: () -> Unit,
) {

    // Survives recomposition through remember but starts empty again whenever EmailForm leaves and
    // re-enters the composition.
    var emailText by remember {
        mutableStateOf("")
    }

    // Stacks the input row above the hint so both fill the available width.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Border and background use the same 10.dp rounded shape so the translucent fill stays
        // inside the outline.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .height(56.dp)
                .border(1.dp, colorResource(id = R.color.white_40), RoundedCornerShape(10.dp))
                .background(
                    color = colorResource(id = R.color.white_20),
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each keystroke goes through onValueChange into emailText, and the recomposition that
            // follows shows the new value; transparent background and indicator let the row's own
            // border and fill show through.
            TextField(
                value = emailText,
                onValueChange = { emailText = it},
                modifier = Modifier
                    .width(220.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                ),
                shape = RoundedCornerShape(3.dp),
                placeholder = EmailScreenLambdas.placeholderLambda,
            )

            // fillMaxHeight stretches the button to the row's height so it lines up with the text
            // field.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(150.dp),
                enabled = false,
                shape = RoundedCornerShape(3.dp),
                content = EmailScreenLambdas.buttonLambda,
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // Hint banner with its own dark rounded background, padded so the small 11.sp text does
        // not touch its edges.
        Text(
            text = "Please enter the email address you used when filling in your wallet",
            color = colorResource(id = R.color.color_00f0ff),
            fontSize = 11.sp,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.color_06274e),
                    shape = RoundedCornerShape(size = 5.dp)
                )
                .padding(start = 19.dp, top = 10.dp, end = 19.dp, bottom = 10.dp)
        )
    }
}
