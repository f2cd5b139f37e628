/*
 * Declares an empty abstract type that holds no state or behaviour.
 */
package org.jose4j.keys;

public abstract class f
{
}
