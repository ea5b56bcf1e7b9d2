/*
 * Drives a detail screen that lists ApontamentoSubordinadosDetalhe items and lets the user record
 * an approve or reject decision, with a type and a note, for one of them. The records and the
 * calendar are read lazily from the hosting activity's intent extras and cached. The screen
 * injects the utility presenter, login, type list and RecyclerView, which must be set before
 * legend, adapter or the justification dialog are used. dialog(ApontamentoSubordinadosDetalhe)
 * builds the form and keeps its views in instance fields that isField reads. Its send button
 * validates through isField, inserts or updates a DeslocamentoAprovacao, and starts an EnvioTask
 * to send it.
 */
package br.com.obtarix.apontamento.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoDetalheActivity;
import br.com.obtarix.apontamento.view.adapter.RecyclerViewAdapterApontamentoSubordinadoDetalhe;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DeslocamentoAprovacao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.TipoDeslocamentoAprovacao;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusAprovacao;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApontamentoSubordinadoDetalhePresenterImpl implements ApontamentoSubordinadoDetalhePresenter {

    private Context _context;
    private Activity _activity;
    private RecyclerViewAdapterApontamentoSubordinadoDetalhe adapter;
    private ApontamentoSubordinado apontamentoSubordinado;
    private RecyclerView _recyclerView;
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    private Calendar calendar;
    private ApontamentoSubordinadoDetalheActivity apontamentoSubordinadoDetalheActivity;

    /**
     * Keeps only these two references; everything else is injected through setters or loaded
     * lazily from the activity's intent.
     */
    public ApontamentoSubordinadoDetalhePresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public ApontamentoSubordinado getApontamentoSubordinado() {
        // Reads the parcelable extra once and caches it. If the extra is missing, the field stays
        // null and the intent is read again on the next call.
        if (apontamentoSubordinado == null) {
            apontamentoSubordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.APONTAMENTO_SUBORDINADO.getValues());
        }
        return apontamentoSubordinado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public Calendar getCalendar() {
        // Cached like the records above. After setCalendar with a non-null value, the intent is no
        // longer consulted.
        if (calendar == null) {
            calendar = (Calendar) getActivity().getIntent().getSerializableExtra(EnumKeyExtra.CALENDAR.getValues());
        }
        return calendar;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(ApontamentoSubordinadoDetalheActivity apontamentoSubordinadoDetalheActivity) {
        this.apontamentoSubordinadoDetalheActivity = apontamentoSubordinadoDetalheActivity;
    }

    @Override
    public ApontamentoSubordinadoDetalheActivity getApontamentoSubordinadoDetalheActivity() {
        return apontamentoSubordinadoDetalheActivity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        _recyclerView = recyclerView;
    }

    @Override
    public void legend() {
        // Needs setUtilPresenter to have been called first, since the legend is added through the
        // utility presenter.
        getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_PENDENTE,
                EnumItemLegenda.APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_APROVADO,
                EnumItemLegenda.APONTAMENTO_SUBORDINADO_PONTO_EQUIPE_REPROVADO
        );
    }

    @Override
    public void adapter(List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes) {
        // The adapter's absence marks first use, and only then is the RecyclerView configured.
        // view(...) must therefore have run before the first call.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterApontamentoSubordinadoDetalhe(getPresenter(), apontamentoSubordinadosDetalhes));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Later calls reuse the existing adapter and layout manager and redraw every row from
            // the new list.
            getAdapter().setItemList(apontamentoSubordinadosDetalhes);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void dialog(String mensagem, final boolean isFinish) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(mensagem);
        // The flag travels on the dialog tag and is read back in the OK callback. With true,
        // pressing OK finishes the hosting activity; with false, the callback does nothing
        // further.
        builder.tag(isFinish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if ((Boolean) dialog.getTag()) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void dialog(String titulo, String mensagem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        builder.content(mensagem);
        builder.positiveText("Ok");
        // Plain information dialog with no callback attached to OK.
        builder.show();
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public Drawable getDrawable() {
        // Always returns null. It is used below for the empty slots of
        // setCompoundDrawablesWithIntrinsicBounds, where null means no drawable, so only the
        // right-hand arrow appears.
        return null;
    }

    @Override
    public void dialog(ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        CharSequence title = getPresenterUtil().contact("Justificar Apontamento" + UtilPresenter.LINE + apontamentoSubordinadosDetalhe.getNome());
        builder.customView(R.layout.dialog_layout_apontamento_aprovacao, false);
        builder.title(title);
        // The detail item rides on the dialog tag, so the send handler can recover it from the
        // dialog alone.
        builder.tag(apontamentoSubordinadosDetalhe);
        final MaterialDialog dialog = builder.build();
        // These views go into instance fields, not locals, because isField and the click handlers
        // read them. Each new call overwrites them, so they refer to the most recently built
        // dialog.
        _tipo_aprovacao = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_view_tipo_deslocamento_aprovacao);
        _textInputLayout = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_input_layout);
        _textInputEditText = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_input_edit_text);
        _floating_action_ll = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_floating_action_ll);
        _floating_action_layout = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_floating_action);

        _aprovado_ll = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_aprovado_ll);
        _aprovado_image_view = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_image_view_aprovado);
        _aprovado_text_view = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_view_aprovado);
        _reprovado_ll = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_reprovado_ll);
        _reprovado_image_view = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_image_view_reprovado);
        _reprovado_text_view = dialog.getCustomView().findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_view_reprovado);
        _aprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_apontamento_question));
        _reprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_apontamento_question));

        // Both choices start unset, which isField treats as incomplete. The tag of the selected
        // row holds its EnumTipoStatusAprovacao type.
        _aprovado_ll.setTag(null);
        _aprovado_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting approve clears the reject tag and icon, so at most one of the two rows
                // carries a tag at any time.
                _aprovado_ll.setTag(EnumTipoStatusAprovacao.APROVADO.getType());
                _reprovado_ll.setTag(null);
                _reprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_apontamento_question));
                _aprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_icon_apontamento_aprovado));
            }
        });

        _reprovado_ll.setTag(null);
        _reprovado_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the approve handler: it sets the reject tag and resets the approve row
                // to the question icon.
                _reprovado_ll.setTag(EnumTipoStatusAprovacao.REPROVADO.getType());
                _aprovado_ll.setTag(null);
                _aprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_apontamento_question));
                _reprovado_image_view.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_icon_apontamento_reprovado));
            }
        });

        _tipo_aprovacao.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(),
                getDrawable(),
                getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                getDrawable());
        _tipo_aprovacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Tipo Deslocamento");
                // Names and records come from the same list in the same order, so position picks
                // the matching TipoDeslocamentoAprovacao. The record goes on the tag, which
                // isField and the send handler both read.
                builder.items(getListTipoNome());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        _tipo_aprovacao.setTag(getListTipoDeslocamentoAprovacao().get(position));
                        _tipo_aprovacao.setText(text);
                    }
                });
                builder.positiveText("Ok");
                builder.show();
            }
        });
        // Needs setLogin to have been called first; the button takes the login's primary and
        // primary-dark colors.
        _floating_action_layout.setColorNormal(getLogin().primary());
        _floating_action_layout.setColorPressed(getLogin().primaryDark());
        _floating_action_layout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        // The dialog is stored on the button, so the handler reaches both the dialog and, through
        // the dialog's tag, the detail item.
        _floating_action_layout.setTag(dialog);
        _floating_action_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe = (ApontamentoSubordinadosDetalhe) dialog.getTag();
                try {
                    // Validation is re-run at press time, reading the current state of the shared
                    // dialog views.
                    if (isField().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                        // An existing approval is edited in place; otherwise a new one is built
                        // and inserted.
                        DeslocamentoAprovacao deslocamentoAprovacao = apontamentoSubordinadosDetalhe.getDeslocamentoAprovacao();
                        if (deslocamentoAprovacao == null) {
                            deslocamentoAprovacao = new DeslocamentoAprovacao();
                            deslocamentoAprovacao.setAtivo(false);
                            deslocamentoAprovacao.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                            deslocamentoAprovacao.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                            // Every '-' is removed, so a value shaped like YYYY-MM-DD becomes
                            // YYYYMMDD.
                            deslocamentoAprovacao.setDataReferencia(apontamentoSubordinadosDetalhe.getData().replaceAll("-", ""));
                            deslocamentoAprovacao.setGUID(getPresenterUtil().getGUID());
                            deslocamentoAprovacao.setIdCodigo(null);
                            deslocamentoAprovacao.setIdJsonRetorno(null);
                            // The type tag is non-null here because isField reports completeness
                            // only once a type has been picked.
                            deslocamentoAprovacao.setIdTipoDeslocamentoAprovacao(((TipoDeslocamentoAprovacao) _tipo_aprovacao.getTag()).getIdCodigo());
                            // isField requires one row to be chosen, so a set approve tag gives
                            // APROVADO and anything else gives REPROVADO.
                            deslocamentoAprovacao.setIdTipoStatusAprovacao((_aprovado_ll.getTag() != null ? EnumTipoStatusAprovacao.APROVADO : EnumTipoStatusAprovacao.REPROVADO).getType());
                            // The user id comes from the intent's ApontamentoSubordinado, not from
                            // the detail row.
                            deslocamentoAprovacao.setIdUsuario(getApontamentoSubordinado().getIdUsuario());
                            deslocamentoAprovacao.setObservacaoAprovacao(_textInputEditText.getText().toString());
                            // New records start inactive and marked NAO_ENVIADO, with no code or
                            // return id yet.
                            deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());

                            deslocamentoAprovacao.insert();
                        } else {
                            // The update path changes only the type, status and note. Dates, GUID,
                            // user and send status keep their stored values.
                            deslocamentoAprovacao.setIdTipoDeslocamentoAprovacao(((TipoDeslocamentoAprovacao) _tipo_aprovacao.getTag()).getIdCodigo());
                            deslocamentoAprovacao.setIdTipoStatusAprovacao((_aprovado_ll.getTag() != null ? EnumTipoStatusAprovacao.APROVADO : EnumTipoStatusAprovacao.REPROVADO).getType());
                            deslocamentoAprovacao.setObservacaoAprovacao(_textInputEditText.getText().toString());

                            deslocamentoAprovacao.update();
                        }

                        // A non-cancelable progress notifier is shown while EnvioTask handles the
                        // record, which is passed together with the numeric code 174.
                        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(getApontamentoSubordinadoDetalheActivity(), "Aguarde", "Enviando...");
                        progressBarAsyncNotifier.setCancelable(false);
                        EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
                        task.execute(Integer.valueOf(174), deslocamentoAprovacao);

                        // The dialog closes right after the task is started. It stays open when
                        // validation fails or an exception is caught.
                        dialog.dismiss();
                    } else {
                        toast("Realize o preenchimento completo!", TastyToast.WARNING);
                    }
                } catch (Exception e) {
                    // Any failure while building, saving or sending is shown as a warning toast
                    // with the exception's message instead of propagating.
                    toast(e.getMessage(), TastyToast.WARNING);
                }
            }
        });
        dialog.show();
    }

    @Override
    public EnumStatusExecucao isField() {
        // A type counts only when a record is on the tag and the label text is non-empty.
        boolean isTipo =
                _tipo_aprovacao != null &&
                        _tipo_aprovacao.getTag() != null &&
                        !_tipo_aprovacao.getText().toString().isEmpty();
        boolean isDescricao =
                _textInputEditText != null &&
                        !_textInputEditText.getText().toString().isEmpty();
        // true while neither approved nor rejected has been chosen
        boolean isAproRepro = _aprovado_ll.getTag() == null && _reprovado_ll.getTag() == null;

        // All three conditions must hold. For example, a type and a note with neither row chosen
        // gives PREENCHIMENTO_INCOMPLETO.
        if (isTipo && isDescricao && !isAproRepro) {
            return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        }
        return EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
    }

    /**
     * These views are shared between the dialog builder, its click handlers and isField. They are
     * null until the first justification dialog is built.
     */
    private FloatingActionLayout _floating_action_layout;
    private LinearLayout _floating_action_ll;
    private AppCompatTextView _tipo_aprovacao;
    private TextInputLayout _textInputLayout;
    private TextInputEditText _textInputEditText;
    private LinearLayout _aprovado_ll;
    private AppCompatImageView _aprovado_image_view;
    private AppCompatTextView _aprovado_text_view;
    private LinearLayout _reprovado_ll;
    private AppCompatImageView _reprovado_image_view;
    private AppCompatTextView _reprovado_text_view;

    @Override
    public ApontamentoSubordinadoDetalhePresenter getPresenter() {
        // Handed to the adapter on creation, so rows can call back into this same presenter.
        return this;
    }

    /**
     * Injected by the screen. It must be set before the type picker is opened, because picker
     * positions index into this list.
     */
    private List<TipoDeslocamentoAprovacao> listTipoDeslocamentoAprovacao;
    private Login login;

    @Override
    public void setListTipoDeslocamentoAprovacao(List<TipoDeslocamentoAprovacao> listTipoDeslocamentoAprovacao) {
        this.listTipoDeslocamentoAprovacao = listTipoDeslocamentoAprovacao;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void toast(String mensagem, int status) {
        // Always a long-duration toast; status is a TastyToast type such as WARNING.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public List<TipoDeslocamentoAprovacao> getListTipoDeslocamentoAprovacao() {
        return listTipoDeslocamentoAprovacao;
    }

    @Override
    public List<String> getListTipoNome() {
        // Builds a fresh list on each call. It is empty when no type list was set, and otherwise
        // matches the source list's order one-to-one.
        List<String> aux = new ArrayList<>();
        if (listTipoDeslocamentoAprovacao != null) {
            for (TipoDeslocamentoAprovacao tipoDeslocamentoAprovacao : listTipoDeslocamentoAprovacao) {
                aux.add(tipoDeslocamentoAprovacao.getNome());
            }
        }
        return aux;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public RecyclerViewAdapterApontamentoSubordinadoDetalhe getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterApontamentoSubordinadoDetalhe adapter) {
        this.adapter = adapter;
    }
}
