/*
 * Binds a list of SubFuncionalidade items to grid cells and turns a tap on a cell into the launch
 * of the matching screen. Each cell shows the item's name and an icon that the presenter picks
 * from the item's type id. A tap stamps the item's time, maps its type id to an
 * EnumTipoSubFuncionalidade and starts the activity for that type, passing the item along as an
 * extra. The presenter supplies the Context used for launching, the date format, the icon lookup
 * and the error toast, so it must be fully set up before the adapter is built.
 */
package br.com.obtarix.subfluxo.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.pedido.view.aprovacaopedido.AprovacaoPedidoListActivity;
import br.com.obtarix.pedido.view.cliente.PedidoClienteListActivity;
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.pedido.view.produto.PedidoProdutoActivity;
import br.com.obtarix.pedido.view.remuneracaovariavel.RemuneracaoVariavelActivity;
import br.com.obtarix.pedido.view.verba.VerbaPedidoActivity;
import br.com.obtarix.resultados.view.apuracao.ApuracaoActivity;
import br.com.obtarix.resultados.view.contribuicaoes.MinhasContribuicaoActivity;
import br.com.obtarix.resultados.view.efetividade.EfetividadeActivity;
import br.com.obtarix.resultados.view.meta.MetaHierarquiaActivity;
import br.com.obtarix.resultados.view.performance.PerformanceHierarquiaActivity;
import br.com.obtarix.resultados.view.timeline.TimeLineActivity;
import br.com.obtarix.subfluxo.presenter.FluxoSubFuncionalidadePresenter;
import br.com.obtarix.treinamento.view.ApoioActivity;
import br.com.obtarix.treinamento.view.LearningActivity;
import br.com.obtarix.treinamento.view.RepositorioActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RecyclerViewAdapterSubFuncionalidade extends RecyclerView.Adapter<RecyclerViewAdapterSubFuncionalidade.ViewHolder> {

    /**
     * Looks up the title and image views once per inflated cell, so binding a recycled cell needs
     * no further findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _title;
        private ImageView _image;

        ViewHolder(View itemView) {
            super(itemView);
            _title = (TextView) itemView.findViewById(R.id.item_recycler_adapter_sub_funcionalidade_title);
            _image = (ImageView) itemView.findViewById(R.id.iitem_recycler_adapter_sub_funcionalidade_image_view);
        }
    }

    /**
     * Taken from the presenter at construction time and used for every startActivity call made
     * from a click.
     */
    private Context _context;

    private FluxoSubFuncionalidadePresenter presenter;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<SubFuncionalidade> subFuncionalidades;

    /**
     * The presenter must already return a Context here, because it is read once and kept for the
     * adapter's whole lifetime.
     */
    public RecyclerViewAdapterSubFuncionalidade(final FluxoSubFuncionalidadePresenter presenter, final List<SubFuncionalidade> subFuncionalidades) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.subFuncionalidades = subFuncionalidades;
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass returns 0 for every position, so there is a single view type, and
        // onCreateViewHolder ignores viewType.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the cell itself while the parent's
        // layout params still apply.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_sub_funcionalidade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubFuncionalidade subFuncionalidade = subFuncionalidades
                .get(position);
        holder._title.setText(subFuncionalidade.getNome());
        // The icon is resolved from the numeric type id by the presenter, so the same id always
        // gives the same drawable no matter which screen the item opens.
        holder._image.setImageResource(presenter.getSubImagem(subFuncionalidade.getIdTipoSubFuncionalidade()));
        // Storing the item on the view lets the click handler read the item currently bound to
        // this recycled cell, instead of a position captured when the listener was created.
        holder.itemView.setTag(subFuncionalidade);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SubFuncionalidade subFuncionalidade = (SubFuncionalidade) v.getTag();
                // The item's time is updated before the enum lookup, so it is updated even when
                // the type turns out to be unknown and only the error toast follows.
                subFuncionalidade.updateTime(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                // types turns the stored numeric id into an enum constant. A null result means the
                // id has no constant and leads to the toast branch below.
                final EnumTipoSubFuncionalidade enumTipoSubFuncionalidade = EnumTipoSubFuncionalidade.types(subFuncionalidade.getIdTipoSubFuncionalidade());
                if (enumTipoSubFuncionalidade != null) {
                    // Every case puts the item under the SUB_FUNCIONALIDADE key, so each target
                    // screen reads it from the same extra. An enum constant with no case here
                    // opens nothing and shows no message.
                    switch (enumTipoSubFuncionalidade) {
                        case LINHA_DO_TEMPO:
                            final Intent timeI = new Intent(_context, TimeLineActivity.class);
                            timeI.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(timeI);
                            break;
                        case MINHAS_CONTRIBUICOES:
                            final Intent intentM = new Intent(_context, MinhasContribuicaoActivity.class);
                            intentM.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentM);
                            break;
                        case QUIZ:
                            // QUIZ and AVALIACAO both open LearningActivity with the same extra,
                            // so that screen receives the item itself and can tell the two apart
                            // only from it.
                            final Intent intentQ = new Intent(_context, LearningActivity.class);
                            intentQ.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentQ);
                            break;
                        // MATERIAL_TREINAMENTO and BIBLIOTECA share one branch, so both open
                        // ApoioActivity in exactly the same way.
                        case MATERIAL_TREINAMENTO:
                        case BIBLIOTECA:
                            final Intent intentA = new Intent(_context, ApoioActivity.class);
                            intentA.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentA);
                            break;
                        case MEUS_PEDIDOS:
                            final Intent intentMP = new Intent(_context, PedidoListActivity.class);
                            intentMP.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentMP);
                            break;
                        case CLIENTES:
                            final Intent intentC = new Intent(_context, PedidoClienteListActivity.class);
                            intentC.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentC);
                            break;
                        case PRODUTOS:
                            final Intent intentP = new Intent(_context, PedidoProdutoActivity.class);
                            intentP.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentP);
                            break;
                        case METAS:
                            final Intent intentR = new Intent(_context, MetaHierarquiaActivity.class);
                            intentR.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentR);
                            break;
                        case PERFORMANCE:
                            final Intent intentPU = new Intent(_context, PerformanceHierarquiaActivity.class);
                            intentPU.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentPU);
                            break;
                        case AVALIACAO:
                            final Intent intentAV = new Intent(_context, LearningActivity.class);
                            intentAV.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentAV);
                            break;
                        case APURACAO:
                            final Intent intentAP = new Intent(_context, ApuracaoActivity.class);
                            intentAP.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentAP);
                            break;
                        case REPOSITORIO:
                            final Intent intentRe = new Intent(_context, RepositorioActivity.class);
                            intentRe.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            // REPOSITORIO and BIBLIOTECA_REPOSITORIO both open
                            // RepositorioActivity; the only difference is this BOOLEAN extra, TRUE
                            // here and FALSE in the next case.
                            intentRe.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
                            _context.startActivity(intentRe);
                            break;
                        case BIBLIOTECA_REPOSITORIO:
                            final Intent intentBr = new Intent(_context, RepositorioActivity.class);
                            intentBr.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            intentBr.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.FALSE.isValue());
                            _context.startActivity(intentBr);
                            break;
                        case EFETIVIDADE:
                            final Intent intentEF = new Intent(_context, EfetividadeActivity.class);
                            intentEF.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentEF);
                            break;
                        case APROVACAO_PEDIDO:
                            final Intent intentAPedido = new Intent(_context, AprovacaoPedidoListActivity.class);
                            intentAPedido.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentAPedido);
                            break;
                        case MATINAL:
                            // MATINAL opens the detailed screen, while GEREANCIAL below opens the
                            // summary screen of the same matinal package.
                            final Intent intentMatinal = new Intent(_context, MatinalDetalhadoActivity.class);
                            intentMatinal.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentMatinal);
                            break;
                        case GEREANCIAL:
                            final Intent intentGerencial = new Intent(_context, MatinalResumoActivity.class);
                            intentGerencial.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentGerencial);
                            break;
                        case VERBA:
                            final Intent intentVerba = new Intent(_context, VerbaPedidoActivity.class);
                            intentVerba.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentVerba);
                            break;
                        case REMUNERACAO_VARIAVEL:
                            final Intent intentRVariavel = new Intent(_context, RemuneracaoVariavelActivity.class);
                            intentRVariavel.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            _context.startActivity(intentRVariavel);
                            break;
                    }
                } else {
                    // Reached when the stored type id maps to no enum constant; the user gets an
                    // error toast and no screen is opened.
                    presenter.toast("Erro EnumTipoSubFuncionalidade", TastyToast.ERROR);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so a list that is empty produces no cells.
        return subFuncionalidades.size();
    }

    /**
     * Only the reference is replaced; no notify method is called here, so the caller has to signal
     * the change before the RecyclerView shows the new items.
     */
    public void setItemList(List<SubFuncionalidade> subFuncionalidades) {
        this.subFuncionalidades = subFuncionalidades;
    }
}
