/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package fr.lantabex.pulsar.login.ui.tpp.utils;

public abstract class TppUtilsFirst {}
