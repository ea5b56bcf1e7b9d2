/*
 * Activity screen for one service ticket ("chamado"): it shows the ticket's message history, lets
 * the user pick a ticket type, attach evidence and send a description. onCreate runs init (binds
 * views and listeners), then load (builds the presenter and its helpers and sets the toolbar
 * title), then task (starts background jobs 314 and 318). Each job reports back through
 * taskCompleted as a list keyed by an integer code, and that method redraws views and fills the
 * presenter's attachment list. The presenter is the shared state: it holds the ticket, the
 * attachment list and the functional area. Pull-to-refresh, a network reconnect and results 129
 * and 317 all call task() again to reload.
 */
package br.com.obtarix.servico.view.chamado.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.ChamadoHistorico;
import br.com.obtarix.db.Valor;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.presenter.ChamadoMensagemPresenter;
import br.com.obtarix.servico.view.chamado.presenter.ChamadoMensagemPresenterImpl;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterChamadoHistorico;
import br.com.obtarix.servico.view.chamado.view.adapter.RecylcerViewAdapterTipoAnexoEvidencia;
import br.com.obtarix.servico.view.chamado.view.adapter.RecylcerViewAdapterTipoChamado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusChamado;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Activity to messages and dialogs
 */
public class ChamadoMensagemActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner, View.OnClickListener,
        PullToRefreshView.OnRefreshListener, NetworkChangeCallback {

    /**
     * Wraps the message list. It is hidden whenever no history is shown, and its spinner is
     * stopped after every 314 result.
     */
    private PullToRefreshView _pull_to_refresh_view;

    /**
     * Empty-state block shown in place of the list. Its icon and text change depending on whether
     * the history is empty or an error message came back.
     */
    private LinearLayout _empty_ll;
    private AppCompatImageView _app_compat_image_view_empty;
    private AppCompatTextView _app_compat_text_view_empty;

    /**
     * The message history scrolls vertically, while the ticket types and attachment kinds below it
     * scroll horizontally.
     */
    private RecyclerView _recycler_view_mensagem;
    private RecyclerView _recycler_view_tipo_chamado;
    private RecyclerView _recycler_view_anexo;

    private AppCompatTextView _app_compat_text_view_chamado_descricao;
    private AppCompatTextView _app_compat_text_view_tipo_chamado;
    private AppCompatTextView _app_compat_text_view_anexo;

    /**
     * Row holding the description input. It is hidden for cancelled or closed tickets.
     */
    private RelativeLayout _relative_layout_edit_text;

    private TextInputEditText _textInputEditText;

    private FloatingActionButton _floating;

    /**
     * Created in load(), so it is still null while init() runs; the text watcher installed in
     * init() checks for that.
     */
    private ChamadoMensagemPresenter presenter;

    /**
     * Created in load(), which onCreate runs before onResume, so it is never null when it is
     * registered.
     */
    private NetworkChangeReceiver nReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before init() looks up views by id.
        setContentView(R.layout.activity_chamado_mensagem);

        init();
        // load() must run before task(), because task() reads the ticket from the presenter.
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so network callbacks only arrive while the
        // screen is in the foreground.
        nReceiver.registerReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        nReceiver.unregisterReceiver(this);
    }

    @Override
    public void init() {
        _empty_ll = findViewById(R.id.activity_chamado_mensagem_empty_ll);

        _app_compat_text_view_chamado_descricao = findViewById(R.id.activity_chamado_mensagem_app_compat_text_view_chamado_descricao);
        _app_compat_image_view_empty = findViewById(R.id.activity_chamado_mensagem_app_compat_image_view_empty);
        _app_compat_text_view_empty = findViewById(R.id.activity_chamado_mensagem_app_compat_text_view_empty);

        _app_compat_text_view_tipo_chamado = findViewById(R.id.activity_chamado_mensagem_app_compat_text_view_tipo_chamado);
        _app_compat_text_view_anexo = findViewById(R.id.activity_chamado_mensagem_app_compat_text_view_anexo);

        _recycler_view_mensagem = findViewById(R.id.activity_chamado_mensagem_recycler_view_mensagem_chamado);
        _recycler_view_tipo_chamado = findViewById(R.id.activity_chamado_mensagem_recycler_view_tipo_chamado);
        _recycler_view_anexo = findViewById(R.id.activity_chamado_mensagem_recycler_view_anexo);

        _pull_to_refresh_view = findViewById(R.id.activity_chamado_mensagem_pull_to_refresh);
        // A pull gesture calls onRefresh, which reruns task().
        _pull_to_refresh_view.setEnabled(true);
        _pull_to_refresh_view.setOnRefreshListener(this);

        _relative_layout_edit_text = findViewById(R.id.activity_chamado_mensagem_rl);

        _textInputEditText = findViewById(R.id.activity_chamado_mensagem_text_input_edit_text);
        int sdkVersion = Build.VERSION.SDK_INT;
        // setAutofillHints only exists from API 26 (O), so older devices get only the hint; both
        // branches show the same hint text.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            _textInputEditText.setAutofillHints("Descrição do Chamado...");
            _textInputEditText.setHint("Descrição do Chamado...");
        } else {
            _textInputEditText.setHint("Descrição do Chamado...");
        }
        _textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is copied into the ticket description only when it is non-empty
                // and the ticket is new. An emptied field is skipped, so typing "ab" and deleting
                // both characters leaves the description at "a".
                if (!s.toString().isEmpty()) {
                    if (presenter != null) {
                        if (presenter.getIsNewCalled()) {
                            presenter.getChamado().setDescricao(s.toString());
                        }
                    }
                }
            }
        });

        _floating = findViewById(R.id.activity_chamado_mensagem_fab);
        // Clicks are routed to onClick, which sends through presenter.envio().
        _floating.setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter receives this activity both as its Context and as its Activity.
        this.presenter = new ChamadoMensagemPresenterImpl(getContext(), getActivity());

        nReceiver = new NetworkChangeReceiver(this);

        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setPresenterCam( new CameraPresenterImpl(getContext(), getActivity()));
        this.presenter.setPresenterFile(new FilePresenterImpl(getContext(), getActivity()));

        // The logged-in user comes from the base activity.
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setClass(this);

        this.presenter.getAreaFuncionalidade();
        this.presenter.getIsNewCalled();
        this.presenter.getChamado();

        // The number must be non-null. An empty number gives "Novo Chamado"; a number such as 123
        // gives the info text, then SPACE, "-", SPACE, then 123.
        if (this.presenter.getChamado().getNumeroChamado().isEmpty()) {
            super.toolbar("Novo Chamado");
        } else {
            super.toolbar(getText(R.string.info_chamado).toString() +
                    UtilPresenter.SPACE + "-" + UtilPresenter.SPACE +
                    this.presenter.getChamado().getNumeroChamado());
        }
    }

    @Override
    public void task() {
        // getTask() builds a new task and progress notifier on each call, so the two jobs run on
        // separate task objects. Their results come back to taskCompleted as codes 314 and 318.
        getTask().execute(314, presenter.getChamado());

        getTask().execute(318, presenter.getChamado());
    }

    /**
     * Lets taskCompleted clear the field after a 317 result that does not report a return.
     */
    public TextInputEditText getTextInputEditText() {
        return _textInputEditText;
    }

    @Override
    public Context getContext() { return this; }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.activity_chamado_mensagem_fab:
                presenter.envio();
                break;
            default:
                break;
        }
    }

    @Override
    public void taskCompleted(Object result) {
        // The result must be a List whose element 0 is the Integer task code and whose element 1
        // (for every code handled below) is a TreatmentObtarix. Any other shape fails the cast, and
        // a null code fails when the switch unboxes it.
        List<Object> resultTask =  ((List<Object>) result);

        Integer messageType = (Integer) resultTask.get(0);

        List<ChamadoHistorico> chamadoHistoricos;

        TreatmentObtarix treatmentCH;

        boolean isHistorico;
        boolean isObject;

        String mensagem;

        // Codes 129 and 317 end by calling task(), so the history and attachments are reloaded
        // after them.
        switch (messageType) {
            case 129:
                // Shows the returned treatment in a dialog, then reloads.
                presenter.dialogInfo(((TreatmentObtarix) resultTask.get(1)));

                task();
                break;
            case 314:
                // getIsReturn() picks the display: false means the object is a history list, which
                // is shown as a list or as an empty-state hint; true means only the message is
                // shown.
                treatmentCH = (TreatmentObtarix) resultTask.get(1);

                isHistorico = treatmentCH.getIsReturn();
                mensagem = treatmentCH.getMensagem();

                isObject = treatmentCH.getObject() != null;

                if (!isHistorico) {
                    // With getIsReturn() false, the object is cast to a list, and a null object
                    // would throw at isEmpty().
                    chamadoHistoricos = (List<ChamadoHistorico>) treatmentCH.getObject();

                    if (!chamadoHistoricos.isEmpty()) {
                        _empty_ll.setVisibility(View.GONE);

                        RecyclerViewAdapterChamadoHistorico recyclerViewAdapterChamadoHistorico = new RecyclerViewAdapterChamadoHistorico(
                                presenter.getPresenterUtil(), getUsuarioLogado(), chamadoHistoricos);
                        // Tapping a history item passes that item's String to the file presenter
                        // to open it in a web view.
                        recyclerViewAdapterChamadoHistorico.setOnItemSelection(new RecyclerViewAdapterChamadoHistorico.OnItemSelection() {
                            @Override
                            public void onSelection(Object object) {
                                presenter.getFilePresenter().openTypeWebView((String) object);
                            }
                        });

                        _pull_to_refresh_view.setVisibility(View.VISIBLE);
                        _recycler_view_mensagem.setVisibility(View.VISIBLE);
                        // The layout manager and adapter are rebuilt on every result, which
                        // replaces the previous list.
                        _recycler_view_mensagem.setHasFixedSize(true);
                        _recycler_view_mensagem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                                false));
                        _recycler_view_mensagem.setAdapter(recyclerViewAdapterChamadoHistorico);
                    } else {
                        _pull_to_refresh_view.setVisibility(View.GONE);
                        _recycler_view_mensagem.setVisibility(View.GONE);

                        _empty_ll.setVisibility(View.VISIBLE);
                        _app_compat_image_view_empty.setVisibility(View.VISIBLE);
                        _app_compat_image_view_empty.setImageDrawable(presenter.getPresenterUtil().
                                getDrawable(R.drawable.ic_clipboards_003));
                        // An alpha of 65 out of 255 dims the placeholder icon.
                        _app_compat_image_view_empty.setImageAlpha(65);

                        CharSequence charSequence;

                        // getIdStatus() must be non-null. Cancelled or closed tickets get a plain
                        // "no history" line; other tickets get a hint naming the area's feature
                        // with an inline send-icon image.
                        if (presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.CANCELADO.getTipo()) ||
                                presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.ENCERRADO.getTipo())) {
                            charSequence = presenter.getPresenterUtil().contact("Não há histórico no chamado!");
                        } else {
                            charSequence = presenter.getPresenterUtil().
                                    contact(presenter.getPresenterUtil().
                                            messageStyle("Realize o(s) " +
                                                    presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ",
                                                    Color.BLACK, Typeface.NORMAL, 1.0F),
                                            presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_send_black_24dp));
                        }

                        _app_compat_text_view_empty.setText(charSequence);
                    }
                } else {
                    // getIsReturn() true: the returned message fills the empty state instead of a
                    // list.
                    _pull_to_refresh_view.setVisibility(View.GONE);
                    _recycler_view_mensagem.setVisibility(View.GONE);

                    _empty_ll.setVisibility(View.VISIBLE);
                    _app_compat_image_view_empty.setVisibility(View.VISIBLE);
                    _app_compat_image_view_empty.setImageDrawable(presenter.getPresenterUtil().
                            getDrawable(R.drawable.ic_clipboards_003));
                    _app_compat_image_view_empty.setImageAlpha(65);

                    CharSequence charSequence;

                    if (isHistorico) {
                        // A non-null object switches to the warning icon at full alpha (255); a
                        // null object keeps the dimmed clipboard icon with the message.
                        if (isObject) {
                            charSequence = mensagem;
                            _app_compat_image_view_empty.setImageAlpha(255);
                            _app_compat_image_view_empty.setImageDrawable(presenter.getPresenterUtil().
                                    getDrawable(R.drawable.ic_warning_80dp));
                        } else {
                            charSequence = mensagem;
                        }
                    } else {
                        if (presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.CANCELADO.getTipo()) ||
                                presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.ENCERRADO.getTipo())) {
                            charSequence = presenter.getPresenterUtil().contact("Não há Histórico!");
                        } else {
                            charSequence = presenter.getPresenterUtil().
                                    contact(presenter.getPresenterUtil().
                                            messageStyle("Realize o(s) " +
                                                            presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ",
                                                    Color.BLACK, Typeface.NORMAL, 1.0F),
                                            presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_send_black_24dp));
                        }
                    }

                    _app_compat_text_view_empty.setText(charSequence);
                }

                // Runs after both branches, so the refresh spinner always stops.
                _pull_to_refresh_view.setRefreshing(false);

                // The header shows the description on one truncated line. Tapping it opens a
                // dialog that reads the description at click time, so later edits are shown.
                _app_compat_text_view_chamado_descricao.setText(presenter.getChamado().getDescricao());
                _app_compat_text_view_chamado_descricao.setSingleLine(true);
                _app_compat_text_view_chamado_descricao.setEllipsize(TextUtils.TruncateAt.END);
                _app_compat_text_view_chamado_descricao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title("Chamado");
                        builder.content(presenter.getChamado().getDescricao());
                        builder.positiveText("Ok");
                        builder.show();
                    }
                });

                // The type adapter gets the current ticket and the new-ticket flag together with
                // the area's ticket types.
                RecylcerViewAdapterTipoChamado recylcerViewAdapterTipoChamado = new RecylcerViewAdapterTipoChamado
                        (presenter.getPresenterUtil(), presenter.getChamado(), presenter.getIsNewCalled(),
                                presenter.getAreaFuncionalidade().getTipoChamado());
                recylcerViewAdapterTipoChamado.setOnItemSelection(new RecylcerViewAdapterTipoChamado.OnItemSelection() {
                    @Override
                    public void onSelection(Object object) {
                        Valor valor = (Valor) object;

                        presenter.getChamado().setTipoChamado(valor.getNome());
                        presenter.getChamado().setIdTipoChamado(valor.getIdCodigo());
                        // Choosing a type stores its name and id and marks the ticket as not sent,
                        // so the change waits for the next send.
                        presenter.getChamado().setStatusEnvio(EnumStatusAlteracao.NAO_ENVIADO.getType());
                    }
                });

                _recycler_view_tipo_chamado.setHasFixedSize(true);
                _recycler_view_tipo_chamado.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                _recycler_view_tipo_chamado.setAdapter(recylcerViewAdapterTipoChamado);

                // Photo and document choices open the attachment dialog with the current list,
                // tagged FOTO or GALERIA. The folder choice goes to presenter.folder().
                RecylcerViewAdapterTipoAnexoEvidencia recylcerViewAdapterTipoAnexoEvidencia = new RecylcerViewAdapterTipoAnexoEvidencia(
                        presenter.getAreaFuncionalidade().getTipoAnexo());
                recylcerViewAdapterTipoAnexoEvidencia.setOnItemSelection(new RecylcerViewAdapterTipoAnexoEvidencia.OnItemSelection() {
                    @Override
                    public void photo(Object object) {
                        presenter.dialogAnexos(presenter.getListAnexos(), EnumTipoEvidenciaChamado.FOTO);
                    }

                    @Override
                    public void document(Object object) {
                        presenter.dialogAnexos(presenter.getListAnexos(), EnumTipoEvidenciaChamado.GALERIA);
                    }

                    @Override
                    public void folder(Object object) {
                        presenter.folder();
                    }
                });

                _recycler_view_anexo.setHasFixedSize(true);
                _recycler_view_anexo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                _recycler_view_anexo.setAdapter(recylcerViewAdapterTipoAnexoEvidencia);

                // Cancelled or closed tickets lose the type picker, the attachment picker and the
                // input row. Nothing in this class sets these views back to VISIBLE.
                if (presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.CANCELADO.getTipo()) ||
                        presenter.getChamado().getIdStatus().equals(EnumTipoStatusChamado.ENCERRADO.getTipo())) {
                    _app_compat_text_view_tipo_chamado.setVisibility(View.GONE);
                    _app_compat_text_view_anexo.setVisibility(View.GONE);

                    _recycler_view_tipo_chamado.setVisibility(View.GONE);
                    _recycler_view_anexo.setVisibility(View.GONE);

                    _relative_layout_edit_text.setVisibility(View.GONE);
                }
                break;
            case 317:
                // Clears the input when getIsReturn() is false and shows the treatment in a dialog
                // otherwise; both outcomes then reload with task().
                treatmentCH = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentCH.getIsReturn()) {
                    getTextInputEditText().setText("");
                } else {
                    presenter.dialogInfo(treatmentCH);
                }

                task();
                break;
            case 315:
                // Result of the camera job started in onActivityResult. On success the new
                // attachment is added to the presenter's list; otherwise its message is shown as a
                // toast.
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                if (!treatment.getIsReturn()) {
                    presenter.getListAnexos().add((ChamadoAnexo) treatment.getObject());
                } else {
                    presenter.toast(treatment.getMensagem(), 6);
                }
                break;
            case 316:
                // Result of the file-pick job. Unlike 315, the attachment dialog is reopened with
                // ARQUIVO whether or not the file was added.
                TreatmentObtarix treatmentT = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentT.getIsReturn()) {
                    presenter.getListAnexos().add((ChamadoAnexo) treatmentT.getObject());
                } else {
                    presenter.toast(treatmentT.getMensagem(), TastyToast.WARNING);
                }

                presenter.dialogAnexos(presenter.getListAnexos(), EnumTipoEvidenciaChamado.ARQUIVO);
                break;
            case 318:
                TreatmentObtarix treatmentObtarixAnexo = (TreatmentObtarix) resultTask.get(1);

                // removeRepeat() runs before the loaded attachments are appended, and it runs even
                // when nothing is appended.
                presenter.removeRepeat();
                if (!treatmentObtarixAnexo.getIsReturn()) {
                    presenter.getListAnexos().addAll((List<ChamadoAnexo>) treatmentObtarixAnexo.getObject());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Each call returns a new task with its own non-cancelable progress notifier, so task() opens
     * two notifiers, one per job.
     */
    public ServicoTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new ServicoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and request codes not matched below, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // Starts job 315 with the camera presenter, the returned intent and the ticket, in
                // that order.
                getTask().execute(315, presenter.getCameraPresenter(), data, presenter.getChamado());
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // The permission result opens the camera again with the ABRIR_CAMERA request code,
                // which then lands in the branch above.
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.PICK_FILE_RESULT_CODE.getValue()) {
                // Starts job 316; note that its argument order differs from 315: intent, util
                // presenter, then ticket.
                getTask().execute(316, data, presenter.getPresenterUtil(), presenter.getChamado());
            }
        }
    }

    @Override
    public void onRefresh() {
        task();
    }

    @Override
    public void onNetworkChanged(boolean isConnectedOrConnecting) {
        // Reloads only when a connection arrives while the receiver's flag is false. The flag is
        // set first, so further connected callbacks do nothing while it stays true.
        if (isConnectedOrConnecting && !nReceiver.getNetwork()) {
            nReceiver.setNetwork(true);

            task();
        }
    }

    @Override
    public void onNetworkResume() {
    }

    @Override
    public void notIsFirst() {
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isStatusEmpty() {
        return false;
    }
}
