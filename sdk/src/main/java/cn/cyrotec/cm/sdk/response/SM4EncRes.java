/*
 * Result of an SM4 encryption, made by ok or fail. ok sets code 0, "success", the ciphertext and
 * the encoding it is written in, while fail keeps only code and message and leaves ciphertext
 * null. A decrypt request can copy getResEncode into its ciphertextEncode instead of guessing, as
 * the example program does.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM4EncRes extends BaseResponse {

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

    private String ciphertext;

    public SM4EncRes() {
        // Takes the request id from the base class once; toString prints this copy.
        this.requestId = getRequestId();
    }

    public static SM4EncRes ok(String resEncode, String ciphertext) {
        final SM4EncRes sm4EncRes = new SM4EncRes();
        sm4EncRes.code = 0;
        sm4EncRes.msg = "success";
        // Names how the ciphertext is encoded, so it must be passed along with the ciphertext when
        // decrypting.
        sm4EncRes.resEncode = resEncode;
        sm4EncRes.ciphertext = ciphertext;
        return sm4EncRes;
    }

    public static SM4EncRes fail(CMEnum cmEnum) {
        final SM4EncRes sm4EncRes = new SM4EncRes();
        sm4EncRes.code = cmEnum.getCode();
        sm4EncRes.msg = cmEnum.getMessage();
        return sm4EncRes;
    }

    /**
     * Unboxing a null code here throws NullPointerException.
     */
    public static SM4EncRes fail(Integer code, String msg) {
        final SM4EncRes sm4EncRes = new SM4EncRes();
        sm4EncRes.code = code;
        sm4EncRes.msg = msg;
        return sm4EncRes;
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

    public String getCiphertext() {
        return this.ciphertext;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM4EncRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", ciphertext='").append(this.ciphertext).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
