/*
 * Result of an SM4 decryption, created by ok or one of the fail factories. ok sets code 0 and
 * "success" along with the plaintext and its encoding. fail sets code and message, from a CMEnum
 * or from the arguments, and leaves plaintext and resEncode null. Callers read getCode first, then
 * read plaintext in the encoding that resEncode names.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM4DecRes extends BaseResponse {

    /**
     * This field is separate from the one in BaseResponse. It is filled once in the constructor
     * and read only by toString.
     */
    private String requestId;
    /**
     * 0-成功，其他为错误码
     */
    private int code;

    /**
     * 返回消息
     */
    private String msg;

    private String resEncode;

    private String plaintext;

    public SM4DecRes() {
        // Captures the base class's request id once; this private field is what toString prints.
        this.requestId = getRequestId();
    }

    public static SM4DecRes ok(String resEncode, String plaintext) {
        final SM4DecRes sm4DecRes = new SM4DecRes();
        sm4DecRes.code = 0;
        sm4DecRes.msg = "success";
        sm4DecRes.resEncode = resEncode;
        // With resEncode UTF8 this is the original string, as the CBC round-trip test checks.
        sm4DecRes.plaintext = plaintext;
        return sm4DecRes;
    }

    public static SM4DecRes fail(CMEnum cmEnum) {
        final SM4DecRes sm4DecRes = new SM4DecRes();
        sm4DecRes.code = cmEnum.getCode();
        sm4DecRes.msg = cmEnum.getMessage();
        return sm4DecRes;
    }

    /**
     * The Integer code is unboxed, so a null code throws NullPointerException.
     */
    public static SM4DecRes fail(Integer code, String msg) {
        final SM4DecRes sm4DecRes = new SM4DecRes();
        sm4DecRes.code = code;
        sm4DecRes.msg = msg;
        return sm4DecRes;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public String getPlaintext() {
        return this.plaintext;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM4DecRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", plaintext='").append(this.plaintext).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
