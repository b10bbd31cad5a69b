/*
 * Request body naming SM2 key pairs by their key ids, plus an output encoding that its getter
 * narrows to HEX or BASE64.
 */
package cn.cyrotec.cm.sdk.request.sm2;

import cn.cyrotec.cm.sdk.common.DataTypeEnum;
import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.List;

@Schema(description = "SM2根据密钥编号获取密钥对请求参数")
public class SM2KeyGenerateByKeyIdsRequest implements Serializable {

    @Schema(description = "密钥编号集合")
    private List<String> keyIds;

    @Schema(description = "输出结果编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM2KeyGenerateByKeyIdsRequest() {
    }

    public SM2KeyGenerateByKeyIdsRequest(List<String> keyIds, String resEncode) {
        this.keyIds = keyIds;
        this.resEncode = resEncode;
    }

    public SM2KeyGenerateByKeyIdsRequest(List<String> keyIds) {
        this.keyIds = keyIds;
    }

    public List<String> getKeyIds() {
        return this.keyIds;
    }

    public void setKeyIds(List<String> keyIds) {
        this.keyIds = keyIds;
    }

    public String getResEncode() {
        // Only a case-insensitive match of "HEX" survives, upper-cased: "hex" gives "HEX", while
        // "utf8" or null gives "BASE64", as equalsIgnoreCase(null) is false.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(this.resEncode)) {
            return DataTypeEnum.BASE64.getType();
        }
        return this.resEncode.toUpperCase();
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
