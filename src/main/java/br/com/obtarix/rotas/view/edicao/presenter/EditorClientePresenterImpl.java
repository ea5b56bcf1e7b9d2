/*
 * Presents the client-editing screen: it keeps the list view, the current client, its pending
 * ClienteEdicao record and the lookup data, and opens MaterialDialogs that edit type, address,
 * contacts and the person in charge. Each confirmed edit marks the ClienteEdicao as ALTERADO, then
 * calls update and refresh, and send submits that record through the fragment's task only when it
 * carries that status. Most getters return stored fields with no fallback, so view, presenter,
 * fragmentManager, setFragment, estadoCidadeList, setClienteEdicao and setUsuarioLogado must be
 * called before the dialogs are used. The address dialog and the map-pick callback share the
 * dialog's view fields, which tie the two together.
 */
package br.com.obtarix.rotas.view.edicao.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteEdicao;
import br.com.obtarix.db.Contato;
import br.com.obtarix.db.Endereco;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Tipologia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.presenter.OnAddressMap;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.edicao.model.BaseAdapterViewAdapter;
import br.com.obtarix.rotas.view.edicao.model.RecyclerViewAdapterContato;
import br.com.obtarix.rotas.view.edicao.model.RecyclerViewAdapterEditorCliente;
import br.com.obtarix.rotas.view.edicao.model.RecyclerViewAdapterEndereco;
import br.com.obtarix.rotas.view.edicao.view.EditorClienteFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoContato;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.address.AddreessMap;
import br.com.obtarix.util.view.address.view.AddressMapsFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements EditorClientePresenter. It holds references to the views, the helper presenters and
 * the data being edited, and it owns no persistence of its own: saving is done by calling update
 * and refresh on the model objects.
 */
public class EditorClientePresenterImpl implements EditorClientePresenter {

    /**
     * Cached lazily by getAreaFuncionalidade and getSubFuncionalidade, which first read the
     * activity intent and then the fragment arguments.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;

    /**
     * List and search box handed in by view(). adapter() binds the client grid to the list and
     * attaches the query filter to the search box.
     */
    private RecyclerView _recyclerView;
    private SearchView _searchView;

    /**
     * Kept from the constructor. The context is used to build adapters and toasts, and the
     * activity is used to build dialogs and read intent extras.
     */
    private Context _context;
    private Activity _activity;

    /**
     * Injected through presenter(). The UtilPresenter styles text and checks for empty fields, and
     * the GoogleApiHelper supplies the device location for the map picker.
     */
    private UtilPresenter presenterUtil;
    private GoogleApiHelper googleApiHelper;

    /**
     * Client shown in the editor, or null until set. getCliente falls back to the fragment
     * arguments when it is null, and contato, endereco, tipologia and itemView read their data
     * from it.
     */
    private Cliente cliente;
    private UsuarioLogado usuarioLogado;
    private List<Estado> estados;

    /**
     * Taken from the fragment inside send just before it runs, so it is null until the first send
     * with pending changes.
     */
    private RotaTask task;

    /**
     * Adapter for the client grid, created once by adapter(). The contact and address adapters are
     * rebuilt each time contato() or endereco() opens.
     */
    private RecyclerViewAdapterEditorCliente adapter;
    private RecyclerViewAdapterContato adapterC;
    private RecyclerViewAdapterEndereco adapterE;
    private FragmentManager fragmentManager;
    /**
     * The editor fragment set through setFragment. getCliente and the Sair/Ok handlers of the two
     * dialog methods dereference it without a null check.
     */
    private EditorClienteFragment fragment;
    /**
     * Pending edit record for the client. Every edit dialog writes its changes here, and send
     * checks its status before submitting.
     */
    private ClienteEdicao clienteEdicao;
    /**
     * Written only by getLatLong, which resets both fields to zero on each call before it reads a
     * location.
     */
    private double latitude;
    private double longitude;
    //region [atributos edicao]

    private LinearLayout _complet_linearLayout;
    /**
     * Views of the address dialog layout. They are reassigned each time editorEndereco builds its
     * dialog, and they are read later by that dialog's click handlers and by onAddressMap, so they
     * always refer to the most recently built address dialog.
     */
    private TextInputLayout _complet_textInputLayout;
    private TextInputEditText _complet_textInputEditText;

    private LinearLayout _bairro_linearLayout;
    private TextInputLayout _bairro_textInputLayout;
    private TextInputEditText _bairro_textInputEditText;

    /**
     * The state and city spinners keep the chosen Estado and Cidade in their view tags. A null tag
     * means no selection, and the save handler then leaves that part of the address unchanged.
     */
    private AppCompatTextView _estado_txt_appCompatTextView;
    private AppCompatSpinner _estado_app_compat_spinner;
    private LinearLayout _estado_linearLayout;

    /**
     * The city spinner is refilled from the selected state's city list whenever the state spinner
     * reports a selection.
     */
    private AppCompatTextView _cidade_txt_appCompatTextView;
    private AppCompatSpinner _cidade_app_compat_spinner;
    private LinearLayout _cidade_linearLayout;

    private LinearLayout _cep_linearLayout;
    private TextInputLayout _cep_textInputLayout;
    private TextInputEditText _cep_textInputEditText;

    private LinearLayout _num_linearLayout;
    private TextInputLayout _num_textInputLayout;
    private TextInputEditText _num_textInputEditText;

    private LinearLayout _log_linearLayout;
    private TextInputLayout _log_textInputLayout;
    private TextInputEditText _log_textInputEditText;
    /**
     * Row in the address dialog that opens the map picker, which reports back through
     * onAddressMap.
     */
    private LinearLayout _layout_endereco_ll_add_pin_address;
    //endregion

    //region [atributos]
    private LinearLayout _email_linearLayout;
    private TextInputLayout _email_textInputLayout;
    private TextInputEditText _email_textInputEditText;

    private LinearLayout _telefone_linearLayout;
    private TextInputLayout _telefone_textInputLayout;
    private TextInputEditText _telefone_textInputEditText;

    /**
     * Found in editorEndereco's layout, where the row is hidden every time the dialog opens.
     */
    private LinearLayout _switch_linearLayout;
    private SwitchCompat _switch_switchCompat;

    private LinearLayout _info_add;
    private LinearLayout _info_add_dead;
    private AppCompatTextView _segmento_pdv;
    private AppCompatTextView _segmento_txt_pdv;
    private AppCompatTextView _txt_title_refenrencia_comercial;
    //endregion

    public EditorClientePresenterImpl(Context _context, Activity _activity) {
        // Only stores both references. Everything else is injected later through setters.
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    public RecyclerViewAdapterEditorCliente getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapterEditorCliente adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Only the first non-null lookup is cached. While both sources yield null, later calls
        // repeat the lookup.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        // The fragment fallback applies only once setFragment has been called; with no fragment
        // the result stays null.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getFragment() != null
                    ? getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues()) : null;
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Follows the same two-step lookup as getAreaFuncionalidade: intent extras first, then the
        // fragment arguments.
        if (subFuncionalidade == null)
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        if (subFuncionalidade == null)
            subFuncionalidade = getFragment() != null
                    ? getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues()) : null;
        return subFuncionalidade;
    }

    @Override
    public void view(RecyclerView _recyclerView, SearchView _searchView) {
        this._recyclerView = _recyclerView;
        this._searchView = _searchView;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Cliente getCliente() {
        // A client set through setCliente takes precedence, so the fragment arguments are read
        // only when none was set.
        if (cliente == null)
            cliente = getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());
        return cliente;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public void editor() {
        // Builds a new editor fragment from the area, sub-area and client, each resolved through
        // its lazy getter, and shows it with the manager from fragmentManager().
        EditorClienteFragment fragment = EditorClienteFragment
                .newInstance(getAreaFuncionalidade(), getSubFuncionalidade(), getCliente());
        // The fragment manager must already be injected, or the fragment has nothing to attach to.
        fragment.show(getFragmentManager(), fragment.getTag());
    }

    @Override
    public void fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public EditorClienteFragment getFragment() {
        return fragment;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void legend() {
        // Adds the info entry and the client-edit icon entry to the legend kept by the
        // UtilPresenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ICON_EDICAO_CLIENTE);
    }

    @Override
    public void presenter(UtilPresenter presenterUtil, GoogleApiHelper googleApiHelper) {
        this.presenterUtil = presenterUtil;
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public LatLng getLatLong() {
        // Resetting first means a missing helper or location yields (0.0, 0.0) and never a value
        // left over from an earlier call.
        latitude = 0.0D;
        longitude = 0.0D;
        // The helper's location is read only when it reports that it has one; otherwise the zero
        // pair is returned.
        if (getGoogleApiHelper() != null
                && getGoogleApiHelper().getNLocation().getIsLocation()) {
            latitude = getGoogleApiHelper().getNLocation().getLocation().getLatitude();
            longitude = getGoogleApiHelper().getNLocation().getLocation().getLongitude();
        }
        return new LatLng(latitude, longitude);
    }

    @Override
    public void tipologia(AppCompatTextView _tipologia) {
        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        //endregion

        //region [configurações]
        builder.title("Tipologia");
        // The dialog lists the display strings of the client's typology list, and a tap maps back
        // to the object list by position.
        builder.items(getCliente().getTipologiaList().getStrings());
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Relies on the strings and the objects of the typology list sharing the same
                // order. For example, tapping the third label picks the object at index 2.
                Tipologia tipologia = (Tipologia) ((List) getCliente().getTipologiaList().getObjects()).get(position);
                // Recording the change before update and refresh makes send see it as pending.
                getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                getClienteEdicao().setIdTipologia(tipologia.getIdCodigo());
                getClienteEdicao().update();
                getClienteEdicao().refresh();
                dialog.dismiss();
                // The caller's label is updated only after the record is saved and the dialog
                // closed.
                _tipologia.setText(tipologia.getNome());
            }
        });
        builder.positiveText("Ok");
        //endregion
        builder.show();
    }

    @Override
    public void editorEndereco(final Endereco endereco) {

        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        //endregion

        //region [configurações]

        builder.title(getCliente().getNome());
        // Inflates layout_endereco with scrolling enabled. The views are looked up after build()
        // further down, and the button callbacks read them only when clicked.
        builder.customView(R.layout.layout_endereco, true);
        // Auto-dismiss is off so a failed required-field check keeps the dialog open. Closing
        // happens only through Sair or after the second confirmation.
        builder.autoDismiss(false);

        builder.negativeText("Sair");
        builder.positiveText("Ok");

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        // Ok first checks street, number, state and city through emptyError with the label
        // "obrigatório", and asks for confirmation only when none of them is empty.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog mDialog, @NonNull DialogAction which) {

                //region [atributos]
                boolean isEmptyErro =presenterUtil.emptyError("obrigatório",
                        _log_textInputEditText,
                        _num_textInputEditText,
                        _estado_app_compat_spinner,
                        _cidade_app_compat_spinner);
                //endregion

                //region [config]
                if (!isEmptyErro){
                    // A second confirmation dialog. Only its Ok writes the form back to the
                    // address, so leaving it keeps the form open and nothing is saved.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.title("Alterar dados");
                    builder.content("Desejá realmente alterar o endereço?");
                    builder.negativeText("Sair");

                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });

                    builder.positiveText("Ok");

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // CEP, street, number and neighbourhood are copied as typed. The
                            // complement field is neither prefilled nor saved.
                            endereco.setCEP(_cep_textInputEditText.getText().toString());
                            endereco.setLogradouro(_log_textInputEditText.getText().toString());
                            endereco.setNumero(_num_textInputEditText.getText().toString());
                            endereco.setBairro(_bairro_textInputEditText.getText().toString());

                            // The city comes from the spinner tag and is set only on a selection,
                            // so a null tag keeps the address's current city name and id.
                            if (_cidade_app_compat_spinner.getTag() != null) {
                                Cidade cidade = (Cidade) _cidade_app_compat_spinner.getTag();
                                endereco.setCidade(cidade.getNome());
                                endereco.setIdCidade(cidade.getIdCodigo());
                            }

                            // The state is handled the same way as the city: both its id and its
                            // UF are copied from the tagged Estado.
                            if (_estado_app_compat_spinner.getTag() != null) {
                                Estado estado = (Estado) _estado_app_compat_spinner.getTag();
                                endereco.setIdUf(estado.getIdCodigo());
                                endereco.setUF(estado.getUF());
                            }

                            // The edit record is stamped with the logged-in user, so
                            // setUsuarioLogado must have been called before saving.
                            getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                            getClienteEdicao().setIdUsuario(getUsuarioLogado().getIdUsuario());
                            getClienteEdicao().update();
                            getClienteEdicao().refresh();
                            // The address is saved after the edit record, then refreshed from
                            // storage.
                            endereco.update();
                            endereco.refresh();
                            // Reopens the address list dialog so it shows the saved values.
                            endereco();

                            // Closes the confirmation first, then the form itself.
                            dialog.dismiss();
                            mDialog.dismiss();
                        }
                    });

                    builder.show();
                }
                //endregion
            }
        });

        // Building (not showing) the dialog is what makes findViewById usable on the custom view
        // below.
        final MaterialDialog dialog = builder.build();
        //endregion

        //region [configs]

        _log_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_ll_logradouro);
        // Each assignment replaces the shared field, so onAddressMap and the save handler work on
        // this dialog's views.
        _log_textInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_endereco_text_input_layout_logradouro);
        _log_textInputEditText = (TextInputEditText) dialog.findViewById(R.id.layout_endereco_text_input_edittext_logradouro);

        _num_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_ll_numero);
        _num_textInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_endereco_text_input_layout_numero);
        _num_textInputEditText = (TextInputEditText) dialog.findViewById(R.id.layout_endereco_text_input_edittext_numero);

        _complet_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_cadastro_ll_complemento);
        _complet_textInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_endereco_text_input_layout_complemento);
        _complet_textInputEditText = (TextInputEditText) dialog.findViewById(R.id.layout_endereco_text_input_edittext_complemento);

        _bairro_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_cadastro_ll_bairro);
        _bairro_textInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_endereco_text_input_layout_bairro);
        _bairro_textInputEditText = (TextInputEditText) dialog.findViewById(R.id.layout_endereco_text_input_edittext_bairro);

        _estado_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_cadastro_ll_estado);
        _estado_txt_appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.layout_endereco_appcompat_text_view_txt_estado);
        _estado_app_compat_spinner = (AppCompatSpinner) dialog.findViewById(R.id.layout_endereco_appcompat_text_view_estado);

        _cidade_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_cadastro_ll_cidade);
        _cidade_txt_appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.layout_endereco_appcompat_text_view_txt_cidade);
        _cidade_app_compat_spinner = (AppCompatSpinner) dialog.findViewById(R.id.layout_endereco_appcompat_text_view_cidade);

        _cep_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_cadastro_ll_cep);
        _cep_textInputLayout = (TextInputLayout) dialog.findViewById(R.id.layout_endereco_text_input_layout_cep);
        _cep_textInputEditText = (TextInputEditText) dialog.findViewById(R.id.layout_endereco_text_input_edittext_cep);
        // Formats the CEP input as five digits, a hyphen and three digits while the user types.
        _cep_textInputEditText.addTextChangedListener(MaskEditText.mask(_cep_textInputEditText, "#####-###"));

        _layout_endereco_ll_add_pin_address = (LinearLayout)dialog.findViewById(R.id.layout_endereco_ll_add_pin_address);
        // Opens the map picker centred on getLatLong. Its result arrives in onAddressMap, which
        // fills this dialog's fields.
        _layout_endereco_ll_add_pin_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressMapsFragment addressMapsFragment =
                        AddressMapsFragment.newInstance(onAddressMap, getLatLong());
                addressMapsFragment.show(getFragmentManager(), addressMapsFragment.getTag());
            }
        });
        //region [Adapter estado]
        List<Object> objects = new ArrayList<>();
        // The state list from estadoCidadeList feeds the state spinner, so it must be set before
        // this dialog opens.
        objects.addAll(getEstados());
        BaseAdapterViewAdapter adapterFP  =  new BaseAdapterViewAdapter(getContext(), objects);
        _estado_app_compat_spinner.setAdapter(adapterFP);
        // Preselects the address's state. When no state matches its id, getItemIndexById yields 0
        // and the first state is shown.
        _estado_app_compat_spinner.setSelection(getItemIndexById(objects, endereco.getIdUf()));
        // Choosing a state stores it in the tag, clears the city tag and rebuilds the city spinner
        // from that state's cities.
        _estado_app_compat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Estado estado = (Estado) adapterView.getItemAtPosition(position);
                // The state's city list is reset before it is read for the city spinner.
                estado.resetCidadeList();
                _estado_app_compat_spinner.setTag(estado);
                // Clearing the city keeps a city of the previous state from being saved with the
                // new one until a city is selected.
                _cidade_app_compat_spinner.setTag(null);
                List<Object> objects = new ArrayList<>();
                objects.addAll(estado.getCidadeList());
                // A state with no cities takes the else branch. There the state spinner gets the
                // full state list again and the city spinner is emptied.
                if (!objects.isEmpty()){
                    //region [cidade estado]
                    BaseAdapterViewAdapter adapterTP  =  new BaseAdapterViewAdapter(getContext(), objects);
                    _cidade_app_compat_spinner.setAdapter(adapterTP);
                    // Preselects the address's own city when it belongs to this state, and
                    // otherwise the first city.
                    _cidade_app_compat_spinner.setSelection(getItemIndexById(objects, endereco.getIdCidade()));
                    _cidade_app_compat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Only the city tag is updated; the save handler reads it when Ok is
                            // confirmed.
                            Cidade cidade = (Cidade) adapterView.getItemAtPosition(position);
                            _cidade_app_compat_spinner.setTag(cidade);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    //endregion
                }else {
                    // The adapter checks skip a spinner that has not received an adapter yet.
                    if (_estado_app_compat_spinner.getAdapter() != null){
                        BaseAdapterViewAdapter adapter =(BaseAdapterViewAdapter) _estado_app_compat_spinner.getAdapter();
                        adapter.setObjects(new ArrayList<Object>(getEstados()));
                        adapter.notifyDataSetChanged();
                    }
                    // Here objects is the empty city list, so the city spinner ends up with no
                    // items.
                    if (_cidade_app_compat_spinner.getAdapter() != null){
                        BaseAdapterViewAdapter adapter = (BaseAdapterViewAdapter)_cidade_app_compat_spinner.getAdapter();
                        adapter.setObjects(objects);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //endregion

        _switch_linearLayout = (LinearLayout) dialog.findViewById(R.id.layout_endereco_ll_to);
        // The switch row is found but hidden below, so this dialog never shows it.
        _switch_switchCompat = (SwitchCompat) dialog.findViewById(R.id.layout_endereco_switch);

        //region [status swith]
        _switch_linearLayout.setVisibility(View.GONE);
        //endregion
        if (endereco != null){
            // Prefills the text fields from the stored address before the dialog is shown.
            _log_textInputEditText.setText(endereco.getLogradouro());
            _num_textInputEditText.setText(endereco.getNumero());
            _bairro_textInputEditText.setText(endereco.getBairro());
            _cep_textInputEditText.setText(endereco.getCEP());

            // The address is saved even when only opened, before any edit is confirmed.
            endereco.update();
        }

        //endregion
        dialog.show();
    }

    /**
     * Finds a spinner position by matching the id against Estado or Cidade items, and falls back
     * to position 0. Given states with ids [5, 9], id 9 yields 1, while id 7 or a null id yields
     * 0.
     */
    private int getItemIndexById(List<Object> objects, Integer id){
        // Items of any other type are skipped, so a list mixing types is searched only among its
        // states and cities.
        for (int index = 0; index < objects.size(); index++){
            Object item = objects.get(index);
            if (item instanceof Estado){
                Estado estado = (Estado)item;
                if (estado.getIdCodigo().equals(id))
                    return index;
            }else if (item instanceof Cidade){
                Cidade cidade = (Cidade)item;
                if (cidade.getIdCodigo().equals(id))
                    return index;
            }
        }
        // Spinner callers treat 0 as a default, so an unknown id selects the first item.
        return 0;
    }
    @Override
    public void send() {
        // Only a record already marked ALTERADO is submitted; any other status shows a warning
        // toast and nothing is sent.
        if (getClienteEdicao().getStatus().equals(EnumStatusAlteracao.ALTERADO.getType())){
            this.task = getFragment().getTask();
            // The task comes from the fragment at the moment of sending and gets the fixed code
            // 116 along with the edit record.
            task.execute(116, getClienteEdicao());
        }else
            toast("Não há alteração", TastyToast.WARNING);
    }

    @Override
    public void dialog() {
        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Joins a plain sentence with "Internet." rendered in blue into one styled message.
        CharSequence charSequence = getPresenterUtil().contact(getPresenterUtil().messageStyle("Para alteração dos dados, Será necessário conexão com ",
                null, null, null),
                getPresenterUtil().messageStyle("\"Internet.\"", Color.BLUE, null, null));
        //endregion

        //region [configs]
        builder.title("Conexão");
        builder.content(charSequence);
        builder.positiveText("Recarregar");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
               // Recarregar re-runs the fragment's task and leaves this dialog's closing to the
               // library's default behaviour.
               getFragment().task();
            }
        });
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Sair closes the dialog and also the editor fragment.
                dialog.dismiss();
                getFragment().dismiss();
            }
        });
        //endregion
        builder.show();
    }

    @Override
    public void estadoCidadeList(List<Estado> estados) {
        // Stores the state list for the address dialog's spinners and for onAddressMap.
        this.estados = estados;
    }

    @Override
    public void setClienteEdicao(ClienteEdicao clienteEdicao) {
        this.clienteEdicao = clienteEdicao;
    }

    @Override
    public void dialog(String title, String message) {

        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        //endregion

        //region [configs]
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        // Acknowledging the message also closes the editor fragment, so this overload serves as a
        // terminal message.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The message dialog is dismissed before the fragment.
                dialog.dismiss();
                getFragment().dismiss();
            }
        });
        //endregion

        builder.show();

    }

    @Override
    public ClienteEdicao getClienteEdicao() {
        return clienteEdicao;
    }

    @Override
    public List<Estado> getEstados() {
        return estados;
    }

    @Override
    public void contato() {
        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        //endregion

        //region [configuração]
        setAdapterC(new RecyclerViewAdapterContato(this, getCliente().getContatoList()));
        // Lists the client's contacts through a fresh adapter and offers Adicionar to create new
        // ones.
        builder.title("Contato");
        // The contact adapter is built from the client's contact list just before this call, so
        // each opening shows that list as it is now.
        builder.adapter(getAdapterC(), new LinearLayoutManager(getActivity()));
        builder.positiveText("Ok");
        builder.neutralText("Adicionar");

        // Adicionar opens a second dialog for a phone and an email. The contact list dialog stays
        // open behind it.
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                MaterialDialog.Builder adionarContato = new MaterialDialog.Builder(getActivity());
                adionarContato.title("Novo Contato");
                adionarContato.customView(R.layout.layout_add_contato, true);
                // With auto-dismiss off, the add form closes only from its own Ok or Sair
                // handlers.
                adionarContato.autoDismiss(false);
                adionarContato.positiveText("Ok");
                adionarContato.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        TextInputLayout textInputLayoutEmail = (TextInputLayout) dialog.findViewById(R.id.layout_add_contato_text_input_layout_email);
                        TextInputLayout textInputLayoutTelefone = (TextInputLayout) dialog.findViewById(R.id.layout_add_contato_text_input_layout_telefone);

                        // Each non-empty field becomes its own Contato tied to the client and to
                        // this edit record. A filled phone with an empty email inserts exactly one
                        // TELEFONE contact.
                        if (!textInputLayoutTelefone.getEditText().getText().toString().isEmpty()) {

                            Contato contato = new Contato();
                            contato.setIdCliente(getClienteEdicao().getIdCliente());
                            contato.setClienteEdicaoId(getClienteEdicao().getId());
                            contato.setIdTipoContato(EnumTipoContato.TELEFONE.getType());
                            contato.setDescricao(textInputLayoutTelefone.getEditText().getText().toString());
                            contato.insert();
                            contato.refresh();

                        }
                        // The email is inserted after the phone. Filling both fields gives two
                        // separate contacts.
                        if (!textInputLayoutEmail.getEditText().getText().toString().isEmpty()) {
                            Contato contato = new Contato();
                            contato.setIdCliente(getClienteEdicao().getIdCliente());
                            contato.setIdTipoContato(EnumTipoContato.EMAIL.getType());
                            contato.setClienteEdicaoId(getClienteEdicao().getId());
                            contato.setDescricao(textInputLayoutEmail.getEditText().getText().toString());
                            contato.insert();
                            contato.refresh();
                        }

                        // The record is marked ALTERADO even when both fields were empty and
                        // nothing was inserted.
                        getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                        getClienteEdicao().update();
                        getClienteEdicao().refresh();

                        // Refreshes the list dialog that is still open behind the form.
                        getAdapterC().notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });
                adionarContato.negativeText("Sair");
                adionarContato.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

                MaterialDialog materialDialog = adionarContato.build();
                materialDialog.show();
            }
        });
        //endregion
        getAdapterC().notifyDataSetChanged();
        // builder.show() both shows the dialog and returns it, so the adapter receives the live
        // instance.
        MaterialDialog dialog = builder.show();
        // Hands the shown contact dialog to the adapter after it is on screen.
        getAdapterC().onDismiss(dialog);
    }

    @Override
    public RecyclerViewAdapterContato getAdapterC() {
        return adapterC;
    }

    @Override
    public RecyclerViewAdapterEndereco getAdapterE() {
        return adapterE;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void endereco() {
        //region [atributos]
        if (!getCliente().getEnderecoList().isEmpty()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

            //endregion

            //region [configuração]
            setAdapterE(new RecyclerViewAdapterEndereco(this, getCliente().getEnderecoList()));
            // Built only when the client has at least one address. The adapter is rebuilt from the
            // client's address list on every call.
            builder.title("Endereço");
            builder.adapter(getAdapterE(), new LinearLayoutManager(getActivity()));
            builder.positiveText("Ok");

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            //endregion
            MaterialDialog dialog = builder.show();
            // As with contacts, the adapter receives the dialog that is actually showing.
            getAdapterE().onDismiss(dialog);
        } else {
            // An empty address list shows an info toast and opens no dialog.
            toast("Não há endereço para alteração.", TastyToast.INFO);
        }
    }

    @Override
    public void setAdapterC(RecyclerViewAdapterContato adapterC) {
        this.adapterC = adapterC;
    }

    @Override
    public void setAdapterE(RecyclerViewAdapterEndereco adapterE) {
        this.adapterE = adapterE;
    }

    @Override
    public void dialogR(final AppCompatTextView _responsavel) {

        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        //endregion

        //region [cofiguração]
        builder.title("Responsável");
        // Input length is bounded by inputRange, with a minimum of one character.
        builder.inputRange(1, 0);
        // Auto-dismiss is off, so only Sair and the input callback close the dialog.
        builder.autoDismiss(false);
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        // Prefills the input with the current responsável from the edit record, so the edit record
        // must already be set.
        builder.input("Responsável", getClienteEdicao().getResponsavel(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // The caller's label is updated together with the record, and the record is then
                // marked ALTERADO and saved.
                _responsavel.setText(input.toString());
                getClienteEdicao().setResponsavel(input.toString());
                getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                getClienteEdicao().update();
                getClienteEdicao().refresh();
                dialog.dismiss();
            }
        });
        //endregion
        builder.show();
    }

    @Override
    public void itemView() {
        //region [atributos]
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        //endregion

        //region [config]
        builder.title("Dados do Cliente");
        // Builds a read-only summary as alternating black labels and gray values joined by line
        // breaks. An empty razão social shows "-".
        CharSequence charSequence = getPresenterUtil().contact(
                getPresenterUtil().messageStyle("Nome Fantasia: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(getCliente().getNome(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Razão Social: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(getCliente().getRazaoSocial().isEmpty() ? "-" : getCliente().getRazaoSocial(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Codigo: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(getCliente().getCodigo(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("CNPJ: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(getCliente().getCnpj(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Endereço: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(getCliente().getEndreco(), Color.GRAY, 0, 0.9F));

        // Only an Ok button is added and no callback, so closing is left to the library's default
        // behaviour.
        builder.content(charSequence);
        builder.positiveText("Ok");
        //endregion
        builder.show();

    }

    @Override
    public void setFragment(EditorClienteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void adapter(List<Cliente> clientes) {

        // The first call creates the adapter and sets up the list as a two-column grid. Later
        // calls swap in the new list and redraw.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterEditorCliente(this, clientes));
            getRecyclerView().setHasFixedSize(true);
            // The grid layout manager is set only once, together with the adapter, on the first
            // call.
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Reuses the existing adapter so the list keeps its adapter object across reloads.
            getAdapter().setItemList(clientes);
            getAdapter().notifyDataSetChanged();
        }


        // The query listener is attached on every call and replaces the previous one, so the
        // search box must be set through view() first.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the grid through the adapter's filter.
                getAdapter().getFilter().filter(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

    }

    @Override
    public void toast(String text, int tipo) {
        // Always uses the long duration; the type argument picks the TastyToast style, such as
        // WARNING, INFO or ERROR.
        TastyToast.makeText(getContext(), text, TastyToast.LENGTH_LONG, tipo).show();
    }

    /**
     * Receives the map picker's result. After the user confirms, it fills the fields and spinners
     * of the address dialog built last.
     */
    private OnAddressMap onAddressMap = new OnAddressMap() {
        @Override
        public void addressMap(TreatmentObtarix geocoder) {
            // A true getIsReturn is the failure path and shows the geocoder's message with "Tente
            // novamente".
            if (!geocoder.getIsReturn()) {
                final AddreessMap addreessMap = (AddreessMap) geocoder.getObject();
                // An inactive address also ends with an error toast, and nothing is filled.
                if (addreessMap.isAtivo()) {
                    //region [atributos]
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(EditorClientePresenterImpl.this.getContext());

                    //endregion
                    builder.title("Cadastro Endereço");
                    builder.content("Endereço está correto? " + addreessMap.getAddress());
                    builder.positiveText("Ok");
                    builder.negativeText("Sair");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Null state and city names become empty strings before getReplace
                            // normalises them for the state lookup.
                            String state = EditorClientePresenterImpl.this.getPresenterUtil().getReplace(addreessMap.getState() != null ? addreessMap.getState() : "");
                            String city = EditorClientePresenterImpl.this.getPresenterUtil().getReplace(addreessMap.getCity() != null ? addreessMap.getCity() : "");
                            // Looks up the state matching the normalised state and city names; a
                            // null result means no match.
                            Estado estado = addreessMap.getByLike(state, city);

                            // The text fields and spinners change only when a state is found.
                            // Without a match, an info toast asks the user to try again.
                            if (estado != null) {
                                EditorClientePresenterImpl.this._log_textInputEditText.setText(addreessMap.getThoroughfare());
                                EditorClientePresenterImpl.this._num_textInputEditText.setText(addreessMap.getKnownName());
                                EditorClientePresenterImpl.this._bairro_textInputEditText.setText(addreessMap.getSubLocality());
                                EditorClientePresenterImpl.this._cep_textInputEditText.setText(addreessMap.getPostalCode());

                                // A fresh list of all states is used only to find the matched
                                // state's spinner position.
                                List<Object> objectsE = new ArrayList<>();
                                objectsE.addAll(EditorClientePresenterImpl.this.getEstados());

                                // The tag is set directly, so the save handler gets this state
                                // even before the spinner reports the selection.
                                EditorClientePresenterImpl.this._estado_app_compat_spinner.setTag(estado);
                                // An unknown state id falls back to position 0 through
                                // getItemIndexById.
                                EditorClientePresenterImpl.this._estado_app_compat_spinner.setSelection(getItemIndexById(objectsE, estado.getIdCodigo()));

                                // The first city of the matched state is the one used. Its spinner
                                // position is looked up in the cities the city spinner holds.
                                if (estado.cidadeList != null && !estado.cidadeList.isEmpty()) {
                                    //region [cidade estado]
                                    Cidade cidade = estado.cidadeList.get(0);
                                    List<Object> objectsC = new ArrayList<>();
                                    for (int i = 0; i < EditorClientePresenterImpl.this._cidade_app_compat_spinner.getCount(); i++)
                                        objectsC.add(EditorClientePresenterImpl.this._cidade_app_compat_spinner.getItemAtPosition(i));

                                    EditorClientePresenterImpl.this._cidade_app_compat_spinner.setTag(cidade);
                                    EditorClientePresenterImpl.this._cidade_app_compat_spinner.setSelection(getItemIndexById(objectsC, cidade.getIdCodigo()));
                                    //endregion
                                }
                            } else {
                                EditorClientePresenterImpl.this.toast("Endereço não encontrado, tente novamente.", TastyToast.INFO);
                            }
                            // In both the found and not-found cases, the map picker is closed once
                            // the user confirms.
                            if (addreessMap.getFragment() instanceof AddressMapsFragment) {
                                AddressMapsFragment mapsFragment = (AddressMapsFragment) addreessMap.getFragment();
                                mapsFragment.dismiss();
                            }
                        }
                    });

                    builder.show();
                }else {
                    // Same message format as the failure path below, for an address that came back
                    // inactive.
                    toast(geocoder.getMensagem()+" Tente novamente", TastyToast.ERROR);
                }
            } else {
                // The geocoder's own message is shown with a retry hint, and nothing in the form
                // changes.
                EditorClientePresenterImpl.this.toast(geocoder.getMensagem()+" Tente novamente", TastyToast.ERROR);
            }
                    }

        @Override
        public int describeContents() {
            // Returns 0, meaning the parcel holds no special objects such as file descriptors.
            return 0;
        }

        // Writes nothing, so a parcelled copy of this listener carries no state.
        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }
    };
}
