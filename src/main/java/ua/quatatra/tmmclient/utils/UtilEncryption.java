/*
 * Turns a string into Base64 holding a random 16-byte IV followed by AES-CBC cipher text, and back
 * again. The key is rebuilt on every call from the device's ANDROID_ID and the package name, so
 * both methods depend on key() returning the same bytes each time. A value made on another device
 * or under another package gets a different key. decript2 turns any such failure into an empty
 * string, while encript2 turns failures into an unchecked exception.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the saved password: AES-CBC with a key made from this device's id and the package, a
 * fresh random IV in front of the cipher text, all in Base64.
 */
public class UtilEncryption {
    private final Context context;

    public UtilEncryption(Context context) {
        this.context = context;
    }

    /**
     * SHA-256 always yields 32 bytes, so the key is AES-256; the ":" joins the device id and the
     * package name before hashing.
     */
    private SecretKeySpec key() throws Exception {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((deviceId + ":" + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    public String encript2(String text) {
        try {
            // CBC needs an IV exactly one AES block (16 bytes) long, and a new one each call makes
            // equal passwords encrypt differently.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Layout is IV first, then cipher text; decript2 relies on this, reading bytes 0 to 15
            // as the IV.
            byte[] all = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(encrypted, 0, all, iv.length, encrypted.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            // Callers get an unchecked exception rather than a partial or empty result.
            throw new IllegalStateException(e);
        }
    }

    /** Returns "" for a value this device cannot decrypt, so the password has to be typed again. */
    public String decript2(String text) {
        try {
            byte[] all = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Input shorter than 16 bytes throws here or in doFinal, and the catch turns that into
            // "".
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
