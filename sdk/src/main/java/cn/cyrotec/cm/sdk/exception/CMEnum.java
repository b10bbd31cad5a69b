/*
 * Lists the SDK's error cases, each pairing a numeric code with a Chinese message; the response
 * classes' fail(CMEnum) factories copy both values into their own code and msg fields.
 */
package cn.cyrotec.cm.sdk.exception;

public enum CMEnum {
    /**
     * 获取token失败
     */
    LOGIN_FAIL(10001, "获取token失败"),
    /**
     * 签名输出结果编码类型错误
     */
    SIGN_RES_ENCODE_ERROR(20001, "签名输出结果编码类型必须为HEX或BASE64"),
    /**
     * 签名密钥编码错误
     */
    SIGN_KEY_ENCODE_ERROR(20002, "签名密钥编码类型必须为HEX或BASE64"),

    /**
     * 验签密钥编码错误
     */
    VERIFY_SIGN_KEY_ENCODE_ERROR(30001, "验签密钥编码类型必须为HEX或BASE64"),

    /**
     * SM2加密输出结果编码类型错误
     */
    SM2_ENC_RES_ENCODE_ERROR(40001, "SM2加密输出结果编码类型必须为HEX或BASE64"),
    /**
     * SM2加密密钥编码错误
     */
    SM2_ENC_KEY_ENCODE_ERROR(40002, "SM2加密密钥编码类型必须为HEX或BASE64"),

    /**
     * SM2解密密钥编码错误
     */
    SM2_DEC_KEY_ENCODE_ERROR(50001, "SM2解密密钥编码类型必须为HEX或BASE64"),

    /**
     * SM4加密输出结果编码类型错误
     */
    SM4_ENC_RES_ENCODE_ERROR(50002, "SM4加密输出结果编码类型必须为HEX或BASE64"),
    /**
     * IV输入错误
     */
    SM4_IV_ERROR(50003, "IV输入错误"),

    /**
     * 获取密钥对失败
     */
    GET_KEY_PAIR_FAIL(60001, "获取密钥对失败"),
    /**
     * sm2获取密钥对输出结果编码必须为HEX或BASE64
     */
    SM2_GET_KEY_RES_ENCODE_ERROR(60000, "sm2获取密钥对输出结果编码必须为HEX或BASE64"),

    /**
     * 获取秘钥失败
     */
    GET_KEY_FAIL(70001, "获取密钥失败"),

    /**
     * sm4获取密钥输出结果编码必须为HEX或BASE64
     */
    SM4_GET_KEY_RES_ENCODE_ERROR(70002, "sm4获取密钥输出结果编码必须为HEX或BASE64"),
    /**
     * sm3杂凑运算输出结果编码必须为HEX或BASE64或UTF8
     */
    SM3_RES_ENCODE_ERROR(80000, "sm3杂凑运算输出结果编码必须为HEX或BASE64或UTF8");


    /**
     * All fourteen codes are distinct and none is 0, the value the response classes use for
     * success, so a response built from any constant here has a non-zero code.
     */
    private final Integer code;
    private final String message;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Codes are passed as int literals and autoboxed, so getCode never returns null and unboxing
     * it in the response classes cannot throw.
     */
    CMEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
