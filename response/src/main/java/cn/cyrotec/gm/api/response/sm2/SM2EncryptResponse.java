/*
 * Carries the output of an SM2 encryption: the ciphertext as text plus the label of the encoding
 * it uses, with OpenAPI descriptions on the class and fields.
 */
package cn.cyrotec.gm.api.response.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2加密返回结果")
public class SM2EncryptResponse implements Serializable {

    @Schema(description = "密文（已加密数据）")
    private String ciphertext;
    @Schema(description = "密文编码规则（HEX, BASE64）")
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

    public SM2EncryptResponse() {

    }

    /**
     * Overrides the BASE64 default with whatever is passed, null included.
     */
    public SM2EncryptResponse(String ciphertext, String resEncode) {
        this.ciphertext = ciphertext;
        this.resEncode = resEncode;
    }
}
