// Stand-in for the SM3 class of the net.wsttech.gm crypto library, which no registry serves; BouncyCastle does the work.
package net.wsttech.gm.sm3;

import org.bouncycastle.crypto.digests.SM3Digest;

public class SM3 {
    public static byte[] hash(byte[] data) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }
}
