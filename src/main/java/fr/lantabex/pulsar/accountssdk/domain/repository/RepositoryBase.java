/*
 * Declares an empty abstract base class with no fields or methods, usable only through subclasses.
 */
package fr.lantabex.pulsar.accountssdk.domain.repository;

public abstract class RepositoryBase {
}
