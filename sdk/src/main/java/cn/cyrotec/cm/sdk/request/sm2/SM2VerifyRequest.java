/*
 * Holds the inputs for checking an SM2 signature: the signed data, the signature and the public
 * key, each with a field naming its encoding. Unlike the other SM2 requests it has no output
 * encoding, since the verify response carries only a Boolean.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2验签请求参数")
public class SM2VerifyRequest implements Serializable {

    @Schema(description = "签名原文")
    private String plaintext;

    @Schema(description = "签名原文编码规则（UTF8, HEX, BASE64）")
    private String plaintextEncode;

    /**
     * Expected in the encoding named by signResultEncode; in the tests, a HEX signature from a
     * sign call is passed straight through with signResultEncode HEX.
     */
    @Schema(description = "签名值")
    private String signResult;

    @Schema(description = "签名值编码规则（HEX, BASE64）")
    private String signResultEncode;

    /**
     * For the result to be true, this must be the public half of the pair whose private key made
     * the signature.
     */
    @Schema(description = "验签公钥")
    private String publicKey;

    @Schema(description = "密钥编码规则（HEX, BASE64）")
    private String keyEncode;

    public SM2VerifyRequest() {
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

    public String getSignResult() {
        return this.signResult;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }

    public String getSignResultEncode() {
        return this.signResultEncode;
    }

    public void setSignResultEncode(String signResultEncode) {
        this.signResultEncode = signResultEncode;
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
}
