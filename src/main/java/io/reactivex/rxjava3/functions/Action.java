package io.reactivex.rxjava3.functions;

import com.fasterxml.jackson.core.JsonProcessingException;

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.EIPartBlockedException;
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassInitSdkException;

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
 * A functional interface (callback) that performs some action.
 */
@FunctionalInterface
public interface Action {

    /**
     * Runs the action and optionally throws a checked exception.
     * @throws JsonProcessingException on error
     * @throws EIPartBlockedException on error
     * @throws SecurPassInitSdkException on error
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
    void run() throws JsonProcessingException, EIPartBlockedException, SecurPassInitSdkException, InterruptedException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, ExecutionException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException;
}
