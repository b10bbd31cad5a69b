/*
 * Reports whether an SM2 signature check passed, as a single boolean for OpenAPI clients.
 */
package cn.cyrotec.gm.api.response.sm2;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(description = "SM2签名验证返回结果")
public class SM2VerifyResponse {
    @Schema(description = "验签结果")
    private boolean verifyResult;

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public SM2VerifyResponse() {

    }

    public SM2VerifyResponse(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }
}
