/*
 * Runs the client against a PlatformStub. Setup generates one SM2 key pair for the platform and
 * one for the client, registers client "test" with its secret and public key, and logs one shared
 * client in. The tests round-trip each operation: sign and verify, SM2 and SM4 encryption, SM3
 * hashing, and key generation and lookup. They also check that bad encodings and a missing IV are
 * refused before any network call, that platform errors come back as fail responses, that a wrong
 * secret makes getToken throw, and that key requests fall back to BASE64.
 */
package cn.cyrotec.cm.sdk.client;

import cn.cyrotec.cm.sdk.common.SDKConstant;
import cn.cyrotec.cm.sdk.exception.CMEnum;
import cn.cyrotec.cm.sdk.request.sm2.SM2DecryptRequest;
import cn.cyrotec.cm.sdk.request.sm2.SM2EncryptRequest;
import cn.cyrotec.cm.sdk.request.sm2.SM2KeyGenerateByKeyIdsRequest;
import cn.cyrotec.cm.sdk.request.sm2.SM2KeyGenerateByNumberRequest;
import cn.cyrotec.cm.sdk.request.sm2.SM2SignRequest;
import cn.cyrotec.cm.sdk.request.sm2.SM2VerifyRequest;
import cn.cyrotec.cm.sdk.request.sm3.SM3HashRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4DecryptRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4EncryptRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4GetKeyByKeyIdRequest;
import cn.cyrotec.cm.sdk.request.sm4.SM4KeyGetKeyByNumberRequest;
import cn.cyrotec.cm.sdk.response.SM2EncRes;
import cn.cyrotec.cm.sdk.response.SM2KeyPairResponse;
import cn.cyrotec.cm.sdk.response.SM2SignRes;
import cn.cyrotec.cm.sdk.response.SM3HashRes;
import cn.cyrotec.cm.sdk.response.SM4EncRes;
import cn.cyrotec.cm.sdk.response.SM4KeyResponse;
import cn.cyrotec.gm.api.stub.PlatformStub;

import java.util.Base64;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CMClientTest {
    /**
     * Index 0 of each pair is used as the private key and index 1 as the public key, matching how
     * the settings and the client below use them.
     */
    private static final String[] PLATFORM_KEYS = PlatformStub.newSm2KeyPair();
    private static final String[] CLIENT_KEYS = PlatformStub.newSm2KeyPair();
    private static PlatformStub platform;
    /**
     * Shared by every test and logged in once in start; tests that need a client without a token
     * build a fresh one.
     */
    private static CMClient client;

    @BeforeAll
    static void start() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("platform.privateKey", PLATFORM_KEYS[0]);
        settings.setProperty("client.test.secret", "secret");
        settings.setProperty("client.test.publicKey", CLIENT_KEYS[1]);
        // Port 0 is passed in and the client is built from getPort, so no fixed port is needed.
        platform = new PlatformStub(settings, 0);
        client = client("secret");
        client.getToken();
    }

    @AfterAll
    static void stop() {
        platform.stop();
    }

    /**
     * Mirrors the settings: the client gets the platform's public key and its own private key. The
     * secret is a parameter so a test can pass a wrong one, and the returned client has no token
     * yet.
     */
    private static CMClient client(String secret) {
        return new CMClient("127.0.0.1", String.valueOf(platform.getPort()), SDKConstant.SDK_PREFIX, "test", secret,
                PLATFORM_KEYS[1], CLIENT_KEYS[0]);
    }

    private static String sign(String privateKey, String plaintext) {
        SM2SignRequest request = new SM2SignRequest();
        request.setPlaintext(plaintext);
        request.setPlaintextEncode("UTF8");
        request.setPrivateKey(privateKey);
        request.setKeyEncode("HEX");
        request.setResEncode("HEX");
        SM2SignRes res = client.sm2Sign(request);
        // The platform message becomes the assertion message, so a failure shows why.
        assertEquals(0, res.getCode(), res.getMsg());
        return res.getSignResult();
    }

    /**
     * Returns the Boolean as it is, which is null if the call failed.
     */
    private static Boolean verify(String publicKey, String plaintext, String signResult) {
        SM2VerifyRequest request = new SM2VerifyRequest();
        request.setPlaintext(plaintext);
        request.setPlaintextEncode("UTF8");
        request.setSignResult(signResult);
        request.setSignResultEncode("HEX");
        request.setPublicKey(publicKey);
        request.setKeyEncode("HEX");
        return client.sm2VerifySign(request).getVerifyResult();
    }

    private static SM3HashRequest hashRequest(String resEncode) {
        SM3HashRequest request = new SM3HashRequest();
        request.setPlaintext("abc");
        request.setPlaintextEncode("UTF8");
        request.setResEncode(resEncode);
        return request;
    }

    @Test
    void sm2SignThenVerify() {
        String signResult = sign(CLIENT_KEYS[0], "data");
        assertTrue(verify(CLIENT_KEYS[1], "data", signResult));
        // The same signature must not verify for different data.
        assertFalse(verify(CLIENT_KEYS[1], "other data", signResult));
    }

    @Test
    void sm2EncryptThenDecrypt() {
        SM2EncryptRequest encrypt = new SM2EncryptRequest();
        encrypt.setPlaintext("明文");
        encrypt.setPlaintextEncode("UTF8");
        encrypt.setPublicKey(CLIENT_KEYS[1]);
        encrypt.setKeyEncode("HEX");
        SM2EncRes encRes = client.sm2EncData(encrypt);
        SM2DecryptRequest decrypt = new SM2DecryptRequest();
        decrypt.setCiphertext(encRes.getCiphertext());
        // SM2 encryption left resEncode at BASE64, so the encoding is taken from the response
        // instead of being written out.
        decrypt.setCiphertextEncode(encRes.getResEncode());
        decrypt.setPrivateKey(CLIENT_KEYS[0]);
        decrypt.setKeyEncode("HEX");
        decrypt.setResEncode("UTF8");
        assertEquals("明文", client.sm2DecData(decrypt).getPlaintext());
    }

    @Test
    void sm3Hash() {
        SM3HashRes res = client.hash(hashRequest("HEX"));
        // A fixed lowercase HEX digest of "abc".
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", res.getHashText());
        assertTrue(res.toString().contains("requestId='" + res.getRequestId() + "'"));
        // setRequestId changes what getRequestId returns; the private copy that toString prints,
        // taken in the constructor, stays as it was.
        res.setRequestId("id");
        assertEquals("id", res.getRequestId());
    }

    @Test
    void sm4CbcEncryptThenDecrypt() {
        SM4EncryptRequest encrypt = new SM4EncryptRequest();
        encrypt.setPlaintext("plaintext");
        encrypt.setPlaintextEncode("UTF8");
        // 32 hex characters give the 16-byte key SM4 needs; the IV below is also 16 bytes.
        encrypt.setKey("0123456789ABCDEFFEDCBA9876543210");
        encrypt.setKeyEncode("HEX");
        encrypt.setMode("CBC");
        encrypt.setIv("000102030405060708090A0B0C0D0E0F");
        // HEX here lets the decrypt request hard-code ciphertextEncode HEX.
        encrypt.setResEncode("HEX");
        SM4EncRes encRes = client.sm4EncData(encrypt);
        SM4DecryptRequest decrypt = new SM4DecryptRequest();
        decrypt.setCiphertext(encRes.getCiphertext());
        decrypt.setCiphertextEncode("HEX");
        decrypt.setKey(encrypt.getKey());
        decrypt.setKeyEncode("HEX");
        decrypt.setMode("CBC");
        decrypt.setIv(encrypt.getIv());
        decrypt.setResEncode("UTF8");
        assertEquals("plaintext", client.sm4DecData(decrypt).getPlaintext());
    }

    @Test
    void sm2KeyPairsByNumberThenByKeyId() {
        // Generates two pairs in HEX; the second is checked by signing and verifying with it, then
        // looked up by its id.
        List<SM2KeyPairResponse> pairs = client.sm2GenerateKeyPairByNumber(new SM2KeyGenerateByNumberRequest(2, "HEX")).getGenerateKeyResponseList();
        assertEquals(2, pairs.size());
        SM2KeyPairResponse pair = pairs.get(1);
        assertTrue(verify(pair.getPublicKey(), "data", sign(pair.getPrivateKey(), "data")));
        SM2KeyPairResponse again = client.sm2GenerateKeyPairByKeyId(new SM2KeyGenerateByKeyIdsRequest(List.of(pair.getKeyId()), "HEX")).getGenerateKeyResponseList().get(0);
        // Comparing toString compares the id, both keys and the encoding in one step.
        assertEquals(pair.toString(), again.toString());
    }

    @Test
    void sm4KeysByNumberThenByKeyId() {
        // The one-argument request yields a Base64 value, which decodes to the 16 bytes of an SM4
        // key.
        SM4KeyResponse byNumber = client.sm4GetKeyByNumber(new SM4KeyGetKeyByNumberRequest(1));
        String keyValue = byNumber.getSm4KeyList().get(0).getKeyValue();
        assertEquals(16, Base64.getDecoder().decode(keyValue).length);
        SM4GetKeyByKeyIdRequest request = new SM4GetKeyByKeyIdRequest();
        request.setKeyIds(List.of(byNumber.getSm4KeyList().get(0).getKeyId()));
        // The by-id request also defaults to BASE64, so the two values compare as plain strings.
        assertEquals(keyValue, client.sm4GetKeyByKeyId(request).getSm4KeyList().get(0).getKeyValue());
    }

    @Test
    void checksFailBeforeAnyCall() {
        // A client built without host or credentials; each assertion gets a specific error code
        // back, so these checks run locally before any request.
        CMClient unreachable = new CMClient();
        SM2SignRequest sign = new SM2SignRequest();
        sign.setResEncode("UTF8");
        assertEquals(CMEnum.SIGN_RES_ENCODE_ERROR.getCode(), unreachable.sm2Sign(sign).getCode());
        SM2EncryptRequest encrypt = new SM2EncryptRequest();
        encrypt.setResEncode("UTF8");
        assertEquals(CMEnum.SM2_ENC_RES_ENCODE_ERROR.getCode(), unreachable.sm2EncData(encrypt).getCode());
        assertEquals(CMEnum.SM3_RES_ENCODE_ERROR.getCode(), unreachable.hash(hashRequest("GBK")).getCode());
        SM4EncryptRequest sm4Encrypt = new SM4EncryptRequest();
        sm4Encrypt.setResEncode("UTF8");
        assertEquals(CMEnum.SM4_ENC_RES_ENCODE_ERROR.getCode(), unreachable.sm4EncData(sm4Encrypt).getCode());
        SM4DecryptRequest sm4Decrypt = new SM4DecryptRequest();
        sm4Decrypt.setMode("CBC");
        // CBC without an IV yields SM4_IV_ERROR even though ciphertext and key are unset too.
        assertEquals(CMEnum.SM4_IV_ERROR.getCode(), unreachable.sm4DecData(sm4Decrypt).getCode());
    }

    @Test
    void platformErrorsComeBackThroughFail() {
        SM4GetKeyByKeyIdRequest request = new SM4GetKeyByKeyIdRequest();
        // An unknown id gives a non-zero code, a message naming the id, and no key list.
        request.setKeyIds(List.of("no-such-key"));
        SM4KeyResponse unknown = client.sm4GetKeyByKeyId(request);
        assertNotEquals(0, unknown.getCode());
        assertTrue(unknown.getMsg().contains("no-such-key"));
        assertNull(unknown.getSm4KeyList());
        // A fresh client has not called getToken, so the platform refuses the hash and hashText
        // stays null.
        SM3HashRes withoutToken = client("secret").hash(hashRequest("HEX"));
        assertNotEquals(0, withoutToken.getCode());
        assertNull(withoutToken.getHashText());
    }

    @Test
    void getTokenWithWrongSecretThrows() {
        // Login failure throws a RuntimeException carrying LOGIN_FAIL's message, unlike the other
        // calls, which return fail responses.
        RuntimeException e = assertThrows(RuntimeException.class, () -> client("wrong").getToken());
        assertEquals(CMEnum.LOGIN_FAIL.getMessage(), e.getMessage());
    }

    @Test
    void keyRequestsFallBackToBase64() {
        assertEquals("BASE64", new SM2KeyGenerateByNumberRequest(1, "UTF8").getResEncode());
        assertEquals("BASE64", new SM2KeyGenerateByKeyIdsRequest(List.of(), null).getResEncode());
        assertEquals("BASE64", new SM4KeyGetKeyByNumberRequest(1, "x").getResEncode());
        SM4GetKeyByKeyIdRequest request = new SM4GetKeyByKeyIdRequest();
        // Lowercase hex is accepted and returned as HEX, while the UTF8, null and other values
        // above all become BASE64.
        request.setResEncode("hex");
        assertEquals("HEX", request.getResEncode());
    }
}
