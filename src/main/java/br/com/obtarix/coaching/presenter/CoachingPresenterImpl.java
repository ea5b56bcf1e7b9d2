/*
 * Implements the coaching presenter on top of the hosting activity. The subordinate list, its
 * search box and the dialogs all feed user picks back here. Each pick becomes either a numbered
 * background call on the activity's CoachingTask or an Intent that opens the questionnaire, the
 * local check-in or the detail screen. The context, the activity, the cached functional area, the
 * logged-in user and the two adapters are held as fields and shared by every method. The setters
 * and view() must run before the methods that read those fields.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.model.EnumTipoIndicadorAvaliacaoImagem;
import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingSubordinado;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterHistoricoAvaliacaoCoaching;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterHistoricoUltimoCoaching;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterNivelCoaching;
import br.com.obtarix.coaching.view.feedback.view.DetalheCoachingActivity;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class CoachingPresenterImpl implements CoachingPresenter {
    /**
     * Set through setUsuarioLogado. The revisit cleanup and the coaching-history dialog read its
     * ids, so it must be assigned before those run.
     */
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;
    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private CoachingActivty coachingActivty;
    private RecyclerViewAdapterCoachingSubordinado adapter;
    private RecyclerViewAdapterNivelCoaching adapterNivel;
    private Integer avaliacao;
    private Subordinado subordinado;
    /**
     * Holds the most recent task fetched by hLoad or by the history dialog's callback. Other
     * methods use a local task variable instead.
     */
    private CoachingTask task;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;

    public CoachingPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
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
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The area is read from the launching Intent only once and then cached. If the extra is
        // absent, getParcelableExtra gives null, so the lookup repeats on every call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        _recyclerView = recyclerView;
        _searchView = searchView;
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
    public void setClass(CoachingActivty coachingActivty) {
        this.coachingActivty = coachingActivty;
    }

    @Override
    public CoachingActivty getSuper() {
        return coachingActivty;
    }

    @Override
    public void adapter(List<Subordinado> subordinados) {
        // The first call builds the adapter and configures the RecyclerView. Later calls only swap
        // the list into the existing adapter and refresh it, so the layout manager is never set
        // twice.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterCoachingSubordinado(this, subordinados));

            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(subordinados);
            getAdapter().notifyDataSetChanged();
        }

        // A new listener replaces the previous one on each call. Every keystroke filters the
        // adapter's current list, and returning false leaves the SearchView's default handling in
        // place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });

        getAdapter().setOnItemSelection(new RecyclerViewAdapterCoachingSubordinado.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // Tapping a subordinate asks the activity's task to run call 313 with the current
                // area and that subordinate. The Subordinado cast assumes the adapter only emits
                // Subordinado items.
                Subordinado subordinado = (Subordinado) object;
                CoachingTask task = getSuper().getTask();
                task.execute(313, getAreaFuncionalidade(), subordinado);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerViewAdapterCoachingSubordinado adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterCoachingSubordinado getAdapter() {
        return adapter;
    }

    @Override
    public void toast(String message, int type) {
        // The type must be one of TastyToast's style constants, such as TastyToast.INFO as used in
        // startAction. The toast always shows for the long duration.
        TastyToast.makeText(_context, message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void legend() {
        // The helper presenter and the spotlight presenter must both be set before this runs,
        // since it passes every legend item through them.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(),
                EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.HISTORICO_DE_OBSERVACAO_COACHING,
                EnumItemLegenda.HISTORICO_DO_COACHING,
                EnumItemLegenda.FAROL_GREEN_COACHING_USUARIO,
                EnumItemLegenda.FAROL_YELLOW_COACHING_USUARIO,
                EnumItemLegenda.FAROL_RED_COACHING_USUARIO,
                EnumItemLegenda.STATUS_COACHING_REALIZADO,
                EnumItemLegenda.STATUS_COACHING_PEND,
                EnumItemLegenda.STATUS_COACHING_ENVIADO,
                EnumItemLegenda.STATUS_COACHING_NEXT,
                EnumItemLegenda.ITEM_SELECAO,
                EnumItemLegenda.FLOAT_MENU);
    }

    @Override
    public void hLoad(String title, EnumTipoHistorico type, Subordinado subordinado) {
        // The task is saved in the shared field before running call 39 with the history type code,
        // the subordinate's user id and the dialog title.
        task = getSuper().getTask();
        task.execute(39, type.getType(), subordinado.getIdUsuario(), title);
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void startDetalheCoaching(AvaliacaoRetorno avaliacaoRetorno, Subordinado subordinado, HistoricoUltimoCoaching historicoUltimoCoaching) {
        // Passes the area, the evaluation result, the subordinate and the history entry as Intent
        // extras. These types must be Parcelable or Serializable for putExtra to accept them.
        Intent intent = new Intent(getContext(), DetalheCoachingActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.AVALIACAO_RETORNO.getValues(), avaliacaoRetorno);
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
        intent.putExtra(EnumKeyExtra.HISTORICO_ULTIMO_COACHING.getValues(), historicoUltimoCoaching);
        getContext().startActivity(intent);
    }

    @Override
    public void dialogNivel(List<Subordinado> subordinadosNivel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Subordinados");
        builder.customView(R.layout.layout_dialog_search, EnumTrueFalse.FALSE.isValue());
        builder.positiveText("Sair");

        MaterialDialog _dialog = builder.build();

        if (_dialog.getCustomView() != null) {
            // These locals shadow the screen's own RecyclerView and SearchView fields, so the
            // dialog's widgets never replace the main list's widgets. The wiring only happens when
            // the custom layout was inflated.
            final RecyclerView _recyclerView = (RecyclerView) _dialog.getCustomView().findViewById(R.id.layout_dialog_recycler_view);
            final SearchView _searchView = (SearchView) _dialog.getCustomView().findViewById(R.id.layout_dialog_search);
            // Each call replaces the stored level adapter. getAdapterNivel and the search filter
            // then always refer to the latest dialog.
            setAdapterNivel(new RecyclerViewAdapterNivelCoaching(getPresenterUtil(), getAreaFuncionalidade(), subordinadosNivel));

            getAdapterNivel().setOnItemSelection(new RecyclerViewAdapterNivelCoaching.OnItemSelection() {
                @Override
                public void onRealizar(Object object) {
                    startAction((Subordinado) object);
                }

                @Override
                public void onSubordinados(Object object) {
                    // Drilling into a subordinate's own team reuses task call 313, the same call
                    // the main list uses, so both paths load the data the same way.
                    Subordinado subordinado = (Subordinado) object;
                    CoachingTask task = getSuper().getTask();
                    task.execute(313, getAreaFuncionalidade(), subordinado);
                }

                @Override
                public void onHload(String title, EnumTipoHistorico type, Subordinado subordinado) {
                    hLoad(title, type, subordinado);
                }

                @Override
                public void onHloadUltimoCoaching(Subordinado subordinado) {
                    hLoadUltimoCoaching(subordinado);
                }
            });

            _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            _recyclerView.setAdapter(getAdapterNivel());

            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    getAdapterNivel().getFilter().filter(newText);
                    return false;
                }
            });
        }

        _dialog.show();
    }

    @Override
    public void setAdapterNivel(RecyclerViewAdapterNivelCoaching adapter) {
        this.adapterNivel = adapter;
    }

    @Override
    public void dialogReturn(String title, String mensagem) {
        // Shows a one-button message; the Ok button just closes it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(mensagem);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void dialogHistoricoUltimoCoaching(List<HistoricoUltimoCoaching> historicoUltimoCoachings, Subordinado subordinado) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Adapter over the previous coaching sessions. Its onStart callback runs task call 239
        // with the picked entry, the logged-in user's company id and the subordinate captured from
        // this method's argument.
        RecyclerViewAdapterHistoricoUltimoCoaching historicoUltimoCoaching = new RecyclerViewAdapterHistoricoUltimoCoaching(this, historicoUltimoCoachings);

        historicoUltimoCoaching.setOnItemSelection(new RecyclerViewAdapterHistoricoUltimoCoaching.OnItemSelection() {
            @Override
            public void onStart(Object object) {
                HistoricoUltimoCoaching historicoUltimoCoaching = (HistoricoUltimoCoaching) object;
                task = getSuper().getTask();
                task.execute(239, historicoUltimoCoaching, getUsuarioLogado().getIdEmpresa(), subordinado);
            }
        });

        builder.title("Histórico Coaching");
        builder.adapter(historicoUltimoCoaching, new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void hLoadUltimoCoaching(Subordinado subordinado) {
        // Runs task call 331 for the subordinate. This is the load path that can end in
        // dialogHistoricoUltimoCoaching.
        CoachingTask task = getSuper().getTask();
        task.execute(331, subordinado);
    }

    @Override
    public RecyclerViewAdapterNivelCoaching getAdapterNivel() {
        return adapterNivel;
    }

    @Override
    public void startAction(Subordinado subordinado) {
        // The evaluation is looked up by the area's type id. The checks are ordered: a sent
        // evaluation offers a revisit even if it is also finalized, a finalized one only shows a
        // toast, and an incomplete one reopens the form. If none of the three flags is set, no
        // action is taken. With no evaluation at all, a new session starts.
        Avaliacao avaliacao = subordinado.getAvaliacao(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        if (avaliacao != null) {
            if (avaliacao.isSend()) {
                revisita(subordinado);
            } else if (avaliacao.isFinalized()) {
                toast("Item já finalizado.", TastyToast.INFO);
            } else if (avaliacao.isIncomplete()) {
                startActivity(subordinado);
            }
        } else {
            startActivity(subordinado);
        }
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void historicos(List<HistoricoAvaliacao> historicoAvaliacaoList, String title) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        RecyclerViewAdapterHistoricoAvaliacaoCoaching adapter = new RecyclerViewAdapterHistoricoAvaliacaoCoaching(this, historicoAvaliacaoList);
        builder.title(title);
        builder.adapter(adapter, new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void revisita(final Subordinado subordinado) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Coaching");
        builder.content("Desejá realizar um novo coaching?");
        // The subordinate travels as the dialog tag, and the positive callback reads it back from
        // the dialog rather than from the method parameter.
        builder.tag(subordinado);
        builder.positiveText("Sim");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Subordinado subordinado = (Subordinado) dialog.getTag();
                // Deletes the stored evaluation bottom-up so no child row outlives its parent. For
                // each questionnaire, its images go first, then the questionnaire. For each
                // client, its questionnaire items go first, then the client's questionnaires, then
                // its images, then the client. Next come the area's images linked to the logged-in
                // user and this subordinate, and finally the evaluation itself.
                Avaliacao avaliacao = subordinado.getAvaliacao(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacao != null) {
                    avaliacao.resetAvaliacaoQuestionarioList();
                    List<AvaliacaoQuestionario> avaliacaoQuestionarios = avaliacao.getAvaliacaoQuestionarioList();
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        List<AvaliacaoImagem> avaliacaoImagems = avaliacaoQuestionario.getAvaliacaoImagemList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }

                    List<AvaliacaoCliente> avaliacaoClientes = avaliacao.getAvaliacaoClienteList();
                    for (AvaliacaoCliente avaliacaoCliente : avaliacaoClientes) {
                        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                avaliacaoClienteQuestionarioItem.delete();
                            }
                            avaliacaoClienteQuestionario.delete();
                        }

                        List<AvaliacaoImagem> avaliacaoImagems = avaliacaoCliente.getAvaliacaoImagemList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoCliente.delete();
                    }

                    // Images are matched by superior id, subordinate id and the two indicator
                    // types SUPERIOR and SUBORDINADO, so this requires setUsuarioLogado to have
                    // run.
                    List<AvaliacaoImagem> avaliacaoImagems = getAreaFuncionalidade().getAvaliacaoImagems(getUsuarioLogado().getIdUsuario(), subordinado.getIdUsuario(),
                            EnumTipoIndicadorAvaliacaoImagem.SUPERIOR.getType(), EnumTipoIndicadorAvaliacaoImagem.SUBORDINADO.getType());
                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                        avaliacaoImagem.delete();
                    }
                    avaliacao.delete();
                }
                // The activity reloads after a Yes whether or not an evaluation existed, so the
                // list reflects the deletion.
                getSuper().task();
            }
        });

        builder.negativeText("Não");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Subordinado getSubordinado() {
        return subordinado;
    }

    @Override
    public void startActivity(Subordinado subordinado) {
        // A subordinate flagged as pre opens the questionnaire with the pre-coaching form type.
        // Otherwise the local screen opens as a check-in with the coaching form type. Both carry
        // the area and the subordinate.
        if (subordinado.isPre()) {
            Intent intent = new Intent(getContext(), QuestionarioCoachingActivty.class);

            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.PRE_COACHING.getValue());
            intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), LocalCoachingActivity.class);

            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            intent.putExtra(EnumKeyExtra.TYPE_POINT.getValues(), EnumTypeCheck.CHECK_IN.getType());
            intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.COACHING.getValue());
            intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
            getContext().startActivity(intent);
        }
    }

    @Override
    public List<String> value(List<Subordinado> subordinados) {
        List<String> values = new ArrayList<>();
        // The result has one name per subordinate, in input order, and an empty input gives an
        // empty list.
        for (Subordinado subordinado : subordinados) {
            values.add(subordinado.getNome());
        }
        return values;
    }

    @Override
    public String title(List<Subordinado> subordinados) {
        // Uses the first subordinate's job title as the heading, on the assumption that the list
        // shares one level. An empty list gets the fixed "Subordinados -" label; a null list would
        // throw.
        return !subordinados.isEmpty() ? subordinados.get(0).getCargo() : "Subordinados -";
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }
}
