/*
 * mask returns a TextWatcher that, on each change, strips the symbols unmask knows and then
 * rebuilds the text by walking the mask. Literal characters are copied and each '#' takes the next
 * input character, stopping once the input runs out. The rebuilt text is written back and the
 * cursor is moved to its end.
 */
package br.com.obtarix.util.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input masks where '#' stands for one digit (e.g. "###.###.###-##"); unmask strips the mask's symbols.
 */
public abstract class MaskEditText {

    public static String unmask(String s) {
        return s.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "")
                .replaceAll("[(]", "").replaceAll("[)]", "").replaceAll("[ ]", "").replaceAll("[:]", "");
    }

    public static TextWatcher mask(final EditText editText, final String mask) {
        return new TextWatcher() {
            private boolean isUpdating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpdating) {
                    isUpdating = false;
                    return;
                }
                // Example: mask "##/##" with input "1234" gives "12/34"; "123" gives "12/3"; "12"
                // gives "12", because the loop stops before appending the slash.
                String str = unmask(s.toString());
                StringBuilder mascara = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    if (i >= str.length()) break;
                    if (m != '#') {
                        mascara.append(m);
                    } else {
                        mascara.append(str.charAt(i));
                        i++;
                    }
                }
                // setText fires onTextChanged again; this flag makes that nested call return at
                // once and clears itself for the next real edit.
                isUpdating = true;
                editText.setText(mascara.toString());
                editText.setSelection(mascara.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
