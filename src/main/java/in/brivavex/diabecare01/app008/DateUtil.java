package in.brivavex.diabecare01.app008;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns RSS (RFC 822) and Atom (ISO 8601) dates into one form, UTC "yyyy-MM-dd HH:mm:ss", that
 * sorts as text with the newest last.
 */
final class DateUtil {
    private static final String FORM = "yyyy-MM-dd HH:mm:ss";
    private static final String[] RFC822 = {"d MMM yyyy HH:mm:ss Z", "d MMM yyyy HH:mm Z"};
    private static final String[] ISO8601 = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd"};

    private DateUtil() {
    }

    static String currentDate() {
        return format(new Date());
    }

    /**
     * A date in neither form is returned as it is.
     */
    static String normalize(String value) {
        String date = value.trim();
        Date parsed;
        if (date.indexOf('-') > 0 && date.indexOf(' ') < 0) {
            // The offset "Z" or "+01:00" becomes "+0000" or "+0100", and fractions of a second go.
            date = date.replaceFirst("\\.\\d+", "").replaceFirst("Z$", "+0000")
                    .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            parsed = parse(date, ISO8601);
        } else {
            // The day name is optional in RFC 822.
            parsed = parse(date.replaceFirst("^[A-Za-z]+,\\s*", ""), RFC822);
        }
        return parsed == null ? value : format(parsed);
    }

    private static Date parse(String date, String[] patterns) {
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(date);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(FORM, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
