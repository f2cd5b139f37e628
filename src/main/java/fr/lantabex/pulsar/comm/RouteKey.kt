package fr.lantabex.pulsar.comm

/**
 * Marker of the route enums; each constant is given its path template by [RouteResolver.register].
 */
interface RouteKey
