// Stand-in for the HexUtils class of the net.wsttech.gm crypto library, which no registry serves.
package net.wsttech.gm.utils;

import org.bouncycastle.util.encoders.Hex;

public class HexUtils {
    public static byte[] hexStringToBytes(String hex) {
        return Hex.decode(hex);
    }
}
