/*
 * Result of an SM2 key-pair request: ok(...) wraps the given list with code 0 and msg "success",
 * and the fail factories set code and msg from a CMEnum or explicit values, leaving the list null.
 * Callers can test getCode() == 0 before reading the list.
 */
package cn.cyrotec.cm.sdk.response;

import cn.cyrotec.cm.sdk.exception.CMEnum;

import java.util.List;

public class SM2GenerateKeyResponse extends BaseResponse {
    /**
     * Copy of the random UUID set by BaseResponse's constructor, read once in this constructor;
     * toString prints it.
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

    private List<SM2KeyPairResponse> generateKeyResponseList;

    public SM2GenerateKeyResponse() {
        this.requestId = getRequestId();
    }

    public static SM2GenerateKeyResponse ok(List<SM2KeyPairResponse> sm2GenerateKeyResponses) {
        final SM2GenerateKeyResponse keyResponse = new SM2GenerateKeyResponse();
        keyResponse.code = 0;
        keyResponse.msg = "success";
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through the getter.
        keyResponse.generateKeyResponseList = sm2GenerateKeyResponses;
        return keyResponse;
    }

    public static SM2GenerateKeyResponse fail(CMEnum cmEnum) {
        final SM2GenerateKeyResponse keyResponse = new SM2GenerateKeyResponse();
        keyResponse.code = cmEnum.getCode();
        keyResponse.msg = cmEnum.getMessage();
        return keyResponse;
    }

    /**
     * code is unboxed into an int, so null throws NullPointerException; passing 0 yields the same
     * code that ok uses.
     */
    public static SM2GenerateKeyResponse fail(Integer code, String msg) {
        final SM2GenerateKeyResponse keyResponse = new SM2GenerateKeyResponse();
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

    public List<SM2KeyPairResponse> getGenerateKeyResponseList() {
        return this.generateKeyResponseList;
    }

    public void setGenerateKeyResponseList(List<SM2KeyPairResponse> generateKeyResponseList) {
        this.generateKeyResponseList = generateKeyResponseList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SM2GenerateKeyResponse{");
        sb.append("requestId='").append(this.requestId).append('\'');
        sb.append(", code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        // Appends the list via its own toString; a null list prints as "null".
        sb.append(", generateKeyResponseList=").append(this.generateKeyResponseList);
        sb.append('}');
        return sb.toString();
    }
}
