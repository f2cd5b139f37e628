/*
 * Draws the final step of the forgot-credentials flow in two layouts. The simple layout shows the
 * shared success header, a plain description and a close button. The fuller layout shows a title,
 * a success or failure timer icon, a styled description and a button with a caller-chosen label.
 * In both layouts the button calls eventHandler::closeForgotCredentials, so pressing it always
 * closes the flow whatever its label says. The previews at the end hand off to the shared preview
 * helpers.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import fr.lantabex.pulsar.compose.theme.body1
import fr.lantabex.pulsar.compose.theme.h2
import fr.lantabex.pulsar.compose.ui.PrimaryButton
import fr.lantabex.pulsar.compose.ui.Container
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes
import fr.lantabex.pulsar.compose.utils.extension.text.toAnnotatedString
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsEventHandler
import fr.lantabex.pulsar.login.ui.forgotcredentials.common.ForgotCredentialsHeaderSuccessScreen
import fr.lantabex.pulsar.login.ui.forgotcredentials.showErrorPreview
import fr.lantabex.pulsar.login.ui.forgotcredentials.showResultPreview
import fr.lantabex.pulsar.login.ui.forgotcredentials.showSuccessPreview

/**
 * Takes only a description resource id; the header and the button label are fixed, so a caller
 * that needs a different title or label must use ForgotCredentialsWithResultScreen instead.
 */
@Composable
internal fun ForgotCredentialsResultScreen(
    eventHandler: ForgotCredentialsEventHandler, @StringRes description: Int
) = Column {
    ForgotCredentialsHeaderSuccessScreen()

    // stringResource returns a plain String, so any styling in the description resource is lost
    // here, unlike in the fuller screen below.
    Text(
        text = stringResource(id = description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Paddings.large, Paddings.medium, Paddings.large),
        textAlign = TextAlign.Center
    )

    // The weighted spacer takes whatever height the column has left over, which pushes the button
    // container to the bottom.
    Spacer(modifier = Modifier.weight(1f))
    Container {
        PrimaryButton(
            text = stringResource(id = R.string.forgot_credentials_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Paddings.large),
            onClick = eventHandler::closeForgotCredentials
        )
    }
}

/**
 * The title, description and cta arguments are all string resource ids. The success flag only
 * picks the timer icon; the text, layout and button action do not depend on it.
 */
@Composable
internal fun ForgotCredentialsWithResultScreen(
    eventHandler: ForgotCredentialsEventHandler,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes cta: Int,
    success: Boolean
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Paddings.large, Paddings.medium, Paddings.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        // If success is true the success timer drawable is shown, and if it is false the failure
        // one is. The padding is applied inside the fixed icon size, so it shrinks the drawn
        // image.
        Image(
            painter = painterResource(id = if (success) R.drawable.ic_timer_success else R.drawable.ic_timer_failure),
            contentDescription = "Timer",
            modifier = Modifier
                .size(Sizes.icon)
                .padding(Paddings.large, Paddings.medium, Paddings.large)
        )

        // The description resource may hold styled text, so it is read as spans and converted.
        val annotatedDescription = SpannedString(
            LocalContext
                .current
                .getText(description)
        ).toAnnotatedString()

        // The converted annotated string keeps the resource's spans, and body1 supplies the base
        // style beneath them.
        Text(
            text = annotatedDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Paddings.large, Paddings.medium, Paddings.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        // As in the simple screen, this spacer pushes the call-to-action button to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))
        Container {
            PrimaryButton(
                text = stringResource(id = cta),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.large),
                onClick = eventHandler::closeForgotCredentials
            )
        }
    }
}

/**
 * Each preview only calls a shared helper, so what it renders is set by that helper and not by
 * this file.
 */
@Preview
@Composable
private fun PreviewSuccess() = showSuccessPreview()

@Preview
@Composable
private fun PreviewResult() = showResultPreview()

@Preview
@Composable
private fun PreviewError() = showErrorPreview()
