/*
 * Result of an SM2 encryption: ok(...) fills code 0, msg "success", the encoding name and the
 * ciphertext; either fail factory fills only code and msg, so resEncode and ciphertext stay null
 * on failure. The request id comes from BaseResponse's constructor, a random UUID.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM2EncRes extends BaseResponse {

    /**
     * Holds the parent's id as read in the constructor; toString uses this field, not the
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

    private String ciphertext;

    public SM2EncRes() {
        this.requestId = getRequestId();
    }

    /**
     * Stores resEncode exactly as passed; it is not checked against HEX or BASE64 here.
     */
    public static SM2EncRes ok(String resEncode, String ciphertext) {
        final SM2EncRes sm2EncRes = new SM2EncRes();
        sm2EncRes.code = 0;
        sm2EncRes.msg = "success";
        sm2EncRes.resEncode = resEncode;
        sm2EncRes.ciphertext = ciphertext;
        return sm2EncRes;
    }

    /**
     * Every CMEnum code is non-zero, so a result built here never passes a code == 0 success
     * check.
     */
    public static SM2EncRes fail(CMEnum cmEnum) {
        final SM2EncRes sm2EncRes = new SM2EncRes();
        sm2EncRes.code = cmEnum.getCode();
        sm2EncRes.msg = cmEnum.getMessage();
        return sm2EncRes;
    }

    /**
     * Unboxing the Integer code means a null code throws NullPointerException.
     */
    public static SM2EncRes fail(Integer code, String msg) {
        final SM2EncRes sm2EncRes = new SM2EncRes();
        sm2EncRes.code = code;
        sm2EncRes.msg = msg;
        return sm2EncRes;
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

    public String getCiphertext() {
        return this.ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM2EncRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", ciphertext='").append(this.ciphertext).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
