/*
 * Declares one broad utility contract for the app's presenters. It opens with shared constants:
 * separators, regex fragments, date and time patterns, format strings, SQL fragments, URI schemes
 * and MIME types. Abstract methods follow for formatting, validation, networking, device state,
 * images, drawables, dialogs and dates. Every field is implicitly public static final, so callers
 * read the same values without an instance, and an implementing class must supply each method.
 * Several constants only make sense combined with other text: format strings go to String.format
 * or SimpleDateFormat, SQL fragments are appended to column names, and regex constants go to
 * replaceAll or split.
 */
package br.com.obtarix.util.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.HistoricoChamada;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumNetworkType;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.Legenda;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.InputStream;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public interface UtilPresenter {

    /*CONST*/
    String TAG = UtilPresenter.class.getSimpleName();

    String DEVICE = "device_name";
    String ID = "ID";
    /**
     * As a Java literal this is the regex \s+, one or more whitespace characters in a run. Used
     * with replaceAll and SPACE_ENCODE, "a  b" becomes "a%20b", because the two spaces count as a
     * single match.
     */
    String SPACE_CODE = "\\s+";
    /**
     * The percent-encoded form of a single space, as used in URLs.
     */
    String SPACE_ENCODE = "%20";
    String URL_PERFIL_IMAGE = "http://img.company.example/ImagemPerfil/SemImagemUsuario.png";
    String URL_IMAGE = "http://img.company.example/ImagemCliente/SemImagemCliente.png";
    String PLAYSTORE = "playstore";
    String EMPTY = "";
    String PONTO = ".";
    /**
     * The space after the currency symbol is U+00A0, a non-breaking space, so a line break can
     * never separate the symbol from the amount that follows it.
     */
    String MONEY_SPACE = "R$\u00a0";
    String MONEY_ZERO = "0.0";
    CharSequence TAB = "\t";
    String TRACO = "-";
    String POSITIVO = "+";
    String VIRGULA = ",";
    CharSequence LINE = "\n";
    /**
     * Unlike SPACE_CODE, this matches one whitespace character at a time. With replaceAll and
     * EMPTY, each one is removed, so "1 2 3" becomes "123".
     */
    String REMOVE_SPACE = "\\s";
    /**
     * Holds only hours and minutes, with HH on the 00-23 scale.
     */
    String HORA_M_S = "HH:mm";
    /**
     * Lowercase hh is the 01-12 clock, and the pattern has no am/pm field. Thirteen hundred hours
     * and one o'clock therefore format to the same text.
     */
    String HORA_1 = "hh:mm:ss";
    String HORA_2 = "mm:ss";
    String HORA = "HH:mm:ss";
    String TXT = "txt";

    /**
     * Day first, with slashes. FORMAT_DATE_BR below uses the same field order with hyphens
     * instead.
     */
    String FORMAT_DATE_BR_BARRA = "dd/MM/yyyy";
    String FORMAT_DATE_BR = "dd-MM-yyyy";
    String FORMAT_DATE_EUA = "yyyy-MM-dd";
    /**
     * Fixed-width fields run from most to least significant, so strings in this format, like
     * FORMAT_DATE_EUA, sort alphabetically in calendar order.
     */
    String FORMAT_NOT_BAR = "yyyyMMdd";

    String FORMAT_DATE_TIME_BR_BARRA = "dd/MM/yyyy HH:mm:ss";
    String FORMAT_DATE_TIME_BR = "dd-MM-yyyy HH:mm:ss";
    /**
     * The quoted 'T' is literal text between the date and the time. The pattern has no zone or
     * millisecond field, so a formatter using it reads and writes in its own default time zone.
     */
    String FORMAT_DATE_TIME_EUA = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The text inside quotes is literal. EEEE and MMMM print full weekday and month names in the
     * formatter's Locale, so the names come out in Portuguese only when a Portuguese locale is
     * given.
     */
    String FORMAT_DAY_MONTH_YEAR = "EEEE, dd 'de' MMMM 'de' yyyy";

    String PERCENTAGEM = "%";
    CharSequence SPACE = " ";

    /**
     * SQLite's default ceiling on ? host parameters in one statement. A query binding more values,
     * for example a large IN list, has to be split into batches of at most this many.
     */
    int SQLITE_MAX_VARIABLE_NUMBER = 999;

    String URL_THUMBNAIL_YOUTUBE = "https://img.youtube.com/vi/";
    String QUERY_MAPS = "?q=";
    /**
     * Ends with "?", so query parameters can be appended directly as key=value pairs joined by
     * "&".
     */
    String MAP_STATIC = "https://maps.googleapis.com/maps/api/staticmap?";
    String CACHE_TEMP_IMAGE = "cache_temp_image.png";

    String PROVIDER_ID = "br.com.obtarix.provider";
    /**
     * The wildcard MIME type, matching any content type.
     */
    String ALL_FLIE = "*/*";
    /**
     * The registered MIME type of an Android installable package (APK).
     */
    String ARCHIVE = "application/vnd.android.package-archive";

    /**
     * Zero-pads each field to two digits: String.format(HOUR_MIN, 7, 5) gives "07:05", and
     * HOUR_MIN_SEC with 1, 2, 3 gives "01:02:03".
     */
    String HOUR_MIN = "%02d:%02d";
    String HOUR_MIN_SEC = "%02d:%02d:%02d";

    String UNDERLINE = "_";
    /**
     * Both surrounding spaces let it sit between a column name and the next clause. The ? is a
     * bind placeholder, so the search value travels separately in the selection arguments.
     */
    String LIKE = " LIKE ? ";

    /**
     * The leading space allows direct appending in an ORDER BY clause: "nome" + DESC gives "nome
     * DESC".
     */
    String ASC = " ASC";
    String DESC = " DESC";

    /**
     * URI scheme prefix for package URIs. Appending a package name forms a value that Uri.parse
     * accepts.
     */
    String PACKAGE = "package:";
    /**
     * URI scheme for geographic locations. Combined with QUERY_MAPS, it forms a geo URI carrying a
     * search query.
     */
    String GEO = "geo:";

    /**
     * The same two-digit zero padding as HOUR_MIN: a value of 3 formats as "03".
     */
    String MONTH = "%02d";
    String DAY_OF_MONTH = "%02d";

    String HTTPS = "https://";
    String HTTP = "http://";

    /**
     * Declared as a double so that divisions by it stay in floating point: 25 / PERCENT is 0.25,
     * not 0.
     */
    double PERCENT = 100d;

    /**
     * A single double-quote character.
     */
    String ASP = "\"";

    String ASTERISCO = "*";
    String EQUALS = "=";

    String COLCHETE_ABERTO = "[";
    String COLCHETE_FECHADO = "]";

    String BARRA = "/";

    float getHUE(String imei);
    float getDimensionDisplayMetrics(@DimenRes int resource);
    int getDimensionPixelSize(@DimenRes int resource);
    float getDimension(@DimenRes int resource);
    Drawable getDrawable(@DrawableRes int id);
    boolean isGPSNetwork();
    boolean isGPS();
    String getGUID();
    boolean is3G();
    String getNomeEquipamento();
    Double fileSize(long sizeLong);
    String formatFileSize(long sizeLong);
    String formatSize(long sizeLong);
    void setImageTintList(View view, Object resource);
    void setButtonTintList(View... views);
    GradientDrawable gradientDrawable(@ColorInt int solid, @ColorInt int stroke, float radio);
    GradientDrawable gradientDrawable(@ColorInt int solid, @ColorInt int stroke, float radio, int width, int dashWidth);
    String maskMeter(Object obj);
    double removeMaskMeter(String text);
    String maskMoney(Object obj);
    boolean isTagHtml(String replace);
    int getColorToHex(@NonNull String color);
    /**
     * Three dpToPx overloads exist: this one takes a String, the next an int, and a later one
     * takes only an int with no Context. Overload resolution picks the String form only when the
     * argument's static type is String.
     */
    int dpToPx(@NonNull Context context, @NonNull String px);
    int dpToPx(@NonNull Context context, @NonNull int px);
    boolean isSimSupport();
    void addLegendaSimple(@NonNull List<Legenda> legenda);
    String dDateFormat(@NonNull Object date, @NonNull String format);
    String getTimeBR(@NonNull Date date);
    String bytesIntoHumanReadable(long bytes);
    void setTextTitle(TextView textView, String title, @ColorRes int color, Typeface face);

    KeyValuePair<Long, String> getStoragePackage();
    String getStringNull();
    String[] getStringArrayNull();
    Time getLongToTime(Long time);
    String getLongToStringTime(@NonNull Long value);
    Long getStringTimeToLong(@NonNull String value);
    Long parseTime(String value);
    String getMimeType(@NonNull Uri uri);
    int getExtension(String fileName);
    Bitmap drawableToBitmap(@NonNull Drawable drawable);
    byte[] getResizeByteArray(@NonNull byte[] imageInByte, @NonNull int minBytes);
    byte[] uriFileToByteArray(Uri uri);
    String getFileName(@NonNull Uri uri);
    /**
     * A packed ARGB color int keeps alpha in its top eight bits, so a full alpha channel spans 0
     * to 255.
     */
    int getColorWithOpacity(@ColorInt int argb, int alpha);
    int opacityToAlpha(float opacityPercentage);
    Calendar getCalendar();
    ViewGroup getRoot();
    String getIntColorToStringColor(@ColorInt int color);
    /**
     * Both the presenter's Context and the application Context are exposed. The application
     * Context is not bound to an Activity's lifecycle, so it suits work that outlives one screen.
     */
    Context getContext();
    Context getApplicationContext();
    Bitmap setColorBitmap(@NonNull Bitmap source, @ColorInt int color);
    Bitmap setColorBitmap(@NonNull Bitmap source, @NonNull String color);
    String getSSID();
    String getMonthDisplayName(int month);
    int getIntResArea(@NonNull Integer id);
    int getIntResSub(@NonNull Integer id);
    /**
     * Both encrypt and decrypt declare Exception, so every caller has to catch or rethrow it.
     */
    String encrypt(@NonNull String text) throws Exception;
    String decrypt(@NonNull String text) throws Exception;
    Bitmap byteArrayToBitmap(@NonNull byte[] imageBytes);
    String byteArrayToBase64(@NonNull byte[] content);
    String base64(@NonNull byte[] content);
    Bitmap base64ToBitmap(@NonNull String image);
    int getColor(@ColorRes int colorRes);
    Bitmap getResizedBitmap(@NonNull Bitmap bm, int newWidth, int newHeight);
    Bitmap getBitmap(@DrawableRes int drawableId);
    KeyValuePair getPullLinks(@NonNull String text);
    boolean isContainsURL(@NonNull String text);
    String connectionFast(int mNetworkType, int mNetworkClass);
    String getReplace(String name);
    byte[] inputStreamToByteArray(@NonNull InputStream inputStream);
    double rad2deg(@NonNull double rad);
    double deg2rad(@NonNull double deg);
    String distanceIn(@NonNull LatLng start, @NonNull LatLng end);
    double distanceInKm(@NonNull LatLng start, @NonNull LatLng end);
    String speed(float speed);
    void addLegenda(@NonNull EnumItemLegenda... offlines);
    boolean isURL(@NonNull String inputString);
    boolean isConnectedOrConnecting();
    String getAllPermission();
    String getBatteryManager();
    String getSimpleTime(String value);
    String getNumberPhone();
    boolean isPhoneNumberValid(String phone);
    List<HistoricoChamada> getHistoricoChamada();
    String getSimpleDateFormat();
    String getSimpleDateFormatISO();
    String getSimpleDateTimeFormat();
    String getSimpleDateTimeFormatPTBR();
    String getDataSimOperator();
    String getDataSimOperatorBeforeN();
    KeyValuePair<Long, Long> getStorage();
    Date getDateTimeFormat();
    Date formatISO(String value);
    Date formatStringToDateISO(String value);
    KeyValuePair<Long, String> getPackageSizeInfo();
    String getTaskRunningApplication();
    String withURL(String url);
    KeyValuePair<Boolean, String> isURLConnectionRuntime(String urlString);
    TreatmentObtarix totalMemory();
    TreatmentObtarix freeMemory();
    TreatmentObtarix isTEL(@NonNull String tel);
    boolean isConnection();
    void geoActionView(@NonNull LatLng latLng);
    boolean isPermission();
    Integer[] getHoraMinSeg(String time);
    boolean isPackageInstalled(String packagename);
    void appCompatDelegateVector();
    void startVibrator(int time);
    void toast(@NonNull String mensagem, int time);
    void log(String tag, String message, int type);
    void dialogEmpty(@NonNull String title, @NonNull String message);
    void dialogPicassoImage(@NonNull String title, @NonNull String imageUrl);
    void dialogShowImage(@NonNull String title, @NonNull Object bitmap);
    String getModelDevice();
    boolean isMockLocationOn(Location loc);
    boolean isTimeAutomatic();
    Uri getUriCacheImage(@NonNull Context inContext, @NonNull Object inImage);
    Intent provider(File file, Intent intent, String type);
    View view(EnumTypeIcon typeIcon);

    TreatmentObtarix getEndereco(LatLng localizacao);

    TreatmentObtarix getTodayTime();

    String getDateMillis(long timeStamp, String format);
    String getDateMillis(long timeStamp);
    TreatmentObtarix getDataUsageLimit();
    TreatmentObtarix getNetType();
    TreatmentObtarix getCheckNetworkStatus();
    TreatmentObtarix pkgAppsList();


    String getHora(Long timeStamp);
    Date getHora(@NonNull String hora);
    Date getHoraMinSec(@NonNull String hora);
    JSONArray getArrayImei();
    boolean isPackageListInstalled(String packageName);
    Object getNULL();
    JSONArray getJsonArray();
    String getYearMonthDay();
    String getTimeMillis(long timeStamp);
    String getTimeMillisFormat(long timeStamp, String format);
    Typeface getTypeFace(@NonNull String string);
    String getVideoThumbnail(@NonNull Object object);
    View layoutInflater(@LayoutRes int resource);
    void clickable(View view);
    String timeSystem();
    String dateSystem();
    String dateTimeSystem();
    boolean isImage(@NonNull String nomeArquivo);
    void expand(@NonNull View v);

    void onScrollStateChanged(View view, RecyclerView recyclerView);

    String formatBR(Date date);

    String formatEUA(Date date);

    byte[] pack(@NonNull Parcelable parcelable);

    @Nullable
    <T> T unpack(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator);

    int getNetworkTypeTimeout(int networkType);

    @Nullable
    KeyValuePair<Boolean, String> isHttpURLConnection(@NonNull final KeyValuePair<String, KeyValuePair<String, String>> request, @NonNull final KeyValuePair<Integer, Integer> timeouts) throws Exception;

    boolean isWifi();

    String dateLocaleTime(String value);

    boolean isNetworkAvailable();
    KeyValuePair<Boolean, String> httpCheckURLConnection(@NonNull String object) throws Exception;
    KeyValuePair<EnumNetworkType, String> getNetworkType();
    boolean isJSONValid(@NonNull String containsJson);

    KeyValuePair<Boolean, String> apk(@NonNull File file);
    KeyValuePair<Boolean, String> getKeyValuePairNetworkConnecting();

    void setDrawablesColor(@ColorInt int color, Drawable... objects);
    BitmapDrawable setBitmapDrawableColor(@NonNull BitmapDrawable bitmapDrawable, @NonNull String color);
    BitmapDrawable setBitmapDrawableColor(@NonNull BitmapDrawable bitmapDrawable, @ColorInt int color);
    void hide(View view);
    BitmapDrawable getBitmapDrawableBitmap(Bitmap bitmap);
    Drawable getBitmapDrawable(Bitmap bitmap);
    int dpToPx(int dp);
    int pxToDp(@NonNull Context context, int px);
    void notification(int id);
    /**
     * Four setDrawableColor overloads exist. Java chooses the most specific one, so a call with a
     * Drawable and an int resolves here, one with a Drawable and a String resolves to the next,
     * and the Object, Object form is reached only when neither argument's static type fits a
     * narrower overload.
     */
    Drawable setDrawableColor(@NonNull final Drawable drawable, @ColorInt final int color);
    Drawable setDrawableColor(@NonNull final Drawable drawable, @NonNull final String color);
    Drawable setDrawableColor(@NonNull final int drawable, @NonNull final String color);
    Drawable setDrawableColor(@NonNull final Object drawable, @NonNull final Object color);
    void setIconDrawable(final Drawable drawable, final FloatingActionLayout float_label_actions);
    void threadPolicy();
    /**
     * The short form below takes only the text. This longer form adds color, style and size as
     * boxed types, so each of them can be passed as null.
     */
    SpannableString messageStyle(@NonNull CharSequence message, @ColorInt Integer color, Integer style, Float size);
    SpannableString messageStyle(@NonNull CharSequence message);
    int getHourOfDay();
    void setViewDialog(Dialog dialog);
    int getMinuteOfDay();
    boolean isDigit(@NonNull String str);
    boolean emptyError(String message, View... views);
    void setColorFilter(View view, @ColorInt int color);
    TreatmentObtarix isPlacaVeiculo(@NonNull String placa);
    TreatmentObtarix isValidateEmail(@NonNull String email);
    TreatmentObtarix isCPF(@NonNull String cpf);
    TreatmentObtarix isCNPJ(@NonNull String cnpj);
    TreatmentObtarix isValidateCEP(@NonNull String cep);
    TreatmentObtarix isInteger(@NonNull String max);
    void removeShiftMode(@NonNull BottomNavigationView view);

    double removeMaskMoney(String text);
    String[] materialColors();
    String versionSO();
    String versionNameApp();
    Integer versionApp();
    String getTimeGood();

    /**
     * Takes three Strings and declares no exception. parse, further down, declares Exception, so
     * only parse forces callers to handle a failure.
     */
    String convertFormat(@NonNull String date, @NonNull String format, @NonNull String k);
    String currencyInstance(Double valorTarifa);
    String dateFullTimeField(String date);
    Float checkFloatNumber(String str, Float filter);
    Integer checkIntegerNumber(String str, Integer filter);
    String castFormat(String value);
    String date(String date);
    String dateExtensive(Object date);
    TreatmentObtarix maskUtil(@NonNull String string, @NonNull String masc);
    String formateMilliSeccond(long milliSeconds);
    String setFormatDatePT_BR(Date date);

    String parse(String date, String format) throws Exception;

    void addLegendaAction(Object object, @NonNull EnumItemLegenda... offlines);

    String maskRemove(String value);

    /**
     * Receives a BitmapFactory.Options along with a requested width and height, and returns a
     * single int.
     */
    int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight);

    Bitmap blurEffect(Bitmap bmp);

    SpannableString imageSpan(String text, Object bitmap);

    CharSequence insertImageInText(Boolean after, String text, Object bitmap);

    CharSequence contact(CharSequence... charSequence);

    Drawable imageDrawable(Context context, byte[] inputData);

    Drawable vectorDrawableCompat(int drawable);

    Drawable getContextCompatDrawable(int drawable);

    BitmapDescriptor vectorToBitmapDescriptor(int drawable, int color);

    Activity getActivity();

    /**
     * Returns a Locale. The weekday and month names in FORMAT_DAY_MONTH_YEAR change with whichever
     * Locale a formatter is built from.
     */
    Locale getCurrentLocale();

}
