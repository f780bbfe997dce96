/*
 * Each call builds a fresh cipher. DESKeySpec uses the first 8 bytes of the key's UTF-8 encoding
 * and throws if there are fewer.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求字段加密：DES（ECB，PKCS5 填充），密钥由调用方给出（8 个字节），结果为 Base64
 */
public class EncryptUtil {

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        // NO_WRAP leaves out line breaks, so the string can go into a request field as it is.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
