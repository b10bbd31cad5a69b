/*
 * Converts between byte arrays and strings in the encoding named by a type string. resultEncode
 * and requestDecode mirror each other, so text from one decodes back to the same bytes through the
 * other with the same type. Any type that DataTypeEnum resolves to neither UTF8 nor HEX is handled
 * as Base64. keyToHex turns key text into hex.
 */
package cn.cyrotec.cm.sdk.util;

import cn.cyrotec.cm.sdk.common.DataTypeEnum;

import java.nio.charset.StandardCharsets;

import net.wsttech.gm.utils.ByteUtils;
import net.wsttech.gm.utils.HexUtils;

import org.apache.commons.codec.binary.Base64;

public class DataEncodeHandle {

    /**
     * The same type string should be passed to requestDecode so the round trip restores the bytes.
     */
    public static String resultEncode(byte[] data, String encodeType) {
        switch (DataTypeEnum.getEncode(encodeType)) {
            case UTF8:
                return new String(data, StandardCharsets.UTF_8);
            case HEX:
                return ByteUtils.byteToHexString(data);
            default:
                return Base64.encodeBase64String(data);
        }
    }

    public static byte[] requestDecode(String data, String encodeType) {
        switch (DataTypeEnum.getEncode(encodeType)) {
            case UTF8:
                return data.getBytes(StandardCharsets.UTF_8);
            case HEX:
                return HexUtils.hexStringToBytes(data);
            default:
                return Base64.decodeBase64(data);
        }
    }

    /*
    将密钥统一转换为HEX格式的字符串，不支持的编码类型返回null。
  */
    public static String keyToHex(String encodeType, String key) {
        // The match ignores case, so "base64" also works; a null encodeType throws a
        // NullPointerException here.
        switch (encodeType.toUpperCase()) {
            case "HEX":
                return key;
            case "BASE64":
                return ByteUtils.byteToHexString(Base64.decodeBase64(key));
            default:
                return null;
        }
    }
}
