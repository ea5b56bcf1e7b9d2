/*
 * Shows the material-request cart: it fills either an item list or an empty-state panel from the
 * presenter's current SolicitacaoMaterial, and lets the user clear or send it. onCreate runs init,
 * load and task in that order. init looks up the views and registers this activity as click and
 * text listener. load builds the presenter and hands it those views and the logged user. task
 * reads the request to choose list or empty panel. Edits to the observation field are written into
 * the request and saved as they happen. Async results come back through taskCompleted, which
 * answers code 263 with a dialog.
 */
package br.com.obtarix.solicitacao.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.presenter.SolicitacaoCarrinhoPresenter;
import br.com.obtarix.solicitacao.presenter.SolicitacaoCarrinhoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class SolicitacaoCarrinhoActivity extends AppBaseObtarixActivity implements InitMVP, View.OnClickListener, IAsyncTaskRunner, TextWatcher
{

    /**
     * Created in load; task, onClick and afterTextChanged all read it, so they depend on load
     * having run.
     */
    private SolicitacaoCarrinhoPresenter presenter;

    //Views
    private AppCompatImageView _app_compat_image_view_empty;
    private AppCompatTextView _app_compat_text_view_text_empty;

    /**
     * Empty-state panel; task shows it and hides the list whenever there is no request or the
     * request has no items.
     */
    private LinearLayout _empty_ll;

    private AppCompatImageView _app_compat_image_view_exclude_all;

    /**
     * Holds the request total, or the default hyphen string when the cart is empty or absent.
     */
    private AppCompatTextView _app_compat_text_view_total;

    private TextInputEditText _text_input_edit_text;

    private RecyclerView _recyclerView;
    private FloatingActionLayout _floating;

    private CardView _card_view;
    private AppCompatTextView _card_text_view;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_solicitacao_carrinho);

        // Order matters: init must find the views before load passes them to presenter.view, and
        // task needs the presenter that load creates.
        init();
        load();
        task();
    }

    @Override
    public void init()
    {

        this._recyclerView = (RecyclerView) super.findViewById(R.id.activity_solicitacao_carrinho_recycler_view);

        this._floating = (FloatingActionLayout) super.findViewById(R.id.activity_solicitacao_carrinho_floating_action);
        this._floating.setVisibility(View.GONE);

        this._card_view = (CardView) super.findViewById(R.id.activity_layout_card_view);

        this._card_text_view = (AppCompatTextView) super.findViewById(R.id.activity_layout_app_compat_text_view_titulo);

        //Empty.
        this._empty_ll = (LinearLayout) super.findViewById(R.id.activity_solicitacao_carrinho_empty_ll);

        this._app_compat_image_view_empty = (AppCompatImageView) super.findViewById(R.id.activity_solicitacao_carrinho_app_compat_image_view_empty);

        this._app_compat_text_view_text_empty = (AppCompatTextView) super.findViewById(R.id.activity_solicitacao_carrinho_app_compat_text_view_text_empty);

        this._text_input_edit_text = (TextInputEditText) super.findViewById(R.id.activity_solicitacao_carrinho_text_input_edit_text_observacao);

        this._app_compat_image_view_exclude_all = (AppCompatImageView) super.findViewById(R.id.activity_solicitacao_carrinho_exclude_all);

        this._app_compat_text_view_total = (AppCompatTextView) super.findViewById(R.id.activity_solicitacao_carrinho_app_compat_text_view_total);

        this._card_view.setOnClickListener(this);
        // The send card is made visible and clickable; onClick routes it to
        // presenter.envioCarrinho.
        this._card_view.setVisibility(View.VISIBLE);

        this._app_compat_image_view_exclude_all.setOnClickListener(this);

        this._text_input_edit_text.addTextChangedListener(this);

    }

    @Override
    public void load()
    {
        // The activity is passed as both Context and Activity, since getContext and getActivity
        // each return this.
        this.presenter = new SolicitacaoCarrinhoPresenterImpl(this.getContext(), this.getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        this.presenter.view(this._recyclerView, this._empty_ll, this._app_compat_text_view_total);
        this.presenter.setClass(this);

        this.presenter.setUsuarioLogado(super.getUsuarioLogado());

        // The send card takes the login's primary color, and its label is built with an icon
        // inserted into the text.
        this._card_view.setCardBackgroundColor(super.getLogin().primary());
        this._card_text_view.setText(this.presenter.getPresenterUtil().insertImageInText(true, " Enviar ", R.drawable.ic_send_white_message));

        super.toolbar("Carrinho");
    }

    @Override
    public void task()
    {

        SolicitacaoMaterial _sm = this.presenter.getSolicitacaoMaterial();

        if (_sm != null)
        {

            // The item list is reset on the request before it is read, so the emptiness check and
            // total below see the list after the reset.
            _sm.resetSolicitacaoMaterialItemList();

            // A non-empty list shows the recycler view, sets the total and hands the items to the
            // presenter's adapter; an empty one gets the empty panel.
            if (!_sm.getSolicitacaoMaterialItemList().isEmpty())
            {
                this._empty_ll.setVisibility(View.GONE);
                this._recyclerView.setVisibility(View.VISIBLE);

                this._app_compat_text_view_total.setText(_sm.getTotalMaterialItem());

                this.presenter.adapter(_sm.getSolicitacaoMaterialItemList());
            }
            else
            {

                this._empty_ll.setVisibility(View.VISIBLE);
                this._recyclerView.setVisibility(View.GONE);

                this._app_compat_text_view_total.setText(this.getString(R.string.default_hifen));

                this._app_compat_image_view_empty.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                this._app_compat_text_view_text_empty.setText("Não há item(s) no carrinho");
            }
        }
        else
        {
            // A missing request gets the same empty panel, hyphen total and message as a request
            // with zero items.
            this._empty_ll.setVisibility(View.VISIBLE);
            this._recyclerView.setVisibility(View.GONE);

            this._app_compat_text_view_total.setText(this.getString(R.string.default_hifen));

            this._app_compat_image_view_empty.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
            this._app_compat_text_view_text_empty.setText("Não há item(s) no carrinho");

        }
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void taskStarting()
    {

    }

    @Override
    public void taskCompleted(Object result)
    {

        // The result is expected to be a List whose first element is an Integer code and whose
        // second is the payload; any other shape fails these casts.
        List<Object> out = (List<Object>) result;

        switch ((Integer) out.get(0))
        {
            case 263:
            {
                TreatmentObtarix treatementObtarix = (TreatmentObtarix) out.get(1);
                // getIsReturn false yields a "Sucesso" dialog with true as the last argument, true
                // yields "Alerta!" with false.
                if (!treatementObtarix.getIsReturn())
                    this.presenter.dialog("Sucesso", treatementObtarix.getMensagem(), true);
                else
                    this.presenter.dialog("Alerta!", treatementObtarix.getMensagem(), false);
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values)
    {

    }

    @Override
    public void onCancelled()
    {

    }

    public SolicitacaoTask getTask()
    {

        // Each call builds a new task with its own progress notifier showing "Aguarde" and
        // "Carregando dados...".
        ProgressBarAsyncNotifier prgBarNotifier =
                new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");

        return new SolicitacaoTask(prgBarNotifier);
    }

    @Override
    public void onClick(View v)
    {
        // init registers only the delete-all icon and the send card with this listener, so only
        // those two ids are handled.
        switch (v.getId())
        {

            case R.id.activity_solicitacao_carrinho_exclude_all:
                this.presenter.excludeAll();
                break;
            case R.id.activity_layout_card_view:
                this.presenter.envioCarrinho();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The observation is stored and update is called on every text change, so each edit is
        // saved at once; nothing is stored while the presenter holds no request.
        if (this.presenter.getSolicitacaoMaterial() != null){
            this.presenter.getSolicitacaoMaterial().setObservacao(s.toString());
            this.presenter.getSolicitacaoMaterial().update();
        }
    }
}
