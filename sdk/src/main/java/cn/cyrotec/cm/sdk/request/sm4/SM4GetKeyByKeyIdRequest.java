/*
 * Requests stored SM4 keys by their ids, with an output encoding that the getter normalises to
 * either HEX or BASE64.
 */
package cn.cyrotec.cm.sdk.request.sm4;

import cn.cyrotec.cm.sdk.common.DataTypeEnum;
import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.List;

@Schema(description = "SM4根据密钥编号获取密钥请求参数")
public class SM4GetKeyByKeyIdRequest implements Serializable {

    @Schema(description = "密钥编号集合")
    private List<String> keyIds;

    /**
     * Holds the raw value as set, for example lowercase hex; only the getter normalises it.
     */
    @Schema(description = "输出结果编码规则（HEX, BASE64）")
    private String resEncode = "BASE64";

    public SM4GetKeyByKeyIdRequest() {
    }

    public List<String> getKeyIds() {
        return this.keyIds;
    }

    public void setKeyIds(List<String> keyIds) {
        this.keyIds = keyIds;
    }

    /**
     * Only HEX survives, in any case, and is returned uppercased. Everything else becomes
     * "BASE64", including null and "UTF8".
     */
    public String getResEncode() {
        // equalsIgnoreCase is called on the constant, so a null field yields false instead of
        // throwing, and the uppercasing below runs only on a non-null value.
        if (!DataTypeEnum.HEX.getType().equalsIgnoreCase(this.resEncode)) {
            return DataTypeEnum.BASE64.getType();
        }
        return this.resEncode.toUpperCase();
    }

    public void setResEncode(String resEncode) {
        this.resEncode = resEncode;
    }
}
