/*
 * Keeps no state besides the context and activity fixed at construction, so each method stands
 * alone and draws its formats and separators from UtilPresenter constants. Methods that test the
 * context fall back to a default without one, while those that dereference it directly (resources,
 * package manager, starting activities) throw. TreatmentObtarix results use isReturn in two
 * senses: the validators set it true for valid input, while getNetType, getCheckNetworkStatus and
 * getEndereco set it true for no connection or a failure. Dates are formatted in the device locale
 * with a new SimpleDateFormat per call; money, decimals, distances and month names use pt-BR.
 */
package br.com.obtarix.util.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.HistoricoChamada;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumNetworkType;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.Legenda;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Time;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

/**
 * Helpers shared by the screens: formats, masks, conversions, device and network state, small
 * dialogs. Context may be null (TreatmentObtarix.getPresenter()); then only the helpers that need
 * no Context work.
 */
public class UtilPresenterImpl implements UtilPresenter {

    /**
     * A fixed pt-BR locale, so money, decimal, distance and month output looks the same on any
     * device.
     */
    private static final Locale PT_BR = new Locale("pt", "BR");
    /**
     * The AES key is derived from this text, so changing it makes every string encrypted before
     * undecryptable.
     */
    private static final String KEY_CRYPT = "br.com.obtarix.k";

    /**
     * Held as given and never replaced; the instance keeps a strong reference to it for as long as
     * it lives.
     */
    private final Context context;
    private final Activity activity;

    public UtilPresenterImpl(Context context) {
        // When the context is itself an Activity, it also serves as the activity for dialogs and
        // getRoot().
        this(context, context instanceof Activity ? (Activity) context : null);
    }

    public UtilPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /* ---------------------------------------------------------------- context */

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ViewGroup getRoot() {
        // The activity's content frame; null when built without an activity.
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    @Override
    public Locale getCurrentLocale() {
        if (context == null) {
            return Locale.getDefault();
        }
        // The first locale of the current configuration, or the device default when there is no
        // context.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /* ---------------------------------------------------------------- resources */

    @Override
    public float getHUE(String imei) {
        if (imei == null) {
            return BitmapDescriptorFactory.HUE_RED;
        }
        // A color string gives its own hue, so "#00FF00" gives 120. Any other text falls back to
        // the absolute hash code modulo 360, so the same id always gets the same hue.
        try {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(imei), hsv);
            return hsv[0];
        } catch (IllegalArgumentException e) {
            return Math.abs(imei.hashCode()) % 360;
        }
    }

    @Override
    public float getDimensionDisplayMetrics(@DimenRes int resource) {
        // Converts the pixel value of a dimension back to dp: 48 px at density 3.0 gives 16.
        return context.getResources().getDimension(resource) / context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getDimensionPixelSize(@DimenRes int resource) {
        // getDimension gives the exact pixel value as a float. getDimensionPixelSize rounds it to
        // a whole pixel count, at least 1 for a non-zero size.
        return context.getResources().getDimensionPixelSize(resource);
    }

    @Override
    public float getDimension(@DimenRes int resource) {
        return context.getResources().getDimension(resource);
    }

    @Override
    public Drawable getDrawable(@DrawableRes int id) {
        // Resource ids are resolved against the instance context, which must not be null.
        return ContextCompat.getDrawable(context, id);
    }

    @Override
    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    @Override
    public Bitmap getBitmap(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Null when the resource has no drawable. Otherwise the result is a BitmapDrawable's own
        // bitmap or a new rendering of the drawable.
        return drawable == null ? null : drawableToBitmap(drawable);
    }

    @Override
    public int getIntResArea(@NonNull Integer id) {
        // Returns the same platform icon for every id.
        return android.R.drawable.ic_menu_agenda;
    }

    @Override
    public int getIntResSub(@NonNull Integer id) {
        return android.R.drawable.ic_menu_info_details;
    }

    @Override
    public Typeface getTypeFace(@NonNull String string) {
        try {
            // The string is an asset path; any failure to load it gives Typeface.DEFAULT.
            return Typeface.createFromAsset(context.getAssets(), string);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    @Override
    public View layoutInflater(@LayoutRes int resource) {
        // Inflated with no parent, so the layout root's own layout attributes take effect only
        // once the view is added to a parent.
        return LayoutInflater.from(context).inflate(resource, null);
    }

    @Override
    public Drawable vectorDrawableCompat(int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public Drawable getContextCompatDrawable(int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public BitmapDescriptor vectorToBitmapDescriptor(int drawable, int color) {
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource. A missing resource falls back to the default marker.
        Drawable vector = ContextCompat.getDrawable(context, drawable);
        if (vector == null) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        vector = setDrawableColor(vector.mutate(), color);
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(vector));
    }

    @Override
    public String[] materialColors() {
        // A new array of 19 hex colors on each call, so callers may change what they receive.
        return new String[]{"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4",
                "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
                "#FF5722", "#795548", "#9E9E9E", "#607D8B"};
    }

    /* ---------------------------------------------------------------- colors and drawables */

    @Override
    public void setImageTintList(View view, Object resource) {
        // A String is parsed as a color such as "#FF0000"; anything else is cast to Integer and
        // read as a color resource id. An ImageView gets its image tinted, and other views get
        // their background tinted.
        int color = resource instanceof String ? Color.parseColor((String) resource) : getColor((Integer) resource);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        } else if (view != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void setButtonTintList(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            }
        }
    }

    @Override
    public GradientDrawable gradientDrawable(@ColorInt int solid, @ColorInt int stroke, float radio) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid);
        // The stroke is always 2 px wide; radio is the corner radius in pixels.
        drawable.setStroke(2, stroke);
        drawable.setCornerRadius(radio);
        return drawable;
    }

    @Override
    public GradientDrawable gradientDrawable(@ColorInt int solid, @ColorInt int stroke, float radio, int width, int dashWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid);
        // dashWidth is used for both dash length and gap, so 6 gives 6 px dashes with 6 px gaps.
        drawable.setStroke(width, stroke, dashWidth, dashWidth);
        drawable.setCornerRadius(radio);
        return drawable;
    }

    @Override
    public int getColorToHex(@NonNull String color) {
        // A missing leading # is added, so "FF0000" and "#FF0000" give the same color.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    @Override
    public int getColorWithOpacity(@ColorInt int argb, int alpha) {
        // Keeps the RGB and replaces only the alpha, 0 to 255: (0xFF3366, 128) gives 0x80FF3366.
        return Color.argb(alpha, Color.red(argb), Color.green(argb), Color.blue(argb));
    }

    @Override
    public int opacityToAlpha(float opacityPercentage) {
        // Converts percent to alpha: 50 gives round(127.5) = 128, and 100 gives 255.
        return Math.round(255 * opacityPercentage / 100f);
    }

    @Override
    public String getIntColorToStringColor(@ColorInt int color) {
        // Drops the alpha: 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    @Override
    public Bitmap setColorBitmap(@NonNull Bitmap source, @ColorInt int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        android.graphics.Paint paint = new android.graphics.Paint();
        // SRC_IN keeps the source's alpha and replaces its color. An icon on a transparent
        // background becomes a solid silhouette in the new color, on a new bitmap of the same
        // size.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public Bitmap setColorBitmap(@NonNull Bitmap source, @NonNull String color) {
        // The hex text goes through getColorToHex, so the # may be left out.
        return setColorBitmap(source, getColorToHex(color));
    }

    @Override
    public void setDrawablesColor(@ColorInt int color, Drawable... objects) {
        for (Drawable drawable : objects) {
            if (drawable != null) {
                setDrawableColor(drawable, color);
            }
        }
    }

    @Override
    public BitmapDrawable setBitmapDrawableColor(@NonNull BitmapDrawable bitmapDrawable, @NonNull String color) {
        return setBitmapDrawableColor(bitmapDrawable, getColorToHex(color));
    }

    @Override
    public BitmapDrawable setBitmapDrawableColor(@NonNull BitmapDrawable bitmapDrawable, @ColorInt int color) {
        // Changes and returns the same drawable object rather than a new one.
        bitmapDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return bitmapDrawable;
    }

    @Override
    public BitmapDrawable getBitmapDrawableBitmap(Bitmap bitmap) {
        return new BitmapDrawable(context == null ? null : context.getResources(), bitmap);
    }

    @Override
    public Drawable getBitmapDrawable(Bitmap bitmap) {
        return getBitmapDrawableBitmap(bitmap);
    }

    @Override
    public Drawable setDrawableColor(@NonNull Drawable drawable, @ColorInt int color) {
        // The tint is set on the DrawableCompat wrapper, so callers should show the returned
        // drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    @Override
    public Drawable setDrawableColor(@NonNull Drawable drawable, @NonNull String color) {
        return setDrawableColor(drawable, getColorToHex(color));
    }

    @Override
    public Drawable setDrawableColor(int drawable, @NonNull String color) {
        return setDrawableColor(getDrawable(drawable).mutate(), color);
    }

    @Override
    public Drawable setDrawableColor(@NonNull Object drawable, @NonNull Object color) {
        // An Integer drawable is a resource id and is mutated before tinting. A String color is
        // hex; anything else is cast to Integer as a color int.
        Drawable d = drawable instanceof Drawable ? (Drawable) drawable : getDrawable((Integer) drawable).mutate();
        int c = color instanceof String ? getColorToHex((String) color) : (Integer) color;
        return setDrawableColor(d, c);
    }

    @Override
    public void setIconDrawable(Drawable drawable, FloatingActionLayout floatLabelActions) {
        if (floatLabelActions != null) {
            floatLabelActions.setImageDrawable(drawable);
        }
    }

    @Override
    public void setColorFilter(View view, @ColorInt int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        } else if (view != null && view.getBackground() != null) {
            // Views other than ImageView get a filter on their background, if they have one.
            view.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    @Override
    public Drawable imageDrawable(Context context, byte[] inputData) {
        Bitmap bitmap = byteArrayToBitmap(inputData);
        // Uses the context passed in, not the instance's; undecodable bytes give null.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /* ---------------------------------------------------------------- bitmaps */

    @Override
    public Bitmap drawableToBitmap(@NonNull Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap is returned as that bitmap, without
        // drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, are drawn on a
        // 1x1 bitmap, since createBitmap rejects sizes below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public byte[] getResizeByteArray(@NonNull byte[] imageInByte, int minBytes) {
        // Undecodable bytes are returned unchanged, as is any input already no larger than
        // minBytes.
        Bitmap bitmap = byteArrayToBitmap(imageInByte);
        if (bitmap == null) {
            return imageInByte;
        }
        int quality = 100;
        byte[] out = imageInByte;
        // Each pass re-encodes the decoded bitmap as JPEG at 100, 90, and so on down to 20,
        // stopping as soon as the result is at most minBytes. Quality loss does not stack, because
        // the source is always the bitmap, not the previous output. The last attempt is returned
        // even if it is still too big.
        while (out.length > minBytes && quality > 10) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            out = stream.toByteArray();
            quality -= 10;
        }
        return out;
    }

    @Override
    public byte[] uriFileToByteArray(Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            // The try-with-resources closes the stream. A provider returning no stream gives null,
            // as does any read error.
            return inputStream == null ? null : inputStreamToByteArray(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Bitmap byteArrayToBitmap(@NonNull byte[] imageBytes) {
        // Null input or undecodable bytes give null.
        return imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    @Override
    public String byteArrayToBase64(@NonNull byte[] content) {
        return base64(content);
    }

    @Override
    public String base64(@NonNull byte[] content) {
        // NO_WRAP keeps the Base64 on one line with no line breaks.
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }

    @Override
    public Bitmap base64ToBitmap(@NonNull String image) {
        // DEFAULT accepts line-broken Base64 as well as single-line text; a malformed string
        // throws IllegalArgumentException.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return byteArrayToBitmap(bytes);
    }

    @Override
    public Bitmap getResizedBitmap(@NonNull Bitmap bm, int newWidth, int newHeight) {
        // Scales to the exact size given, ignoring aspect ratio, with filtering.
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    @Override
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles the sample while both halved sides stay at least the requested size. A
            // 4000x3000 image asked at 1000x750 goes 1, 2, 4 and stops there, since 1500/8 would
            // fall below 750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        // An image already within the request gets 1, meaning no sampling.
        return inSampleSize;
    }

    @Override
    public Bitmap blurEffect(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        // Blurs by shrinking each side to an eighth (at least 1 px) and scaling back up with
        // filtering.
        int w = Math.max(1, bmp.getWidth() / 8);
        int h = Math.max(1, bmp.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bmp, w, h, true);
        return Bitmap.createScaledBitmap(small, bmp.getWidth(), bmp.getHeight(), true);
    }

    @Override
    public byte[] inputStreamToByteArray(@NonNull InputStream inputStream) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[8192];
            int n;
            // Reads in 8 KB chunks until end of stream. The stream is left open for the caller,
            // and any read error gives null.
            while ((n = inputStream.read(data)) != -1) {
                buffer.write(data, 0, n);
            }
            return buffer.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Uri getUriCacheImage(@NonNull Context inContext, @NonNull Object inImage) {
        try {
            // Always the same cache file, so each call overwrites the previous image, and an
            // earlier Uri now shows the new content.
            File file = new File(inContext.getCacheDir(), CACHE_TEMP_IMAGE);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                // A Bitmap is stored as PNG and a byte array as is; any other object leaves an
                // empty file.
                if (inImage instanceof Bitmap) {
                    ((Bitmap) inImage).compress(Bitmap.CompressFormat.PNG, 100, out);
                } else if (inImage instanceof byte[]) {
                    out.write((byte[]) inImage);
                }
            }
            // getUriForFile needs PROVIDER_ID to be a declared authority covering the cache
            // directory; any failure here gives null.
            return FileProvider.getUriForFile(inContext, PROVIDER_ID, file);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Intent provider(File file, Intent intent, String type) {
        // The file has to lie in a path the PROVIDER_ID provider shares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, PROVIDER_ID, file);
        intent.setDataAndType(uri, type);
        // Grants the receiving app read access to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public String getVideoThumbnail(@NonNull Object object) {
        String url = String.valueOf(object);
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").matcher(url);
        String id = matcher.find() ? matcher.group(1) : url;
        return URL_THUMBNAIL_YOUTUBE + id + "/0.jpg";
    }

    /* ---------------------------------------------------------------- files */

    @Override
    public Double fileSize(long sizeLong) {
        // Converts bytes to mebibytes as a double: 1048576 gives 1.0, and 524288 gives 0.5.
        return sizeLong / 1024d / 1024d;
    }

    @Override
    public String formatFileSize(long sizeLong) {
        return bytesIntoHumanReadable(sizeLong);
    }

    @Override
    public String formatSize(long sizeLong) {
        return bytesIntoHumanReadable(sizeLong);
    }

    @Override
    public String bytesIntoHumanReadable(long bytes) {
        long kilobyte = 1024;
        long megabyte = kilobyte * 1024;
        long gigabyte = megabyte * 1024;
        // Integer division truncates: 1536 gives 1 KB, 1023 gives 1023 B, and a negative size
        // falls into the B branch.
        if (bytes < kilobyte) {
            return bytes + " B";
        } else if (bytes < megabyte) {
            return (bytes / kilobyte) + " KB";
        } else if (bytes < gigabyte) {
            return (bytes / megabyte) + " MB";
        }
        return (bytes / gigabyte) + " GB";
    }

    @Override
    public String getMimeType(@NonNull Uri uri) {
        // Content Uris are typed by their provider. Other Uris are typed by the extension in their
        // text, giving null when it is unknown or absent.
        if ("content".equals(uri.getScheme()) && context != null) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // The extension is lower-cased because the MIME map is keyed in lower case.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    @Override
    public int getExtension(String fileName) {
        // Callers pass a file's extension ("pdf") and show the returned drawable as its icon.
        String lower = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // The match ignores case: "PDF" and "report.pdf" both give the PDF icon. Every other
        // value, null included, gives the generic file icon.
        if (lower.equals("pdf") || lower.endsWith(".pdf")) {
            return br.com.obtarix.R.drawable.ic_file_pdf;
        }
        return br.com.obtarix.R.drawable.ic_insert_drive_file_black_24dp;
    }

    @Override
    public String getFileName(@NonNull Uri uri) {
        String result = null;
        // A content Uri is asked for its display name. When that is missing, or for other schemes,
        // the last path segment is used, which may itself be null.
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public boolean isImage(@NonNull String nomeArquivo) {
        // Decided by the name's extension only, in any case; the file's contents are not read.
        String lower = nomeArquivo.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    @Override
    public KeyValuePair<Boolean, String> apk(@NonNull File file) {
        if (!file.exists()) {
            return new KeyValuePair<>(false, file.getPath());
        }
        // ARCHIVE is the MIME type given to the viewer, and FLAG_ACTIVITY_NEW_TASK is added
        // because the context may not be an Activity. A missing file starts nothing and returns
        // false with its path.
        Intent intent = provider(file, new Intent(Intent.ACTION_VIEW), ARCHIVE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return new KeyValuePair<>(true, file.getPath());
    }

    /* ---------------------------------------------------------------- storage and memory */

    @Override
    public KeyValuePair<Long, String> getStoragePackage() {
        // The parent of getFilesDir() is the app's own data directory, summed recursively.
        long size = folderSize(context.getFilesDir().getParentFile());
        return new KeyValuePair<>(size, bytesIntoHumanReadable(size));
    }

    @Override
    public KeyValuePair<Long, String> getPackageSizeInfo() {
        return getStoragePackage();
    }

    private long folderSize(File folder) {
        if (folder == null) {
            return 0;
        }
        // A file counts its length and a directory the sum of its children; a null or unreadable
        // listing counts as 0.
        if (folder.isFile()) {
            return folder.length();
        }
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    @Override
    public KeyValuePair<Long, Long> getStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The key is the bytes available to the app, and the value the total bytes of the data
        // partition.
        return new KeyValuePair<>(stat.getAvailableBytes(), stat.getTotalBytes());
    }

    @Override
    public TreatmentObtarix totalMemory() {
        TreatmentObtarix t = new TreatmentObtarix();
        // JVM heap figures of this process: object holds the Long byte count, and mensagem holds
        // the readable size.
        t.setObject(Runtime.getRuntime().totalMemory());
        t.setMensagem(bytesIntoHumanReadable(Runtime.getRuntime().totalMemory()));
        return t;
    }

    @Override
    public TreatmentObtarix freeMemory() {
        TreatmentObtarix t = new TreatmentObtarix();
        t.setObject(Runtime.getRuntime().freeMemory());
        // This is free space inside the current heap, not the whole limit the heap could grow to.
        t.setMensagem(bytesIntoHumanReadable(Runtime.getRuntime().freeMemory()));
        return t;
    }

    @Override
    public String getTaskRunningApplication() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        StringBuilder sb = new StringBuilder();
        // Process names, each followed by LINE; the text is empty when none are listed.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                sb.append(info.processName).append(LINE);
            }
        }
        return sb.toString();
    }

    /* ---------------------------------------------------------------- masks and numbers */

    @Override
    public String maskMeter(Object obj) {
        // VIRGULA is swapped for PONTO before Double.parseDouble. The value is then shown in pt-BR
        // with grouping and two decimals, followed by " m"; null shows zero.
        double value = obj == null ? 0d : Double.parseDouble(String.valueOf(obj).replace(VIRGULA, PONTO));
        return String.format(PT_BR, "%,.2f m", value);
    }

    @Override
    public double removeMaskMeter(String text) {
        if (text == null) {
            return 0d;
        }
        // Keeps only digits and commas, swaps VIRGULA for PONTO and parses; text with no digits
        // gives 0.
        String clean = text.replaceAll("[^0-9,]", EMPTY).replace(VIRGULA, PONTO);
        return clean.isEmpty() ? 0d : Double.parseDouble(clean);
    }

    @Override
    public String maskMoney(Object obj) {
        double value;
        // Numbers are formatted as they are. Any other object is first read back through
        // removeMaskMoney, so an already formatted amount can be formatted again.
        if (obj == null) {
            value = 0d;
        } else if (obj instanceof Number) {
            value = ((Number) obj).doubleValue();
        } else {
            value = removeMaskMoney(String.valueOf(obj));
        }
        return NumberFormat.getCurrencyInstance(PT_BR).format(value);
    }

    @Override
    public double removeMaskMoney(String text) {
        if (text == null) {
            return 0d;
        }
        // Read in the locale that formatted it: the device's (MaskMoney) or pt-BR (maskMoney).
        for (NumberFormat format : new NumberFormat[]{NumberFormat.getCurrencyInstance(), NumberFormat.getCurrencyInstance(PT_BR)}) {
            try {
                // NumberFormat.parse reads from the start and stops at the first character it
                // cannot use, so trailing text is ignored. Text it cannot start on throws
                // ParseException, and the next locale is tried.
                return format.parse(text.trim()).doubleValue();
            } catch (ParseException e) {
                // not this locale's form
            }
        }
        // Last resort: keeps digits, commas and minus signs, swaps VIRGULA for PONTO and parses.
        // Nothing left, or only TRACO, gives 0; a leftover that is no number throws
        // NumberFormatException.
        String clean = text.replaceAll("[^0-9,\\-]", EMPTY).replace(VIRGULA, PONTO);
        return clean.isEmpty() || TRACO.equals(clean) ? 0d : Double.parseDouble(clean);
    }

    @Override
    public String currencyInstance(Double valorTarifa) {
        // A null amount is shown as zero in pt-BR currency.
        return NumberFormat.getCurrencyInstance(PT_BR).format(valorTarifa == null ? 0d : valorTarifa);
    }

    @Override
    public boolean isTagHtml(String replace) {
        // True when some substring looks like a tag: an opening < followed by a letter or /, then
        // anything up to >. So "a <b>x</b>" matches and "1 < 2" does not.
        return replace != null && Pattern.compile("<[a-zA-Z/][^>]*>").matcher(replace).find();
    }

    @Override
    public boolean isDigit(@NonNull String str) {
        // The empty check matters because TextUtils.isDigitsOnly accepts an empty string.
        return !str.isEmpty() && TextUtils.isDigitsOnly(str);
    }

    @Override
    public Float checkFloatNumber(String str, Float filter) {
        try {
            // Any failure, a null string included, returns filter unchanged.
            return Float.parseFloat(str.replace(VIRGULA, PONTO));
        } catch (Exception e) {
            return filter;
        }
    }

    @Override
    public Integer checkIntegerNumber(String str, Integer filter) {
        try {
            // Trims first, so " 42 " gives 42; "4.2", an overflowing value and null all return
            // filter.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return filter;
        }
    }

    @Override
    public String castFormat(String value) {
        if (value == null) {
            return EMPTY;
        }
        try {
            // Rewrites a number with two decimals in pt-BR. Text that is no number comes back
            // unchanged, and null comes back as EMPTY.
            return String.format(PT_BR, "%.2f", Double.parseDouble(value.replace(VIRGULA, PONTO)));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    @Override
    public TreatmentObtarix maskUtil(@NonNull String string, @NonNull String masc) {
        TreatmentObtarix t = new TreatmentObtarix();
        // Every letter or digit of the input fills one # of the mask in order, and mask literals
        // are copied between them.
        String digits = maskRemove(string);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char m : masc.toCharArray()) {
            // Stops when the input runs out, so literals after the last filled # are left off:
            // "12" with "##-##" gives "12".
            if (i >= digits.length()) {
                break;
            }
            if (m == '#') {
                sb.append(digits.charAt(i++));
            } else {
                sb.append(m);
            }
        }
        t.setMensagem(sb.toString());
        // isReturn true means input was left over: "123456" with "##-##" gives "12-34" and true.
        t.setIsReturn(i < digits.length());
        return t;
    }

    @Override
    public String maskRemove(String value) {
        // Strips everything but ASCII letters and digits: "123.456-7" gives "1234567".
        return value == null ? EMPTY : value.replaceAll("[^0-9A-Za-z]", EMPTY);
    }

    @Override
    public int dpToPx(@NonNull Context context, @NonNull String px) {
        // The text must be an integer, or NumberFormatException is thrown.
        return dpToPx(context, Integer.parseInt(px.trim()));
    }

    @Override
    public int dpToPx(@NonNull Context context, int px) {
        // The value is taken in dp: 16 at density 3.0 gives 48 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics()));
    }

    @Override
    public int dpToPx(int dp) {
        // Uses the instance context, so it throws when built without one.
        return dpToPx(context, dp);
    }

    @Override
    public int pxToDp(@NonNull Context context, int px) {
        // 300 px at density 2.0 gives 150 dp, rounded to the nearest whole number.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /* ---------------------------------------------------------------- validation */

    @Override
    public boolean isPhoneNumberValid(String phone) {
        // After stripping, the text must be exactly 10 or 11 digits; a letter left in it fails the
        // match.
        return phone != null && maskRemove(phone).matches("\\d{10,11}");
    }

    @Override
    public TreatmentObtarix isTEL(@NonNull String tel) {
        return result(isPhoneNumberValid(tel), "Telefone inválido");
    }

    @Override
    public TreatmentObtarix isPlacaVeiculo(@NonNull String placa) {
        // Upper-cased with TRACO removed, the text must be three letters, a digit, a letter or
        // digit, and two digits. "ABC1234" and "ABC1D23" both pass.
        return result(placa.toUpperCase(Locale.ROOT).replace(TRACO, EMPTY).matches("[A-Z]{3}[0-9][A-Z0-9][0-9]{2}"), "Placa inválida");
    }

    @Override
    public TreatmentObtarix isValidateEmail(@NonNull String email) {
        // The whole text must match the platform's e-mail pattern.
        return result(Patterns.EMAIL_ADDRESS.matcher(email).matches(), "E-mail inválido");
    }

    @Override
    public TreatmentObtarix isCPF(@NonNull String cpf) {
        String d = maskRemove(cpf);
        // Eleven digits, not all the same, with both check digits right. Strings of one repeated
        // digit would otherwise pass the check-digit test.
        boolean ok = d.length() == 11 && !d.matches("(\\d)\\1{10}") && checkDigits(d, 9, 10) && checkDigits(d, 10, 11);
        return result(ok, "CPF inválido");
    }

    private boolean checkDigits(String d, int len, int weightStart) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += (d.charAt(i) - '0') * (weightStart - i);
        }
        // Weights run down from weightStart to 2 over the first len digits. A sum of 162 gives 162
        // % 11 = 8 and r = 3, so the next digit must be 3. A remainder of 0 or 1 gives r of 11 or
        // 10, and both mean 0.
        int r = 11 - (sum % 11);
        int digit = r >= 10 ? 0 : r;
        return digit == d.charAt(len) - '0';
    }

    @Override
    public TreatmentObtarix isCNPJ(@NonNull String cnpj) {
        String d = maskRemove(cnpj);
        // Fourteen digits, not all the same, with both check digits matching cnpjDigit. Each check
        // digit covers all digits before it, so the second includes the first.
        boolean ok = d.length() == 14 && !d.matches("(\\d)\\1{13}")
                && cnpjDigit(d, 12) == d.charAt(12) - '0' && cnpjDigit(d, 13) == d.charAt(13) - '0';
        return result(ok, "CNPJ inválido");
    }

    private int cnpjDigit(String d, int len) {
        // Weights for the first digit run 5 to 2 then 9 to 2 over twelve digits; the second adds a
        // leading 6 over thirteen.
        int[] weights = len == 12 ? new int[]{5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2}
                : new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += (d.charAt(i) - '0') * weights[i];
        }
        int r = sum % 11;
        // Remainders 0 and 1 give 0, and others give 11 minus the remainder: a sum of 105 leaves 6
        // and gives 5.
        return r < 2 ? 0 : 11 - r;
    }

    @Override
    public TreatmentObtarix isValidateCEP(@NonNull String cep) {
        // Exactly eight digits after stripping.
        return result(maskRemove(cep).matches("\\d{8}"), "CEP inválido");
    }

    @Override
    public TreatmentObtarix isInteger(@NonNull String max) {
        // Valid when the text, trimmed, parses as an int.
        return result(checkIntegerNumber(max, null) != null, "Número inválido");
    }

    /** The validators' answer: callers read isReturn true as valid (PerformanceFragment, HunterCadastroActivity). */
    private TreatmentObtarix result(boolean valid, String mensagem) {
        TreatmentObtarix t = new TreatmentObtarix();
        t.setIsReturn(valid);
        // A valid answer carries EMPTY as its message.
        t.setMensagem(valid ? EMPTY : mensagem);
        return t;
    }

    @Override
    public boolean emptyError(String message, View... views) {
        boolean empty = false;
        // Every view is checked, so each empty field gets its own error, not just the first; other
        // view types are ignored.
        for (View view : views) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getText() == null || editText.getText().toString().trim().isEmpty()) {
                    editText.setError(message);
                    empty = true;
                }
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getText() == null || textView.getText().toString().trim().isEmpty()) {
                    textView.setError(message);
                    empty = true;
                }
            }
        }
        return empty;
    }

    @Override
    public boolean isJSONValid(@NonNull String containsJson) {
        return new TreatmentObtarix().isJSONValid(containsJson);
    }

    /* ---------------------------------------------------------------- URLs */

    @Override
    public KeyValuePair getPullLinks(@NonNull String text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        List<String> links = new ArrayList<>();
        // Collects every URL-like substring in order; the key is true when at least one was found.
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return new KeyValuePair<>(!links.isEmpty(), links);
    }

    @Override
    public boolean isContainsURL(@NonNull String text) {
        // True when any part of the text looks like a URL, unlike isURL, which needs the whole
        // trimmed text to match and gives false for null.
        return Patterns.WEB_URL.matcher(text).find();
    }

    @Override
    public boolean isURL(@NonNull String inputString) {
        return inputString != null && Patterns.WEB_URL.matcher(inputString.trim()).matches();
    }

    @Override
    public String withURL(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        // Adds HTTP in front of text that starts with neither HTTP nor HTTPS; the comparison is
        // case-sensitive.
        return trimmed.startsWith(HTTP) || trimmed.startsWith(HTTPS) ? trimmed : HTTP + trimmed;
    }

    @Override
    public String getReplace(String name) {
        // SPACE_CODE is used as a regular expression by replaceAll.
        return name == null ? null : name.replaceAll(SPACE_CODE, SPACE_ENCODE);
    }

    @Override
    public KeyValuePair<Boolean, String> isURLConnectionRuntime(String urlString) {
        // A bare host name is checked as a host: a connection to it, or to the server the host setting points at.
        try (java.net.Socket socket = new java.net.Socket()) {
            URL base = HostSetting.getBase() == null ? null : new URL(HostSetting.getBase());
            // A plain TCP connection with a 5 s timeout goes to port 80 of the given host, or to
            // the base's port, or to its scheme's default port when the base names none. Any
            // failure, including an unresolvable host or a malformed base, returns false with a
            // message.
            socket.connect(base == null ? new java.net.InetSocketAddress(urlString, 80)
                    : new java.net.InetSocketAddress(base.getHost(), base.getPort() < 0 ? base.getDefaultPort() : base.getPort()), 5000);
            return new KeyValuePair<>(true, urlString);
        } catch (Exception e) {
            return new KeyValuePair<>(false, new TreatmentObtarix().isEmptyMsg(e));
        }
    }

    @Override
    public KeyValuePair<Boolean, String> isHttpURLConnection(@NonNull KeyValuePair<String, KeyValuePair<String, String>> request,
                                                           @NonNull KeyValuePair<Integer, Integer> timeouts) throws Exception {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(request.getKey());
            // The host setting points the checked host at the configured server, as HttpObtarix does.
            if (HostSetting.getBase() != null) url = new URL(HostSetting.getBase() + url.getFile());
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are in milliseconds: the key is for connecting, the value for reading.
            connection.setConnectTimeout(timeouts.getKey());
            connection.setReadTimeout(timeouts.getValue());
            // request.getValue() is an optional single header, name then value.
            if (request.getValue() != null && request.getValue().getKey() != null) {
                connection.setRequestProperty(request.getValue().getKey(), request.getValue().getValue());
            }
            // getResponseCode opens the connection and reads the status line, blocking for up to
            // the two timeouts.
            int code = connection.getResponseCode();
            // Only 200 counts as reachable; any other code comes back false, with the code as
            // text.
            return new KeyValuePair<>(code == HttpURLConnection.HTTP_OK, String.valueOf(code));
        } catch (IOException e) {
            // An unreachable host (or an address that is no URL) is reported, not thrown.
            return new KeyValuePair<>(false, new TreatmentObtarix().isEmptyMsg(e));
        } finally {
            // The connection is released on every path.
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public KeyValuePair<Boolean, String> httpCheckURLConnection(@NonNull String object) throws Exception {
        // No header, 5 s to connect and 5 s to read.
        return isHttpURLConnection(new KeyValuePair<>(object, null), new KeyValuePair<>(5000, 5000));
    }

    /* ---------------------------------------------------------------- network */

    private NetworkInfo activeNetwork() {
        // With no context, every check below treats the device as having no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @Override
    public boolean isConnectedOrConnecting() {
        NetworkInfo info = activeNetwork();
        // Counts a network that is still connecting, unlike isConnection().
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public boolean isConnection() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isNetworkAvailable() {
        return isConnection();
    }

    @Override
    public boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // Checks the active network only; a Wi-Fi link that is up but not active does not count.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean is3G() {
        NetworkInfo info = activeNetwork();
        // Any connected mobile network counts, whatever its generation.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public KeyValuePair<EnumNetworkType, String> getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            // No active or no connected network gives NONE with EMPTY.
            return new KeyValuePair<>(EnumNetworkType.NONE, EMPTY);
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            // Wi-Fi reports its type name; any other connected type is reported as MOBILE with its
            // subtype name.
            return new KeyValuePair<>(EnumNetworkType.WIFI, info.getTypeName());
        }
        return new KeyValuePair<>(EnumNetworkType.MOBILE, info.getSubtypeName());
    }

    @Override
    public KeyValuePair<Boolean, String> getKeyValuePairNetworkConnecting() {
        NetworkInfo info = activeNetwork();
        // The key matches isConnectedOrConnecting(); the value is the network's type name, or
        // EMPTY.
        return new KeyValuePair<>(info != null && info.isConnectedOrConnecting(), info == null ? EMPTY : info.getTypeName());
    }

    @Override
    public TreatmentObtarix getNetType() {
        TreatmentObtarix t = new TreatmentObtarix();
        KeyValuePair<EnumNetworkType, String> type = getNetworkType();
        t.setObject(type.getKey());
        t.setMensagem(type.getValue());
        // isReturn true here means no connection.
        t.setIsReturn(type.getKey() == EnumNetworkType.NONE);
        return t;
    }

    @Override
    public TreatmentObtarix getCheckNetworkStatus() {
        TreatmentObtarix t = new TreatmentObtarix();
        boolean connected = isConnection();
        t.setIsReturn(!connected);
        // When connected, the message is the network kind's enum name; isReturn true means
        // offline.
        t.setMensagem(connected ? getNetworkType().getKey().name() : "Sem conexão com a internet");
        return t;
    }

    @Override
    public TreatmentObtarix getDataUsageLimit() {
        TreatmentObtarix t = new TreatmentObtarix();
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A metered network may charge the user for data; no context counts as unmetered.
        boolean metered = cm != null && cm.isActiveNetworkMetered();
        t.setIsReturn(metered);
        t.setObject(metered);
        return t;
    }

    @Override
    public String connectionFast(int mNetworkType, int mNetworkClass) {
        // mNetworkType is a ConnectivityManager type and mNetworkClass a TelephonyManager network
        // type; Wi-Fi wins whatever the class.
        if (mNetworkType == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // The listed 2G codes give 2G, LTE gives 4G and NR gives 5G. Every other value, unknown
        // included, gives 3G.
        switch (mNetworkClass) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "3G";
        }
    }

    @Override
    public int getNetworkTypeTimeout(int networkType) {
        // 1 gives 1000, 2 gives 3000 and 3 gives 5000; any other value, 0 included, gives 10000.
        switch (networkType) {
            case 1:
                return 1000;
            case 2:
                return 3000;
            case 3:
                return 5000;
            default:
                return 10000;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getSSID() {
        try {
            // The Wi-Fi service comes from the application context. Any exception gives EMPTY, and
            // the SSID text is passed on as the platform returns it.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? EMPTY : info.getSSID();
        } catch (Exception e) {
            return EMPTY;
        }
    }

    /* ---------------------------------------------------------------- device */

    @Override
    public boolean isGPSNetwork() {
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks NETWORK_PROVIDER in location settings; no context gives false.
        return lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isGPS() {
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks GPS_PROVIDER in location settings; no context gives false.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public String getGUID() {
        // A new random UUID on every call.
        return UUID.randomUUID().toString();
    }

    @Override
    public String getNomeEquipamento() {
        String name = context == null ? null : Settings.Global.getString(context.getContentResolver(), DEVICE);
        // The device name comes from Settings.Global under the DEVICE key; otherwise manufacturer
        // and model are joined by SPACE.
        return name != null ? name : getModelDevice();
    }

    @Override
    public String getModelDevice() {
        return Build.MANUFACTURER + SPACE + Build.MODEL;
    }

    @Override
    public boolean isSimSupport() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a SIM in the READY state counts; an absent or locked SIM, or no telephony service,
        // gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public String getNumberPhone() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            // Any failure, such as a missing phone permission, gives EMPTY, as does an unknown
            // number.
            return number == null ? EMPTY : number;
        } catch (Exception e) {
            return EMPTY;
        }
    }

    @Override
    public String getDataSimOperator() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's operator name, whereas getDataSimOperatorBeforeN reads the operator of the
        // network currently registered.
        return tm == null ? EMPTY : tm.getSimOperatorName();
    }

    @Override
    public String getDataSimOperatorBeforeN() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? EMPTY : tm.getNetworkOperatorName();
    }

    @Override
    public JSONArray getArrayImei() {
        // Always an empty array; getJsonArray() is the method that reads the SIM slots.
        return new JSONArray();
    }

    @Override
    public String getBatteryManager() {
        BatteryManager bm = context == null ? null : (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int level = bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Battery level in percent followed by PERCENTAGEM; no context gives 0.
        return level + PERCENTAGEM;
    }

    @Override
    public String getAllPermission() {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                    // One entry per requested permission: name, EQUALS, true or false, then LINE.
                    sb.append(permission).append(EQUALS).append(granted).append(LINE);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is logged and gives an empty text.
            Log.w(TAG, e);
        }
        return sb.toString();
    }

    @Override
    public boolean isPermission() {
        // Requires fine location only; GoogleApiHelper also accepts coarse.
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isPackageInstalled(String packagename) {
        try {
            // Any exception, not just a missing package, gives false.
            context.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isPackageListInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }

    @Override
    public TreatmentObtarix pkgAppsList() {
        TreatmentObtarix t = new TreatmentObtarix();
        List<String> names = new ArrayList<>();
        // The object is a List<String> of package names.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        t.setObject(names);
        return t;
    }

    @Override
    public boolean isMockLocationOn(Location loc) {
        // Null gives false; otherwise this is the platform's mock-provider flag on the location.
        return loc != null && loc.isFromMockProvider();
    }

    @Override
    public boolean isTimeAutomatic() {
        // No context is treated as automatic, and a missing setting defaults to 1, also automatic.
        return context == null || Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    @Override
    public String versionSO() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String versionNameApp() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return EMPTY;
        }
    }

    @Override
    public Integer versionApp() {
        try {
            // The long version code is cast to int, so its upper 32 bits are dropped; any failure
            // gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void startVibrator(int time) {
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // time is in milliseconds; without a vibrator service nothing happens.
            vibrator.vibrate(time);
        }
    }

    @Override
    public void notification(int id) {
        NotificationManager nm = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Cancels the shown notification with that id.
            nm.cancel(id);
        }
    }

    @Override
    public void threadPolicy() {
        // Turns off every StrictMode check for the calling thread, so disk or network work there
        // is no longer flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    @Override
    public void appCompatDelegateVector() {
        // A process-wide AppCompat switch, not tied to this instance's context.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void geoActionView(@NonNull LatLng latLng) {
        // Latitude and longitude appear twice, after GEO and after QUERY_MAPS, each pair joined by
        // VIRGULA. NEW_TASK lets a non-Activity context start the map.
        Uri uri = Uri.parse(GEO + latLng.latitude + VIRGULA + latLng.longitude + QUERY_MAPS + latLng.latitude + VIRGULA + latLng.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public TreatmentObtarix getEndereco(LatLng localizacao) {
        TreatmentObtarix t = new TreatmentObtarix();
        try {
            // getFromLocation blocks until the geocoder answers; only the first address is asked
            // for.
            List<android.location.Address> addresses = new android.location.Geocoder(context, PT_BR)
                    .getFromLocation(localizacao.latitude, localizacao.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // On success, object is the Address and mensagem its first line; isReturn is not
                // set here.
                t.setObject(addresses.get(0));
                t.setMensagem(addresses.get(0).getAddressLine(0));
            } else {
                // No address found, like any exception below, sets isReturn true.
                t.setIsReturn(true);
                t.setMensagem(t.getRegistrationOrDataPackage());
            }
        } catch (Exception e) {
            t.setIsReturn(true);
            t.setMensagem(t.isEmptyMsg(e));
        }
        return t;
    }

    @Override
    public List<HistoricoChamada> getHistoricoChamada() {
        // Loads every stored call history row through the application's DAO session.
        return br.com.obtarix.application.ObtarixApplication.getDaoSession().getHistoricoChamadaDao().loadAll();
    }

    /* ---------------------------------------------------------------- encryption */

    private SecretKeySpec key() throws Exception {
        // The SHA-256 of KEY_CRYPT, cut to its first 16 bytes, gives an AES-128 key. The key is
        // the same on every call and device, so text encrypted anywhere decrypts anywhere.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_CRYPT.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    @Override
    public String encrypt(@NonNull String text) throws Exception {
        // AES in ECB mode with PKCS5 padding, output as Base64 without line breaks. decrypt()
        // undoes both steps, so mode, padding and Base64 flags must stay the same in the two
        // methods.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(@NonNull String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key());
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] pack(@NonNull Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        // writeToParcel writes the fields only, with no class name, so unpack() must be given the
        // matching type's CREATOR, such as NLocation.CREATOR.
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The bytes are taken before the parcel goes back to the pool.
        parcel.recycle();
        return bytes;
    }

    @Nullable
    @Override
    public <T> T unpack(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end, so it is reset before reading.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            // Bytes that do not fit the creator give null; the parcel is recycled either way.
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /* ---------------------------------------------------------------- geometry */

    @Override
    public double rad2deg(double rad) {
        return rad * 180.0 / Math.PI;
    }

    @Override
    public double deg2rad(double deg) {
        return deg * Math.PI / 180.0;
    }

    @Override
    public double distanceInKm(@NonNull LatLng start, @NonNull LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        // distanceBetween gives meters on the WGS84 ellipsoid, converted here to kilometers.
        return results[0] / 1000d;
    }

    @Override
    public String distanceIn(@NonNull LatLng start, @NonNull LatLng end) {
        double km = distanceInKm(start, end);
        // Below 1 km the distance is shown in whole meters, so 0.4567 km becomes 457 m. From 1 km
        // on it is shown in km with two pt-BR decimals, so 2.5 becomes 2,50 km.
        return km < 1 ? String.format(PT_BR, "%.0f m", km * 1000) : String.format(PT_BR, "%.2f km", km);
    }

    @Override
    public String speed(float speed) {
        // Converts meters per second to km/h: 10 gives "36,0 km/h".
        return String.format(PT_BR, "%.1f km/h", speed * 3.6f);
    }

    /* ---------------------------------------------------------------- dates */

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat per call, so no formatter instance is shared between threads;
        // patterns use the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parseDate(String value, String pattern) {
        try {
            // A null value, or text the pattern cannot read, gives null instead of an exception.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public Calendar getCalendar() {
        // A new Calendar set to now in the default zone and locale.
        return Calendar.getInstance();
    }

    @Override
    public String dDateFormat(@NonNull Object date, @NonNull String format) {
        if (date instanceof Date) {
            return format((Date) date, format);
        }
        if (date instanceof Calendar) {
            return format(((Calendar) date).getTime(), format);
        }
        if (date instanceof Long) {
            return format(new Date((Long) date), format);
        }
        // Date, Calendar and Long are formatted directly. Anything else is read as text through
        // formatISO and, if that fails, returned as it was.
        Date parsed = formatISO(String.valueOf(date));
        return parsed == null ? String.valueOf(date) : format(parsed, format);
    }

    @Override
    public String getTimeBR(@NonNull Date date) {
        // A null date gives EMPTY instead of throwing.
        return date == null ? EMPTY : format(date, FORMAT_DATE_TIME_BR_BARRA);
    }

    @Override
    public String formatBR(Date date) {
        return date == null ? EMPTY : format(date, FORMAT_DATE_BR_BARRA);
    }

    @Override
    public String formatEUA(Date date) {
        return date == null ? EMPTY : format(date, FORMAT_DATE_EUA);
    }

    @Override
    public String setFormatDatePT_BR(Date date) {
        return formatBR(date);
    }

    @Override
    public Time getLongToTime(Long time) {
        // A java.sql.Time built from epoch milliseconds; null stays null.
        return time == null ? null : new Time(time);
    }

    @Override
    public String getLongToStringTime(@NonNull Long value) {
        long hours = TimeUnit.MILLISECONDS.toHours(value);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(value) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(value) % 60;
        // Hours are not wrapped at 24: 90061000 ms gives 25 hours, 1 minute and 1 second.
        return String.format(Locale.getDefault(), HOUR_MIN_SEC, hours, minutes, seconds);
    }

    @Override
    public Long getStringTimeToLong(@NonNull String value) {
        return parseTime(value);
    }

    @Override
    public Long parseTime(String value) {
        if (value == null) {
            return 0L;
        }
        // Up to three colon-separated parts are read as hours, minutes and seconds: "01:30" gives
        // 5400000 and "1:30:15" gives 5415000. A part that is no number, an empty text included,
        // makes the whole result 0.
        String[] parts = value.trim().split(":");
        long millis = 0;
        long[] units = {3600000L, 60000L, 1000L};
        for (int i = 0; i < parts.length && i < 3; i++) {
            try {
                millis += Long.parseLong(parts[i].trim()) * units[i];
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return millis;
    }

    @Override
    public Integer[] getHoraMinSeg(String time) {
        // Always three entries (hours, minutes, seconds), with missing parts left at 0: "7:05"
        // gives 7, 5, 0.
        Integer[] result = {0, 0, 0};
        if (time == null) {
            return result;
        }
        String[] parts = time.trim().split(":");
        for (int i = 0; i < parts.length && i < 3; i++) {
            // Unlike parseTime, a bad part becomes 0 on its own while the others are kept.
            result[i] = checkIntegerNumber(parts[i], 0);
        }
        return result;
    }

    @Override
    public String getMonthDisplayName(int month) {
        // month is 1-based: 1 gives the first pt-BR month name, and 0 throws
        // ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(PT_BR).getMonths()[month - 1];
    }

    @Override
    public String getSimpleTime(String value) {
        Date date = formatISO(value);
        // Text formatISO cannot read is returned unchanged.
        return date == null ? value : format(date, HORA_M_S);
    }

    @Override
    public String getSimpleDateFormat() {
        // Today's date in FORMAT_DATE_EUA; FileAppPresenterImpl uses it as the prefix of new JSON
        // file names.
        return format(new Date(), FORMAT_DATE_EUA);
    }

    @Override
    public String getSimpleDateFormatISO() {
        // This and getSimpleDateTimeFormat give the same text, both in FORMAT_DATE_TIME_EUA.
        return format(new Date(), FORMAT_DATE_TIME_EUA);
    }

    @Override
    public String getSimpleDateTimeFormat() {
        return format(new Date(), FORMAT_DATE_TIME_EUA);
    }

    @Override
    public String getSimpleDateTimeFormatPTBR() {
        return format(new Date(), FORMAT_DATE_TIME_BR_BARRA);
    }

    @Override
    public Date getDateTimeFormat() {
        return new Date();
    }

    @Override
    public Date formatISO(String value) {
        if (value == null) {
            return null;
        }
        // The date-time pattern is tried before the date-only one. DateFormat.parse ignores
        // trailing text, so a date-only pattern matching the start of a date-time value would drop
        // its time.
        Date date = parseDate(value, FORMAT_DATE_TIME_EUA);
        return date != null ? date : parseDate(value, FORMAT_DATE_EUA);
    }

    @Override
    public Date formatStringToDateISO(String value) {
        return formatISO(value);
    }

    @Override
    public TreatmentObtarix getTodayTime() {
        TreatmentObtarix t = new TreatmentObtarix();
        // object is the current Date, and mensagem is the current time formatted in
        // FORMAT_DATE_TIME_EUA.
        t.setObject(new Date());
        t.setMensagem(getSimpleDateTimeFormat());
        return t;
    }

    @Override
    public String getDateMillis(long timeStamp, String format) {
        // format is any SimpleDateFormat pattern; an invalid one throws IllegalArgumentException.
        return format(new Date(timeStamp), format);
    }

    @Override
    public String getDateMillis(long timeStamp) {
        return format(new Date(timeStamp), FORMAT_DATE_TIME_BR_BARRA);
    }

    @Override
    public String getHora(Long timeStamp) {
        // A null timestamp gives EMPTY.
        return timeStamp == null ? EMPTY : format(new Date(timeStamp), HORA);
    }

    @Override
    public Date getHora(@NonNull String hora) {
        // Parses with HORA_M_S, while getHoraMinSec uses HORA; unreadable text gives null.
        return parseDate(hora, HORA_M_S);
    }

    @Override
    public Date getHoraMinSec(@NonNull String hora) {
        return parseDate(hora, HORA);
    }

    @Override
    public String getYearMonthDay() {
        return format(new Date(), FORMAT_NOT_BAR);
    }

    @Override
    public String getTimeMillis(long timeStamp) {
        return format(new Date(timeStamp), HORA);
    }

    @Override
    public String getTimeMillisFormat(long timeStamp, String format) {
        return format(new Date(timeStamp), format);
    }

    @Override
    public String timeSystem() {
        return format(new Date(), HORA);
    }

    @Override
    public String dateSystem() {
        return format(new Date(), FORMAT_DATE_BR_BARRA);
    }

    @Override
    public String dateTimeSystem() {
        return format(new Date(), FORMAT_DATE_TIME_EUA);
    }

    @Override
    public String dateLocaleTime(String value) {
        Date date = formatISO(value);
        // Readable text is rewritten in FORMAT_DATE_TIME_BR_BARRA; unreadable text comes back
        // unchanged.
        return date == null ? value : format(date, FORMAT_DATE_TIME_BR_BARRA);
    }

    @Override
    public int getHourOfDay() {
        // Hour 0 to 23 in the default time zone.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public int getMinuteOfDay() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    @Override
    public String getTimeGood() {
        int hour = getHourOfDay();
        // Before 12 gives Bom dia, 12 to 17 gives Boa tarde, and 18 on gives Boa noite.
        if (hour < 12) {
            return "Bom dia";
        } else if (hour < 18) {
            return "Boa tarde";
        }
        return "Boa noite";
    }

    @Override
    public String convertFormat(@NonNull String date, @NonNull String format, @NonNull String k) {
        Date parsed = parseDate(date, format);
        // Parsed with format and rewritten with k; unreadable text comes back unchanged.
        return parsed == null ? date : format(parsed, k);
    }

    @Override
    public String dateFullTimeField(String date) {
        return dateLocaleTime(date);
    }

    @Override
    public String date(String date) {
        Date parsed = formatISO(date);
        // Date part only, in FORMAT_DATE_BR_BARRA; unreadable text comes back as it was.
        return parsed == null ? date : format(parsed, FORMAT_DATE_BR_BARRA);
    }

    @Override
    public String dateExtensive(Object date) {
        // A Date or Long is used directly, and anything else is read as text through formatISO.
        // The long form is always in pt-BR, whatever the device locale.
        Date d = date instanceof Date ? (Date) date : date instanceof Long ? new Date((Long) date) : formatISO(String.valueOf(date));
        return d == null ? String.valueOf(date) : new SimpleDateFormat(FORMAT_DAY_MONTH_YEAR, PT_BR).format(d);
    }

    @Override
    public String formateMilliSeccond(long milliSeconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) % 60;
        // The hour field is left out when it is 0: 125000 ms gives 2 minutes and 5 seconds through
        // HOUR_MIN.
        return hours > 0 ? String.format(Locale.getDefault(), HOUR_MIN_SEC, hours, minutes, seconds)
                : String.format(Locale.getDefault(), HOUR_MIN, minutes, seconds);
    }

    @Override
    public String parse(String date, String format) throws Exception {
        // Text containing / is read as FORMAT_DATE_BR_BARRA and anything else through formatISO; a
        // null date goes the second way.
        Date parsed = date != null && date.contains("/") ? parseDate(date, FORMAT_DATE_BR_BARRA) : formatISO(date);
        if (parsed == null) {
            // Unreadable input throws ParseException, with the input as its message, instead of
            // returning null.
            throw new ParseException(String.valueOf(date), 0);
        }
        return format(parsed, format);
    }

    /* ---------------------------------------------------------------- strings */

    @Override
    public String getStringNull() {
        return null;
    }

    @Override
    public String[] getStringArrayNull() {
        return null;
    }

    @Override
    public Object getNULL() {
        return null;
    }

    /**
     * The device ids of the two SIM slots (primary, secondary): callers read get(0) and get(1).
     * A slot whose id cannot be read (no permission, no SIM, no telephony) gives an empty string.
     */
    @Override
    public JSONArray getJsonArray() {
        JSONArray imeis = new JSONArray();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        for (int slot = 0; slot < 2; slot++) {
            String imei = null;
            try {
                if (tm != null) {
                    // getImei needs API 26 (O), so older platforms use getDeviceId. A
                    // SecurityException or any other failure blanks that slot.
                    imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId(slot);
                }
            } catch (Exception e) {
                imei = null;
            }
            // Every slot adds an entry, so the array always has exactly two.
            imeis.put(imei == null ? EMPTY : imei);
        }
        return imeis;
    }

    @Override
    public SpannableString messageStyle(@NonNull CharSequence message, @ColorInt Integer color, Integer style, Float size) {
        // Each style that is not null spans the whole text; a null message gives an empty one.
        SpannableString spannable = new SpannableString(message == null ? EMPTY : message);
        int end = spannable.length();
        if (color != null) {
            spannable.setSpan(new ForegroundColorSpan(color), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style != null) {
            spannable.setSpan(new StyleSpan(style), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (size != null) {
            spannable.setSpan(new RelativeSizeSpan(size), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public SpannableString messageStyle(@NonNull CharSequence message) {
        // Black text in normal style, with size unchanged.
        return messageStyle(message, Color.BLACK, Typeface.NORMAL, null);
    }

    @Override
    public SpannableString imageSpan(String text, Object bitmap) {
        SpannableString spannable = new SpannableString(text == null ? SPACE : text);
        // An Integer is a drawable resource id and a Bitmap is wrapped in a BitmapDrawable;
        // anything else is cast to Drawable.
        Drawable drawable = bitmap instanceof Integer ? getDrawable((Integer) bitmap)
                : bitmap instanceof Bitmap ? getBitmapDrawable((Bitmap) bitmap) : (Drawable) bitmap;
        if (drawable != null && spannable.length() > 0) {
            // The bounds are the drawable's own size; without bounds the span would have no area
            // to draw in.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image covers the whole text, so a null text becomes SPACE to give it something
            // to cover.
            spannable.setSpan(new ImageSpan(drawable), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public CharSequence insertImageInText(Boolean after, String text, Object bitmap) {
        SpannableString image = imageSpan(String.valueOf(SPACE), bitmap);
        // The image sits on a SPACE of its own and is joined to text with another SPACE. It goes
        // after the text when after is TRUE and before it otherwise, null included.
        return Boolean.TRUE.equals(after) ? TextUtils.concat(text, SPACE, image) : TextUtils.concat(image, SPACE, text);
    }

    @Override
    public CharSequence contact(CharSequence... charSequence) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence c : charSequence) {
            // Null parts are skipped, and the spans of each part are kept.
            if (c != null) {
                builder.append(c);
            }
        }
        return builder;
    }

    @Override
    public void setTextTitle(TextView textView, String title, @ColorRes int color, Typeface face) {
        textView.setText(title);
        // color is a resource id, resolved through getColor().
        textView.setTextColor(getColor(color));
        if (face != null) {
            textView.setTypeface(face);
        }
    }

    /* ---------------------------------------------------------------- views and dialogs */

    @Override
    public void toast(@NonNull String mensagem, int time) {
        if (context != null) {
            // A time above 2 shows a long toast; anything else shows a short one.
            Toast.makeText(context, new TreatmentObtarix().isEmptyMsg(mensagem),
                    time > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void log(String tag, String message, int type) {
        // Priorities outside VERBOSE to ASSERT (2 to 7), such as 0, log at DEBUG; a null tag uses
        // TAG.
        Log.println(type < Log.VERBOSE || type > Log.ASSERT ? Log.DEBUG : type, tag == null ? TAG : tag, String.valueOf(message));
    }

    private Context dialogContext() {
        // Dialogs prefer the activity, because a dialog shown on a non-Activity context has no
        // window token and fails.
        return activity != null ? activity : context;
    }

    @Override
    public void dialogEmpty(@NonNull String title, @NonNull String message) {
        // OK only closes the dialog; there is no click handler.
        new AlertDialog.Builder(dialogContext()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void dialogPicassoImage(@NonNull String title, @NonNull String imageUrl) {
        ImageView imageView = new ImageView(dialogContext());
        // Picasso loads asynchronously, so the dialog opens at once and the image appears when
        // loaded.
        com.squareup.picasso.Picasso.get().load(imageUrl).into(imageView);
        new AlertDialog.Builder(dialogContext()).setTitle(title).setView(imageView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void dialogShowImage(@NonNull String title, @NonNull Object bitmap) {
        ImageView imageView = new ImageView(dialogContext());
        // Bitmap, byte array and Drawable are shown; any other type leaves the image empty.
        if (bitmap instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) bitmap);
        } else if (bitmap instanceof byte[]) {
            imageView.setImageBitmap(byteArrayToBitmap((byte[]) bitmap));
        } else if (bitmap instanceof Drawable) {
            imageView.setImageDrawable((Drawable) bitmap);
        }
        new AlertDialog.Builder(dialogContext()).setTitle(title).setView(imageView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void addLegenda(@NonNull EnumItemLegenda... offlines) {
        RecyclerView recyclerView = new RecyclerView(dialogContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogContext()));
        // The varargs are copied into a new list for the adapter.
        recyclerView.setAdapter(new br.com.obtarix.util.adapter.RecyclerViewAdapterLegenda(new ArrayList<>(Arrays.asList(offlines))));
        new AlertDialog.Builder(dialogContext()).setView(recyclerView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void addLegendaAction(Object object, @NonNull EnumItemLegenda... offlines) {
        RecyclerView recyclerView = new RecyclerView(dialogContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogContext()));
        // object is handed to the adapter as is, next to the legend items.
        recyclerView.setAdapter(new br.com.obtarix.util.adapter.RecyclerViewAdapterLegendaAction(object, new ArrayList<>(Arrays.asList(offlines))));
        new AlertDialog.Builder(dialogContext()).setView(recyclerView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void addLegendaSimple(@NonNull List<Legenda> legenda) {
        RecyclerView recyclerView = new RecyclerView(dialogContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogContext()));
        recyclerView.setAdapter(new br.com.obtarix.util.adapter.RecyclerViewAdapterLegendaSimple(legenda));
        new AlertDialog.Builder(dialogContext()).setView(recyclerView)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public View view(EnumTypeIcon typeIcon) {
        // Built on the instance context, not the activity.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(typeIcon.getIcon());
        imageView.setContentDescription(typeIcon.getTitle());
        // the menus tell their items apart by the icon's id (EnumTypeIcon.type(view.getId()))
        imageView.setId(typeIcon.getIconId());
        return imageView;
    }

    @Override
    public void clickable(View view) {
        if (view != null) {
            view.setEnabled(false);
            // Disabled for one second, so a quick second tap is ignored.
            view.postDelayed(() -> view.setEnabled(true), 1000);
        }
    }

    @Override
    public void expand(@NonNull View v) {
        // Anything not VISIBLE, INVISIBLE included, becomes VISIBLE, and VISIBLE becomes GONE.
        v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hide(View view) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The view supplies the window token, so it must be attached to a window for this
                // to act.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onScrollStateChanged(final View view, RecyclerView recyclerView) {
        // Each call adds another listener, so calling it twice on the same list makes two
        // listeners act on the view.
        if (view != null && recyclerView != null) {
            // hidden while the list scrolls down, shown again when it scrolls back up
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // A zero vertical scroll leaves the view as it is.
                    if (dy != 0) {
                        view.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void setViewDialog(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background lets the dialog's own layout shape show at its
            // edges.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void removeShiftMode(@NonNull BottomNavigationView view) {
        // Labels are always shown on every item, whatever the number of items.
        view.setLabelVisibilityMode(com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED);
    }
}
