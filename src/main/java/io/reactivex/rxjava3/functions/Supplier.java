package io.reactivex.rxjava3.functions;

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.EIPartBlockedException;
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassInitSdkException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.concurrent.ExecutionException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A functional interface (callback) that returns a value of type {@code T} when called.
 *
 * @param <T> the returned value type
 */
@FunctionalInterface
public interface Supplier<T> {

    /**
     * Returns a value or throws.
     *
     * @return the value
     * @throws EIPartBlockedException on error
     * @throws SecurPassInitSdkException on error
     * @throws IOException on error
     * @throws InterruptedException on error
     * @throws InvalidAlgorithmParameterException on error
     * @throws InvalidKeyException on error
     * @throws KeyStoreException on error
     * @throws NoSuchAlgorithmException on error
     * @throws UnrecoverableKeyException on error
     * @throws ExecutionException on error
     * @throws BadPaddingException on error
     * @throws IllegalBlockSizeException on error
     * @throws NoSuchPaddingException on error
     */
    T get() throws EIPartBlockedException, SecurPassInitSdkException, IOException,
            InterruptedException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            ExecutionException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
