package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Marks of a listening session: the time it starts or ends, as "yyyy-MM-dd HH:mm:ss".
 */
public class SessionIdGenerator {

    public static String next() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
