/*
 * Reformats an EditText as currency on every edit, reading the digits typed so far as cents, and
 * can also format single values through mask and maskMoney. onTextChanged strips a currency sign
 * and separators, divides by 100 and writes the result back with the cursor at the end. When a
 * lower and an upper limit are set, it also colors the text by range. Every formatter comes from
 * getCurrencyInstance, so idioma decides the symbol and separators.
 */
package br.com.obtarix.util.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import java.text.NumberFormat;
import java.util.Locale;

public class MaskMoneyColor implements TextWatcher {
    /**
     * Set just before setText so the nested onTextChanged that setText fires returns at once and
     * clears it, leaving the watcher's own output unformatted.
     */
    private boolean isUpdating = false;
    private EditText _field;
    /**
     * Locale code in language_COUNTRY form such as pt_BR; null or empty uses the device's default
     * locale.
     */
    private String idioma;

    /**
     * Limits are compared with the amount after division by 100; a limit equal to 0.0 leaves the
     * text color untouched.
     */
    private KeyValuePair<Double, Double> keyValuePair;

    public MaskMoneyColor(EditText _field) {
        this._field = _field;
    }

    public MaskMoneyColor(EditText _field, String idioma) {
        this._field = _field;
        this.idioma = idioma;
    }

    public MaskMoneyColor(EditText _field, String idioma, KeyValuePair<Double, Double> keyValuePair) {
        this._field = _field;
        this.idioma = idioma;
        setKeyValuePair(keyValuePair);
    }

    public EditText getField() {
        return _field;
    }

    /**
     * Instances built without an EditText have a null field, so only maskMoney and
     * getCurrencyInstance can be used on them.
     */
    public MaskMoneyColor() {

    }

    public MaskMoneyColor(String idioma) {
        this.idioma = idioma;
    }

    private boolean isIdioma() {
        return getIdioma() != null && !getIdioma().isEmpty();
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getIdioma() {
        return idioma;
    }

    public KeyValuePair<Double, Double> getKeyValuePair() {
        return keyValuePair;
    }

    public void setKeyValuePair(KeyValuePair<Double, Double> keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (isUpdating) {
            isUpdating = false;
            return;
        }

        isUpdating = true;
        String str = s.toString();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Text that is only R$ and a no-break space becomes 0.0, so it formats as zero instead
            // of failing to parse; this mapping runs only on API 28 and up.
            if (str.equals("R$\u00A0")) {
                str = "0.0";
            }
        }


        // Text counts as masked only when it holds a currency sign and a separator; a first digit
        // typed into an empty field, such as 5, has neither and is parsed as is.
        boolean hasMask = ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) &&
                (str.indexOf(".") > -1 || str.indexOf(",") > -1));
        if (hasMask) {
            // Removes R, $, dots, commas and ASCII whitespace: R$ 12,34 followed by a typed 5
            // gives R$ 12,345, then 12345, then 123.45, so each new digit shifts the amount one
            // place left.
            str = str.replaceAll("[R$.,]", "").replaceAll("\\s", "");
        }

        // Input that still does not parse leaves both the text and its color unchanged.
        try {

            double parsed = Double.parseDouble(str);
            double cents = parsed / 100;
            String text = getCurrencyInstance().format(cents);

            // The text color only reflects the range when both limits are set
            if (getKeyValuePair() != null && !getKeyValuePair().getKey().equals(0.0)) {
                // The key is the lower limit and the value the upper, both inclusive.
                if (!getKeyValuePair().getValue().equals(0.0)) {
                    if (cents < getKeyValuePair().getKey() || cents > getKeyValuePair().getValue()) {
                        getField().setTextColor(getField().getResources().getColor(R.color.red_400));
                    } else {
                        getField().setTextColor(getField().getResources().getColor(R.color.black_alpha73));
                    }
                }
            }

            getField().setText(text);
            getField().setSelection(getField().getText().length());
        } catch (NumberFormatException e) {

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Formats a plain number as is; masked text is read as cents, as in onTextChanged.
     */
    public void mask(CharSequence s) {
        String str = s.toString();

        boolean hasMask = ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) &&
                (str.indexOf(".") > -1 || str.indexOf(",") > -1));
        if (hasMask) {
            str = str.replaceAll("[R$.,]", "");
        }

        try {

            double parsed = Double.parseDouble(str);
            double cents = parsed / 100;
            // A plain number such as 12.5 has no currency sign, so it is formatted as 12.5 rather
            // than 0.125.
            String text = getCurrencyInstance().format(hasMask ? cents : parsed);

            _field.setText(text);
            _field.setSelection(_field.getText().length());
        } catch (NumberFormatException e) {

        }

    }


    /**
     * Returns "" on any failure, including a null argument or text that does not parse. Masked text
     * is read as cents, as in onTextChanged; a plain number is formatted as is. Other types go
     * straight to NumberFormat.format.
     */
    public String maskMoney(Object mask) {
        try {

            if (mask instanceof String) {
                String mascara = ((String) mask);
                boolean hasMask = ((mascara.indexOf("R$") > -1 || mascara.indexOf("$") > -1) &&
                        (mascara.indexOf(".") > -1 || mascara.indexOf(",") > -1));
                if (hasMask) {
                    mascara = mascara.replaceAll("[R$.,]", "");
                }

                // R$ 1.234,56 strips to digits 123456 (parseDouble ignores the leftover space) and
                // divides to 1234.56; 10 has no mask and stays 10.
                double parsed = Double.parseDouble(mascara) / (hasMask ? 100 : 1);
                return getCurrencyInstance().format(parsed);

            } else if (mask instanceof CharSequence) {
                CharSequence s = ((CharSequence) mask);
                String str = s.toString();

                boolean hasMask = ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) &&
                        (str.indexOf(".") > -1 || str.indexOf(",") > -1));
                if (hasMask) {
                    str = str.replaceAll("[R$.,]", "");
                }

                double parsed = Double.parseDouble(str) / (hasMask ? 100 : 1);
                return getCurrencyInstance().format(parsed);

            } else {
                // NumberFormat.format accepts Number values such as Integer or Double; any other
                // type throws IllegalArgumentException.
                return getCurrencyInstance().format(mask);
            }

        } catch (Exception e) {

        }

        return "";

    }


    public NumberFormat getCurrencyInstance() {

        try {
            if (isIdioma()) {
                // Splits at the last underscore, so pt_BR gives language pt and country BR; a code
                // with no underscore makes substring(0, -1) throw and the catch uses the default
                // locale.
                return NumberFormat.getCurrencyInstance(new Locale(getIdioma().
                        substring(0, getIdioma().lastIndexOf("_")), getIdioma()
                        .substring(getIdioma().lastIndexOf("_") + 1)));
            } else {
                return NumberFormat.getCurrencyInstance();
            }
        } catch (Exception e) {
            return NumberFormat.getCurrencyInstance();
        }

    }

}
