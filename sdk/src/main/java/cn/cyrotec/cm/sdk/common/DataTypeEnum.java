/*
 * Maps an encoding name to one of three constants, ignoring case; any name that matches none of
 * them falls back to BASE64.
 */
package cn.cyrotec.cm.sdk.common;

public enum DataTypeEnum {
    HEX("HEX"), UTF8("UTF8"), BASE64("BASE64");
    private String type;

    public static DataTypeEnum getEncode(String encode) {
        switch (encode.toUpperCase()) {
        case "UTF8":
            return DataTypeEnum.UTF8;

        case "HEX":
            return DataTypeEnum.HEX;

        case "BASE64":
        // E.g. "utf-8" fails every case and returns BASE64, while a null argument throws on
        // toUpperCase before any case is tried.
        default:
            return DataTypeEnum.BASE64;
        }
    }

    DataTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
