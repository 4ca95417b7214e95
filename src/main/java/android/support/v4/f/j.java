/*
 * Formats a signed millisecond duration as compact text such as "+1h2m5s4ms", and either appends
 * it to a StringBuilder or prints it to a PrintWriter. The public methods lock on the shared
 * object and format into the static char buffer. They copy the result out before releasing the
 * lock, because every call reuses that one buffer.
 */
package android.support.v4.f;

import java.io.PrintWriter;

public class j {
    private static char[] b = new char[24];
    private static final Object a = new Object();

    // Number of characters a field takes, suffix included
    private static int a(int value, int suffixLen, boolean showZero, int padDigits) {
        // Mirrors the writer's digit rules: for example, value 5 with showZero and padDigits 2
        // needs two digits plus the suffix, while value 0 without showZero takes no room at all.
        if (value > 99 || (showZero && padDigits >= 3)) {
            return suffixLen + 3;
        }
        if (value > 9 || (showZero && padDigits >= 2)) {
            return suffixLen + 2;
        }
        return (showZero || value > 0) ? suffixLen + 1 : 0;
    }

    // Writes a field and its suffix at pos and returns the position after it
    private static int a(char[] buffer, int value, char suffix, int pos, boolean showZero, int padDigits) {
        if (showZero || value > 0) {
            int cur;
            if ((showZero && padDigits >= 3) || value > 99) {
                int digit = value / 100;
                buffer[pos] = (char) (digit + 48);
                cur = pos + 1;
                value -= digit * 100;
            } else {
                cur = pos;
            }
            // pos != cur means a hundreds digit was just written, so the tens digit must follow
            // even when it is zero; for example, 105 gives "105" rather than "15".
            if ((showZero && padDigits >= 2) || value > 9 || pos != cur) {
                int digit = value / 10;
                buffer[cur] = (char) (digit + 48);
                value -= digit * 10;
                pos = cur + 1;
            } else {
                pos = cur;
            }
            buffer[pos] = (char) (value + 48);
            pos++;
            buffer[pos] = suffix;
            pos++;
        }
        return pos;
    }

    // Formats the duration into the shared buffer and returns its length
    private static int a(long duration, int fieldLen) {
        int hours;
        int sign;
        int seconds;
        int days;
        if (b.length < fieldLen) {
            b = new char[fieldLen];
        }
        char[] buffer = b;
        int millis;
        // Zero becomes a bare "0" with no sign or unit, right-aligned in the field; with fieldLen
        // 0 the loop is skipped and the result is one char.
        if (duration == 0) {
            int pos = 0;
            while (pos < fieldLen - 1) {
                buffer[pos] = ' ';
                pos++;
            }
            buffer[pos] = '0';
            return pos + 1;
        }
        if (duration > 0) {
            sign = 43;
        } else {
            sign = 45;
            duration = -duration;
        }
        millis = (int) (duration % 1000);
        seconds = (int) Math.floor(duration / 1000);
        days = 0;
        // Worked example: 3725004 ms gives millis 4 and seconds 3725, then hours 1 with seconds
        // 125, then minutes 2 with seconds 5.
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        } else {
            hours = 0;
        }
        int minutes;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        } else {
            minutes = 0;
        }
        int pos;
        // Predicts the output length, counting the sign by the +1 and "ms" by suffix length 2, so
        // the spaces written below right-align the text in fieldLen; wider output gets no padding.
        if (fieldLen != 0) {
            int len = a(days, 1, false, 0);
            len += a(hours, 1, len > 0, 2);
            len += a(minutes, 1, len > 0, 2);
            len += a(seconds, 1, len > 0, 2);
            len = a(millis, 2, true, len > 0 ? 3 : 0) + (len + 1);
            pos = 0;
            while (len < fieldLen) {
                buffer[pos] = ' ';
                len++;
                pos++;
            }
        } else {
            pos = 0;
        }
        buffer[pos] = (char) sign;
        pos++;
        int start = pos;
        // Once any unit has been written (end != start), later units keep their zeros, and with a
        // field width they are also zero-padded: 3725004 becomes "+1h02m05s004ms" with a width and
        // "+1h2m5s4ms" with fieldLen 0.
        boolean pad = fieldLen != 0;
        int end = a(buffer, days, 'd', start, false, 0);
        end = a(buffer, hours, 'h', end, end != start, pad ? 2 : 0);
        end = a(buffer, minutes, 'm', end, end != start, pad ? 2 : 0);
        end = a(buffer, seconds, 's', end, end != start, pad ? 2 : 0);
        end = a(buffer, millis, 'm', end, true, (pad && end != start) ? 3 : 0);
        buffer[end] = 's';
        return end + 1;
    }

    public static void a(long duration, PrintWriter writer) {
        j.a(duration, writer, 0);
    }

    public static void a(long duration, PrintWriter writer, int fieldLen) {
        synchronized (a) {
            int length = j.a(duration, fieldLen);
            writer.print(new String(b, 0, length));
        }
    }

    public static void a(long duration, StringBuilder builder) {
        synchronized (a) {
            int length = j.a(duration, 0);
            builder.append(b, 0, length);
        }
    }

    /**
     * A time of 0 prints "--"; otherwise it prints the signed difference, so time 1500 and now
     * 1000 gives "+500ms".
     */
    public static void a(long time, long now, PrintWriter writer) {
        if (time == 0) {
            writer.print("--");
        } else {
            j.a(time - now, writer, 0);
        }
    }
}
