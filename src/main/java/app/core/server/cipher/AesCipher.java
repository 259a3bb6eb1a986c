package app.core.server.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 cipher of the values the app and the server exchange in encrypted form (Base64
 * text). Decryption falls back to the fallback key when the main key cannot read a value.
 */
public class AesCipher {
    private final byte[] key;
    private final byte[] iv;
    private final byte[] fallbackKey;

    public AesCipher(byte[] key, byte[] iv, byte[] fallbackKey) {
        this.key = key;
        this.iv = iv;
        this.fallbackKey = fallbackKey;
    }

    public String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String encoded) throws GeneralSecurityException {
        byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return new String(cipher(Cipher.DECRYPT_MODE, fallbackKey).doFinal(data), StandardCharsets.UTF_8);
        }
    }

    private Cipher cipher(int mode, byte[] useKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(useKey, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
