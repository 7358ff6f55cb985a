/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS7 padding, using a fixed built-in key
 * and IV. encrypt returns ByteUtils.encode of the ciphertext, and decrypt reverses that through
 * ByteUtils.decode. Both call addProvider first, so the Bouncy Castle provider is registered
 * before the cipher transformation is requested.
 */
package util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class AesUtils {
    public static final String TAG = AesUtils.class.getSimpleName() + " --> ";
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static boolean providerAdded = false;

    /**
     * Any failure, such as a wrong key, bad padding or malformed input text, is rethrown as an
     * unchecked RuntimeException.
     */
    public static String decrypt(String encrypted) {

        addProvider();
        try {
            byte[] data = ByteUtils.decode(encrypted);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            // The IV reaches init as AlgorithmParameters built by createIv, while encrypt passes
            // the same bytes as an IvParameterSpec directly.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, createIv("0123456789012345".getBytes()));
            byte[] cipherText = cipher.doFinal(data);
            // new String here and the no-argument getBytes in encrypt both use the platform
            // default charset, so text round-trips only where both sides share that charset.
            return new String(cipherText);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    public static String encrypt(String message) {
        addProvider();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec("0123456789012345".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] cipherText = cipher.doFinal(message.getBytes());

            return ByteUtils.encode(cipherText);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static AlgorithmParameters createIv(byte[] iv) throws NoSuchAlgorithmException, InvalidParameterSpecException {

        AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
        params.init(new IvParameterSpec(iv));
        return params;

    }

    public static void addProvider() {
        // The flag stops the provider from being added again on every call.
        if (providerAdded) return;

        Security.addProvider(new BouncyCastleProvider());

        providerAdded = true;
    }


}
