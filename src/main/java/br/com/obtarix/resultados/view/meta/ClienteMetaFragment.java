/*
 * Shows, in a dialog, the clients of one MetaIndicadorSinteticoUsuario passed in as an argument.
 * newInstance stores the sub-feature and that object in the argument bundle. load builds a
 * ClienteMetaPresenter bound to this fragment, its recycler view and its search view. task then
 * reads the client list back through that presenter and shows either the list or the empty
 * message. The presenter field is assigned only in load, so task depends on load having run first.
 */
package br.com.obtarix.resultados.view.meta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.presenter.ClienteMetaPresenter;
import br.com.obtarix.resultados.presenter.ClienteMetaPresenterImpl;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class ClienteMetaFragment extends AppBaseDialogFragment implements InitMVP, View.OnClickListener {
    private ClienteMetaPresenter presenter;

    /**
     * Whatever reads these arguments back must use the same two EnumKeyExtra keys. Either value
     * may be null, since Bundle.putParcelable accepts null.
     */
    public static ClienteMetaFragment newInstance(SubFuncionalidade subFuncionalidade, MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario) {
        ClienteMetaFragment clienteMetaFragment = new ClienteMetaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        bundle.putParcelable(EnumKeyExtra.META_INDICADOR_SINTETICO_USUARIO.getValues(), metaIndicadorSinteticoUsuario);
        clienteMetaFragment.setArguments(bundle);
        return clienteMetaFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_meta_cliente;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getCircleProgressView();
        super.getRecyclerView();
        super.getTextViewEmpty();

        super.getMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView();
        // With pull-to-refresh disabled, the list shown here changes only when task runs; nothing
        // in this class reloads it.
        super.getPullToRefreshView().setEnabled(false);

        // The fourth status slot becomes an Info button with its counter text hidden, and its
        // clicks are routed to onClick below.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Cliente");
    }

    @Override
    public void load() {
        // getFragment returns this dialog, so the presenter is bound to the fragment and not to
        // the host activity.
        presenter = new ClienteMetaPresenterImpl(getContext(), getFragment());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);

        // These are the same recycler and search views whose visibility task switches later.
        presenter.view(super.getRecyclerView(), super.getSearchView());

        presenter.getMetaIndicadorSinteticoUsuario();
    }

    public DialogFragment getFragment() {
        return ClienteMetaFragment.this;
    }

    @Override
    public void task() {
        // This line throws if load has not run yet, since presenter is still null. An empty list
        // is the one path to the empty-message state.
        List<Cliente> clientes = presenter.getMetaIndicadorSinteticoUsuario().getClientes();

        if (!clientes.isEmpty()) {
            super.getLinearVisible();
            super.getSearchView().setVisibility(View.VISIBLE);
            super.getCircleProgressView().setVisibility(View.GONE);
            super.getRecyclerView().setVisibility(View.VISIBLE);
            super.getTextViewEmpty().setVisibility(View.GONE);


            // The adapter is only filled when there is at least one client; in the empty branch
            // the recycler view stays hidden.
            presenter.adapter(clientes);
        } else {
            super.getLinearVisible();
            super.getSearchView().setVisibility(View.GONE);
            super.getCircleProgressView().setVisibility(View.GONE);
            super.getRecyclerView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only app_bar_default_arc_view closes the dialog. A click from any other view id falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.app_bar_default_arc_view:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // getDialog is null when the fragment is not shown as a dialog, so the check guards the
        // cancel call.
        if (getDialog() != null) {
            getDialog().cancel();
        }
        super.onDestroy();
    }
}
