/*
 * Holds the inputs for an SM2 decryption: the ciphertext and the private key, each paired with a
 * field naming its encoding, plus the encoding wanted for the recovered plaintext. It is a plain
 * serializable bean whose Swagger annotations describe each field.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2解密请求参数")
public class SM2DecryptRequest implements Serializable {

    @Schema(description = "密文")
    private String ciphertext;

    @Schema(description = "密文编码规则（HEX, BASE64）")
    private String ciphertextEncode;

    @Schema(description = "解密私钥")
    private String privateKey;

    @Schema(description = "密钥编码规则（HEX, BASE64）")
    private String keyEncode;

    /**
     * Defaults to BASE64 when never set; the tests set UTF8 here to get the original string back
     * directly.
     */
    @Schema(description = "输出结果编码规则（UTF8, HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM2DecryptRequest() {
    }

    public String getCiphertext() {
        return this.ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public String getCiphertextEncode() {
        return this.ciphertextEncode;
    }

    public void setCiphertextEncode(String ciphertextEncode) {
        this.ciphertextEncode = ciphertextEncode;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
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
