/*
 * Shows one client's details in a full-screen dialog so they can be edited and sent. newInstance
 * stores the area, sub-functionality and Cliente as parcelable arguments. load builds the
 * presenter and gives it the logged-in user, this fragment and the fragment manager, and intro
 * then copies the presenter's Cliente into the text views bound in init. task starts two
 * background requests, 115 with the client's idCodigo and 73 with no argument, and taskCompleted
 * dispatches each result by its leading code, also handling a send outcome under 116. Taps on the
 * fields, the send button and the status area are routed by view id to presenter actions.
 */
package br.com.obtarix.rotas.view.edicao.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteEdicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenter;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class EditorClienteFragment extends AppBaseDialogFragment implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener, FilterMenu.OnMenuChangeListener {

    /**
     * View references bound in init; intro and onClick depend on them, so they stay null until a
     * view exists.
     */
    private AppCompatTextView _nome_fantasia, _razao_social, _cnpj, _codigo, _responsavel, _tipologia;
    private LinearLayout _endereco_ll, _contato_ll, _responsavel_ll;
    private CardView _tipologia_card_view, _endereco_card_view, _contato_card_view;
    private FloatingActionLayout _action_send;

    private EditorClientePresenter presenter;
    private UtilPresenterImpl presenterUtil;
    private GoogleApiHelper googleApiHelper;
    private RotaTask task;

    /**
     * Passing the values through arguments rather than fields lets Android restore them when it
     * recreates the fragment; each of the three objects must be Parcelable.
     */
    public static EditorClienteFragment newInstance(
            AreaFuncionalidade areaFuncionalidade, SubFuncionalidade subFuncionalidade, Cliente cliente) {
        EditorClienteFragment fragment = new EditorClienteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
        bundle.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        bundle.putParcelable(EnumKeyExtra.CLIENTE.getValues(), cliente);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_editor_cliente;
    }

    @Override
    public void init() {
        super.getSearchView().setVisibility(View.GONE);
        // Views are bound only when the fragment already has a view; the status-bar setup below
        // runs either way.
        if (getView() != null) {
            _nome_fantasia = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_nome_fantasia);
            _razao_social = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_razao_social);
            _cnpj = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_cnpj);
            _codigo = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_codigo);
            _responsavel = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_responsavel);
            _tipologia = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_tipologia);
            _endereco_ll = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_endereco_ll);
            _contato_ll = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_contato_ll);
            _responsavel_ll = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_responsavel_ll);
            _tipologia_card_view = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_tipologia_card_view);
            _endereco_card_view = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_endereco_card_view);
            _contato_card_view = getView().findViewById(R.id.fragment_editor_cliente_app_compat_text_view_contato_card_view);
            _action_send = getView().findViewById(R.id.fragment_editor_cliente_envia_edicao);
            // The send button takes its normal and pressed colours from the logged-in user's login
            // theme.
            _action_send.setColorNormal(super.getLogin().primary());
            _action_send.setColorPressed(super.getLogin().primaryDark());
            // All five listeners point to this fragment's onClick, which tells them apart by id;
            // the tipologia listener sits on the text view itself, while the responsible, address
            // and contact fields use their row layouts.
            _action_send.setOnClickListener(this);
            _responsavel_ll.setOnClickListener(this);
            _tipologia.setOnClickListener(this);
            _endereco_ll.setOnClickListener(this);
            _contato_ll.setOnClickListener(this);
        }
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);
        super.toolbar("Edição");
    }

    /**
     * Builds a filter menu with a single observation item attached to the given layout; its item
     * clicks arrive in onMenuItemClick.
     */
    protected FilterMenu menu(FilterMenuLayout menuLayout) {
        FilterMenu.Builder builder = new FilterMenu.Builder(getActivity());
        builder.addItem(super.view(EnumTypeIcon.ICON_OBSERVACAO));
        builder.attach(menuLayout);
        builder.withListener(this);
        return builder.build();
    }

    @Override
    public void load() {
        presenter = new EditorClientePresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        googleApiHelper = new GoogleApiHelper(getContext());
        presenter.presenter(presenterUtil, googleApiHelper);
        // The presenter is fully configured here before intro reads its Cliente.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setFragment(getFragmentt());
        presenter.fragmentManager(getFragmentManager());
        presenter.getAreaFuncionalidade();
        presenter.getSubFuncionalidade();
        presenter.getCliente();
        // intro writes into the views bound in init, so it relies on init having found them.
        intro();
    }

    private EditorClienteFragment getFragmentt() {
        return this;
    }

    private void intro() {
        // Each field reads presenter.getCliente() on its own, and the six values are copied as
        // plain text with no formatting.
        _nome_fantasia.setText(presenter.getCliente().getNome());
        _razao_social.setText(presenter.getCliente().getRazaoSocial());
        _cnpj.setText(presenter.getCliente().getCnpj());
        _codigo.setText(presenter.getCliente().getCodigo());
        _responsavel.setText(presenter.getCliente().getResponsavel());
        _tipologia.setText(presenter.getCliente().getTipologia());
    }

    public EditorClienteFragment getFragment() {
        return this;
    }


    @Override
    public void task() {
        task = getTask();
        // Each request gets its own task and non-cancelable progress notifier; after this method
        // the task field refers to the code 73 task.
        task.execute(115, presenter.getCliente().getIdCodigo());

        task = getTask();
        task.execute(73);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is a list holding the request code followed by its payload; the casts are
        // unchecked.
        List<Object> objects = (List<Object>) result;
        switch ((Integer) objects.get(0)) {
            case 115:
                // The spinner is hidden only when the client lookup returns, not for the other
                // codes.
                super.getCircleProgressView().setVisibility(View.GONE);
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) objects.get(1);
                // Success here means getIsReturn is false with a non-null object. For example,
                // isReturn false with a ClienteEdicao merges it below; isReturn true, or a null
                // object, opens the presenter's dialog; a non-null object of another type does
                // nothing.
                if (!treatmentObtarix.getIsReturn() &&
                        treatmentObtarix.getObject() != null) {
                    if (treatmentObtarix.getObject() instanceof ClienteEdicao) {
                        ClienteEdicao clienteEdicao = (ClienteEdicao) treatmentObtarix.getObject();
                        // The fetched copy takes its responsible person and tipologia id from the
                        // Cliente the fragment was opened with.
                        clienteEdicao.setResponsavel(presenter.getCliente().getResponsavel());
                        clienteEdicao.setIdTipologia(presenter.getCliente().getIdTipologia());

                        // Only one text view is refreshed: a non-empty responsible name wins, and
                        // the tipologia text is updated only when that name is null or empty.
                        if (clienteEdicao.getResponsavel() != null && !clienteEdicao.getResponsavel().isEmpty()) {
                            _responsavel.setText(clienteEdicao.getResponsavel());
                        } else if (clienteEdicao.getTipologia() != null) {
                            _tipologia.setText(clienteEdicao.getTipologia());
                        }
                        presenter.setClienteEdicao(clienteEdicao);
                    }
                } else {
                    presenter.dialog();
                }
                break;
            case 73:
                // The payload is passed as a raw List, and its element type is left to the
                // presenter.
                presenter.estadoCidadeList((List) objects.get(1));
                break;

            case 116:
                TreatmentObtarix treatEnvio = (TreatmentObtarix) objects.get(1);
                // For the send result the flag reads the other way from 115: true gives an info
                // toast with the message, and false gives a dialog titled Envio carrying the same
                // message.
                if (treatEnvio.getIsReturn()) {
                    presenter.toast(treatEnvio.getMensagem(), TastyToast.INFO);
                } else
                    presenter.dialog("Envio", treatEnvio.getMensagem());
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    private IAsyncTaskRunner getIAsyncTaskRunner() {
        return this;
    }

    public RotaTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando...");
        // Built anew on each call; unlike the activity's version, the notifier is marked
        // non-cancelable and shows the shorter Carregando... message.
        progressBarAsyncNotifier.setCancelable(false);
        return new RotaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Field taps open the matching presenter editor, passing the text view to update where the
        // presenter needs one; the app bar arc view closes the dialog and the status area shows
        // the legend.
        switch (v.getId()) {
            case R.id.fragment_editor_cliente_app_compat_text_view_tipologia:
                presenter.tipologia(_tipologia);
                break;
            case R.id.fragment_editor_cliente_envia_edicao:
                presenter.send();
                break;
            case R.id.fragment_editor_cliente_app_compat_text_view_responsavel_ll:
                presenter.dialogR(_responsavel);
                break;
            case R.id.fragment_editor_cliente_app_compat_text_view_contato_ll:
                presenter.contato();
                break;
            case R.id.fragment_editor_cliente_app_compat_text_view_endereco_ll:
                presenter.endereco();
                break;
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The editor takes the whole screen; a wrapped dialog window would squeeze its fields.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the dialog, if there is one, before the base class's own destruction runs.
        if (getDialog() != null) {
            getDialog().cancel();
        }
        super.onDestroy();
    }


    @Override
    public void onMenuCollapse() {

    }

    @Override
    public void onMenuExpand() {

    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // EnumTypeIcon.type maps the clicked view's id back to an icon; when it returns null the
        // switch is skipped.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_OBSERVACAO:
                    break;
            }
        }
    }
}
