/*
 * Provides the Android screen for registering or editing a hunter prospect client. Field edits are
 * written straight into the presenter's ClienteHunter. Background work runs as HunterTask jobs
 * tagged with integer codes, and their results come back to taskCompleted. A submit action
 * validates everything and sends the client. onCreate must run init, load and task in that order:
 * load reads the views that init found, and task uses the presenter that load creates. The
 * presenter owns the shared state (the ClienteHunter, the adapters and the logged user), and this
 * activity reads and updates that state.
 */
package br.com.obtarix.hunter.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ClienteProspeccaoHunter;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.hunter.model.HunterTask;
import br.com.obtarix.hunter.presenter.HunterCadastroPresenter;
import br.com.obtarix.hunter.presenter.HunterCadastroPresenterImpl;
import br.com.obtarix.hunter.presenter.OnInfoAdicional;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoCliente;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.ObjetoCep;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.address.AddreessMap;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Serves three roles: view for HunterCadastroPresenter, receiver of HunterTask results through
 * IAsyncTaskRunner, and the single click listener that onClick dispatches by view id.
 */
public class HunterCadastroActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {
    private AppCompatTextView _tipologia_pdv;
    private AppCompatTextView _segmento_pdv;
    private TextInputEditText _input_edittext_cnpj;
    private TextInputEditText _input_edittext_nome_fantasia;
    private TextInputEditText _input_edittext_razao_social;
    private TextInputEditText _input_edittext_inc;
    private TextInputEditText _input_edittext_responsavel_one;
    private AppCompatImageView _app_compat_image_view_envio_icon;
    private AppCompatTextView _app_compat_text_view_envio_titulo;
    private CardView _card_view_action_envio;
    /**
     * The five recycler views are passed to presenter.view in the order rt, ct, rc, te, if, which
     * differs from the order they are declared here.
     */
    private RecyclerView _te_recycler_view;
    private RecyclerView _rt_recycler_view;
    private RecyclerView _ct_recycler_view;
    private RecyclerView _rc_recycler_view;
    private RecyclerView _if_recycler_view;
    /**
     * Shown or hidden by taskCompleted code 32, depending on whether any Formulario came back.
     */
    private LinearLayout _ll_informacoes_adicionais;
    /**
     * Overwritten by every getTask call, so it only references the most recently created task.
     */
    private HunterTask task;
    /**
     * Created in load; the watchers and the onInfoAdicional callback dereference it, so they must
     * not fire before load has run.
     */
    private HunterCadastroPresenter presenter;
    /**
     * Callback handed to the presenter in load; input and dialog forward straight back to the
     * presenter, while isMultiplaEscolha builds the multi-choice dialog here.
     */
    public OnInfoAdicional onInfoAdicional = new OnInfoAdicional() {
        @Override
        public void input(Questionario questionario, String res) {
            presenter.input(questionario, res);
        }

        @Override
        public void dialog(Questionario questionario) {
            presenter.dialogQ(questionario);
        }

        @Override
        public void isMultiplaEscolha(Questionario questionario) {
            // The dialog lists the criterion names and carries the Questionario as its tag, so the
            // selection callback reads it back from the dialog.
            MaterialDialog.Builder builder;
            builder = new MaterialDialog.Builder(getActivity());
            builder.title(questionario.getNome());
            builder.tag(questionario);
            builder.items(questionario.getCriteriosName());
            // An empty Integer array means no item starts preselected.
            builder.itemsCallbackMultiChoice(new Integer[0], new MaterialDialog.ListCallbackMultiChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {

                    Questionario questionario = (Questionario) dialog.getTag();
                    List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                    QuestionarioCriterio questionarioCriterio;

                    // Each selected index is used directly as a position in
                    // getQuestionarioCriterios, so the names given to items must follow the same
                    // order as that list.
                    for (Integer i : which) {
                        questionarioCriterio = criterios.get(i);

//                    TODO: Fazer a lista das escolhas selecionadas
                    }
                    // The adapter may not exist yet, so the refresh runs only when the presenter
                    // has one.
                    if (!(presenter.getAdapterInfoAdicional()==null)) {
                        presenter.getAdapterInfoAdicional().notifyDataSetChanged();
                    }
                    // Returning true lets the dialog accept the selection change.
                    return true;
                }
            });
            builder.positiveText("Ok");
            builder.show();
        }
    };
    /**
     * Reformats the CNPJ field against the mask as the user types, then stores the field text in
     * the presenter's client.
     */
    public TextWatcher watcherCNPJ = new TextWatcher() {
        // Holds the unmasked text from the previous pass; comparing its length with the new text
        // tells typing forward apart from deleting.
        String old = "";
        final String mask = "##.###.###/####-##";
        // Calling setText inside afterTextChanged re-enters this watcher; on that re-entrant call
        // the flag makes it only record old and return, which stops endless recursion.
        boolean isUpdating;


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = MaskEditText.unmask(s.toString());
            String mascara = "";
            if (isUpdating) {
                old = str;
                isUpdating = false;
                return;
            }
            // Walks the mask with o indexing str: when the text grew, literal mask characters are
            // inserted without consuming input; otherwise every mask position consumes a
            // character, so literals are dropped. With str 12345 longer than old, the loop yields
            // 12.345. (the dot after a full group is added before the missing sixth character ends
            // the loop); with str 1234 not longer than old, it yields 1234.
            int o = 0;
            for (char m : mask.toCharArray()) {
                if (m != '#' && str.length() > old.length()) {
                    mascara += m;
                    continue;
                }
                // Reading past the end of str throws and ends the loop, so an empty str produces
                // an empty mascara.
                try {
                    mascara += str.charAt(o);
                } catch (Exception e) {
                    break;
                }
                o++;
            }
            // Set before setText so the re-entrant call triggered by it is recognised.
            isUpdating = true;

            _input_edittext_cnpj.setText(mascara);
            // Puts the cursor at the end of the formatted text, even after an edit in the middle.
            _input_edittext_cnpj.setSelection(mascara.length());
            // Only the outer pass reaches this save, because the re-entrant pass returns early.
            // Empty text is never saved, so clearing the field leaves the stored CNPJ unchanged;
            // update then refresh run on every qualifying keystroke.
            if (!s.toString().isEmpty())
                if (!(presenter.getClienteHunter() == null)) {
                    presenter.getClienteHunter().setCNPJ(s.toString());
                    presenter.getClienteHunter().update();
                    presenter.getClienteHunter().refresh();
                }
        }
    };
    /**
     * The same text is stored as both the state and the municipal registration; task and field
     * refill the field from getInscricaoEstadual.
     */
    public TextWatcher watcherINC = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                if (!(presenter.getClienteHunter() == null)) {
                    presenter.getClienteHunter().setInscricaoEstadual(s.toString());
                    presenter.getClienteHunter().setInscricaoMunicipal(s.toString());
                    presenter.getClienteHunter().update();
                    presenter.getClienteHunter().refresh();
                }
            }
        }
    };
    /**
     * Stores the trade-name field through setNome, skipping empty text and a missing client like
     * the other watchers.
     */
    public TextWatcher watcherNFantasia = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                if (!(presenter.getClienteHunter() == null)) {
                    presenter.getClienteHunter().setNome(s.toString());
                    presenter.getClienteHunter().update();
                    presenter.getClienteHunter().refresh();
                }
            }
        }
    };
    /**
     * Stores the company-name field through setRazaoSocial under the same empty and null checks.
     */
    public TextWatcher watcherRSocial = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                if (!(presenter.getClienteHunter() == null)) {
                    presenter.getClienteHunter().setRazaoSocial(s.toString());
                    presenter.getClienteHunter().update();
                    presenter.getClienteHunter().refresh();
                }
            }
        }
    };
    /**
     * Stores the contact-person field through setReponsavel under the same empty and null checks.
     */
    public TextWatcher watcherResponsavel = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                if (!(presenter.getClienteHunter() == null)) {
                    presenter.getClienteHunter().setReponsavel(s.toString());
                    presenter.getClienteHunter().update();
                    presenter.getClienteHunter().refresh();
                }
            }
        }
    };

    /**
     * appCompatDelegateVector runs before setContentView, and init, load and task follow in that
     * dependency order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.appCompatDelegateVector();
        setContentView(R.layout.activity_hunter_cadastro);
        init();
        load();
        task();
    }

    /**
     * Hides the base layout's search view and reuses its status area as an Info button, then
     * registers every clickable view with this activity so onClick can route by id.
     */
    @Override
    public void init() {
        ((SearchView) findViewById(R.id.app_base_default_layout_search_view)).setVisibility(View.GONE);

        RelativeLayout _search_status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        ImageView _search_status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        TextView _search_status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        TextView _search_status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_txt_for.setVisibility(View.GONE);
        _search_status_legend_for.setText("Info");

        _search_status_rl_for.setOnClickListener(this);

        // Layouts that only need a click listener stay local instead of becoming fields.
        LinearLayout _ll_contatos_add = (LinearLayout) findViewById(R.id.layout_hunter_cadastro_ll_contatos_ll_add);

        _segmento_pdv = (AppCompatTextView) findViewById(R.id.layout_hunter_cadastro_segmentacao);
        _tipologia_pdv = (AppCompatTextView) findViewById(R.id.layout_hunter_cadastro_tipologia);


        _input_edittext_cnpj = (TextInputEditText) findViewById(R.id.layout_hunter_cadastro_text_input_edittext_cnpj);
        _input_edittext_nome_fantasia = (TextInputEditText) findViewById(R.id.layout_hunter_cadastro_text_input_edittext_nome_fantasia);

        _input_edittext_razao_social = (TextInputEditText) findViewById(R.id.layout_hunter_cadastro_text_input_edittext_razao_social);
        _input_edittext_inc = (TextInputEditText) findViewById(R.id.layout_hunter_cadastro_text_input_edittext_inc);
        _input_edittext_responsavel_one = (TextInputEditText) findViewById(R.id.layout_hunter_cadastro_text_input_edittext_responsavel_one);

        _te_recycler_view = (RecyclerView) findViewById(R.id.layout_hunter_cadastro_tipo_endereco_recycler_view);
        _rt_recycler_view = (RecyclerView) findViewById(R.id.layout_hunter_cadastro_regime_tributario_recycler_view);
        _ct_recycler_view = (RecyclerView) findViewById(R.id.layout_hunter_cadastro_contato_recycler_view);
        _rc_recycler_view = (RecyclerView) findViewById(R.id.layout_hunter_cadastro_referencia_comercial_recycler_view);
        _if_recycler_view = (RecyclerView) findViewById(R.id.layout_hunter_cadastro_info_adicional_recycler_view);

        _card_view_action_envio = (CardView) findViewById(R.id.activity_hunter_cadastro_layout_card_view_envio);
        _app_compat_image_view_envio_icon = (AppCompatImageView) findViewById(R.id.activity_hunter_cadastro_layout_app_compat_image_view_icon);
        _app_compat_text_view_envio_titulo = (AppCompatTextView) findViewById(R.id.activity_hunter_cadastro_layout_app_compat_text_view_titulo);

        LinearLayout _linear_cnpj = (LinearLayout) findViewById(R.id.layout_hunter_cadastro_ll_find_cnpj);

        LinearLayout _info_ref_comercial_dead = (LinearLayout) findViewById(R.id.layout_hunter_cadastro_ll_refenrencia_comercial_dead);

        _ll_informacoes_adicionais = (LinearLayout) findViewById(R.id.layout_hunter_cadastro_ll_info_adicional);

        _input_edittext_responsavel_one.setOnClickListener(this);
        _segmento_pdv.setOnClickListener(this);
        _tipologia_pdv.setOnClickListener(this);
        _card_view_action_envio.setOnClickListener(this);
        _info_ref_comercial_dead.setOnClickListener(this);
        _ll_contatos_add.setOnClickListener(this);
        _linear_cnpj.setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter gets its helpers, callback, activity reference and login data before view
        // or any getter is called on it.
        presenter = new HunterCadastroPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setOnInfoAdicional(onInfoAdicional);
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());

        // Gives the presenter the recycler views it later fills through adapterRT, adapterCT,
        // adadterRC, tipoEndereco and adapter.
        presenter.view(_rt_recycler_view, _ct_recycler_view, _rc_recycler_view, _te_recycler_view, _if_recycler_view);

        _card_view_action_envio.setCardBackgroundColor(getLogin().primary());

        // The watchers are attached here, before task runs, so the setText calls in task's edit
        // branch fire them: the values are written back to the client and the CNPJ passes through
        // the mask formatter.
        _input_edittext_cnpj.addTextChangedListener(watcherCNPJ);
        _input_edittext_inc.addTextChangedListener(watcherINC);
        _input_edittext_nome_fantasia.addTextChangedListener(watcherNFantasia);
        _input_edittext_razao_social.addTextChangedListener(watcherRSocial);
        _input_edittext_responsavel_one.addTextChangedListener(watcherResponsavel);

        _app_compat_text_view_envio_titulo.setText("Enviar Hunter");
        _app_compat_image_view_envio_icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));

        // Puts the drop-down arrow in the right-hand slot of
        // setCompoundDrawablesWithIntrinsicBounds (left, top, right, bottom); the other slots use
        // presenter.getDrawable.
        _segmento_pdv.setCompoundDrawablesWithIntrinsicBounds(
                presenter.getDrawable(),
                presenter.getDrawable(),
                presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                presenter.getDrawable());
        _tipologia_pdv.setCompoundDrawablesWithIntrinsicBounds(
                presenter.getDrawable(),
                presenter.getDrawable(),
                presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                presenter.getDrawable());

        // Titles the toolbar with the functionality of the presenter's AreaFuncionalidade.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    /**
     * Starts two background loads on the thread pool so they can run in parallel, then either
     * opens the new-client dialog or fills the form from the stored client, and finally builds the
     * list adapters in both cases.
     */
    @Override
    public void task() {
        task = getTask();
        // Code 32 sends the functional area, the user's cargo id and the CADASTRO_HUNTER form
        // type; its result list of Formulario arrives in taskCompleted case 32.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 32, presenter.getAreaFuncionalidade(), super.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.CADASTRO_HUNTER.getValue());

        // A new HunterTask is needed because an AsyncTask instance can execute only once; code 75
        // carries no arguments, and its result feeds presenter.estados.
        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 75);

        // On an existing record, segmento and tipologia are also copied into their text views,
        // which field does not do.
        if (presenter.getNovoCadastro()) {
            presenter.dialogC();
        } else {
            ClienteHunter clienteHunter = presenter.getClienteHunter();
            _input_edittext_cnpj.setText(clienteHunter.getCNPJ());
            _input_edittext_nome_fantasia.setText(clienteHunter.getNome());
            _input_edittext_razao_social.setText(clienteHunter.getRazaoSocial());
            _input_edittext_inc.setText(clienteHunter.getInscricaoEstadual());
            _input_edittext_responsavel_one.setText(clienteHunter.getReponsavel());

            _segmento_pdv.setText(clienteHunter.getSegmento());
            _tipologia_pdv.setText(clienteHunter.getTipologia());
        }

        presenter.adapterRT();

        presenter.adapterCT();

        presenter.adadterRC();

        presenter.tipoEndereco();
    }

    /**
     * Refills only the five text inputs from the presenter's client; because the watchers are
     * attached, each setText also writes the value back.
     */
    public void field() {
        ClienteHunter clienteHunter = presenter.getClienteHunter();
        _input_edittext_cnpj.setText(clienteHunter.getCNPJ());
        _input_edittext_nome_fantasia.setText(clienteHunter.getNome());
        _input_edittext_razao_social.setText(clienteHunter.getRazaoSocial());
        _input_edittext_inc.setText(clienteHunter.getInscricaoEstadual());
        _input_edittext_responsavel_one.setText(clienteHunter.getReponsavel());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Element 0 of the result list is the task code and element 1 the payload; codes without a
        // case are ignored, and the unchecked casts throw if a payload has another type.
        List<Object> resultTask = (List<Object>) result;

        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 32:
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);

                // Hides the additional-information section when no forms came back; the presenter
                // still gets the list, empty or not.
                if (!formularios.isEmpty()) {
                    _ll_informacoes_adicionais.setVisibility(View.VISIBLE);
                } else {
                    _ll_informacoes_adicionais.setVisibility(View.GONE);
                }
                presenter.adapter(formularios);
                break;
            case 75:
                presenter.estados((List) resultTask.get(1));
                break;
            // In these task results, getIsReturn false leads to the success path with the payload
            // in getObject, and true leads to showing getMensagem or the error.
            case 349:
                TreatmentObtarix treatmentObtarixCEP = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixCEP.getIsReturn()) {
                    presenter.dialogCEP((ObjetoCep) treatmentObtarixCEP.getObject());
                } else {
                    presenter.dialogInfo("Alerta!", treatmentObtarixCEP.getMensagem());
                }
                break;
            case 72:
                AddreessMap addreessMap = (AddreessMap) resultTask.get(1);
                presenter.addreess(addreessMap);
                break;
            case 182:
                TreatmentObtarix treatmentCNPJ = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentCNPJ.getIsReturn()) {
                    presenter.dialogCNPJ((ClienteBDObtarix) treatmentCNPJ.getObject());
                } else {
                    presenter.dialogError(treatmentCNPJ);
                }
                break;
            // On success, code 77 shows a long toast with the returned message and then closes the
            // screen with finish; otherwise the message is shown in an alert dialog.
            case 77:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), Toast.LENGTH_LONG);
                    finish();
                } else {
                    presenter.dialogInfo("Alerta!", treatmentObtarix.getMensagem());
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    /**
     * Builds a fresh task for every run, with a non-cancelable progress notifier titled Dados and
     * showing Carregando..., because a finished AsyncTask cannot be executed again.
     */
    public HunterTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new HunterTask(progressBarAsyncNotifier);
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Dispatches by view id; registered views without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.layout_hunter_cadastro_ll_refenrencia_comercial_dead:
                presenter.dialogReferencia();
                break;
            case R.id.layout_hunter_cadastro_ll_find_cnpj:
                // The lookup proceeds only when emptyError returns false for the CNPJ field.
                if (!presenter.getPresenterUtil().emptyError("obrigat\u00f3rio", _input_edittext_cnpj)) {
                    // Validity is checked on the maskRemove result, but task 182 receives the
                    // field text with its mask.
                    TreatmentObtarix treatmentIsCNPJ = presenter.getPresenterUtil().isCNPJ(presenter.getPresenterUtil().maskRemove(_input_edittext_cnpj.getText().toString()));
                    if (treatmentIsCNPJ.getIsReturn()) {
                        task = getTask();
                        // Uses execute, the default serial executor, instead of the thread pool;
                        // the result is handled in taskCompleted case 182.
                        task.execute(182, presenter.getUsuarioLogado(), _input_edittext_cnpj.getText().toString());
                    } else {
                        presenter.dialogError(treatmentIsCNPJ);
                    }
                }
                break;
            case R.id.layout_hunter_cadastro_ll_contatos_ll_add:
                presenter.dialogContato();
                break;
            case R.id.layout_hunter_cadastro_segmentacao:
                presenter.dialogSegmento(_segmento_pdv);
                break;
            case R.id.layout_hunter_cadastro_tipologia:
                presenter.dialogTipologia(_tipologia_pdv);
                break;
            case R.id.activity_hunter_cadastro_layout_card_view_envio:
                envio();
                break;
        }
    }

    /**
     * Validates in stages (required fields, CNPJ validity and duplication, then address, contact
     * and additional-information checks), and only when all pass does it fill the submit data and
     * start task 77.
     */
    private void envio() {
        // The required set covers CNPJ, trade name, registration, contact person, segment and
        // typology; the company-name field is not in it.
        boolean isEmptyErro = presenter.getPresenterUtil().emptyError("obrigat\u00f3rio", _input_edittext_cnpj, _input_edittext_nome_fantasia, _input_edittext_inc, _input_edittext_responsavel_one, _segmento_pdv, _tipologia_pdv);
        if (!isEmptyErro) {
            TreatmentObtarix isCNPJ = presenter.getPresenterUtil().isCNPJ(presenter.getPresenterUtil().maskRemove(_input_edittext_cnpj.getText().toString()));
            // doubleCNPJ receives the masked text. Both treatments must return true to continue;
            // otherwise both go to dialogError together.
            TreatmentObtarix isDoubleCNPJ = presenter.doubleCNPJ(_input_edittext_cnpj.getText().toString());
            if (isCNPJ.getIsReturn() && isDoubleCNPJ.getIsReturn()) {
                try {
                    ClienteHunter clienteHunter = presenter.getClienteHunter();

                    // Each treatment starts as no error (false) and is replaced by one with true
                    // and a message when its check fails.
                    TreatmentObtarix treatmentEndereco = new TreatmentObtarix();
                    treatmentEndereco.setIsReturn(false);
                    TreatmentObtarix treatmentContato = new TreatmentObtarix();
                    treatmentContato.setIsReturn(false);
                    TreatmentObtarix treatmentInfAdicionais = new TreatmentObtarix();
                    treatmentInfAdicionais.setIsReturn(false);

                    if (clienteHunter.getEnderecoHunterList().isEmpty()) {
                        treatmentEndereco = new TreatmentObtarix();
                        treatmentEndereco.setIsReturn(true);
                        treatmentEndereco.setMensagem("Endereço é obrigatório.");
                    }
                    if (clienteHunter.getContatoHunterList().isEmpty()) {
                        treatmentContato = new TreatmentObtarix();
                        treatmentContato.setIsReturn(true);
                        treatmentContato.setMensagem("Contato é obrigatório.");
                    }

                    // No questionnaire answers counts as an error; otherwise the error depends on
                    // whether presenter.status reports PREENCHIMENTO_COMPLETO.
                    if (clienteHunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList().isEmpty()) {
                        treatmentInfAdicionais = new TreatmentObtarix();
                        treatmentInfAdicionais.setIsReturn(true);
                        treatmentInfAdicionais.setMensagem("Informações Adicionais são obrigatório.");
                    } else {
                        if (presenter.status(clienteHunter).equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                            treatmentInfAdicionais = new TreatmentObtarix();
                            treatmentInfAdicionais.setIsReturn(false);
                            treatmentInfAdicionais.setMensagem("Informações Adicionais são obrigatório.");
                        } else {
                            treatmentInfAdicionais = new TreatmentObtarix();
                            treatmentInfAdicionais.setIsReturn(true);
                            treatmentInfAdicionais.setMensagem("Informações Adicionais são obrigatório.");
                        }
                    }

                    // Errors are reported in priority order: contact and address together, then
                    // contact, then address, then additional information. For example, a missing
                    // address with a present contact shows only the address dialog. The
                    // additional-information branch calls presenter.status again instead of
                    // reading treatmentInfAdicionais.getIsReturn.
                    if (treatmentContato.getIsReturn() && treatmentEndereco.getIsReturn()) {
//                        Erro de Contato e de Endereço
                        presenter.dialogError(treatmentEndereco, treatmentContato);
                    } else if (treatmentContato.getIsReturn()) {
//                        Erro de Contato
                        presenter.dialogError(treatmentContato);
                    } else if (treatmentEndereco.getIsReturn()) {
//                        Erro de Endereço
                        presenter.dialogError(treatmentEndereco);
                    } else if (!presenter.status(clienteHunter).equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
//                        Erro de Informações Adicionais
                        presenter.dialogError(treatmentInfAdicionais);
                    } else {
//                        Tudo OK

                        clienteHunter.setAtivo(true);
                        // Reached only when every check passes: the client is stored with the
                        // masked CNPJ, a null codigo, an empty concorrente, and company and hunter
                        // ids from the logged user, typed as PROSPECCAO, and is updated before the
                        // prospection record is touched.
                        clienteHunter.setCNPJ(_input_edittext_cnpj.getText().toString());
                        clienteHunter.setCodigo(null);
                        clienteHunter.setConcorrente("");
                        clienteHunter.setIdEmpresa(super.getUsuarioLogado().getIdEmpresa());
                        clienteHunter.setIdHunter(super.getUsuarioLogado().getIdUsuario());
                        clienteHunter.setIdTipoCliente(EnumTipoCliente.PROSPECCAO.getType());
                        clienteHunter.update();

                        // Records check-out data on the prospection record (battery, timestamp, a
                        // new GUID, the presenter's location and the network status message) and
                        // updates it before the send task starts.
                        ClienteProspeccaoHunter clienteProspeccaoHunter = clienteHunter.getClienteProspeccaoHunter();
                        clienteProspeccaoHunter.setBateriaOut(presenter.getPresenterUtil().getBatteryManager());
                        clienteProspeccaoHunter.setCheckOut(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                        clienteProspeccaoHunter.setGUID(presenter.getPresenterUtil().getGUID());
                        clienteProspeccaoHunter.setIsCheckOut(true);
                        clienteProspeccaoHunter.setLatitudeOut(presenter.getLatLong().latitude);
                        clienteProspeccaoHunter.setLongitudeOut(presenter.getLatLong().longitude);
                        clienteProspeccaoHunter.setRedeOut(presenter.getPresenterUtil().getCheckNetworkStatus().getMensagem());
                        clienteProspeccaoHunter.update();
                        // Sends the client as task 77; its result decides in taskCompleted whether
                        // the screen closes or an alert is shown.
                        HunterTask hunterTask = getTask();
                        hunterTask.execute(77, clienteHunter);
                    }

                } catch (Exception e) {
                    // Any exception thrown during the checks or the submit is reported as a toast
                    // with its message instead of crashing the screen.
                    presenter.toast(e.getMessage(), 2);
                }
            } else {
                presenter.dialogError(isCNPJ, isDoubleCNPJ);
            }
        }
    }
}
