/*
 * Result of an SM2 signing call, built through the static factories. ok sets code 0, msg
 * "success", the encoding and the signature. Each fail variant sets only code and message and
 * leaves resEncode and signResult null, so callers check getCode before reading the signature.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM2SignRes extends BaseResponse {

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

    private String signResult;

    public SM2SignRes() {
        // Reads the inherited id during construction, so later changes made through the base class
        // do not show up in toString.
        this.requestId = getRequestId();
    }

    public static SM2SignRes ok(String resEncode, String signResult) {
        final SM2SignRes sm2SignRes = new SM2SignRes();
        sm2SignRes.code = 0;
        sm2SignRes.msg = "success";
        sm2SignRes.resEncode = resEncode;
        sm2SignRes.signResult = signResult;
        return sm2SignRes;
    }

    public static SM2SignRes fail(CMEnum cmEnum) {
        final SM2SignRes sm2SignRes = new SM2SignRes();
        sm2SignRes.code = cmEnum.getCode();
        sm2SignRes.msg = cmEnum.getMessage();
        return sm2SignRes;
    }

    /**
     * code is unboxed into an int field, so a null code throws NullPointerException.
     */
    public static SM2SignRes fail(Integer code, String msg) {
        final SM2SignRes sm2SignRes = new SM2SignRes();
        sm2SignRes.code = code;
        sm2SignRes.msg = msg;
        return sm2SignRes;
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

    public String getSignResult() {
        return this.signResult;
    }

    /**
     * Prints the requestId captured at construction together with every result field.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM2SignRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", signResult='").append(this.signResult).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
