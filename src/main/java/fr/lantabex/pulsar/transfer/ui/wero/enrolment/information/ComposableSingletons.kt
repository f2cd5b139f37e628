/*
 * Holds six ready-made composable lambdas that render the Wero information screen's text as three
 * title and description pairs, matched by the numeric suffix of their string resources. Each
 * lambda reads its text through stringResource and its style through MaterialTheme, so it must be
 * invoked inside a composition. Titles take the full width with standard padding on every side,
 * while descriptions drop the top padding so they sit right under whatever is placed above them.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import fr.lantabex.pulsar.compose.theme.titleStyle
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.transfer.R

/**
 * Titles and paragraphs shown on the Wero information screen.
 */
object ComposableSingletons {
    /**
     * The lambdas are vals of an object, so every access returns the same instance and callers do
     * not build a new lambda on each recomposition.
     */
    object WeroInformationScreenKt {
        @Suppress("ktlint:standard:property-naming")
        val `lambda-1`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_title_1),
                Modifier
                    .fillMaxWidth()
                    .padding(Paddings.standard),
                style = MaterialTheme.typography.titleStyle()
            )
        }

        /**
         * No top padding, so the spacing above this paragraph comes from whatever is placed before
         * it, such as a title's bottom padding.
         */
        @Suppress("ktlint:standard:property-naming")
        val `lambda-2`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_description_1),
                Modifier.padding(
                    start = Paddings.standard,
                    end = Paddings.standard,
                    bottom = Paddings.standard
                )
            )
        }

        @Suppress("ktlint:standard:property-naming")
        val `lambda-3`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_title_2),
                Modifier
                    .fillMaxWidth()
                    .padding(Paddings.standard),
                style = MaterialTheme.typography.titleStyle()
            )
        }

        @Suppress("ktlint:standard:property-naming")
        val `lambda-4`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_description_2),
                Modifier.padding(
                    start = Paddings.standard,
                    end = Paddings.standard,
                    bottom = Paddings.standard
                )
            )
        }

        @Suppress("ktlint:standard:property-naming")
        val `lambda-5`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_title_3),
                Modifier
                    .fillMaxWidth()
                    .padding(Paddings.standard),
                style = MaterialTheme.typography.titleStyle()
            )
        }

        @Suppress("ktlint:standard:property-naming")
        val `lambda-6`: @Composable () -> Unit = {
            Text(
                stringResource(R.string.wero_information_description_3),
                Modifier.padding(
                    start = Paddings.standard,
                    end = Paddings.standard,
                    bottom = Paddings.standard
                )
            )
        }
    }
}
