/*
 * Static helpers shared by screens, with no state of their own. Every date conversion goes through
 * reformat, which parses with one pattern and formats with another, while the today helpers format
 * the current time. The remaining helpers start list layout animations, build multipart upload
 * parts and open or copy files. A new SimpleDateFormat is made per call, since instances are not
 * thread-safe. Locale.US fixes English month names and AM/PM markers.
 */
package com.drarevel.school.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Date formats, list animations and file helpers shared by the screens. The server writes dates as
 * "yyyy-MM-dd" and times as "yyyy-MM-dd'T'HH:mm:ss".
 */
public final class CommonUtils {
    public static final String SERVER_DATE = "yyyy-MM-dd";
    public static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The private constructor stops instantiation; everything here is static.
     */
    private CommonUtils() {
    }

    /**
     * Builds a fresh array on each call, with index 0 fall down and index 1 slide from bottom.
     */
    public static AnimationItem[] getAnimationItems() {
        return new AnimationItem[]{
                new AnimationItem("Fall down", R.anim.layout_animation_fall_down),
                new AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom)
        };
    }

    public static void runLayoutAnimation(RecyclerView recyclerView, AnimationItem item) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, item.getResourceId());
        recyclerView.setLayoutAnimation(controller);
        // Rebinding the rows gives the animation views to run on. Without an adapter this is
        // skipped, but the animation is still scheduled.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // The animation plays on the next layout pass, not immediately.
        recyclerView.scheduleLayoutAnimation();
    }

    private static String reformat(String value, String from, String to) {
        // Null gives "" rather than null, so a TextView can take the result directly.
        if (value == null) {
            return "";
        }
        try {
            // DateFormat.parse(String) reads from the start and may ignore trailing text, so extra
            // characters after the pattern still parse.
            Date date = new SimpleDateFormat(from, Locale.US).parse(value);
            return new SimpleDateFormat(to, Locale.US).format(date);
        } catch (ParseException e) {
            // Text that will not parse is returned unchanged, so the screen shows the raw server
            // value instead of failing.
            return value;
        }
    }

    private static String today(String pattern) {
        // Uses the device clock and default time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Server date (of birth) to dd-MM-yyyy. */
    public static String convertDateStringFormat(String date) {
        return reformat(date, SERVER_DATE, "dd-MM-yyyy");
    }

    /** Server date to dd MMM yyyy, as circulars and receipts show it. */
    public static String convertDateStringFormat2Cir(String date) {
        return reformat(date, SERVER_DATE, "dd MMM yyyy");
    }

    /** A picked dd-MM-yyyy date to the server's date. */
    public static String convertDateStringFormat5(String date) {
        return reformat(date, "dd-MM-yyyy", SERVER_DATE);
    }

    /** A picked dd-MM-yyyy date to the server's date, for the day report. */
    public static String convertDateStringFormat6(String date) {
        // Same conversion and output as convertDateStringFormat5.
        return reformat(date, "dd-MM-yyyy", SERVER_DATE);
    }

    /** The day of a server time. */
    public static String convertDateStringFormat8(String dateTime) {
        return reformat(dateTime, SERVER_DATE_TIME, "dd-MM-yyyy");
    }

    /** The time of day of a server time. */
    public static String convertDateStringFormat9(String dateTime) {
        // "hh" is a 12-hour clock, and "a" adds AM or PM in English.
        return reformat(dateTime, SERVER_DATE_TIME, "hh:mm a");
    }

    /** The short date of a server time. */
    public static String convertDateStringFormat10(String dateTime) {
        return reformat(dateTime, SERVER_DATE_TIME, "dd MMM");
    }

    /** Today in the pattern of convertDateStringFormat8. */
    public static String convertDateStringFormat11() {
        return today("dd-MM-yyyy");
    }

    public static String getCurrentDate() {
        return today(SERVER_DATE);
    }

    public static String getCurrentDateForAttendance() {
        return today("dd-MM-yyyy");
    }

    public static String getCurrentMonthForAttendance() {
        return today("MM-yyyy");
    }

    public static String getTimeStamp() {
        // Has no separators and second resolution, so two calls within the same second give the
        // same stamp.
        return today("yyyyMMdd_HHmmss");
    }

    public static String getDecimelValuesFormat(double value) {
        // Always gives two decimals using the default locale's separator, with half-even rounding:
        // 1.5 gives "1.50" and 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(value);
    }

    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        // The media type comes from the file extension, and the file's bytes are read when the
        // request body is written.
        RequestBody body = RequestBody.create(MediaType.parse(getMimeType(file)), file);
        // partName is the form field, and the file's own name is sent as the upload file name.
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    private static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // Lowercased so "PDF" matches "pdf"; an empty or unknown extension falls back to
        // application/octet-stream.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type != null ? type : "application/octet-stream";
    }

    /** Opens a downloaded file in the app that views its type. */
    public static void openFile(Context context, File file) {
        // The authority must match a FileProvider declared as package name plus ".provider". A
        // file outside its configured paths makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    /** Copies a file into the app folder dirName under newName and returns the copy, or null. */
    public static File copyOrMoveFile(Context context, File file, String dirName, String newName) {
        // This is an app-specific external directory, and it is null when shared storage is
        // unavailable.
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File target = new File(dir, newName);
        // Try-with-resources closes both streams. An existing target is overwritten, and the
        // source file is left in place.
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Writes only the bytes actually read, because the final chunk is usually shorter than
            // 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On an I/O error, null is returned and any partly written target is not deleted.
            return null;
        }
        return target;
    }
}
