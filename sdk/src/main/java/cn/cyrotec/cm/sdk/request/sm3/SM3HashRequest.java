/*
 * Holds the data to hash with SM3, its encoding, and the encoding for the digest, as a plain
 * serializable bean.
 */
package cn.cyrotec.cm.sdk.request.sm3;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM3杂凑请求参数")
public class SM3HashRequest implements Serializable {

    @Schema(description = "原文")
    private String plaintext;

    @Schema(description = "原文编码规则（UTF8, HEX, BASE64）")
    private String plaintextEncode;

    /**
     * Defaults to BASE64; the tests use HEX and show GBK rejected with SM3_RES_ENCODE_ERROR before
     * any network call.
     */
    @Schema(description = "输出结果编码规则（UTF8, HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM3HashRequest() {
    }

    public String getPlaintext() {
        return this.plaintext;
    }

    public void setPlaintext(String plaintext) {
        this.plaintext = plaintext;
    }

    public String getPlaintextEncode() {
        return this.plaintextEncode;
    }

    public void setPlaintextEncode(String plaintextEncode) {
        this.plaintextEncode = plaintextEncode;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
