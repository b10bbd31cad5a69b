/*
 * Loads client credentials from example.properties on the classpath, connects a client to the host
 * and port given as arguments, logs in, and then runs one round trip per algorithm, printing each
 * response. One SM4 key is fetched in HEX and used to encrypt a fixed string in CBC mode under a
 * random 16-byte IV. The ciphertext is then decrypted with the same key and IV, and the same
 * string is hashed with SM3. getToken runs before every other call so that each of them carries a
 * token.
 */
package cn.cyrotec.cm.sdk.example;

import cn.cyrotec.cm.sdk.client.CMClient;
import cn.cyrotec.cm.sdk.common.SDKConstant;
import cn.cyrotec.cm.sdk.request.sm3.SM3HashRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4DecryptRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4EncryptRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4KeyGetKeyByNumberRequest;
import cn.cyrotec.cm.sdk.response.SM4EncRes;
import cn.cyrotec.cm.sdk.response.SM4KeyResponse;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Properties;

import net.wsttech.gm.utils.ByteUtils;

/**
 * Calls the SDK once each way: a token, an SM4 key, SM4-CBC encryption and decryption with it, an
 * SM3 digest. Arguments: the platform's ip and port (default 127.0.0.1 8090, the platform stand-in).
 */
public class Example {
    public static void main(String[] args) throws IOException {
        Properties client = new Properties();
        // If example.properties is missing, getResourceAsStream returns null and load throws
        // NullPointerException.
        try (InputStream in = Example.class.getResourceAsStream("/example.properties")) {
            client.load(in);
        }
        CMClient cmClient = new CMClient(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? args[1] : "8090",
                SDKConstant.SDK_PREFIX, client.getProperty("clientId"), client.getProperty("clientSecret"),
                client.getProperty("pubKey"), client.getProperty("priKey"));
        cmClient.getToken();

        // Asks for one key in HEX, which is why both requests below declare keyEncode HEX; get(0)
        // expects the list to hold at least that one key.
        SM4KeyResponse keys = cmClient.sm4GetKeyByNumber(new SM4KeyGetKeyByNumberRequest(1, "HEX"));
        System.out.println(keys);
        String key = keys.getSm4KeyList().get(0).getKeyValue();
        // SM4 works on 16-byte blocks, so the CBC IV is 16 random bytes, sent as 32 hex
        // characters.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        String text = "hello, SM4";

        SM4EncryptRequest encryptRequest = new SM4EncryptRequest();
        encryptRequest.setPlaintext(text);
        encryptRequest.setPlaintextEncode("UTF8");
        encryptRequest.setKey(key);
        encryptRequest.setKeyEncode("HEX");
        encryptRequest.setMode("CBC");
        encryptRequest.setIv(ByteUtils.byteToHexString(iv));
        SM4EncRes encRes = cmClient.sm4EncData(encryptRequest);
        System.out.println(encRes);

        SM4DecryptRequest decryptRequest = new SM4DecryptRequest();
        decryptRequest.setCiphertext(encRes.getCiphertext());
        // The encoding comes from the encryption response rather than being assumed, since the
        // encrypt request left resEncode at its default.
        decryptRequest.setCiphertextEncode(encRes.getResEncode());
        decryptRequest.setKey(key);
        decryptRequest.setKeyEncode("HEX");
        decryptRequest.setMode("CBC");
        // Decryption must use the same IV as encryption, so the same bytes are hex-encoded again.
        decryptRequest.setIv(ByteUtils.byteToHexString(iv));
        decryptRequest.setResEncode("UTF8");
        System.out.println(cmClient.sm4DecData(decryptRequest));

        SM3HashRequest hashRequest = new SM3HashRequest();
        hashRequest.setPlaintext(text);
        hashRequest.setPlaintextEncode("UTF8");
        hashRequest.setResEncode("HEX");
        System.out.println(cmClient.hash(hashRequest));
    }
}
