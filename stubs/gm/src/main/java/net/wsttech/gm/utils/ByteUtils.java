// Stand-in for the ByteUtils class of the net.wsttech.gm crypto library, which no registry serves.
package net.wsttech.gm.utils;

import org.bouncycastle.util.encoders.Hex;

public class ByteUtils {
    /**
     * Upper-case hex digits.
     */
    public static String byteToHexString(byte[] bytes) {
        return Hex.toHexString(bytes).toUpperCase();
    }
}
