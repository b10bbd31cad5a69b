/*
 * One SM4 key as its id and value, with the value in the encoding the key request asked for
 * (BASE64 by default, 16 bytes once decoded in the tests); toString prints both.
 */
package cn.cyrotec.cm.sdk.response;

public class SM4Key {

    private String keyId;
    private String keyValue;

    public String getKeyId() {
        return this.keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyValue() {
        return this.keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM4Key{");
        sb.append("keyId='").append(this.keyId).append('\'');
        sb.append(", keyValue='").append(this.keyValue).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
