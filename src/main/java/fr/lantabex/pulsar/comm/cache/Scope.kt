/*
 * Marker type whose equality decides which keys invalidateScope drops.
 */
package fr.lantabex.pulsar.comm.cache

interface Scope
