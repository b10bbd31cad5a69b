/*
 * Checks that DataEncodeHandle turns bytes into hex or Base64 text and back, whether the encoding
 * name is upper or lower case, and that keyToHex gives upper-case hex from either form.
 */
package cn.cyrotec.cm.sdk.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DataEncodeHandleTest {

    @Test
    void hexAndBase64RoundTrip() {
        byte[] data = {0, 1, (byte) 0xFF};
        assertEquals("0001FF", DataEncodeHandle.resultEncode(data, "hex"));
        assertArrayEquals(data, DataEncodeHandle.requestDecode("0001FF", "HEX"));
        assertEquals("AAH/", DataEncodeHandle.resultEncode(data, "BASE64"));
        assertArrayEquals(data, DataEncodeHandle.requestDecode("AAH/", "base64"));
    }

    @Test
    void keyToHex() {
        assertEquals("0001FF", DataEncodeHandle.keyToHex("hex", "0001FF"));
        assertEquals("0001FF", DataEncodeHandle.keyToHex("BASE64", "AAH/"));
        // A UTF8 key gives null rather than an exception.
        assertNull(DataEncodeHandle.keyToHex("UTF8", "key"));
    }
}
