/*
 * Result of an SM2 decryption: ok(...) sets code 0, msg "success", the encoding name and the
 * plaintext, while both fail factories set only code and msg, leaving resEncode and plaintext
 * null. Each instance starts with the random UUID request id made by BaseResponse's constructor.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM2DecRes extends BaseResponse {

    /**
     * Copy of the id taken once in the constructor; toString reads this field rather than the
     * parent's.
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

    public SM2DecRes() {
        // BaseResponse's constructor runs first, so getRequestId here returns the UUID just
        // generated.
        this.requestId = getRequestId();
    }

    public static SM2DecRes ok(String resEncode, String plaintext) {
        final SM2DecRes sm2DecRes = new SM2DecRes();
        sm2DecRes.code = 0;
        sm2DecRes.msg = "success";
        sm2DecRes.resEncode = resEncode;
        sm2DecRes.plaintext = plaintext;
        return sm2DecRes;
    }

    public static SM2DecRes fail(CMEnum cmEnum) {
        final SM2DecRes sm2DecRes = new SM2DecRes();
        sm2DecRes.code = cmEnum.getCode();
        sm2DecRes.msg = cmEnum.getMessage();
        return sm2DecRes;
    }

    /**
     * The Integer code is unboxed into the int field, so a null code throws NullPointerException.
     */
    public static SM2DecRes fail(Integer code, String msg) {
        final SM2DecRes sm2DecRes = new SM2DecRes();
        sm2DecRes.code = code;
        sm2DecRes.msg = msg;
        return sm2DecRes;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResEncode() {
        return this.resEncode;
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }

    public String getPlaintext() {
        return this.plaintext;
    }

    public void setPlaintext(String plaintext) {
        this.plaintext = plaintext;
    }

    @Override
    public String toString() {
        // Writes the plaintext out in full along with the other fields.
        final StringBuilder sb = new StringBuilder("SM2DecRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", plaintext='").append(this.plaintext).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
