package fp.ebento.ebentofp.PubliClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers shared by the screens: days are compared as "yyyy-MM-dd" text, hours shown as
 * "HH:mm", and creation times kept as ISO 8601 text.
 */
public final class Fechas {
    private static final String DIA = "yyyy-MM-dd";
    private static final String HORA = "HH:mm";
    /**
     * Z writes the offset without a colon, for example -0600, and parsing expects the same form.
     */
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static String DateStringSimple(Date date) {
        // A new formatter per call, because SimpleDateFormat is not safe to share between threads.
        // Locale.US keeps ASCII digits whatever the device language.
        return new SimpleDateFormat(DIA, Locale.US).format(date);
    }

    public static String fechaActual() {
        // Uses the device time zone, so "today" changes at local midnight.
        return DateStringSimple(new Date());
    }

    public static String DateStringHora(Date date) {
        return new SimpleDateFormat(HORA, Locale.US).format(date);
    }

    public static String fechaActualISO() {
        return new SimpleDateFormat(ISO, Locale.US).format(new Date());
    }

    /**
     * Returns null when the text is not in the form fechaActualISO writes.
     */
    public static Date ParseFechaISO(String fecha) {
        try {
            // DateFormat.parse(String) ignores any text after a matching prefix.
            return new SimpleDateFormat(ISO, Locale.US).parse(fecha);
        } catch (ParseException e) {
            return null;
        }
    }
}
