/*
 * Lists withdrawal outcome types, each keyed by a state code, and turns a raw state code back into
 * one of them.
 */
package fr.lantabex.pulsar.smswithdrawal.configuration

internal enum class SmsWithdrawalOperationType(val state: Int) {
    EXPIRED_OPERATION_TYPE(5),
    CANCELED_OPERATION_TYPE(6),
    VALIDATED_OPERATION_TYPE(2),
}

// Any state other than validated or canceled is treated as expired.
internal fun fromState(withdrawalState: Int): SmsWithdrawalOperationType = when (withdrawalState) {
    // For example, 2 gives validated and 6 gives canceled, while 5, 0 or 7 all fall through to
    // expired.
    SmsWithdrawalOperationType.VALIDATED_OPERATION_TYPE.state -> SmsWithdrawalOperationType.VALIDATED_OPERATION_TYPE
    SmsWithdrawalOperationType.CANCELED_OPERATION_TYPE.state -> SmsWithdrawalOperationType.CANCELED_OPERATION_TYPE
    else -> SmsWithdrawalOperationType.EXPIRED_OPERATION_TYPE
}
