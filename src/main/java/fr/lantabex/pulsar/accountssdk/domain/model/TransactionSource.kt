package fr.lantabex.pulsar.accountssdk.domain.model

import android.os.Parcelable

/**
 * Subtypes must be declared in this package and module, and all are Parcelable.
 */
sealed class TransactionSource : Parcelable
