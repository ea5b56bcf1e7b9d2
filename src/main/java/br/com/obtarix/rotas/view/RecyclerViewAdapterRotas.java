/*
 * Shows each AreaFuncionalidade as a card in the routes grid, with its name and an icon that the
 * presenter's UtilPresenter resolves from the area type id. Tapping a card maps that type id to
 * EnumTipoFuncionalidade and opens the matching screen, passing the item as an extra under the
 * AREA_FUNCIONALIDADE key, or shows a warning toast when no type comes back. The adapter depends
 * on the presenter for its Context, for the util presenter and for toasts, so the presenter's
 * helpers must be set before rows bind. Its list is replaced through setItemList, which leaves
 * redrawing to the caller.
 */
package br.com.obtarix.rotas.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.rotas.presenter.RotasFragmentPresenter;
import br.com.obtarix.rotas.view.carteira.view.CarteiraActivity;
import br.com.obtarix.rotas.view.edicao.view.EditorClienteActivity;
import br.com.obtarix.rotas.view.localizacao.view.LocalizacaoMapsActivity;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RecyclerViewAdapterRotas extends RecyclerView.Adapter<RecyclerViewAdapterRotas.ViewHolder> {
    private RotasFragmentPresenter presenter;
    /**
     * The current rows; this list must not be null, because getItemCount and onBindViewHolder read
     * it directly.
     */
    private List<AreaFuncionalidade> areaFuncionalidades;

    public RecyclerViewAdapterRotas(RotasFragmentPresenter presenter, List<AreaFuncionalidade> areaFuncionalidades) {
        this.presenter = presenter;
        this.areaFuncionalidades = areaFuncionalidades;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(presenter.getContext()).inflate(R.layout.item_recycler_adapter_menu_avaliacao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AreaFuncionalidade areaFuncionalidade = areaFuncionalidades.get(position);
        holder._title.setText(areaFuncionalidade.getFuncionalidade());
        // getPresenterUtil() must already be set, or this throws a NullPointerException on the
        // first bound row.
        holder._image.setImageResource(presenter.getPresenterUtil().getIntResArea(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        // The tag carries the bound item to the click listener, so a recycled holder opens the
        // item it currently shows.
        holder.itemView.setTag(areaFuncionalidade);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) v.getTag();
                // When type(...) yields null, the tap only shows a warning toast with the feature
                // name; a type that is absent from this switch does nothing.
                EnumTipoFuncionalidade types = EnumTipoFuncionalidade.type(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                if (types != null) {
                    switch (types) {
                        case CARTEIRA_CLIENTE:
                            Intent intent = new Intent(presenter.getContext(), CarteiraActivity.class);
                            // Each target screen receives the whole AreaFuncionalidade under the
                            // same extra key, so the item must be storable in an Intent extra.
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                            presenter.getContext().startActivity(intent);
                            break;
                        case COORDENADAS_LOCALIZACAO:
                            Intent intentLocalizacao = new Intent(presenter.getContext(), LocalizacaoMapsActivity.class);
                            intentLocalizacao.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                            presenter.getContext().startActivity(intentLocalizacao);
                            break;
                        case ROTEIRO:

                            Intent intentRoteiro = new Intent(presenter.getContext(), RoteiroServicoActivity.class);
                            intentRoteiro.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                            presenter.getContext().startActivity(intentRoteiro);
                            break;
                        case EDICAO_CLIENTE:
                            Intent intentEdicaoCliente = new Intent(presenter.getContext(), EditorClienteActivity.class);
                            intentEdicaoCliente.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                            presenter.getContext().startActivity(intentEdicaoCliente);
                            break;
                        case PAINEL_EQUIPE:
                            Intent intentPainelEquipe = new Intent(presenter.getContext(), PainelEquipeActivity.class);
                            intentPainelEquipe.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                            presenter.getContext().startActivity(intentPainelEquipe);
                            break;
                    }
                } else {
                    presenter.toast(areaFuncionalidade.getFuncionalidade(), TastyToast.WARNING);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list; after setItemList, the visible count changes
        // only once the caller notifies.
        return areaFuncionalidades.size();
    }

    public void setItemList(List<AreaFuncionalidade> areaFuncionalidades) {
        // Swaps the reference without notifying RecyclerView; RotasFragmentPresenterImpl.adapter
        // calls notifyDataSetChanged right after.
        this.areaFuncionalidades = areaFuncionalidades;
    }

    /**
     * Caches the title, icon and card views once per inflated row, so binding avoids repeated
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _title;
        ImageView _image;
        CardView _itemMenu;

        ViewHolder(View itemView) {
            super(itemView);
            _title = (TextView) itemView.findViewById(R.id.item_adapter_menu_avaliacao_title);
            _image = (ImageView) itemView.findViewById(R.id.item_adapter_menu_avaliacao_image);
            _itemMenu = (CardView) itemView.findViewById(R.id.item_adapter_menu_avaliacao_card_view);
        }
    }
}
