/*
 * Builds an XEC public key spec from algorithm parameters and a BigInteger value.
 */
package org.jose4j.keys;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.XECPublicKeySpec;

public abstract class s
{
    /**
     * The BigInteger is the key's u-coordinate, passed unchanged to the standard constructor.
     */
    public static XECPublicKeySpec a(AlgorithmParameterSpec paramSpec, BigInteger value)
    {
        return new XECPublicKeySpec(paramSpec, value);
    }
}
