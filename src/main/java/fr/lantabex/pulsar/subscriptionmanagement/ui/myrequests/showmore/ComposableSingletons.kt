/*
 * Holds three composable lambdas for the home-loan "show more" screen: a top app bar titled from a
 * string resource, its action row with one button given an empty lambda, and content showing a
 * message string factory with an empty callback.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.showmore

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarActionButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.subscriptionmanagement.R

object MyRequestsHomeLoanShowMoreLambdas {
	val helpTextLambda: @Composable () -> Unit = {
		TopAppBarNeo(stringResource(R.string.my_requests_home_loan_show_more_title)) {
			// topBarActionsLambda is declared later in the object, but it is read only when this
			// composable runs, after the object is initialized, so it is not null here.
			topBarActionsLambda()
		}
	}

	val topBarActionsLambda: @Composable RowScope.() -> Unit = {
		TopAppBarActionButton { }
	}

	// The scaffold padding is not applied to the content.
	val contentLambda: @Composable (PaddingValues) -> Unit = {
		MyRequestsHomeLoanShowMoreContent(
			stringFactoryOf(R.string.my_requests_home_loan_show_more_message)
		) { }
	}
}
