/*
 * TextWatcher that formats an EditText as a length with two fractional digits and a unit suffix.
 * It reads digits as hundredths and formats them with the default locale's currency format,
 * removing symbols and spaces. If the integer part is zero it appends "cm", otherwise "m". The
 * cursor is placed just before the suffix. The isUpdating flag skips the nested call that its own
 * setText causes. The field must come from the one-argument constructor.
 */
package br.com.obtarix.util.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;

public class MaskMetragem implements TextWatcher {

    private EditText _field;

    public MaskMetragem(EditText field) {
        this._field = field;
    }

    public EditText getField() {
        return _field;
    }

    private boolean isUpdating = false;

    public MaskMetragem() {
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
        String tag = "cm";
        String str = s.toString();
        boolean hasMask;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            if(str.equals("R$\u00A0")){
                str = "0.0";
            }
        }
        if ((str.indexOf(".") > -1 || str.indexOf(",") > -1)) {
            hasMask = true;
        } else {
            hasMask = false;
        }

        if (hasMask) {
            str = str.replaceAll("[.,]", "");
            str = str.replaceAll("\\s", "");
            // Removes the suffix written by the previous pass, and any stray c or m, so that
            // parseDouble sees only digits.
            str = str.replaceAll("cm", "");
            str = str.replaceAll("c", "");
            str = str.replaceAll("m", "");
        } else {
            // Without a separator only the whole "cm" is removed, so a lone "m" suffix would reach
            // parseDouble and fail.
            str = str.replaceAll("cm", "");
        }

        try {
            double dexChanged = Double.parseDouble(str) / 100;
            str = NumberFormat.getCurrencyInstance().format(dexChanged);
            str = str.replaceAll("[R$]", "");
            str = str.replaceAll("[$]", "");
            str = str.replaceAll("[$ ]", "");
            str = str.replaceAll("[€]", "");
            str = str.replaceAll("[€ ]", "");
            str = str.replaceAll("[£]", "");
            str = str.replaceAll("[£ ]", "");
            str = str.replaceAll("R$\u00A0", "");
            str = str.replaceAll("\\s+", "");
            String[] parts;
            try {
                // Depends on a comma decimal separator. With "0,45" the integer part is "0", so
                // the text is "0,45cm". With "1,20" the text is "1,20m". When there is no comma,
                // parts[1] throws and the catch writes the number with no unit.
                parts = str.split(",");
                String part1 = parts[0];
                String part2 = parts[1];
                boolean isChekcInteger = isChekcInteger(part1);
                if (!isChekcInteger) {
                    tag = "m";
                }
                this.getField().setText(str+tag);
                if (isChekcInteger) {
                    // Moves the cursor back by the length of the suffix, 2 for "cm" and 1 for "m",
                    // so that typing continues among the digits.
                    getField().setSelection(getField().getText().length() - 2);
                } else {
                    getField().setSelection(getField().getText().length() - 1);
                }
            } catch (Exception e) {
                this.getField().setText(str);
                getField().setSelection(getField().getText().length());
            }
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Returns true only when key parses to zero. Non-zero values, and text with grouping
     * separators such as "1.234", return false.
     */
    public boolean isChekcInteger(String key) {
        try {
            int i = Integer.parseInt(key);
            return i == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
