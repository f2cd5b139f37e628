/*
 * Provides filled and outlined buttons that share one content layout: a text label with an
 * optional drawable icon placed before or after it. Both public buttons pass their arguments
 * straight to the Material button and hand the row content to ButtonContent.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.START,
) {
    // The button content runs in the Material button's RowScope, which is why ButtonContent is
    // declared as a RowScope extension.
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        ButtonContent(text, icon, iconPosition)
    }
}

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.START,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        ButtonContent(text, icon, iconPosition)
    }
}

@Composable
private fun RowScope.ButtonContent(text: String, @DrawableRes icon: Int?, iconPosition: ButtonIconPosition) {
    // At most one of the two icon branches runs, and the icon's padding always faces the text: end
    // padding when leading, start padding when trailing. With icon null neither branch runs and
    // only the text shows.
    if (icon != null && iconPosition == ButtonIconPosition.START) ButtonIcon(icon, Modifier.padding(end = Paddings.m))
    Text(text = text)
    if (icon != null && iconPosition == ButtonIconPosition.END) ButtonIcon(icon, Modifier.padding(start = Paddings.m))
}

@Composable
private fun ButtonIcon(@DrawableRes icon: Int, modifier: Modifier) {
    // contentDescription is null, so accessibility services read only the button text; the size is
    // added after the caller's padding modifier.
    Icon(painter = painterResource(icon), contentDescription = null, modifier = modifier.size(Sizes.iconSize))
}
