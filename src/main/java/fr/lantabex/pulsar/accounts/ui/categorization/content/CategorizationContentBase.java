/*
 * Declares an empty abstract base class with no fields or methods, usable only through subclasses.
 */
package fr.lantabex.pulsar.accounts.ui.categorization.content;

public abstract class CategorizationContentBase {
}
