/*
 * Feeds the home menu grid. Each AreaFuncionalidade in the list becomes one card with an icon and
 * a title, and tapping a card sends the user to the matching screen. onCreateViewHolder inflates
 * the card layout and ViewHolder caches its views; onBindViewHolder fills them and stores the item
 * as the view's tag, which the click listener reads back. On a tap, the item's type id is turned
 * into an EnumTipoFuncionalidade, which then either starts an activity with the item as an extra,
 * delegates to the HomePresenter, launches another installed package, or swaps in a
 * TreatmentFragment. The presenter supplies the context, the login and the icon lookup, so it must
 * be set before any card is bound or tapped.
 */
package br.com.obtarix.menu.view;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.checklist.view.ControleCheckListActivity;
import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.compromisso.view.AgendaCompromissoActivity;
import br.com.obtarix.controle.estoque.subordinado.view.EstoqueSubordinadoActivity;
import br.com.obtarix.cronograma.view.CronogramaActivity;
import br.com.obtarix.dashboardtarefa.view.AcompanhamentoTarefaActivity;
import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.dizai.view.DizAiActivity;
import br.com.obtarix.documento.view.SignetureDocumentActivity;
import br.com.obtarix.epi.view.EpiActivity;
import br.com.obtarix.facilites.FacilitesAreaListActivity;
import br.com.obtarix.hunter.view.HunterListActivity;
import br.com.obtarix.menu.presenter.HomePresenter;
import br.com.obtarix.metodologia.view.MetodologiaActivity;
import br.com.obtarix.pdvideal.view.IdealActivity;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.ponto.PontoActivity;
import br.com.obtarix.processo.view.ProcessoActivity;
import br.com.obtarix.ranking.view.RankingActivity;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoListActivity;
import br.com.obtarix.relogioponto.RelogioPontoActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.treatment.TreatmentFragment;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.voc.view.VocClienteActivity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterHome extends RecyclerView.Adapter<RecyclerViewAdapterHome.ViewHolder>  {

    /**
     * Used both when binding (icon resource lookup) and on every click. The click listener reads
     * this field when it fires, not when it is created, so a presenter set later through
     * setPresenter is the one that gets used.
     */
    private HomePresenter presenter;
    /**
     * Backing list for the grid. onBindViewHolder indexes straight into it by position, and its
     * size is the item count, so the list must not be null by the time the RecyclerView asks for
     * the count.
     */
    private List<AreaFuncionalidade> areaFuncionalidades;


    /**
     * Stores both references exactly as given; neither is checked for null here.
     */
    public RecyclerViewAdapterHome(HomePresenter presenter, List<AreaFuncionalidade> areaFuncionalidades) {
        this.presenter = presenter;
        this.areaFuncionalidades = areaFuncionalidades;
    }

    /**
     * Replacing the presenter also changes the behaviour of cards that are already bound, because
     * their listeners look the field up at click time.
     */
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;

    }
    public HomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerViewAdapterHome.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_menu_avaliacao, parent, false);

        return new RecyclerViewAdapterHome.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterHome.ViewHolder holder, final int position) {

        // The RecyclerView supplies position in the range 0 to getItemCount() - 1 of whichever
        // list is currently held.
        final AreaFuncionalidade areaFuncionalidade = areaFuncionalidades.get(position);

        final AplicativoEmbarcado aplicativoEmbarcado = areaFuncionalidade.getAplicativoEmbarcado();

        // When the item carries an embedded app, that app's name and icon replace the feature's
        // own text and type icon.
        if(aplicativoEmbarcado != null){

            // The remote icon is used only when the string is non-null and non-empty, and Picasso
            // shows the placeholder mipmap while it loads. A null or empty icon string falls back
            // to the local drawable chosen from the item's area type id.
            if(aplicativoEmbarcado.getIcone() != null  && !aplicativoEmbarcado.getIcone().isEmpty()){
                Picasso.get().load(aplicativoEmbarcado.getIcone())
                        .placeholder(R.mipmap.btn_atendimento).into(holder._image);
            }else{
                holder._image
                        .setImageResource(this.presenter.getPresenterUtil()
                                .getIntResArea(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            }
            holder._title.setText(aplicativoEmbarcado.getNome());
        }else {
            // With no embedded app, the title is the feature text and the icon always comes from
            // the local per-type resource.
            holder._title.setText(areaFuncionalidade.getFuncionalidade());
            holder._image.setImageResource(this.presenter.getPresenterUtil()
                    .getIntResArea(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        }

        // The item is stored on the view so the listener can read back the item currently shown.
        // Holders are recycled, and both the tag and the listener are reset on every bind, so a
        // reused card never opens the item it showed before.
        holder.itemView.setTag(areaFuncionalidade);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaFuncionalidade _areaFuncionalidade = (AreaFuncionalidade) v.getTag();
                // The tapped item is handed to the presenter before any routing, so it is already
                // in place when any presenter method below runs.
                presenter.setAreaFuncionalidade(_areaFuncionalidade);
                EnumTipoFuncionalidade enumTipoFuncionalidade =
                        EnumTipoFuncionalidade.type(_areaFuncionalidade.getIdTipoAreaFuncionalidade());

                // A type id with no enum value yields null and goes to the else branch at the end,
                // which gives the same result as PADRAO.
                if(enumTipoFuncionalidade != null){
                    Intent intent;
                    // Most cases follow one pattern: an explicit Intent to a screen, carrying the
                    // whole item under the AREA_FUNCIONALIDADE key. Several types share a target
                    // by grouping their case labels.
                    switch (enumTipoFuncionalidade){
                        // These four types share one sub-feature screen and differ only in the
                        // item passed as the extra.
                        case REPOSITORIO:
                        case TREINAMENTO:
                        case MEUS_RESULTADOS:
                        case PEDIDO:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            // Every activity start goes through the presenter's context, so that
                            // context must still be usable at the moment the card is tapped.
                            presenter.getContext().startActivity(intent);
                            break;
                        case HUNTER:
                            intent = new Intent(presenter.getContext(), HunterListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case CHECK_LIST:
                            intent = new Intent(presenter.getContext(), ControleCheckListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case DASHBOARD:
                        case MARKET_PLACE:
                        case INCENTIVO:
                            // With no embedded app, getIsURL chooses between the presenter's web
                            // view and its package handling for the item. With an embedded app,
                            // forPackageOrWebView is called instead. Both paths leave the switch,
                            // since the break inside the else and the break after the if each end
                            // the case.
                            if (_areaFuncionalidade.getAplicativoEmbarcado() == null) {
                                if (_areaFuncionalidade.getIsURL()) {
                                    presenter.webView();
                                } else {
                                    presenter.pack(_areaFuncionalidade);
                                }
                            } else {
                                presenter.forPackageOrWebView();
                                break;
                            }
                        break;
                        case PONTO_ELETRONICO:
                            intent = new Intent(presenter.getContext(),
                                    PontoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case SOLICITACAO:
                            intent = new Intent(presenter.getContext(),
                                    SolicitacaoListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case ROTEIRO:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case COACHING:
                            intent = new Intent(presenter.getContext(),
                                    CoachingActivty.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PESQUISA:
                            intent = new Intent(presenter.getContext(),
                                    LocalPesquisaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            // Besides the item, the search screen receives the CHECK_IN type code
                            // under the INTEGER key. VOC below passes the same pair to its own
                            // screen.
                            intent.putExtra(EnumKeyExtra.INTEGER.getValues(),
                                    EnumTypeCheck.CHECK_IN.getType());
                            presenter.getContext().startActivity(intent);
                            break;
                        case SCORE:
                            intent = new Intent(presenter.getContext(),
                                    RankingActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case ATENDIMENTO:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.atendimento.view.AtendimentoListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PONTO_EQUIPE:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.apontamento.view.ApontamentoSubordinadoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case LOGISTICA_OP:
                        // LOGISTICA_OP and PROCESSO open the same process screen with the same
                        // extra.
                        case PROCESSO:
                            intent = new Intent(presenter.getContext(),
                                    ProcessoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case LOGISTICA:
                            intent = new Intent(presenter.getContext(),
                                    EstoqueSubordinadoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case VOC:
                            intent = new Intent(presenter.getContext(),
                                    VocClienteActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            intent.putExtra(EnumKeyExtra.INTEGER.getValues(),
                                    EnumTypeCheck.CHECK_IN.getType());
                            presenter.getContext().startActivity(intent);
                            break;
                        case DIZ_AI:
                            intent = new Intent(presenter.getContext(),
                                    DizAiActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case LEAD:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.lead.view.LeadActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PERFORMANCE:
                            intent = new Intent(presenter.getContext(),
                                    br.com.obtarix.performace.view.PerformanceClienteActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case FACILITIES:
                            intent = new Intent(presenter.getContext(),
                                    FacilitesAreaListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case METODOLOGIA:
                            intent = new Intent(presenter.getContext(),
                                    MetodologiaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PLANO_AULA:
                            intent = new Intent(presenter.getContext(),
                                    PlanoAulaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case RELOGIO_PONTO:
                            intent = new Intent(presenter.getContext(),
                                    RelogioPontoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PDV_IDEAL:
                            intent = new Intent(presenter.getContext(),
                                    IdealActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case EPI:
                            intent = new Intent(presenter.getContext(),
                                    EpiActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case SERVICOS:
                            intent = new Intent(presenter.getContext(),
                                    CronogramaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case DOCUMENTOS:
                            intent = new Intent(presenter.getContext(),
                                    SignetureDocumentActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PESQUISA_ONLINE:
                            intent = new Intent(presenter.getContext(),
                                    RelatorioAvaliacaoListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case ACOMPANHAMENTO_TAREFAS:
                            intent = new Intent(presenter.getContext(),
                                    AcompanhamentoTarefaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case APLICATIVO_EXTERNO:
                            // Launches another installed app by its package name instead of an
                            // in-app screen. With no embedded app there is no package to launch,
                            // so the break inside the if is skipped and the toast with the feature
                            // text runs instead.
                            final AplicativoEmbarcado aplicativoEmbarcado = _areaFuncionalidade.getAplicativoEmbarcado();
                            if(aplicativoEmbarcado != null){
                                try{
                                    // getLaunchIntentForPackage returns null when the package has
                                    // no launchable activity, and the else branch treats that case
                                    // as the app not being installed.
                                    Intent LaunchIntent  =   presenter.getContext().getPackageManager()
                                            .getLaunchIntentForPackage(aplicativoEmbarcado.getNomePacote());
                                    if(LaunchIntent != null){
                                        // The launch intent is turned into a plain-text
                                        // ACTION_SEND. It carries the login key and password under
                                        // the app's own extra keys and the key again as
                                        // EXTRA_TEXT, so the receiving app gets the current login.
                                        LaunchIntent.setAction(Intent.ACTION_SEND);;
                                        LaunchIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                        LaunchIntent.setType("text/plain");
                                        LaunchIntent.putExtra(EnumKeyExtra.INTENT_DATA_LOGIN.getValues(),
                                                presenter.getLogin().getKey());
                                        LaunchIntent.putExtra(EnumKeyExtra.INTENT_DATA_SENHA.getValues(),
                                                presenter.getLogin().getPassword());
                                        LaunchIntent.putExtra(Intent.EXTRA_TEXT,
                                                presenter.getLogin().getKey());
                                        presenter.getContext().startActivity(LaunchIntent);
                                    }else {
                                        // App not installed: open its store page
                                        try {
                                            presenter.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id="
                                                            + aplicativoEmbarcado.getNomePacote())));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            // This branch is reached when no activity handles the
                                            // market scheme; it opens the same store listing
                                            // through its web address.
                                            presenter.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                                            + aplicativoEmbarcado.getNomePacote())));
                                        }
                                    }
                                }catch (Exception e){
                                    // Any exception thrown while building or starting the launch
                                    // intent ends up here, including one from getLogin. It falls
                                    // back to the same store attempt: the market scheme first,
                                    // then the web store page if no activity handles that scheme.
                                    try {
                                        presenter.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id="
                                                        + aplicativoEmbarcado.getNomePacote())));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        presenter.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + aplicativoEmbarcado.getNomePacote())));
                                    }
                                }
                                // Ends the case here so the toast below runs only when the item
                                // has no embedded app.
                                break;
                            }
                            presenter.toast(_areaFuncionalidade.getFuncionalidade(), 6);
                            break;
                        case PET:
                            // PET opens the same check-list screen as CHECK_LIST with the same
                            // extra, so the two differ only in the item's own data.
                            intent = new Intent(presenter.getContext(),
                                    ControleCheckListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case AGENDA_HIERARQUIA:
                            intent = new Intent(presenter.getContext(),
                                    AgendaCompromissoActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), _areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case PADRAO:
                        // PADRAO and any type not listed above replace the home content with a
                        // TreatmentFragment through the home fragment instead of starting an
                        // activity.
                        default:
                            presenter.getHomeFragment().transaction(TreatmentFragment.instance(0));
                            break;
                    }
                }else {
                    // Same fallback as PADRAO, used for type ids the enum does not recognise.
                    presenter.getHomeFragment().transaction(TreatmentFragment.instance(0));
                }

            }

        });
    }

    @Override
    public int getItemCount()
    {
        // Reads the size of whichever list is currently held; an empty list shows no cards.
        return areaFuncionalidades.size();
    }


    /**
     * Swaps the backing list. getItemCount and onBindViewHolder read whichever list was set last;
     * this method itself sends no change notification to the RecyclerView.
     */
    public void setItemList(List<AreaFuncionalidade> areaFuncionalidades){
        this.areaFuncionalidades = areaFuncionalidades;
    }


    /**
     * Looks up the card's three child views once per inflated card, so each later bind only sets
     * values on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView _title;
        ImageView _image;
        CardView _itemMenu;

        ViewHolder(View itemView) {
            super(itemView);
            // These ids come from item_recycler_adapter_menu_avaliacao. If the layout lacks one,
            // the matching field is null, and binding fails when it sets the title or image.
            _title = (TextView) itemView.findViewById(R.id.item_adapter_menu_avaliacao_title);
            _image = ( ImageView ) itemView.findViewById(R.id.item_adapter_menu_avaliacao_image);
            _itemMenu = (CardView) itemView.findViewById(R.id.item_adapter_menu_avaliacao_card_view);
        }
    }

}
