/*
 * Result of an SM2 signature check, built through ok or fail. ok stores code 0, "success" and the
 * Boolean outcome. fail stores only code and message and leaves verifyResult null, so a null
 * result means the call failed, not that the signature was rejected.
 */
package cn.cyrotec.cm.sdk.response;

public class SM2VerifySignRes extends BaseResponse {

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

    /**
     * Boxed, so it has three states: true, false, or null after fail.
     */
    private Boolean verifyResult;

    public SM2VerifySignRes() {
        this.requestId = getRequestId();
    }

    public static SM2VerifySignRes ok(Boolean verifyResult) {
        final SM2VerifySignRes sm2VerifySignRes = new SM2VerifySignRes();
        sm2VerifySignRes.code = 0;
        sm2VerifySignRes.msg = "success";
        sm2VerifySignRes.verifyResult = verifyResult;
        return sm2VerifySignRes;
    }

    /**
     * Only a code-and-message variant exists here; unboxing a null code throws
     * NullPointerException.
     */
    public static SM2VerifySignRes fail(Integer code, String msg) {
        final SM2VerifySignRes sm2VerifySignRes = new SM2VerifySignRes();
        sm2VerifySignRes.code = code;
        sm2VerifySignRes.msg = msg;
        return sm2VerifySignRes;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public Boolean getVerifyResult() {
        return this.verifyResult;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM2VerifySignRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", verifyResult=").append(this.verifyResult);
        sb.append('}');
        return sb.toString();
    }
}
