/*
 * Appends a km suffix to an EditText and keeps at most six characters before it, rewriting the
 * text on each change. The isUpdating flag lets the nested callback from setText pass without
 * another rewrite.
 */
package br.com.obtarix.util.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskQuilometragem implements TextWatcher {

    boolean isUpdating;
    String old = "";

    private EditText _field;

    public MaskQuilometragem(EditText _field) {
        this._field = _field;
    }

    public EditText getField() {
        return _field;
    }

    public MaskQuilometragem() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = MaskEditText.unmask(s.toString());
        String mascara = "";

        // Every k and m is removed, not only the suffix, so the suffix never mixes into the
        // digits.
        str = str.replaceAll("km", "");
        str = str.replaceAll("k", "");
        str = str.replaceAll("m", "");

        if (isUpdating) {
            old = str;
            isUpdating = false;
            return;
        }

        int i = 0;
        // All six pattern characters are '#', so the loop copies str until six characters or until
        // charAt runs past the end: 1234567 becomes 123456.
        for (char m : "######".toCharArray()) {
            if (m != '#' && str.length() > old.length()) {
                mascara += m;
                continue;
            }
            try {
                mascara += str.charAt(i);
            } catch (Exception e) {
                break;
            }
            i++;
        }

        isUpdating = true;
        // An empty result clears the field instead of leaving km alone; the cursor goes just
        // before the suffix, so new digits land ahead of it.
        getField().setText(mascara.isEmpty() ? "" : mascara + "km");
        getField().setSelection(mascara.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
