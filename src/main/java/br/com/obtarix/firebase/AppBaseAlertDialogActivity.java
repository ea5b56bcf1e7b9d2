package br.com.obtarix.firebase;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the alert screens opened by push notifications: a window without title that closes
 * when touched outside, shown over whatever is on screen.
 */
public abstract class AppBaseAlertDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
    }
}
