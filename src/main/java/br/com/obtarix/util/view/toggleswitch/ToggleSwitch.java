package br.com.obtarix.util.view.toggleswitch;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Yes/no switch: position 0 is "Sim", position 1 is "Não"; none is checked at first.
 */
public class ToggleSwitch extends BaseToggleSwitch {

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabels(Arrays.asList("Sim", "Não"));
    }
}
