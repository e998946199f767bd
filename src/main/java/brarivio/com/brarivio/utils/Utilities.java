package brarivio.com.brarivio.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;

/**
 * Static helpers shared by the screens: network check, pickers, Base64, status icons, number
 * formatting and the time arithmetic of the laytime and voyage-planner screens.
 * <p>
 * Time formats used below: a clock time or a duration is "HH:MM" (hours may exceed 24 for a
 * duration); dates are "dd-MM-yyyy"; laytime in days is a decimal number of days.
 */
public class Utilities {

    /* ---------------- device ---------------- */

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "true" when the device has a fingerprint sensor with at least one enrolled finger, else
     * "false". Callers guard for API 23.
     */
    public static String checkforFingerScanner(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "false";
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
            return "true";
        }
        return "false";
    }

    public static void hideKeyBoad(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the mail apps with the subject and the HTML body filled in.
     */
    public static void mSendMail(Context context, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject == null ? "" : subject);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body == null ? "" : body));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.app_name));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isValidEmaillId(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /* ---------------- pickers ---------------- */

    /**
     * Writes the picked date as "dd-MM-yyyy".
     */
    public static void mDatePickerDialog(Context context, final EditText editText) {
        showDatePicker(context, editText, "dd-MM-yyyy");
    }

    /**
     * Writes the picked date as "yyyy-MM-dd".
     */
    public static void mDatePickerDialogNumer(Context context, final EditText editText) {
        showDatePicker(context, editText, "yyyy-MM-dd");
    }

    private static void showDatePicker(Context context, final EditText editText, final String pattern) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                editText.setText(new SimpleDateFormat(pattern, Locale.US).format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the picked clock time as "HH:MM" (24-hour).
     */
    public static void showTimePicker(Context context, final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                textView.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Pads a one-digit day or month with a leading zero: "7" gives "07".
     */
    public static String getFormatedString(String value) {
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    /**
     * Full width, wrapped height, 10dp above (shown while the field's floating label is hidden).
     */
    public static LinearLayout.LayoutParams getEditTextMargin10(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp(context, 10), 0, 0);
        return params;
    }

    /**
     * Full width, wrapped height, no margin.
     */
    public static LinearLayout.LayoutParams getEditTextMargin00(Context context) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /* ---------------- bytes and Base64 ---------------- */

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        return out.toByteArray();
    }

    public static String convertByteArrayToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The bitmap as a JPEG, Base64 encoded.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /* ---------------- status icons ---------------- */

    /**
     * Red for overdue or expired, yellow for due soon, blue for paid or rectified, green for
     * valid. The server's status text is matched by these words (or by the colour name).
     */
    private static int statusImage(String status) {
        String value = status == null ? "" : status.trim().toLowerCase(Locale.US);
        if (value.contains("overdue") || value.contains("expired") || value.equals("red")) {
            return R.drawable.status_overdue;
        } else if (value.contains("unpaid") || value.contains("due") || value.contains("within") || value.equals("yellow")) {
            return R.drawable.status_due;
        } else if (value.contains("paid") || value.contains("rectified") || value.equals("blue")) {
            return R.drawable.status_done;
        }
        return R.drawable.status_valid;
    }

    public static int getImageAccordingToStatusCertificate(String status) {
        return statusImage(status);
    }

    public static int getImageAccordingToStatusSurvey(String status) {
        return statusImage(status);
    }

    public static int getImageAccordingToStatusRecommendations(String status) {
        return statusImage(status);
    }

    public static int getImageAccordingToStatusPaymentRemider(String status) {
        return statusImage(status);
    }

    public static int getBunkerImage(String status) {
        return statusImage(status);
    }

    /* ---------------- numbers ---------------- */

    public static double getRoundOff2Decimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Two decimals, no exponent and no grouping, e.g. 1.2E7 gives "12000000.00".
     */
    public static String convertEvalueToNormal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * At most two decimals, trailing zeros dropped, no exponent: 1200.0 gives "1200", 2.345
     * gives "2.35".
     */
    public static String convertEvalueToNormalSample(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /* ---------------- time arithmetic ---------------- */

    /**
     * Minutes of an "HH:MM" text; an empty or malformed text counts as 0.
     */
    public static long minutes(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        try {
            long hours = parts.length > 0 && parts[0].trim().length() > 0 ? Long.parseLong(parts[0].trim()) : 0;
            long mins = parts.length > 1 && parts[1].trim().length() > 0 ? Long.parseLong(parts[1].trim()) : 0;
            return hours * 60 + mins;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String hoursMinutes(long totalMinutes) {
        return String.format(Locale.US, "%02d:%02d", totalMinutes / 60, totalMinutes % 60);
    }

    /**
     * The time from "from" to "to" (both "HH:MM", "24:00" allowed) as "HH:MM"; never negative.
     */
    public static String getTimeDiff(String to, String from) {
        return hoursMinutes(Math.max(0, minutes(to) - minutes(from)));
    }

    /**
     * The sum of two "HH:MM" durations as "HH:MM".
     */
    public static String gettingSumTime(String time, String sum) {
        return hoursMinutes(minutes(time) + minutes(sum));
    }

    /**
     * The sum of two "HH:MM" durations of one day as "HH:MM" (a full day gives "24:00").
     */
    public static String gettingSumOnlyDateTime(String time, String sum) {
        return hoursMinutes(minutes(time) + minutes(sum));
    }

    /**
     * The counted working hours of all periods added up, as "HH:MM".
     */
    public static String gettingTotalTime(ArrayList<WorkingDetailsModel> list) {
        long total = 0;
        for (WorkingDetailsModel model : list) {
            total += minutes(model.getCounted_working_hours());
        }
        return hoursMinutes(total);
    }

    /**
     * An "HH:MM" duration written in days, hours and minutes, e.g. "26:30" gives
     * "1 Days 02 Hours 30 Minutes".
     */
    public static String gettingTotal(String hoursMinutes) {
        long total = minutes(hoursMinutes);
        return daysHoursMinutesText(total / 1440, (total % 1440) / 60, total % 60);
    }

    /**
     * An "HH:MM" duration in decimal days (four places at most), e.g. "36:00" gives "1.5".
     */
    public static String convertHoursToDays(String hoursMinutes) {
        double days = minutes(hoursMinutes) / 1440d;
        return BigDecimal.valueOf(days).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Decimal days written in days, hours and minutes, e.g. 1.5 gives "1 Days 12 Hours 00 Minutes".
     */
    public static String timeConvert(double days) {
        long total = Math.round(Math.abs(days) * 1440);
        String text = daysHoursMinutesText(total / 1440, (total % 1440) / 60, total % 60);
        return days < 0 ? "-" + text : text;
    }

    /**
     * Decimal days as "D:HH:MM", e.g. 1.5 gives "1:12:00".
     */
    public static String timeConvertDaysHours(double days) {
        long total = Math.round(Math.abs(days) * 1440);
        return String.format(Locale.US, "%d:%02d:%02d", total / 1440, (total % 1440) / 60, total % 60);
    }

    private static String daysHoursMinutesText(long days, long hours, long mins) {
        return String.format(Locale.US, "%d Days %02d Hours %02d Minutes", days, hours, mins);
    }

    /**
     * Decimal hours written in days, hours, minutes and seconds, e.g. 26.5 gives
     * "1 Days 2 Hours 30 Minutes 0 Seconds".
     */
    public static String gettingTotalDayTime(double hours) {
        if (Double.isNaN(hours) || Double.isInfinite(hours)) {
            return "Infinity Days NaN Hours NaN Minutes NaN Seconds";
        }
        long seconds = Math.round(hours * 3600);
        return (seconds / 86400) + " Days " + ((seconds % 86400) / 3600) + " Hours "
                + ((seconds % 3600) / 60) + " Minutes " + (seconds % 60) + " Seconds";
    }

    private static final String[] DATE_PATTERNS = {"dd-MM-yyyy", "yyyy.MM.dd", "yyyy-MM-dd", "dd/MM/yyyy"};

    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * The arrival time: the given start date (midnight) plus the sailing seconds, as
     * "dd-MM-yyyy HH:mm"; "Invalid Date" when the start date cannot be read.
     */
    public static String date(String startDate, int seconds) {
        Date start = parseDate(startDate);
        if (start == null) {
            return "Invalid Date";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.SECOND, seconds);
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(calendar.getTime());
    }

    /**
     * True when the second date ("dd-MM-yyyy") is the same day as the first or later. A date that
     * cannot be read does not block.
     */
    public static boolean compareDate(String firstDate, String secondDate) {
        Date first = parseDate(firstDate);
        Date second = parseDate(secondDate);
        if (first == null || second == null) {
            return true;
        }
        return !second.before(first);
    }

    /**
     * A chat message time for display ("dd MMM yyyy, hh:mm a"). Accepts "yyyy-MM-dd HH:mm:ss" or
     * a Unix time in seconds or milliseconds; other text is shown as it is.
     */
    public static String getDate(String messageTime) {
        if (messageTime == null || messageTime.trim().isEmpty()) {
            return "";
        }
        String value = messageTime.trim();
        Date date = null;
        if (value.matches("\\d+")) {
            long time = Long.parseLong(value);
            date = new Date(value.length() > 10 ? time : time * 1000);
        } else {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return date == null ? value : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
    }
}
