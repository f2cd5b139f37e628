/*
 * Creates an EdEC private key spec from named parameters and raw bytes.
 */
package org.jose4j.keys;

import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.NamedParameterSpec;

public abstract class i
{
    /**
     * Passes both arguments straight to the standard constructor.
     */
    public static EdECPrivateKeySpec a(NamedParameterSpec params, byte[] d)
    {
        return new EdECPrivateKeySpec(params, d);
    }
}
