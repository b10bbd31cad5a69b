package cn.cyrotec.cm.sdk.response;

import java.util.UUID;

public class BaseResponse {
    private String requestId;

    public BaseResponse() {
        this.requestId = getRequestId();
    }

    /**
     * Each call creates and stores a fresh random UUID. Two calls never return the same value.
     */
    public String getRequestId() {
        requestId = UUID.randomUUID().toString();
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
