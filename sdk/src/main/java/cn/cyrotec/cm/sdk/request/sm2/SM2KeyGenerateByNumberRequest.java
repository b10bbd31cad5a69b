/*
 * Request body holding a requested count and an output encoding name; the getter narrows the
 * encoding to HEX or BASE64.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import cn.cyrotec.cm.sdk.common.DataTypeEnum;
import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

@Schema(description = "SM2解密请求参数")
public class SM2KeyGenerateByNumberRequest implements Serializable {

    /**
     * Not checked here: null, zero or negative counts are kept as given.
     */
    @Schema(description = "请求数量")
    private Integer number;

    @Schema(description = "输出结果编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM2KeyGenerateByNumberRequest() {
    }

    public SM2KeyGenerateByNumberRequest(Integer number, String resEncode) {
        this.number = number;
        this.resEncode = resEncode;
    }

    /**
     * Keeps the BASE64 default for resEncode.
     */
    public SM2KeyGenerateByNumberRequest(Integer number) {
        this.number = number;
    }

    public Integer getNumber() {
        return this.number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getResEncode() {
        // Same rule as the key-id request: a case-insensitive "HEX" returns "HEX"; any other
        // value, null included, returns "BASE64".
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(this.resEncode)) {
            return DataTypeEnum.BASE64.getType();
        }
        return this.resEncode.toUpperCase();
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
