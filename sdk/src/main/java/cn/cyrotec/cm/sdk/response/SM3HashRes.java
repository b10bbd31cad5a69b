/*
 * Result of an SM3 hash call, created through its static factories. ok gives code 0, "success",
 * the digest and the encoding it is written in. The fail variants carry only a code and message,
 * taken from a CMEnum or given directly, so hashText stays null; the tests rely on that null when
 * the platform rejects a call.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

public class SM3HashRes extends BaseResponse {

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

    private String hashText;

    public SM3HashRes() {
        // Copies the id from the base class at construction; the tests check that toString shows
        // the same id that getRequestId returns.
        this.requestId = getRequestId();
    }

    public static SM3HashRes ok(String resEncode, String hashText) {
        final SM3HashRes sm3HashRes = new SM3HashRes();
        sm3HashRes.code = 0;
        sm3HashRes.msg = "success";
        sm3HashRes.resEncode = resEncode;
        // resEncode names the encoding of hashText; for example, HEX gives a lowercase
        // 64-character string in the tests.
        sm3HashRes.hashText = hashText;
        return sm3HashRes;
    }

    public static SM3HashRes fail(CMEnum cmEnum) {
        final SM3HashRes sm3HashRes = new SM3HashRes();
        sm3HashRes.code = cmEnum.getCode();
        sm3HashRes.msg = cmEnum.getMessage();
        return sm3HashRes;
    }

    public static SM3HashRes fail(Integer code, String msg) {
        final SM3HashRes sm3HashRes = new SM3HashRes();
        sm3HashRes.code = code;
        sm3HashRes.msg = msg;
        return sm3HashRes;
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

    public String getHashText() {
        return this.hashText;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM3HashRes{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", resEncode='").append(this.resEncode).append('\'');
        sb.append(", hashText='").append(this.hashText).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
