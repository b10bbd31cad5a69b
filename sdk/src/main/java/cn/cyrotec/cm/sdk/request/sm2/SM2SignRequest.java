/*
 * Holds the inputs for an SM2 signature: the data to sign and its encoding, the signing private
 * key and its encoding, and the encoding for the signature. It is a plain serializable bean
 * documented through Swagger annotations.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2签名请求参数")
public class SM2SignRequest implements Serializable {

    @Schema(description = "待签名数据")
    private String plaintext;

    @Schema(description = "待签名数据编码规则（UTF8, HEX, BASE64）")
    private String plaintextEncode;

    @Schema(description = "签名私钥")
    private String privateKey;

    @Schema(description = "密钥编码规则（HEX, BASE64）")
    private String keyEncode;

    /**
     * Defaults to BASE64; only HEX or BASE64 are offered for a signature, and the tests show UTF8
     * failing with SIGN_RES_ENCODE_ERROR without a network call.
     */
    @Schema(description = "输出结果编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM2SignRequest() {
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
