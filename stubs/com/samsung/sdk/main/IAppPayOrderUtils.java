/*
 * Stand-in for the Samsung IAppPay SDK (a billing service, not rebuilt here): builds the order's
 * transdata and the login params, each as "transdata=..&sign=..&signtype=RSA" signed SHA1withRSA
 * with the given PKCS#8 private key (Base64), and checks such a signed value with an X.509 public
 * key (Base64).
 */
package com.samsung.sdk.main;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.json.JSONObject;

public class IAppPayOrderUtils {

    private static final String ALGORITHM = "SHA1WithRSA";

    private final JSONObject order = new JSONObject();

    public void setAppid(String appid) {
        put("appid", appid);
    }

    public void setWaresid(int waresid) {
        put("waresid", waresid);
    }

    public void setCporderid(String cporderid) {
        put("cporderid", cporderid);
    }

    public void setAppuserid(String appuserid) {
        put("appuserid", appuserid);
    }

    public void setPrice(double price) {
        put("price", price);
    }

    public void setWaresname(String waresname) {
        put("waresname", waresname);
    }

    public void setCpprivateinfo(String cpprivateinfo) {
        put("cpprivateinfo", cpprivateinfo);
    }

    public void setNotifyurl(String notifyurl) {
        put("notifyurl", notifyurl);
    }

    public String getTransdata(String privateKey) {
        put("currency", "RMB");
        return signed(order.toString(), privateKey);
    }

    public static String getLoginParams(String appId, String data, String privateKey) {
        return signed("appid=" + appId + "&data=" + data, privateKey);
    }

    /** True when the sign in the value is the public key's signature of its transdata. */
    public static boolean checkPayResult(String signvalue, String publicKey) {
        try {
            Uri value = Uri.parse("?" + signvalue);
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(value.getQueryParameter("transdata").getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(value.getQueryParameter("sign")));
        } catch (Exception e) {
            return false;
        }
    }

    private static String signed(String content, String privateKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signature.sign());
            return "transdata=" + Uri.encode(content) + "&sign=" + Uri.encode(sign) + "&signtype=RSA";
        } catch (Exception e) {
            throw new IllegalArgumentException("sign failed: " + e.getMessage(), e);
        }
    }

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
