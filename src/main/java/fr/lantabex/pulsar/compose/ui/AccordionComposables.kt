/*
 * Collects composable lambdas as properties of a singleton object, so each is one shared instance
 * that can be handed by reference to Accordion slots. Most of them call the function of the holder
 * object that shares their number, and accordionLambda8 passes shortLoremIpsum to SimpleText.
 * accordionLambda9 builds a layout: a Column of eight Accordion calls. Each call pairs an
 * AccordionParameters value with a header and a content lambda taken from this same object, so
 * lambdas 1 to 8 and 10 to 17 all serve as its slots.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.shortLoremIpsum

object AccordionComposables {

    val accordionLambda1: @Composable () -> Unit = {
        AccordionLambda1.`lambda-1`()
    }
    val accordionLambda2: @Composable () -> Unit = {
        AccordionLambda2.`lambda-2`()
    }
    val accordionLambda3: @Composable () -> Unit = {
        AccordionLambda3.`lambda-3`()
    }
    val accordionLambda4: @Composable () -> Unit = {
        AccordionLambda4.`lambda-4`()
    }
    val accordionLambda5: @Composable () -> Unit = {
        AccordionLambda5.`lambda-5`()
    }
    val accordionLambda6: @Composable () -> Unit = {
        AccordionLambda6.`lambda-6`()
    }
    val accordionLambda7: @Composable () -> Unit = {
        AccordionLambda7.`lambda-7`()
    }
    /**
     * The only lambda here that does not delegate to a numbered holder object; it is the content
     * of the last accordion in accordionLambda9.
     */
    val accordionLambda8: @Composable () -> Unit = {
        SimpleText(shortLoremIpsum)
    }
    val accordionLambda9: @Composable () -> Unit = {
        // Stacks one accordion per parameter combination
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first three calls set expanded to true while canBeExpanded is false.
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = false),
                header = accordionLambda1,
                content = accordionLambda10,
            )
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = false),
                header = accordionLambda11,
                content = accordionLambda12,
            )
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = false),
                header = accordionLambda13,
                content = accordionLambda14,
            )
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = true),
                header = accordionLambda15,
                content = accordionLambda16,
            )
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = true),
                header = accordionLambda17,
                content = accordionLambda2,
            )
            // The only call that sets innerClickable, turning it off while expansion stays
            // allowed.
            Accordion(
                parameters = AccordionParameters(expanded = true, canBeExpanded = true, innerClickable = false),
                header = accordionLambda3,
                content = accordionLambda4,
            )
            // Leaves every parameter at the AccordionParameters defaults.
            Accordion(
                parameters = AccordionParameters(),
                header = accordionLambda5,
                content = accordionLambda6,
            )
            Accordion(
                parameters = AccordionParameters(expanded = true),
                header = accordionLambda7,
                content = accordionLambda8,
            )
        }
    }

    /**
     * Declared after accordionLambda9 but read inside its body, which runs only when composed,
     * after the object has finished initialising.
     */
    val accordionLambda10: @Composable () -> Unit = {
        AccordionLambda10.`lambda-10`()
    }
    val accordionLambda11: @Composable () -> Unit = {
        AccordionLambda11.`lambda-11`()
    }
    val accordionLambda12: @Composable () -> Unit = {
        AccordionLambda12.`lambda-12`()
    }
    val accordionLambda13: @Composable () -> Unit = {
        AccordionLambda13.`lambda-13`()
    }
    val accordionLambda14: @Composable () -> Unit = {
        AccordionLambda14.`lambda-14`()
    }
    val accordionLambda15: @Composable () -> Unit = {
        AccordionLambda15.`lambda-15`()
    }
    val accordionLambda16: @Composable () -> Unit = {
        AccordionLambda16.`lambda-16`()
    }
    val accordionLambda17: @Composable () -> Unit = {
        AccordionLambda17.`lambda-17`()
    }
}
