/*
 * Draws the header shared by successful forgot-credentials screens: a centred, full-width column
 * with the success timer icon above the success title.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.theme.h2
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes
import fr.lantabex.pulsar.login.R

/**
 * The top of a forgot-credentials screen that succeeded: the success icon and title.
 */
@Composable
internal fun ForgotCredentialsHeaderSuccessScreen() = Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The icon is decorative, so it has no content description. Because padding comes after size,
    // the top gap is taken from inside the icon's fixed box rather than added above it.
    Image(
        painter = painterResource(id = R.drawable.ic_timer_success),
        contentDescription = null,
        modifier = Modifier
            .size(Sizes.icon)
            .padding(top = Paddings.large)
    )
    // The positional padding sets start, top and end and leaves the bottom at zero. Centring
    // inside the full-width box keeps wrapped title lines centred too.
    Text(
        text = stringResource(id = R.string.forgot_credentials_success_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Paddings.large, Paddings.medium, Paddings.large),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2
    )
}
