// Stand-in for the SM2 class of the net.wsttech.gm crypto library, which no registry serves; BouncyCastle does the work.
package net.wsttech.gm.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

public class SM2 {
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE);

    /**
     * publicKey: 128 hex digits X||Y on sm2p256v1; mode: "c1c3c2" or "c1c2c3".
     */
    public static byte[] encrypt(byte[] data, String publicKey, String mode) {
        ECPublicKeyParameters key = new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Hex.decode("04" + publicKey)), DOMAIN);
        return process(true, new ParametersWithRandom(key, new SecureRandom()), data, mode);
    }

    /**
     * privateKey: 64 hex digits.
     */
    public static byte[] decrypt(byte[] data, String privateKey, String mode) {
        return process(false, new ECPrivateKeyParameters(new BigInteger(privateKey, 16), DOMAIN), data, mode);
    }

    private static byte[] process(boolean encrypt, CipherParameters key, byte[] data, String mode) {
        SM2Engine engine = new SM2Engine("c1c2c3".equalsIgnoreCase(mode) ? SM2Engine.Mode.C1C2C3 : SM2Engine.Mode.C1C3C2);
        engine.init(encrypt, key);
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
