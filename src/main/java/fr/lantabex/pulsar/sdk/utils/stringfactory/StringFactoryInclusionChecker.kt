/*
 * Keeps a private Context and declares no further members or operations.
 */
package fr.lantabex.pulsar.sdk.utils.stringfactory

import android.content.Context

class StringFactoryInclusionChecker(
    private val context: Context
)
