/*
 * TextWatcher that rewrites an EditText as a plain decimal number with two fractional digits. On
 * each edit it removes separators, reads the digits as hundredths, formats them with the default
 * locale's currency format and then removes currency symbols and spaces. It writes the result back
 * to the field and moves the cursor to the end. The isUpdating flag pairs each user edit with the
 * change that its own setText triggers. The field must come from the one-argument constructor.
 */
package br.com.obtarix.util.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;

public class MaskDecimal implements TextWatcher {

    private EditText _field;

    public MaskDecimal(EditText field) {
        this._field = field;
    }

    public EditText getField() {
        return _field;
    }

    private boolean isUpdating = false;

    public MaskDecimal() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below calls this method again. The flag makes that nested call return and clear
        // itself, so the next user edit is handled.
        if (isUpdating) {
            isUpdating = false;
            return;
        }
        isUpdating = true;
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
        }

        try {
            // In a US locale, "12.34" plus a typed 5 gives "12.345", then "12345", then 123.45,
            // then "$123.45", and finally "123.45".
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
            this.getField().setText(str);
            getField().setSelection(getField().getText().length());

        } catch (NumberFormatException e) {

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
