/*
 * Holds the inputs for an SM4 decryption: the ciphertext and its encoding, the key, one encoding
 * shared by key and IV, the block mode, the IV, and the encoding for the result. It is a plain
 * serializable bean documented through Swagger annotations.
 */
package cn.cyrotec.cm.sdk.request.sm4;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM4解密请求参数")
public class SM4DecryptRequest implements Serializable {

    @Schema(description = "密文")
    private String ciphertext;

    @Schema(description = "密文编码规则（HEX, BASE64）")
    private String ciphertextEncode;

    @Schema(description = "密钥")
    private String key;

    /**
     * Covers the IV as well as the key, so a HEX key means the IV must also be given in HEX.
     */
    @Schema(description = "密钥与IV密钥编码规则（HEX, BASE64）")
    private String keyEncode;

    @Schema(description = "解密模式（ECB, CBC）")
    private String mode;

    /**
     * Needed when mode is CBC; the tests show a CBC request without one failing with SM4_IV_ERROR
     * before any call.
     */
    @Schema(description = "CBC模式的IV")
    private String iv;

    /**
     * Defaults to BASE64; set UTF8 to get text back when the ciphertext came from encrypting a
     * UTF8 string.
     */
    @Schema(description = "输出结果编码规则（UTF8, HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM4DecryptRequest() {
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

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyEncode() {
        return this.keyEncode;
    }

    public void setKeyEncode(String keyEncode) {
        this.keyEncode = keyEncode;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getIv() {
        return this.iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
