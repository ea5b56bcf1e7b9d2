// Stand-in for the TastyToast library (com.sdsmdg.tastytoast:tastytoast), not served by Maven Central.
// Written from the project's callers: makeText(context, text, length, type) returns a real
// android.widget.Toast; the type only tints the toast's view when the platform gives it one.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    // Types; callers also pass the literal 4 for an informational toast.
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    private TastyToast() {
    }

    /**
     * Builds a plain Toast with the given text and duration; call show() on the result.
     */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null && view.getBackground() != null) {
            view.getBackground().setColorFilter(colorOf(type), PorterDuff.Mode.SRC_IN);
        }
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.rgb(0x38, 0x8E, 0x3C);
            case WARNING:
                return Color.rgb(0xF5, 0x7C, 0x00);
            case ERROR:
                return Color.rgb(0xD3, 0x2F, 0x2F);
            case INFO:
                return Color.rgb(0x19, 0x76, 0xD2);
            default:
                return Color.DKGRAY;
        }
    }
}
