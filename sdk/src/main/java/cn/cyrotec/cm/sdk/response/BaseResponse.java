package cn.cyrotec.cm.sdk.response;

import java.util.UUID;

public class BaseResponse {
    private String requestId;

    public BaseResponse() {
        this.requestId = UUID.randomUUID().toString();
    }

    /**
     * The random UUID made in the constructor, or the id set since.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
