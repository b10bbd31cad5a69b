// Stand-in for the SM4 class of the net.wsttech.gm crypto library, which no registry serves; BouncyCastle does the work.
package net.wsttech.gm.sm4;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM4 {
    private static final Provider BC = new BouncyCastleProvider();

    /**
     * SM4-ECB with PKCS#7 padding, as the platform encrypts.
     */
    public static byte[] ECBDecrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS5Padding", BC);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "SM4"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
