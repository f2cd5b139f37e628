/*
 * Built-in scopes; keys that do not override scope get SESSION.
 */
package fr.lantabex.pulsar.comm.cache

enum class CacheScopes : Scope {
    GLOBAL,
    SESSION
}
