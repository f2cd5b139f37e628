/*
 * Maps each AuthenticationFactorRoutes key to its relative path. The FINALIZE_ENROLMENT and CLOSE
 * paths contain a %s slot that a value must be formatted into before the path is used. The other
 * three paths can be used as they stand.
 */
@file:JvmName("AuthenticationFactorRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.authenticationfactor

val routePaths = mapOf(
    AuthenticationFactorRoutes.CHECK_STATUS to "authenticationFactor/v1/securPass/securPassCheckStatus",
    AuthenticationFactorRoutes.START_ENROLMENT to "authenticationFactor/v1/securPass/securPassStartEnrolment",
    AuthenticationFactorRoutes.ENROLMENT_REQUEST to "authenticationFactor/v1/securPass/securPassEnrolmentRequest",
    AuthenticationFactorRoutes.FINALIZE_ENROLMENT to "authenticationFactor/v1/securPass/%s/securPassFinalizeEnrolment",
    AuthenticationFactorRoutes.CLOSE to "authenticationFactor/v1/securPass/%s"
)
