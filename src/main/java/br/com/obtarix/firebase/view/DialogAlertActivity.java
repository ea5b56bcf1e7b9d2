/*
 * Shows a notification record as a dialog-style activity: onCreate inflates the layout and binds
 * the view fields, then builds a presenter that reads the record from the launching intent. Each
 * section (logo, title, message, image, item list and two action buttons) is shown or hidden
 * according to the record's flags. Images load through Picasso with caching turned off, and the
 * item list is parsed from the record's JSON into an adapter. Either action button opens its
 * target in a browser when that target is a URL, and both buttons close the dialog.
 */
package br.com.obtarix.firebase.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.firebase.AppBaseAlertDialogActivity;
import br.com.obtarix.firebase.model.ItemAlerta;
import br.com.obtarix.firebase.presenter.DialogAlertPresenter;
import br.com.obtarix.firebase.presenter.DialogAlertPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DialogAlertActivity extends AppBaseAlertDialogActivity implements InitMVP, IAsyncTaskRunner {

    private DialogAlertPresenter presenter;
    private AppCompatTextView _titulo;
    private AppCompatTextView _messagem;
    private AppCompatImageView _logo;
    private AppCompatImageView _image;
    private AppCompatImageView _icon;
    private RecyclerView _recycler;
    private AppCompatTextView _acao_positivo, _acao_negativo;
    private RelativeLayout _close_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_alert);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _logo = findViewById(R.id.activity_dialog_alert_app_compat_image_view_logo);
        _icon = findViewById(R.id.activity_dialog_alert_app_compat_image_view_icon_close);
        _close_rl = findViewById(R.id.activity_dialog_alert_app_compat_image_view_icon_close_rl);
        _titulo = findViewById(R.id.activity_dialog_alert_app_compat_text_view_title);
        _messagem = findViewById(R.id.activity_dialog_alert_app_compat_text_view_message);
        _image = findViewById(R.id.activity_dialog_alert_app_compat_text_view_image);
        _recycler = findViewById(R.id.activity_dialog_alert_recycler_view);
        _acao_positivo = findViewById(R.id.activity_dialog_alert_app_compat_text_view_titulo_positivo);
        _acao_negativo = findViewById(R.id.activity_dialog_alert_app_compat_text_view_titulo_negativo);
    }

    @Override
    public void load() {
        // The activity passes itself as both context and activity, since getContext and
        // getActivity each return this.
        presenter = new DialogAlertPresenterImpl(getContext(), this.getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        // These calls only warm the presenter's lazy fields and their results are discarded; load
        // reads the notification type here but never uses it.
        presenter.getPresenterUtil();
        presenter.getTipoNotificacao();
        presenter.getHistoricoNotificacao();

        _close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /* Logo do App */
        RequestCreator requestCreatorIcone = Picasso.get().load(presenter.getHistoricoNotificacao().getIcone());
        // With both policies off, the logo is fetched over the network every time the dialog
        // opens, skipping Picasso's memory and disk caches.
        requestCreatorIcone.memoryPolicy(MemoryPolicy.NO_CACHE);
        requestCreatorIcone.networkPolicy(NetworkPolicy.NO_CACHE);
        requestCreatorIcone.into(_logo);

        /* Titulo */
        if (presenter.getHistoricoNotificacao().getExibeTitulo()) {
            // Reached only when the record's title flag is set; otherwise the view is set to GONE,
            // so it is removed from the layout rather than just hidden.
            _titulo.setVisibility(View.VISIBLE);
            _titulo.setText(presenter.getHistoricoNotificacao().getTitulo());
        } else
            _titulo.setVisibility(View.GONE);

        /* Messagem */
        if (presenter.getHistoricoNotificacao().getExibeDescricao()) {
            _messagem.setVisibility(View.VISIBLE);
            _messagem.setText(presenter.getHistoricoNotificacao().getDescricao());
        } else
            _messagem.setVisibility(View.GONE);

        /* Imagem */
        if (presenter.getHistoricoNotificacao().getExibeImagem()) {
            // Uses the same uncached loading as the logo, so a replaced image at the same URL
            // shows up at once.
            _image.setVisibility(View.VISIBLE);
            RequestCreator requestCreatorImagem = Picasso.get().load(presenter.getHistoricoNotificacao().getImagem());
            requestCreatorImagem.memoryPolicy(MemoryPolicy.NO_CACHE);
            requestCreatorImagem.networkPolicy(NetworkPolicy.NO_CACHE);
            requestCreatorImagem.into(_image);
        } else
            _image.setVisibility(View.GONE);

        /* Recycler/ListView */
        if (presenter.getHistoricoNotificacao().getExibeListaJson()) {
            // Requires the record's list JSON to be an array of objects matching ItemAlerta, whose
            // fields Gson maps by name; malformed text makes Gson throw JsonSyntaxException.
            ItemAlerta[] itemAlertas = new Gson().fromJson(
                    presenter.getHistoricoNotificacao().getListaJson(), ItemAlerta[].class
            );
            _recycler.setVisibility(View.VISIBLE);
            _recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // Tells the RecyclerView that changes to the adapter's content do not alter its own
            // size, which lets it skip relaying out itself.
            _recycler.setHasFixedSize(true);
            _recycler.setAdapter(new RecyclerViewAdapterDialogAlerta(itemAlertas));
        } else
            _recycler.setVisibility(View.GONE);

        /* Ação  Positivo */
        if (presenter.getHistoricoNotificacao().getExibeAcaoPositivo()) {

            // Builds the positive button's background: a rectangle with corners rounded by the
            // dp_3 dimension and filled with the darker primary color.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(getResources().getColor(R.color.primary_color_darker));
            shape.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_3));
            shape.setShape(GradientDrawable.RECTANGLE);

            // inset
            InsetDrawable insetDrawable = new InsetDrawable(
                    shape,
                    getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_2),
                    getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_2)
            );

            // The InsetDrawable above pulls the filled shape in by dp_10 on the left and right and
            // by dp_2 on the top and bottom, so the colored area is smaller than the clickable
            // text view.
            _acao_positivo.setVisibility(View.VISIBLE);
            _acao_positivo.setText(presenter.getHistoricoNotificacao().getTituloAcaoPositivo());
            _acao_positivo.setBackground(insetDrawable);
            _acao_positivo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish sits outside both ifs, so every click closes the dialog; the browser
                    // opens only when the action is non-null and isURL accepts it.
                    if (presenter.getHistoricoNotificacao().getAcaoPositivo() != null)
                        if (presenter.getPresenterUtil().isURL(presenter.getHistoricoNotificacao().getAcaoPositivo())) {
                            // Example: an action holding a web address becomes an ACTION_VIEW
                            // intent, which the system hands to a browser or another handler for
                            // that URI.
                            Intent browserIntent =
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getHistoricoNotificacao().getAcaoPositivo()));
                            startActivity(browserIntent);
                        }
                    finish();
                }
            });
        } else
            _acao_positivo.setVisibility(View.GONE);

        /* action negativo */
        if (presenter.getHistoricoNotificacao().getExibeAcaoNegativo()) {
            // Mirrors the positive button with a grey fill, the same insets and the same
            // close-after-click rule for its own action.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(getResources().getColor(R.color.grey_600));
            shape.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_3));
            shape.setShape(GradientDrawable.RECTANGLE);

            // inset
            InsetDrawable insetDrawable = new InsetDrawable(
                    shape,
                    getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_2),
                    getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_2)
            );
            _acao_negativo.setVisibility(View.VISIBLE);
            _acao_negativo.setText(presenter.getHistoricoNotificacao().getTituloAcaoNegativo());
            _acao_negativo.setBackground(insetDrawable);
            _acao_negativo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or non-URL negative action simply dismisses the dialog.
                    if (presenter.getHistoricoNotificacao().getAcaoNegativo() != null)
                        if (presenter.getPresenterUtil().isURL(presenter.getHistoricoNotificacao().getAcaoNegativo())) {
                            Intent browserIntent =
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getHistoricoNotificacao().getAcaoNegativo()));
                            startActivity(browserIntent);
                        }
                    finish();
                }
            });
        } else
            _acao_negativo.setVisibility(View.GONE);
    }

    /**
     * Called last from onCreate, but it has no body, so no background work starts for this dialog.
     */
    @Override
    public void task() {

    }

    /**
     * Returns the activity itself, which load passes to both the presenter and the utility helper.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * All the async task callbacks are empty, so nothing here reacts to task progress or results.
     */
    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object o) {

    }

    @Override
    public void taskProgressUpdate(Integer... integers) {

    }

    @Override
    public void onCancelled() {

    }


    /**
     * The lifecycle overrides below only call super and add no cleanup of their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
