/*
 * Holds the inputs for an SM2 encryption: the plaintext and its encoding, the public key and its
 * encoding, and the encoding for the ciphertext. It is a plain serializable bean, and the Swagger
 * annotations only document the fields.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2加密请求参数")
public class SM2EncryptRequest implements Serializable {

    @Schema(description = "原文")
    private String plaintext;

    @Schema(description = "原文编码规则（UTF8, HEX, BASE64）")
    private String plaintextEncode;

    @Schema(description = "加密公钥")
    private String publicKey;

    @Schema(description = "密钥编码规则（HEX, BASE64）")
    private String keyEncode;

    /**
     * Defaults to BASE64; UTF8 is not accepted here, and the tests show the client rejecting it
     * with SM2_ENC_RES_ENCODE_ERROR before contacting the platform.
     */
    @Schema(description = "密文编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM2EncryptRequest() {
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

    public String getPublicKey() {
        return this.publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getKeyEncode() {
        return this.keyEncode;
    }

    public void setKeyEncode(String keyEncode) {
        this.keyEncode = keyEncode;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
