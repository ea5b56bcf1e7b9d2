/*
 * Shows a screen with a toolbar title and an HTML-formatted message, both read as string extras
 * from the launching intent. onCreate inflates the layout before init runs, because init looks up
 * the text view in it. load and task are empty.
 */
package br.com.obtarix.util.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;

public class ViewTextActivity extends AppBaseObtarixActivity implements InitMVP {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_text);
        init();
    }

    @Override
    public void init() {
        super.toolbar(getIntent().getStringExtra(EnumKeyExtra.TITULO.getValues()));

        /**
         * seta o texto ViewText
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the two-argument fromHtml is used with the legacy mode flag. Older
            // versions fall back to the one-argument overload.
            getAppCompatTextView().setText(Html.fromHtml(getIntent().getStringExtra(EnumKeyExtra.MENSAGEM.getValues()), Html.FROM_HTML_MODE_LEGACY));
        } else {
            getAppCompatTextView().setText(Html.fromHtml(getIntent().getStringExtra(EnumKeyExtra.MENSAGEM.getValues())));
        }
    }

    @Override
    public void load() {

    }

    @Override
    public void task() {

    }

    /**
     * The view is looked up on every call, so this only works after setContentView has run.
     */
    public AppCompatTextView getAppCompatTextView() {
        return (AppCompatTextView) findViewById(R.id.activity_view_text_app_compat_text_view_content);
    }
}
