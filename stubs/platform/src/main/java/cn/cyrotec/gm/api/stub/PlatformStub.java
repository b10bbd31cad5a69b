/*
 * Stand-in for the crypto management platform, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the SDK's calls under /sdk/cm/v1 as {code, msg, data}, doing the SM2, SM3
 * and SM4 work for real through BouncyCastle and the net.wsttech.gm stand-in. Keys live in memory.
 */
package cn.cyrotec.gm.api.stub;

import cn.cyrotec.gm.api.response.sm2.SM2DecryptResponse;
import cn.cyrotec.gm.api.response.sm2.SM2EncryptResponse;
import cn.cyrotec.gm.api.response.sm2.SM2VerifyResponse;
import cn.cyrotec.gm.api.response.sm4.SM4EncryptResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.wsttech.gm.sm2.SM2;
import net.wsttech.gm.sm3.SM3;
import net.wsttech.gm.utils.ByteUtils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;

public class PlatformStub {
    private static final String PREFIX = "/sdk/cm/v1";
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE);
    private static final Provider BC = new BouncyCastleProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Properties settings;
    private final HttpServer server;
    private final Map<String, byte[]> sessionKeys = new ConcurrentHashMap<>();
    private final Map<String, String[]> sm2Keys = new ConcurrentHashMap<>();
    private final Map<String, String[]> sm4Keys = new ConcurrentHashMap<>();

    /**
     * settings: platform.privateKey, and for each client client.ID.secret and client.ID.publicKey,
     * SM2 keys in hex (public keys as X||Y). Port 0 takes a free port.
     */
    public PlatformStub(Properties settings, int port) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = PlatformStub.class.getResourceAsStream("/platform.properties")) {
            settings.load(in);
        }
        PlatformStub stub = new PlatformStub(settings, args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("platform stand-in listening on http://127.0.0.1:" + stub.getPort() + PREFIX);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A new SM2 key pair in hex: {private key, public key X||Y}.
     */
    public static String[] newSm2KeyPair() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        BigInteger d = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        byte[] q = ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
        return new String[]{Hex.toHexString(BigIntegers.asUnsignedByteArray(32, d)), Hex.toHexString(q, 1, 64)};
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Object data;
            if ("/auth/getToken".equals(path)) {
                data = getToken(request);
            } else {
                byte[] sessionKey = sessionKeys.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                if (sessionKey == null) {
                    throw new SecurityException("invalid token");
                }
                data = call(path, request, sessionKey);
            }
            answer.put("code", 0);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (SecurityException e) {
            answer.put("code", 401);
            answer.put("msg", e.getMessage());
        } catch (Exception e) {
            answer.put("code", 400);
            answer.put("msg", e.toString());
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> getToken(JsonObject request) {
        String clientId = text(request, "clientId");
        String secret = settings.getProperty("client." + clientId + ".secret");
        if (secret == null) {
            throw new SecurityException("unknown client");
        }
        byte[] ra = SM2.decrypt(Hex.decode(text(request, "ra")), settings.getProperty("platform.privateKey"), "c1c3c2");
        String expected = ByteUtils.byteToHexString(SM3.hash((secret + ByteUtils.byteToHexString(ra)).getBytes(StandardCharsets.UTF_8)));
        if (!expected.equalsIgnoreCase(text(request, "clientSecret"))) {
            throw new SecurityException("wrong client secret");
        }
        byte[] rb = new byte[16];
        RANDOM.nextBytes(rb);
        byte[] sessionKey = new byte[16];
        for (int i = 0; i < sessionKey.length; i++) {
            sessionKey[i] = (byte) (ra[i] ^ rb[i]);
        }
        String token = UUID.randomUUID().toString();
        sessionKeys.put(token, sessionKey);
        return Map.of("token", token, "rb", Hex.toHexString(SM2.encrypt(rb, settings.getProperty("client." + clientId + ".publicKey"), "c1c3c2")));
    }

    private Object call(String path, JsonObject request, byte[] sessionKey) throws Exception {
        String resEncode = request.has("resEncode") ? text(request, "resEncode") : "BASE64";
        SM2Signer signer = new SM2Signer();
        switch (path) {
            case "/sm2/sign":
                signer.init(true, new ParametersWithRandom(new ECPrivateKeyParameters(new BigInteger(key(request, "privateKey"), 16), DOMAIN), RANDOM));
                byte[] plaintext = decode(request, "plaintext");
                signer.update(plaintext, 0, plaintext.length);
                return Map.of("signResult", encode(signer.generateSignature(), resEncode), "resEncode", resEncode);
            case "/sm2/verify":
                signer.init(false, new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Hex.decode("04" + key(request, "publicKey"))), DOMAIN));
                plaintext = decode(request, "plaintext");
                signer.update(plaintext, 0, plaintext.length);
                return new SM2VerifyResponse(signer.verifySignature(decode(request, "signResult")));
            case "/sm2/encrypt":
                return new SM2EncryptResponse(encode(SM2.encrypt(decode(request, "plaintext"), key(request, "publicKey"), "c1c3c2"), resEncode), resEncode);
            case "/sm2/decrypt":
                return new SM2DecryptResponse(encode(SM2.decrypt(decode(request, "ciphertext"), key(request, "privateKey"), "c1c3c2"), resEncode), resEncode);
            case "/sm3/hash":
                return Map.of("hashText", encode(SM3.hash(decode(request, "plaintext")), resEncode), "resEncode", resEncode);
            case "/sm4/encrypt":
                return new SM4EncryptResponse(encode(sm4(Cipher.ENCRYPT_MODE, request, decode(request, "plaintext")), resEncode), resEncode);
            case "/sm4/decrypt":
                return Map.of("plaintext", encode(sm4(Cipher.DECRYPT_MODE, request, decode(request, "ciphertext")), resEncode), "resEncode", resEncode);
            default:
                break;
        }
        // Key requests answer in HEX or, for anything else, BASE64, as their getResEncode does.
        resEncode = "HEX".equalsIgnoreCase(resEncode) ? "HEX" : "BASE64";
        Map<String, String[]> store = path.startsWith("/sm2/") ? sm2Keys : sm4Keys;
        List<String> keyIds = new ArrayList<>();
        if (path.endsWith("/getKeyByNumber")) {
            for (int i = 0; i < request.get("number").getAsInt(); i++) {
                String keyId = UUID.randomUUID().toString();
                store.put(keyId, store == sm2Keys ? newSm2KeyPair() : new String[]{Hex.toHexString(BigIntegers.asUnsignedByteArray(16, new BigInteger(128, RANDOM)))});
                keyIds.add(keyId);
            }
        } else if (path.endsWith("/getKeyByKeyId")) {
            for (JsonElement keyId : request.getAsJsonArray("keyIds")) {
                keyIds.add(keyId.getAsString());
            }
        } else {
            throw new IllegalArgumentException("unknown path " + path);
        }
        List<Map<String, String>> keys = new ArrayList<>();
        for (String keyId : keyIds) {
            String[] key = store.get(keyId);
            if (key == null) {
                throw new IllegalArgumentException("unknown keyId " + keyId);
            }
            // The secret part goes out under SM4-ECB with the caller's session key.
            String secret = encode(sm4(Cipher.ENCRYPT_MODE, sessionKey, null, Hex.decode(key[0])), resEncode);
            keys.add(key.length == 1 ? Map.of("keyId", keyId, "keyValue", secret)
                    : Map.of("keyId", keyId, "privateKey", secret, "publicKey", encode(Hex.decode(key[1]), resEncode), "resEncode", resEncode));
        }
        return keys;
    }

    private static byte[] sm4(int mode, JsonObject request, byte[] data) throws GeneralSecurityException {
        byte[] iv = "CBC".equalsIgnoreCase(text(request, "mode")) ? decode(text(request, "iv"), text(request, "keyEncode")) : null;
        return sm4(mode, decode(text(request, "key"), text(request, "keyEncode")), iv, data);
    }

    /**
     * SM4 with PKCS#7 padding: CBC with the iv, ECB when iv is null.
     */
    private static byte[] sm4(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(iv == null ? "SM4/ECB/PKCS5Padding" : "SM4/CBC/PKCS5Padding", BC);
        if (iv == null) {
            cipher.init(mode, new SecretKeySpec(key, "SM4"));
        } else {
            cipher.init(mode, new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv));
        }
        return cipher.doFinal(data);
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The SM2 key in the request field as hex, decoded with keyEncode.
     */
    private static String key(JsonObject request, String name) {
        return Hex.toHexString(decode(text(request, name), text(request, "keyEncode")));
    }

    /**
     * The request field decoded with the encoding named in the field NAMEEncode.
     */
    private static byte[] decode(JsonObject request, String name) {
        return decode(text(request, name), text(request, name + "Encode"));
    }

    private static byte[] decode(String data, String encode) {
        switch (encode.toUpperCase()) {
            case "UTF8":
                return data.getBytes(StandardCharsets.UTF_8);
            case "HEX":
                return Hex.decode(data);
            case "BASE64":
                return Base64.getDecoder().decode(data);
            default:
                throw new IllegalArgumentException("unsupported encoding " + encode);
        }
    }

    private static String encode(byte[] data, String encode) {
        switch (encode.toUpperCase()) {
            case "UTF8":
                return new String(data, StandardCharsets.UTF_8);
            case "HEX":
                return Hex.toHexString(data);
            case "BASE64":
                return Base64.getEncoder().encodeToString(data);
            default:
                throw new IllegalArgumentException("unsupported encoding " + encode);
        }
    }
}
