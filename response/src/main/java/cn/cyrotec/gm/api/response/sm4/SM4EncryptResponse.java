/*
 * Carries the output of an SM4 encryption: the ciphertext text plus the name of its encoding,
 * shaped like the SM2 encryption response.
 */
package cn.cyrotec.gm.api.response.sm4;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM4加密返回结果")
public class SM4EncryptResponse implements Serializable {
    @Schema(description = "密文")
    private String ciphertext;
    @Schema(description = "输出结果编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public String getResEncode() {
        return resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }

    public SM4EncryptResponse() {

    }

    /**
     * Stores both arguments unchanged, so a null resEncode replaces the default.
     */
    public SM4EncryptResponse(String ciphertext, String resEncode) {
        this.ciphertext = ciphertext;
        this.resEncode = resEncode;
    }
}
