/*
 * Represents one generated SM2 key pair: its id, its public and private keys, and the encoding the
 * keys are given in. toString prints all four fields, and the tests use it to compare a pair from
 * generation with the same pair looked up by id.
 */
package cn.cyrotec.cm.sdk.response;

public class SM2KeyPairResponse {

    private String keyId;
    private String publicKey;
    private String privateKey;
    /**
     * Names the encoding of both keys, for example HEX when the generate request asked for HEX.
     */
    private String resEncode;

    public String getKeyId() {
        return this.keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM2KeyPairResponse{");
        sb.append("keyId='").append(this.keyId).append('\'');
        sb.append(", publicKey='").append(this.publicKey).append('\'');
        sb.append(", privateKey='").append(this.privateKey).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
