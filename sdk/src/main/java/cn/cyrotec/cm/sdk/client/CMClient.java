/*
 * Wraps a remote cryptographic service's HTTP API for SM2 signing, verification, encryption and
 * decryption, SM3 hashing, SM4 encryption and decryption, and fetching SM2 key pairs and SM4 keys.
 * getToken must run first: it performs a handshake using SM2-encrypted random values and stores a
 * bearer token and a 16-byte session key in instance fields. Each other public method turns its
 * request into JSON and posts it with that token to getUrl() plus a fixed path. A nonzero "code"
 * in the reply becomes a fail result carrying code and msg; otherwise an ok result is built from
 * "data". The key-fetching methods also SM4-ECB-decrypt each returned secret with the session key
 * before re-encoding it, and all methods rethrow transport IOExceptions unchecked.
 */
package cn.cyrotec.cm.sdk.client;

import cn.cyrotec.cm.sdk.common.DataTypeEnum;
import cn.cyrotec.cm.sdk.common.SDKConstant;
import cn.cyrotec.cm.sdk.exception.CMEnum;
import cn.cyrotec.cm.sdk.request.auth.GetTokenRequest;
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
import cn.cyrotec.cm.sdk.response.SM2DecRes;
import cn.cyrotec.cm.sdk.response.SM2EncRes;
import cn.cyrotec.cm.sdk.response.SM2GenerateKeyResponse;
import cn.cyrotec.cm.sdk.response.SM2KeyPairResponse;
import cn.cyrotec.cm.sdk.response.SM2SignRes;
import cn.cyrotec.cm.sdk.response.SM2VerifySignRes;
import cn.cyrotec.cm.sdk.response.SM3HashRes;
import cn.cyrotec.cm.sdk.response.SM4DecRes;
import cn.cyrotec.cm.sdk.response.SM4EncRes;
import cn.cyrotec.cm.sdk.response.SM4Key;
import cn.cyrotec.cm.sdk.response.SM4KeyResponse;
import cn.cyrotec.cm.sdk.util.DataEncodeHandle;
import cn.cyrotec.cm.sdk.util.HttpUtil;
import cn.cyrotec.cm.sdk.util.JsonObjectUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;

import net.wsttech.gm.sm2.SM2;
import net.wsttech.gm.sm3.SM3;
import net.wsttech.gm.sm4.SM4;
import net.wsttech.gm.utils.ByteUtils;
import net.wsttech.gm.utils.HexUtils;

/**
 *
 * 密码管理平台 SDK，外部可调用该类中定义的方法使用密码
 */
public class CMClient {


    private String ip;
    /**
     * Defaults to "80"; the four-argument and no-argument constructors keep this value.
     */
    private String port = "80";
    private String prefix;
    private String clientId;
    private String clientSecret;
    /**
     * Platform SM2 public key, used in getToken to encrypt RA.
     */
    private String pubKey;
    /**
     * Caller's SM2 private key, used in getToken to decrypt the RB value returned by the platform.
     */
    private String priKey;
    /**
     * Stays null until getToken succeeds; the four key-fetching methods hex-decode it and use it
     * as the SM4 key that unwraps returned secrets.
     */
    private String sessionKey = null;
    /**
     * Empty until getToken stores the platform-issued token; every postWithToken call sends the
     * current value.
     */
    private String token = "";


    /**
     * 构造函数
     *
     * @param ip           密码管理平台部署ip
     * @param port         密码管理平台部署端口
     * @param prefix       密码管理平台API前缀
     * @param clientId     密码管理平台提供clientId
     * @param clientSecret 密码管理平台提供clientSecret
     * @param pubKey       密码管理平台提供sm2公钥
     * @param priKey       SDK调用方生成的sm2私钥
     */
    public CMClient(String ip, String port, String prefix, String clientId, String clientSecret, String pubKey, String priKey) {
        this.ip = ip;
        this.port = port;
        this.prefix = prefix;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.pubKey = pubKey;
        this.priKey = priKey;
    }

    /**
     * Uses a fixed host and SDKConstant.SDK_PREFIX, and leaves port at its default of "80".
     */
    public CMClient(String clientId, String clientSecret, String pubKey, String priKey) {
        this.ip = "api.crypto-platform.example";
        this.prefix = SDKConstant.SDK_PREFIX;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.pubKey = pubKey;
        this.priKey = priKey;
    }

    /**
     * Leaves ip, prefix, credentials and keys null; only port, sessionKey and token keep their
     * field defaults.
     */
    public CMClient() {

    }

    private String getUrl() {
        StringBuffer url = new StringBuffer();
        url.append("http://").append(ip).append(":").append(port);
        if (prefix != null && !prefix.isEmpty()) {
            if (!prefix.startsWith("/")) {
                url.append("/");
            }
            if (prefix.endsWith("/")) {
                // Writes the trimmed prefix back to the field, so later calls see it without the
                // trailing slash; only one trailing slash is removed per call.
                prefix = prefix.substring(0, prefix.length() - 1);
            }
        }
        return url.append(prefix == null ? "" : prefix).toString();
    }

    /**
     * 初始化token
     */
    public void getToken() {

        // 获取双方协商的随机数RA
        byte[] raByte = new byte[16];
        // RA is 16 random bytes. Its hex form is hashed with the secret below, and its BigInteger
        // value is XORed with RB to form the session key.
        new SecureRandom().nextBytes(raByte);
        String raHex = ByteUtils.byteToHexString(raByte);

        // 使用密码平台提供的公钥加密RA
        byte[] raEncByte = SM2.encrypt(raByte, pubKey, "c1c3c2");
        // Encrypts with the "c1c3c2" component order; getToken decrypts RB with the same order.
        String raEncByteHex = ByteUtils.byteToHexString(raEncByte);

        // 对clientSecret与RA计算SM3摘要
        String sm3PlainText = clientSecret + raHex;
        // The server receives the hash of clientSecret followed by RA's hex string instead of the
        // secret itself. getBytes() uses the platform default charset.
        byte[] hash = SM3.hash(sm3PlainText.getBytes());

        GetTokenRequest getTokenRequest = new GetTokenRequest();
        getTokenRequest.setClientId(clientId);
        getTokenRequest.setRa(raEncByteHex);
        getTokenRequest.setClientSecret(ByteUtils.byteToHexString(hash));

        String responseStr = null;
        try {
            // This is the only request sent without a token, because it is the call that obtains
            // one.
            responseStr = HttpUtil.post(getUrl() + "/auth/getToken", JsonObjectUtil.object2JsonObject(getTokenRequest));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        JSONObject response = JSON.parseObject(responseStr);

        // Any nonzero code is reported as LOGIN_FAIL, and the server's msg is dropped. Because
        // this throws before the fields are assigned, the previous token and sessionKey stay
        // unchanged.
        if (response.getInteger("code") != 0) {
            throw new RuntimeException(CMEnum.LOGIN_FAIL.getMessage());
        }

        JSONObject data = response.getJSONObject("data");

        // RB
        String rb = data.getString("rb");
        // This local variable shadows the field; the field is set only at the end, once every step
        // has succeeded.
        String token = data.getString("token");

        // 私钥解密RB
        byte[] rbDecByte = SM2.decrypt(HexUtils.hexStringToBytes(rb), priKey, "c1c3c2");

        // 将RB转16进制字符串
        String rbDecStr = ByteUtils.byteToHexString(rbDecByte);

        // HEX转成BigInteger
        BigInteger raBigInt = new BigInteger(raHex, 16);
        // Both BigIntegers are built from hex strings and are therefore non-negative, which means
        // XOR works directly on the byte values.
        BigInteger rbBigInt = new BigInteger(rbDecStr, 16);

        // 进行异或运算
        BigInteger xorResult = raBigInt.xor(rbBigInt);

        // 将结果转换回16进制字符串
        String sessionKey = xorResult.toString(16).toUpperCase();

        // 左侧补0至32位
        StringBuilder sessionKeyStr = new StringBuilder();
        // toString(16) drops leading zeros, so the result is left-padded to 32 hex digits (16
        // bytes, an SM4 key length). For example, if the XOR's top byte is 0x00 the string has 30
        // digits and gets two "0"s. If RB is longer than 16 bytes the result can exceed 32 digits;
        // then size is negative and no padding is added.
        int size = 32 - sessionKey.length();
        for (int i = 0; i < size; i++) {
            sessionKeyStr.append("0");
        }
        sessionKeyStr.append(sessionKey);
        // Token and session key are assigned together, so both always come from the same
        // handshake.
        this.token = token;
        this.sessionKey = sessionKeyStr.toString();
    }

    /**
     * 对数据使用SM2算法进行签名
     *
     */
    public SM2SignRes sm2Sign(SM2SignRequest sm2SignRequest) {
        // resEncode must be "hex" or "base64" (case-insensitive, checked against DataTypeEnum).
        // Any other value, including null, returns a fail result without a network call.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm2SignRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm2SignRequest.getResEncode())) {
            return SM2SignRes.fail(CMEnum.SIGN_RES_ENCODE_ERROR);
        }

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2SignRequest);
        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/sign", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        // A nonzero server code returns a fail result instead of throwing; only transport errors
        // throw.
        if (code != 0) {
            return SM2SignRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");

        String signResult = data.getString("signResult");
        String resEncodeRes = data.getString("resEncode");
        // Uses the resEncode echoed by the server, not the one in the request.
        return SM2SignRes.ok(resEncodeRes, signResult);
    }

    /**
     * 使用SM2算法校验签名
     *
     */
    public SM2VerifySignRes sm2VerifySign(SM2VerifyRequest sm2VerifyRequest) {
        // No local resEncode check is made here; the request is sent as is.
        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2VerifyRequest);
        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/verify", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM2VerifySignRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");
        // Whether the signature matched is carried in the ok result, so a false verification still
        // counts as a successful call.
        Boolean verifyResult = data.getBoolean("verifyResult");
        return SM2VerifySignRes.ok(verifyResult);
    }

    /**
     * 使用SM2算法对数据进行加密
     *
     */
    public SM2EncRes sm2EncData(SM2EncryptRequest sm2EncryptRequest) {
        // Allows only hex or base64 output, matching the check in sm2Sign.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm2EncryptRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm2EncryptRequest.getResEncode())) {
            return SM2EncRes.fail(CMEnum.SM2_ENC_RES_ENCODE_ERROR);
        }

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2EncryptRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/encrypt", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM2EncRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");

        String resEncodeRes = data.getString("resEncode");
        String ciphertext = data.getString("ciphertext");
        return SM2EncRes.ok(resEncodeRes, ciphertext);
    }

    /**
     * 使用SM2算法对数据进行解密
     *
     */
    public SM2DecRes sm2DecData(SM2DecryptRequest sm2DecryptRequest) {
        // Unlike encryption, this method sends the request without checking its encoding locally.
        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2DecryptRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/decrypt", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM2DecRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");

        String plaintext = data.getString("plaintext");
        String resEncodeRes = data.getString("resEncode");

        return SM2DecRes.ok(resEncodeRes, plaintext);
    }

    /**
     * 使用SM3算法对数据计算摘要
     *
     */
    public SM3HashRes hash(SM3HashRequest sm3HashRequest) {
        // Accepts UTF8 as a third output encoding, besides hex and base64, before any request is
        // sent.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm3HashRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm3HashRequest.getResEncode())
                && !DataTypeEnum.UTF8.getType().equalsIgnoreCase(sm3HashRequest.getResEncode())) {
            return SM3HashRes.fail(CMEnum.SM3_RES_ENCODE_ERROR);
        }
        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm3HashRequest);
        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm3/hash", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM3HashRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");

        String hashText = data.getString("hashText");
        String resEncodeRes = data.getString("resEncode");
        return SM3HashRes.ok(resEncodeRes, hashText);
    }

    /**
     * 使用SM4算法对数据进行加密
     *
     */
    public SM4EncRes sm4EncData(SM4EncryptRequest sm4EncryptRequest) {
        // Only hex or base64 output is allowed; SM4 mode and IV are not checked before encrypting.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm4EncryptRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm4EncryptRequest.getResEncode())) {
            return SM4EncRes.fail(CMEnum.SM4_ENC_RES_ENCODE_ERROR);
        }
        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm4EncryptRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm4/encrypt", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM4EncRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");

        String ciphertext = data.getString("ciphertext");
        String resEncodeRes = data.getString("resEncode");
        return SM4EncRes.ok(resEncodeRes, ciphertext);
    }

    /**
     * 使用SM4算法对数据进行解密
     *
     */
    public SM4DecRes sm4DecData(SM4DecryptRequest sm4DecryptRequest) {
        String iv = sm4DecryptRequest.getIv();
        // CBC decryption needs an IV, so an empty or null IV fails locally. The mode comparison is
        // case-sensitive, so only the exact string "CBC" triggers this check; other modes are
        // passed to the server unchanged.
        if ("CBC".equals(sm4DecryptRequest.getMode()) && ("".equals(iv) || iv == null)) {
            return SM4DecRes.fail(CMEnum.SM4_IV_ERROR);
        }
        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm4DecryptRequest);
        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm4/decrypt", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Response handling follows the same code/msg/data pattern as the other operations.
        JSONObject response = JSON.parseObject(s);
        Integer code = response.getInteger("code");
        String msg = response.getString("msg");

        if (code != 0) {
            return SM4DecRes.fail(code, msg);
        }

        JSONObject data = response.getJSONObject("data");
        String plaintext = data.getString("plaintext");
        String resEncodeRes = data.getString("resEncode");
        return SM4DecRes.ok(resEncodeRes, plaintext);
    }

    /**
     * 获取指定数量的SM2密钥对
     *
     * @param sm2KeyGenerateRequest 密钥对生成请求，包含生成数量
     */
    public SM2GenerateKeyResponse sm2GenerateKeyPairByNumber(SM2KeyGenerateByNumberRequest sm2KeyGenerateRequest) {
        // No local resEncode check is made here. The request's resEncode is still used below to
        // decode and re-encode each private key.
        ArrayList<SM2KeyPairResponse> result = new ArrayList<>();

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2KeyGenerateRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/getKeyByNumber", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        String msg = response.getString("msg");
        Integer code = response.getInteger("code");
        if (code != 0) {
            return SM2GenerateKeyResponse.fail(code, msg);
        }
        // "data" is an array with one object per key pair; an empty array yields an ok result with
        // an empty list.
        JSONArray data = response.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = data.getJSONObject(i);
            SM2KeyPairResponse sm2KeyPairResponse = new SM2KeyPairResponse();
            sm2KeyPairResponse.setKeyId(jsonObject.getString("keyId"));
            // The private key comes back wrapped: it is decoded with the request's resEncode, then
            // SM4-ECB-decrypted with the session key. sessionKey must already be set by getToken,
            // or hex-decoding it has no key to work with.
            byte[] priBytes = SM4.ECBDecrypt(DataEncodeHandle.requestDecode(jsonObject.getString("privateKey"), sm2KeyGenerateRequest.getResEncode()), HexUtils.hexStringToBytes(sessionKey));
            // The public key is passed through unchanged; only the private key is wrapped by the
            // server.
            sm2KeyPairResponse.setPublicKey(jsonObject.getString("publicKey"));
            // The decrypted raw private key bytes are re-encoded in the encoding the caller asked
            // for.
            sm2KeyPairResponse.setPrivateKey(DataEncodeHandle.resultEncode(priBytes, sm2KeyGenerateRequest.getResEncode()));
            // Each item's resEncode is taken from the server reply rather than from the request.
            sm2KeyPairResponse.setResEncode(jsonObject.getString("resEncode"));
            result.add(sm2KeyPairResponse);
        }

        return SM2GenerateKeyResponse.ok(result);
    }

    /**
     * 根据密钥keyId获取SM2密钥对
     *
     * @param sm2KeyGenerateByKeyIdsRequest 密钥标识
     */
    public SM2GenerateKeyResponse sm2GenerateKeyPairByKeyId(SM2KeyGenerateByKeyIdsRequest sm2KeyGenerateByKeyIdsRequest) {
        // Checks the encoding here, unlike the by-number variant, because the same value decodes
        // the wrapped private keys below.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm2KeyGenerateByKeyIdsRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm2KeyGenerateByKeyIdsRequest.getResEncode())) {
            return SM2GenerateKeyResponse.fail(CMEnum.SM2_GET_KEY_RES_ENCODE_ERROR);
        }
        ArrayList<SM2KeyPairResponse> result = new ArrayList<>();

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm2KeyGenerateByKeyIdsRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm2/getKeyByKeyId", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        String msg = response.getString("msg");
        Integer code = response.getInteger("code");
        if (code != 0) {
            return SM2GenerateKeyResponse.fail(code, msg);
        }
        // One array element per requested keyId, handled exactly as in sm2GenerateKeyPairByNumber.
        JSONArray data = response.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = data.getJSONObject(i);
            SM2KeyPairResponse sm2KeyPairResponse = new SM2KeyPairResponse();
            sm2KeyPairResponse.setKeyId(jsonObject.getString("keyId"));
            // Same unwrapping as the by-number method: decode with the request encoding, then
            // SM4-ECB-decrypt with the session key from getToken.
            byte[] priBytes = SM4.ECBDecrypt(DataEncodeHandle.requestDecode(jsonObject.getString("privateKey"), sm2KeyGenerateByKeyIdsRequest.getResEncode()), HexUtils.hexStringToBytes(sessionKey));
            sm2KeyPairResponse.setPublicKey(jsonObject.getString("publicKey"));
            sm2KeyPairResponse.setPrivateKey(DataEncodeHandle.resultEncode(priBytes, sm2KeyGenerateByKeyIdsRequest.getResEncode()));
            sm2KeyPairResponse.setResEncode(jsonObject.getString("resEncode"));
            result.add(sm2KeyPairResponse);
        }

        return SM2GenerateKeyResponse.ok(result);
    }

    /**
     * 根据密钥数量获取SM4密钥
     *
     * @param sm4KeyGetKeyByNumberRequest 密钥获取请求，包含密钥数量
     */
    public SM4KeyResponse sm4GetKeyByNumber(SM4KeyGetKeyByNumberRequest sm4KeyGetKeyByNumberRequest) {
        // Both SM4 key-fetching methods share the SM4_GET_KEY_RES_ENCODE_ERROR check on the
        // requested encoding.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm4KeyGetKeyByNumberRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm4KeyGetKeyByNumberRequest.getResEncode())) {
            return SM4KeyResponse.fail(CMEnum.SM4_GET_KEY_RES_ENCODE_ERROR);
        }
        ArrayList<SM4Key> sm4Keys = new ArrayList<>();

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm4KeyGetKeyByNumberRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm4/getKeyByNumber", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        String msg = response.getString("msg");
        Integer code = response.getInteger("code");
        if (code != 0) {
            return SM4KeyResponse.fail(code, msg);
        }
        JSONArray data = response.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = data.getJSONObject(i);
            SM4Key sm4Key = new SM4Key();
            sm4Key.setKeyId(jsonObject.getString("keyId"));
            // keyValue is wrapped with the session key like SM2 private keys: decoded with the
            // request's resEncode, then SM4-ECB-decrypted.
            byte[] keyValueBytes = SM4.ECBDecrypt(DataEncodeHandle.requestDecode(jsonObject.getString("keyValue"), sm4KeyGetKeyByNumberRequest.getResEncode()), HexUtils.hexStringToBytes(sessionKey));
            // Unlike the SM2 pair objects, an SM4Key gets no resEncode field; the caller's
            // requested encoding applies.
            sm4Key.setKeyValue(DataEncodeHandle.resultEncode(keyValueBytes, sm4KeyGetKeyByNumberRequest.getResEncode()));
            sm4Keys.add(sm4Key);
        }

        return SM4KeyResponse.ok(sm4Keys);
    }

    /**
     * 根据密钥keyId获取sm4密钥
     *
     * @param sm4GetKeyByKeyIdRequest 密钥标识
     */
    public SM4KeyResponse sm4GetKeyByKeyId(SM4GetKeyByKeyIdRequest sm4GetKeyByKeyIdRequest) {
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(sm4GetKeyByKeyIdRequest.getResEncode())
                && !DataTypeEnum.BASE64.getType().equalsIgnoreCase(sm4GetKeyByKeyIdRequest.getResEncode())) {
            return SM4KeyResponse.fail(CMEnum.SM4_GET_KEY_RES_ENCODE_ERROR);
        }
        ArrayList<SM4Key> sm4Keys = new ArrayList<>();

        JsonObject requestParams = JsonObjectUtil.object2JsonObject(sm4GetKeyByKeyIdRequest);

        String s = null;
        try {
            s = HttpUtil.postWithToken(getUrl() + "/sm4/getKeyByKeyId", requestParams, token);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        JSONObject response = JSON.parseObject(s);
        String msg = response.getString("msg");
        Integer code = response.getInteger("code");
        if (code != 0) {
            return SM4KeyResponse.fail(code, msg);
        }
        // One element per requested keyId; an empty array gives an ok result with no keys.
        JSONArray data = response.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            JSONObject jsonObject = data.getJSONObject(i);
            SM4Key sm4Key = new SM4Key();
            sm4Key.setKeyId(jsonObject.getString("keyId"));
            // Needs the sessionKey from getToken to unwrap each keyValue, exactly as
            // sm4GetKeyByNumber does.
            byte[] keyValueBytes = SM4.ECBDecrypt(DataEncodeHandle.requestDecode(jsonObject.getString("keyValue"), sm4GetKeyByKeyIdRequest.getResEncode()), HexUtils.hexStringToBytes(sessionKey));
            sm4Key.setKeyValue(DataEncodeHandle.resultEncode(keyValueBytes, sm4GetKeyByKeyIdRequest.getResEncode()));
            sm4Keys.add(sm4Key);
        }

        return SM4KeyResponse.ok(sm4Keys);
    }
}
