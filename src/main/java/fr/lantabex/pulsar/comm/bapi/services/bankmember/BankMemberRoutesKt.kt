/*
 * Maps the eligibility route to its path, which has no placeholder.
 */
@file:JvmName("BankMemberRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.bankmember

val routePaths = mapOf(
    BankMemberRoutes.CLUB_MEMBER_ELIGIBILITY to "bankMember/v1/bankMembers/clubMemberEligibility"
)
