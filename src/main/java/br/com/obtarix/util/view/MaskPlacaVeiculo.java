/*
 * Limits an EditText to at most seven uppercase letters and digits and switches the keyboard
 * between letters and digits by the next position to fill. It shows an error when all seven
 * characters match neither accepted pattern. Only afterTextChanged works: it cleans the text,
 * writes it back under the isUpdating guard and validates afterwards.
 */
package br.com.obtarix.util.view;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class MaskPlacaVeiculo implements TextWatcher {

    /**
     * Three letters, a digit, a letter and two digits such as ABC1D23; the second pattern takes
     * three letters and four digits such as ABC1234.
     */
    private static final Pattern PLACA_MERCOSUL = Pattern.compile("^[A-Z]{3}[0-9][A-Z][0-9]{2}$");
    private static final Pattern PLACA_ANTIGA = Pattern.compile("^[A-Z]{3}[0-9]{4}$");

    private final EditText field;
    private boolean isUpdating = false;
    /**
     * Last text written back; an edit that cleans to the same string, such as typing a hyphen, is
     * ignored.
     */
    private String oldText = "";

    public MaskPlacaVeiculo(EditText editText) {
        this.field = editText;
        this.field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) return;
        String clean = s.toString().replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        if (clean.equals(oldText)) return;

        // setText below fires afterTextChanged again; the flag makes that nested call return
        // before changing anything.
        isUpdating = true;
        StringBuilder text = new StringBuilder();
        // Keeps the first seven cleaned characters, so pasting ABC-1D234 yields ABC1D23.
        for (int i = 0; i < Math.min(clean.length(), 7); i++) {
            text.append(clean.charAt(i));
        }

        String newText = text.toString();
        oldText = newText;

        // ✅ Altera o teclado conforme a posição real
        setKeyboardForPosition(newText.length());

        field.setText(newText);
        field.setSelection(newText.length());
        isUpdating = false;

        // Shorter text clears any earlier error, so the message appears only at seven characters.
        if (newText.length() == 7) {
            if (isPlacaValida(newText)) {
                field.setError(null);
            } else {
                field.setError("Placa inválida");
            }
        } else {
            field.setError(null);
        }
    }

    private boolean isPlacaValida(String placa) {
        return PLACA_MERCOSUL.matcher(placa).matches() || PLACA_ANTIGA.matcher(placa).matches();
    }

    private void setKeyboardForPosition(int position) {
        int inputType;
        switch (position) {
            // Index 4 gets letters for the first pattern's fifth character; lengths of 7 and more
            // fall to the text default.
            case 0: case 1: case 2: case 4:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            case 3: case 5: case 6:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            default:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        }

        // The input type is reset only when it differs, and the cursor goes back to the end
        // afterwards.
        if (field.getInputType() != inputType) {
            field.setInputType(inputType);
            field.setSelection(field.getText().length());
        }
    }
}
