/*
 * Presenter behind the subordinate list. It lazily reads parcelable records (area, evaluation,
 * form, client, client evaluation) from the hosting activity's intent and caches them in fields.
 * It then packs them into intents for QuestionarioCoachingActivty. The activity injects the
 * recycler view through view, the logged user through objs and the helper presenter through
 * presenters. adapter, team and legend dereference those fields, so the injections must happen
 * first. Rows ask getAvaliacaoClienteQuestionario whether a subordinate already has a saved
 * answer.
 */
package br.com.obtarix.pesquisa.view.ideal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.ideal.view.IdealActivity;
import br.com.obtarix.pesquisa.view.ideal.view.RecyclerViewAdapterSubordinadoPDVIdeal;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class IdealPresenterImpl implements IdealPresenter {

    /**
     * Used to build intents and the layout manager, and handed to the adapter for string lookups.
     */
    private Context _context;
    /**
     * Source of the intent extras read by the lazy getters below.
     */
    private Activity _activity;

    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private Cliente cliente;
    private AvaliacaoCliente avaliacaoCliente;
    private UtilPresenter presenterUtil;
    /**
     * Null until the first adapter call; that null check decides between first-time setup and a
     * data refresh.
     */
    private RecyclerViewAdapterSubordinadoPDVIdeal adapter;
    /**
     * Set by view; must be non-null before adapter first runs, because setup calls methods on it.
     */
    private RecyclerView _recyclerView;
    /**
     * Set by objs; getSubordinadoFake reads six fields from it, so it must be non-null before team
     * is called.
     */
    private UsuarioLogado usuarioLogado;
    private Questionario questionario;
    private IdealActivity idealActivity;
    private PesquisaTask task;

    public IdealPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the intent and cached. If the extra is absent the field stays null, and
        // the intent is read again on every call. The other intent getters follow the same
        // pattern.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = _activity.getIntent()
                    .getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = _activity.getIntent()
                    .getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = _activity.getIntent()
                    .getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = _activity.getIntent()
                    .getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = _activity.getIntent()
                    .getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void legend() {
        // Passes four legend entries to the helper. Throws if presenters has not yet supplied
        // presenterUtil.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.DELETE,
                EnumItemLegenda.ITEM_INTERNO, EnumItemLegenda.ITEM_CONCORRENTE);
    }

    @Override
    public void presenters(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void team() {
        // The subordinate extra is built from the logged user. The form type is POS_PDV_IDEAL,
        // whereas startActivity sends a chosen subordinate with PESQUISA_PDV_IDEAL.
        Intent intent = new Intent(this.getContext(), QuestionarioCoachingActivty.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), this.getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), this.getCliente());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), this.getSubordinadoFake());
        intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), this.getAvaliacaoCliente());
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.POS_PDV_IDEAL.getValue());
        this.getContext().startActivity(intent);
    }

    /**
     * Builds a new Subordinado carrying the logged user's user id, role id, name, id, role and
     * image. The questionnaire screen therefore receives the same extra type as for a real
     * subordinate.
     */
    private Subordinado getSubordinadoFake() {
        Subordinado subordinado = new Subordinado();
        subordinado.setIdUsuario(this.getUsuarioLogado().getIdUsuario());
        subordinado.setIdCargo(this.getUsuarioLogado().getIdCargo());
        subordinado.setNome(this.getUsuarioLogado().getNome());
        subordinado.setId(this.getUsuarioLogado().getId());
        subordinado.setCargo(this.getUsuarioLogado().getCargo());
        subordinado.setImagem(this.getUsuarioLogado().getImagem());
        return subordinado;
    }

    @Override
    public void adapter(List<Subordinado> subordinados) {
        // First call: the list is set to fixed size, given a vertical LinearLayoutManager and
        // attached to the new adapter. This dereferences _recyclerView, so view must have been
        // called.
        if (adapter == null) {
            adapter = new RecyclerViewAdapterSubordinadoPDVIdeal(this, subordinados);
            _recyclerView.setHasFixedSize(true);
            _recyclerView.setLayoutManager(new LinearLayoutManager(this._context));
            _recyclerView.setAdapter(adapter);
        } else {
            // Later calls swap the adapter's list and redraw every row, because setItemList does
            // not notify by itself.
            adapter.setItemList(subordinados);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerViewAdapterSubordinadoPDVIdeal getAdapter() {
        return adapter;
    }

    @Override
    public void toast(String message, int status) {
    }

    @Override
    public void view(RecyclerView recyclerView) {
        _recyclerView = recyclerView;
    }

    @Override
    public void startActivity(Subordinado subordinado) {
        Intent intent = new Intent(this.getContext(), QuestionarioCoachingActivty.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), this.getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), this.getCliente());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
        intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), this.getAvaliacaoCliente());
        // Marks the questionnaire as the PESQUISA_PDV_IDEAL form, the same type
        // getAvaliacaoClienteQuestionario queries, so answers saved here turn the row's icon to
        // done.
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.PESQUISA_PDV_IDEAL.getValue());
        this.getContext().startActivity(intent);
    }

    @Override
    public void objs(IdealActivity idealActivity, UsuarioLogado usuarioLogado) {
        this.idealActivity = idealActivity;
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Subordinado subordinado) {
        // Queries saved answers by the subordinate's user id, the PESQUISA_PDV_IDEAL form type,
        // the area type id and the client code. This requires non-null area and client extras.
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionario =
                AvaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarios(subordinado.getIdUsuario(),
                        EnumTipoFormulario.PESQUISA_PDV_IDEAL.getValue(),
                        this.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), this.getCliente().getIdCodigo());
        // Only the first match counts; an empty result returns null, which the adapter treats as
        // not answered.
        return !avaliacaoClienteQuestionario.isEmpty() ? avaliacaoClienteQuestionario.get(0) : null;
    }

    @Override
    public IdealActivity getActivtty() {
        return idealActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }
}
