package fr.lantabex.pulsar.risk.domain.model

/**
 * An utility to convert a set of [InitFlag]'s to a flag that can be used
 * by the trusteer engine.
 * Each flag represents a specific bit in an integer.
 * A flag disabled should be represented by 0 and an enabled flag should be represented by 1.
 *
 * For instance `InitFlag.MANUAL_BG_OPS and InitFlag.DELAYED_BG_OPS and InitFlag.NO_SERVICE`
 * should be represented as `01000110`
 */
fun Set<InitFlag>.toBitmask() = fold(0) { accumulator, flag -> accumulator or flag.code }
