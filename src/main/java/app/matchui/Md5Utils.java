/*
 * Returns the MD5 digest of a string's default-charset bytes as 32 lowercase hex digits, or null
 * if MD5 is unavailable. A null input throws.
 */
package app.matchui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String data){
        StringBuffer sbuilder =new StringBuffer();
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data.getBytes());
            byte[] digest = instance.digest();
            int i;
            for (int offset=0;offset<digest.length;offset++) {
                i = digest[offset];
                // Maps signed bytes to 0–255 and pads each to two digits: byte -1 becomes 255,
                // written ff, and byte 10 becomes 0a.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sbuilder.append("0");
                sbuilder.append(Integer.toHexString(i));
            }
            return sbuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
