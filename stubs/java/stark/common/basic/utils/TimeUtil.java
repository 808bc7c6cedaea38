// Stand-in for the stark common library (not served by any registry): time labels.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** Formats a duration in milliseconds as "mm:ss", e.g. 65000 gives "01:05". */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
