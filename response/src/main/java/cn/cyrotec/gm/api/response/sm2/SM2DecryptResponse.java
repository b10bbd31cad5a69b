/*
 * Holds the result of an SM2 decryption: the plaintext string and the name of its encoding, read
 * and written through getters and setters and described for OpenAPI by the Schema annotations.
 */
package cn.cyrotec.gm.api.response.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2解密返回结果")
public class SM2DecryptResponse implements Serializable {
    @Schema(description = "原文（已解密数据）")
    private String plaintext;
    @Schema(description = "输出结果编码规则（UTF8, HEX, BASE64）")
    private String resEncode = "BASE64";

    public String getPlaintext() {
        return plaintext;
    }

    public void setPlaintext(String plaintext) {
        this.plaintext = plaintext;
    }

    public String getResEncode() {
        return resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }

    public SM2DecryptResponse() {

    }

    /**
     * Replaces the default encoding with the argument as given, so passing null leaves resEncode
     * null.
     */
    public SM2DecryptResponse(String plaintext, String resEncode) {
        this.plaintext = plaintext;
        this.resEncode = resEncode;
    }
}
