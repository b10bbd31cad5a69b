/*
 * Holds static constants for SDK calls: the service host name, the path prefix for SDK endpoints,
 * and the service public key.
 */
package cn.cyrotec.cm.sdk.common;

public class SDKConstant {
    public static final String CYROTEC_IP = "api.cm-service.example";

    public static final String SDK_PREFIX = "/sdk/cm/v1";

    // 公式服务公钥
    public static final String SERVICE_PUB_KEY =
            "1FC6A3C876FC1EFA2129669AE05B762E061166981E5AEB9C21D0D26E77D1A8E494E086A47D2A769236C5B47265CE52B45BC203F3EEE207FD881243C577033DA6";
}
