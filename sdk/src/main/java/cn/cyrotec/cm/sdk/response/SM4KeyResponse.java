/*
 * Result of an SM4 key request: ok(...) stores the key list with code 0 and msg "success", and
 * both fail factories set only code and msg, so the list stays null on failure. The request id
 * starts as the random UUID from BaseResponse's constructor.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

import java.util.List;

public class SM4KeyResponse extends BaseResponse {
    /**
     * Set once from the parent's id in the constructor and printed by toString.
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

    private List<SM4Key> sm4KeyList;

    public SM4KeyResponse() {
        this.requestId = getRequestId();
    }

    public static SM4KeyResponse ok(List<SM4Key> sm4KeyList) {
        final SM4KeyResponse keyResponse = new SM4KeyResponse();
        keyResponse.code = 0;
        keyResponse.msg = "success";
        // Kept by reference; an empty list is stored as is and still reported as success.
        keyResponse.sm4KeyList = sm4KeyList;
        return keyResponse;
    }

    public static SM4KeyResponse fail(CMEnum cmEnum) {
        final SM4KeyResponse keyResponse = new SM4KeyResponse();
        keyResponse.code = cmEnum.getCode();
        keyResponse.msg = cmEnum.getMessage();
        return keyResponse;
    }

    /**
     * A null code throws NullPointerException when unboxed into the int field.
     */
    public static SM4KeyResponse fail(Integer code, String msg) {
        final SM4KeyResponse keyResponse = new SM4KeyResponse();
        keyResponse.code = code;
        keyResponse.msg = msg;
        return keyResponse;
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

    public List<SM4Key> getSm4KeyList() {
        return this.sm4KeyList;
    }

    public void setSm4KeyList(List<SM4Key> sm4KeyList) {
        this.sm4KeyList = sm4KeyList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM4KeyResponse{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        // Uses the list's own toString, or prints "null" when no list was set.
        sb.append(", sm4KeyList=").append(this.sm4KeyList);
        sb.append('}');
        return sb.toString();
    }
}
