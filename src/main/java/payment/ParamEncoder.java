/*
 * URL-encodes a value as UTF-8 form data; for example, "a b&c" becomes "a+b%26c", and null gives
 * an empty string.
 */
package payment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ParamEncoder {

    //参数值按UTF-8做URL编码
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

}
