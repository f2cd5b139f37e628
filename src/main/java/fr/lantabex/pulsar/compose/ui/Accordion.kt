/*
 * Renders an expandable section in Compose. It has a header row with a chevron at its end, content
 * that animates in and out, and an optional divider below. Accordion keeps the expanded flag and
 * the chevron's rotation Animatable in remembered state. Taps reach either the whole column or
 * only the chevron, depending on innerClickable. Both paths go through the private
 * CoroutineScope.clickable helper, which starts the rotation and returns the flipped flag.
 * AccordionHeaderTitle supplies a ready-made header body, and the preview shows three header
 * variants using SimpleText as content.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.theme.color
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.longLoremIpsum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun Accordion(
    modifier: Modifier = Modifier,
    parameters: AccordionParameters,
    header: @Composable () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // Starts open only when both canBeExpanded and expanded are true. Because remember has no
    // keys, later changes to parameters.expanded do not reopen or close an accordion that is
    // already shown.
    var isExpanded by remember { mutableStateOf(parameters.canBeExpanded && parameters.expanded) }
    // The chevron's starting angle matches the initial state: 180 degrees when open, 0 when
    // closed. Remembering the Animatable keeps one animation target across recompositions.
    val rotationZ by remember { mutableStateOf(Animatable(if (isExpanded) 180f else 0f)) }
    // Rotations launched here are cancelled when the Accordion leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // This column-wide click is enabled only when the accordion is expandable and innerClickable
    // is false. The chevron's own click uses the opposite innerClickable test, so at most one of
    // the two is active. For example, canBeExpanded=true with innerClickable=true leaves only the
    // chevron tappable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = parameters.canBeExpanded && !parameters.innerClickable,
                onClick = {
                    isExpanded = coroutineScope.clickable(
                        accordionParameters = parameters,
                        isExpanded = isExpanded,
                        rotationZ = rotationZ
                    )
                }
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val (
                headerRef,
                image,
            ) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image) {
                        // Gone removes the chevron from the layout, which makes the header's
                        // goneMargin take effect.
                        visibility = if (parameters.canBeExpanded) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .graphicsLayer {
                        // Reading the animated value inside graphicsLayer updates the rotation at
                        // draw time on each animation frame.
                        this.rotationZ = rotationZ.value
                    }
                    .clickable(
                        enabled = parameters.canBeExpanded && parameters.innerClickable,
                        onClick = {
                            isExpanded = coroutineScope.clickable(
                                accordionParameters = parameters,
                                isExpanded = isExpanded,
                                rotationZ = rotationZ
                            )
                        }
                    )
                    .padding(Paddings.small),
                contentScale = ContentScale.FillHeight
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.constrainAs(headerRef) {
                    // With fillToConstraints, the header takes exactly the width between the
                    // parent start and its end anchor, so wide headers stay clear of the chevron
                    // instead of overlapping it.
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    // When the chevron is visible, the header ends Paddings.small before it. When
                    // the chevron is Gone, goneMargin replaces that with Paddings.xxlarge.
                    end.linkTo(image.start, margin = Paddings.small, goneMargin = Paddings.xxlarge)
                }
            ) {
                header()
            }

        }
        // Shows and hides the content with AnimatedVisibility's default enter and exit
        // transitions. A null content still animates an empty column.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                content?.invoke()
            }
        }

        // The divider is placed after the animated content, so it moves down as the content
        // expands.
        if (parameters.shouldHaveDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(parameters.dividerPadding),
            )
        }
    }
}

/**
 * Emits the optional picto, the text column and innerRowContent without a container of its own.
 * Inside Accordion's header Row, these sit side by side and are centred vertically.
 */
@Composable
fun AccordionHeaderTitle(
    @DrawableRes picto: Int? = null,
    @StringRes title: Int,
    @StringRes description: Int? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    innerRowContent: @Composable (() -> Unit)? = null
) {
    if (picto != null) {
        Image(
            painter = painterResource(id = picto),
            contentDescription = null,
            modifier = Modifier,
            contentScale = ContentScale.FillHeight,
        )
    }
    Column(
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier,
            style = textStyle
        )
        // The description uses the theme color and bodySmall, independent of the textStyle passed
        // for the title.
        description?.let { description ->
            Text(
                text = stringResource(description),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.color,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    innerRowContent?.invoke()
}

/**
 * Starts the arrow rotation and returns the new expanded state.
 */
private fun CoroutineScope.clickable(
    accordionParameters: AccordionParameters,
    isExpanded: Boolean,
    rotationZ: Animatable<Float, AnimationVector1D>,
): Boolean {
    // When the accordion cannot expand, the state is returned unchanged and no animation starts.
    // Both callers already disable their clicks in that case.
    return if (accordionParameters.canBeExpanded) {
        // launch returns at once, so the new state is returned before the rotation finishes.
        // Starting a new animateTo cancels any rotation still running, so quick repeated taps end
        // at the angle matching the latest state.
        launch {
            if (!isExpanded) {
                rotationZ.animateTo(180f)
            } else {
                rotationZ.animateTo(0f)
            }
        }
        // Example: isExpanded=false animates the chevron to 180 degrees and returns true.
        !isExpanded
    } else {
        isExpanded
    }
}

/**
 * All three accordions start expanded. They differ only in the header: title with description,
 * title alone, and picto with title.
 */
@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
fun AccordionPreview() {
    PreviewContainer {

        Accordion(
            parameters = AccordionParameters(canBeExpanded = true, expanded = true),
            header = {
                AccordionHeaderTitle(
                    title = R.string.agence_not_found_subtitle,
                    description = R.string.agence_not_found_description
                )
            },
            content = { SimpleText() }
        )

        Accordion(
            parameters = AccordionParameters(canBeExpanded = true, expanded = true),
            header = {
                AccordionHeaderTitle(
                    title = R.string.agence_not_found_subtitle,
                )
            },
            content = { SimpleText() }
        )

        Accordion(
            parameters = AccordionParameters(canBeExpanded = true, expanded = true),
            header = {
                AccordionHeaderTitle(
                    picto = R.drawable.job_abroad_category_picto,
                    title = R.string.agence_not_found_subtitle,
                )
            },
            content = { SimpleText() }
        )
    }
}

@Composable
internal fun SimpleText(text: String? = longLoremIpsum) {
    Text(
        text = text.orEmpty(),
        modifier = Modifier.padding(
            start = Paddings.small,
            end = Paddings.small,
            bottom = Paddings.small
        )
    )
}
