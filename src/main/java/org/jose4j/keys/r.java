package org.jose4j.keys;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.XECPrivateKeySpec;

public abstract class r
{
    public static XECPrivateKeySpec a(AlgorithmParameterSpec paramSpec, byte[] bytes)
    {
        return new XECPrivateKeySpec(paramSpec, bytes);
    }
}
