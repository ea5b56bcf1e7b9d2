/*
 * Currency formatting for amounts, in the locale named by idioma or in the default locale. Unlike
 * the other masks it keeps the currency symbol. It works in three ways: as a TextWatcher that
 * rewrites the field on each edit, through mask, which formats once into the field, and through
 * maskMoney, which returns the formatted string without touching any field. All three share the
 * same test for masked text: the text has a "$" and a dot or comma, and its digits are read as
 * cents. They all format through getCurrencyInstance.
 */
package br.com.obtarix.util.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class MaskMoney implements TextWatcher {

    /**
     * Expected in "language_COUNTRY" form, for example "pt_BR", which getCurrencyInstance splits
     * at the last underscore.
     */
    private String idioma;
    private EditText _field;

    public MaskMoney(EditText field) {
        this._field = field;
    }

    public MaskMoney(EditText field, String idioma) {
        this._field = field;
        this.idioma = idioma;
    }

    public EditText getField() {
        return _field;
    }

    private boolean isUpdating = false;

    public MaskMoney() {
    }

    public MaskMoney(String idioma) {
        this.idioma = idioma;
    }

    /**
     * A null or empty idioma selects the default locale.
     */
    private boolean isIdioma() {
        return getIdioma() != null && !getIdioma().isEmpty();
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getIdioma() {
        return idioma;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isUpdating) {
            isUpdating = false;
            return;
        }
        isUpdating = true;
        String str = s.toString();
        boolean hasMask;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            // On API 28 and later, text that is only "R$" followed by a no-break space is replaced
            // by "0.0". That fails the mask test and formats as zero.
            if(str.equals("R$\u00A0")){
                str = "0.0";
            }
        }
        // The "R$" check is already covered by the "$" check. Text with a symbol but no separator,
        // such as "$5", is parsed without the divide step's masking and fails to parse because of
        // the "$".
        if ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) && (str.indexOf(".") > -1 || str.indexOf(",") > -1)) {
            hasMask = true;
        } else {
            hasMask = false;
        }

        if (hasMask) {
            // Also removes the R and the $, leaving only the digits and whitespace.
            str = str.replaceAll("[R$.,]", "");
            str = str.replaceAll("\\s", "");
        }

        try {
            // "$12.34" plus a typed 5 gives "$12.345", then "12345", then 123.45, which formats in
            // a US locale as "$123.45".
            double dexChanged = Double.parseDouble(str) / 100;
            str = getCurrencyInstance().format(dexChanged);
            this.getField().setText(str);
            getField().setSelection(getField().getText().length());

        } catch (NumberFormatException e) {

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Formats s and writes the result to the field: a plain number as is, masked text read as cents
     * as in onTextChanged. Needs a constructor that sets the field.
     */
    public void mask(CharSequence s) {
        String str = s.toString();
        boolean hasMask;
        if ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) && (str.indexOf(".") > -1 || str.indexOf(",") > -1)) {
            hasMask = true;
        } else {
            hasMask = false;
        }

        if (hasMask) {
            str = str.replaceAll("[R$.,]", "");
        }

        try {
            double parsed = Double.parseDouble(str);
            double dexChanged = parsed / 100;
            // Unmasked input is taken at face value, so "12.5" formats as 12.50. Masked "$12.50"
            // becomes 1250, which divided by 100 is also 12.50.
            str = getCurrencyInstance().format(hasMask ? dexChanged : parsed);
            _field.setText(str);
            _field.setSelection(_field.getText().length());

        } catch (NumberFormatException e) {

        }
    }

    /**
     * Strings and other CharSequences are parsed as is, or, when masked, read as cents as in
     * onTextChanged. Any other object goes straight to format. Any failure, including null or an
     * object that is not a number, returns an empty string.
     */
    public String maskMoney(Object s) {
        try {
            if (s instanceof String) {
                String str = (String) s;
                boolean hasMask;
                if ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) && (str.indexOf(".") > -1 || str.indexOf(",") > -1)) {
                    hasMask = true;
                } else {
                    hasMask = false;
                }

                if (hasMask) {
                    str = str.replaceAll("[R$.,]", "");
                }

                // Dividing by 1 leaves unmasked input unchanged. Masked input is read as cents.
                double parsed = Double.parseDouble(str) / (hasMask ? 100 : 1);
                str = getCurrencyInstance().format(parsed);
                return str;
            } else if (s instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) s;
                String str = charSequence.toString();
                boolean hasMask;
                if ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) && (str.indexOf(".") > -1 || str.indexOf(",") > -1)) {
                    hasMask = true;
                } else {
                    hasMask = false;
                }

                if (hasMask) {
                    str = str.replaceAll("[R$.,]", "");
                }

                double parsed = Double.parseDouble(str) / (hasMask ? 100 : 1);
                str = getCurrencyInstance().format(parsed);
                return str;
            } else {
                // NumberFormat.format accepts a Number such as Integer or Double. Null and
                // non-numeric objects throw IllegalArgumentException, which the catch turns into
                // "".
                return getCurrencyInstance().format(s);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds a new formatter on each call. "en_US" becomes Locale("en", "US"). An idioma with no
     * underscore makes substring(0, -1) throw, so the default locale is used instead.
     */
    public NumberFormat getCurrencyInstance() {
        NumberFormat numberFormat;
        try {
            numberFormat = isIdioma() ? NumberFormat.getCurrencyInstance(new Locale(getIdioma().substring(0, getIdioma().lastIndexOf("_")), getIdioma().substring(getIdioma().lastIndexOf("_") + 1))) : NumberFormat.getCurrencyInstance();
        } catch (Exception e) {
            numberFormat = NumberFormat.getCurrencyInstance();
        }
        return numberFormat;
    }
}
