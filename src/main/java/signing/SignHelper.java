package signing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.SignInterceptor;

/**
 * Signs a parameter map the way the request signing does: the values, sorted and joined, as an
 * MD5 hex string.
 */
public class SignHelper {

    public static String sign(Map<String, String> params) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                values.add(entry.getValue());
            }
        }
        return SignInterceptor.computeSignature(values);
    }
}
