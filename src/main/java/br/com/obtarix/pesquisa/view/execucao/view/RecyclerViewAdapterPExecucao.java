/*
 * Displays the products of a research execution as a searchable list, one row per product with its
 * details, a present/absent toggle, a completion status icon, a clear button and an info area.
 * Rows are bound from objectsCopy, which starts as the list the presenter passes in and is
 * replaced by ValueFilter with the matches of a text search over objectsList. Each row's answer,
 * step and status are read from the presenter at bind time, and user actions go back to it: a
 * toggle change opens presenter.dialog, clearing calls deleteSelectedItem after a confirmation,
 * and a tap on the info area calls itemInfo.
 */
package br.com.obtarix.pesquisa.view.execucao.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.execucao.presenter.PesquisaExecucaoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumEscolha;
import br.com.obtarix.util.enums.EnumTipoPasso;
import br.com.obtarix.util.view.CropSquareTransformation;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPExecucao extends RecyclerView.Adapter<RecyclerViewAdapterPExecucao.ViewHolder> implements View.OnClickListener, Filterable {
    private Context _context;
    private PesquisaExecucaoPresenter presenter;
    private RecyclerViewAdapterFormularioExecucao adapter;
    /**
     * After construction or setItemList, objetoProdutos, objectsList and objectsCopy all point to
     * the same caller list. Only the filter replaces objectsCopy, so objectsList stays the
     * unfiltered source that every search starts from.
     */
    private List<ObjetoProduto>          objetoProdutos;
    private List<ObjetoProduto>          objectsList;
    private List<ObjetoProduto>          objectsCopy;
    /**
     * Created once by getFilter and then reused, so every search runs through the same Filter
     * instance.
     */
    private ValueFilter                  valueFilter;
    private List<Questionario>           questionarios;

    /**
     * The presenter supplies the context used for strings, colors and dialogs. The product list is
     * kept by reference, so later changes the caller makes to it appear on the next refresh.
     */
    public RecyclerViewAdapterPExecucao(PesquisaExecucaoPresenter presenter, List<ObjetoProduto> objetoProdutos) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.objetoProdutos = objetoProdutos;
        this.objectsList = objetoProdutos;
        this.objectsCopy = objectsList;

        // Creates the filter up front so that it exists before the first search.
        getFilter();
    }

    public Context getContext() {
        return _context;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterPExecucao.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_execucao, viewGroup, false);
        return new RecyclerViewAdapterPExecucao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterPExecucao.ViewHolder holder, int position) {
        // Reads from objectsCopy, which may hold only the search results, so position indexes the
        // visible rows rather than the full product list.
        final ObjetoProduto objetoProduto = objectsCopy.get(position);

        holder._produto.setText(objetoProduto.getProduto());
        // An empty description, brand, code or barcode is shown as the default_hifen string. Each
        // of these four fields is kept to a single line and cut with a trailing ellipsis.
        holder._descricao.setText(!objetoProduto.getDescricao().isEmpty() ? objetoProduto.getDescricao() : presenter.getContext().getString(R.string.default_hifen));
        holder._descricao.setSingleLine(true);
        holder._descricao.setEllipsize(TextUtils.TruncateAt.END);
        holder._marca.setText(!objetoProduto.getMarca().isEmpty() ? objetoProduto.getMarca() : presenter.getContext().getString(R.string.default_hifen));
        holder._marca.setSingleLine(true);
        holder._marca.setEllipsize(TextUtils.TruncateAt.END);
        holder._cod.setText(!objetoProduto.getCodigo().isEmpty() ? objetoProduto.getCodigo() : presenter.getContext().getString(R.string.default_hifen));
        holder._cod.setSingleLine(true);
        holder._cod.setEllipsize(TextUtils.TruncateAt.END);
        holder._cod_barra.setText(!objetoProduto.getCodigoBarra().isEmpty() ? objetoProduto.getCodigoBarra() : presenter.getContext().getString(R.string.default_hifen));
        holder._cod_barra.setSingleLine(true);
        holder._cod_barra.setEllipsize(TextUtils.TruncateAt.END);

        // The questionnaire for the fixed research step names the form in the row and is passed
        // along in the toggle tag. Its name is set only when the presenter returns one.
        Questionario questionario = presenter.getPasso(EnumTipoPasso.PESQUISA_FIXO.getType());
        if (questionario != null)
            holder._formulario_escolha.setText(questionario.getNome());

        // Starts from a neutral look, with gray backgrounds and black text on both positions, so a
        // recycled holder shows none of the colors of the product it showed before.
        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        holder._toggleSwitch.activate(0);
        holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
        holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
        holder._toggleSwitch.activate(1);

        // Asks the presenter for this product's saved answer to the questionnaire. When
        // getIsReturn is true, the wrapped object is an AvaliacaoClienteQuestionarioItem, and its
        // product-present flag decides which side of the switch is colored.
        TreatmentObtarix treatmentObtarix = presenter.objetoProdutoResposta(objetoProduto, questionario);
        if (treatmentObtarix.getIsReturn()){
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = (AvaliacaoClienteQuestionarioItem)treatmentObtarix.getObject();
            if (avaliacaoClienteQuestionarioItem.getIsProdutoPresente()){
                // Product present: position 0 is activated on a green background, and the status
                // is evaluated against the yes-answer step.
                holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holder._toggleSwitch.activate(0);

                // Status icon mapping: complete shows the green double check and incomplete the
                // red single check. Not filled, or any other status, hides the icon and clears its
                // drawable so a recycled row keeps no old icon.
                EnumStatusExecucao statusExecucao = presenter.getStatus(objetoProduto, EnumTipoPasso.PESQUISA_RESPOSTA_SIM);
                if (statusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    holder._status.setVisibility(View.VISIBLE);
                    holder._status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_done_all_green_24dp));
                }
                else
                if (statusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO)) {
                    holder._status.setVisibility(View.VISIBLE);
                    holder._status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_done_red_24dp));
                }
                else
                if (statusExecucao.equals(EnumStatusExecucao.NAO_PREENCHIMENTO)) {
                    holder._status.setVisibility(View.INVISIBLE);
                    holder._status.setImageDrawable(null);
                }
                else{
                    holder._status.setVisibility(View.INVISIBLE);
                    holder._status.setImageDrawable(null);
                }
            }
            else{
                // Product absent: position 1 is activated on a red background, and the status is
                // evaluated against the no-answer step with the same icon mapping as above.
                holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holder._toggleSwitch.activate(1);

                EnumStatusExecucao statusExecucao = presenter.getStatus(objetoProduto, EnumTipoPasso.PESQUISA_RESPOSTA_NAO);
                if (statusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    holder._status.setVisibility(View.VISIBLE);
                    holder._status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_done_all_green_24dp));
                }
                else
                if (statusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO)) {
                    holder._status.setVisibility(View.VISIBLE);
                    holder._status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_done_red_24dp));
                }
                else
                if (statusExecucao.equals(EnumStatusExecucao.NAO_PREENCHIMENTO)) {
                    holder._status.setVisibility(View.INVISIBLE);
                    holder._status.setImageDrawable(null);
                }
                else{
                    holder._status.setVisibility(View.INVISIBLE);
                    holder._status.setImageDrawable(null);
                }
            }
        }
        else{
            // No saved answer: the switch stays neutral and no status icon is shown.
            holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.activate(0);
            holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._toggleSwitch.activate(1);
            holder._status.setVisibility(View.INVISIBLE);
            holder._status.setImageDrawable(null);
        }

        // The tag carries this row's product and questionnaire and is set again on every bind, so
        // the listener acts on whatever the holder currently shows.
        holder._toggleSwitch.setTag(new Item(objetoProduto, questionario));
        holder._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                Item item = (Item)holder._toggleSwitch.getTag();
                ObjetoProduto objetoProduto = item.getObjetoProduto();
                Questionario questionario = item.getQuestionario();

                // Makes this product the presenter's current one before the dialog opens.
                presenter.setObjetoProduto(objetoProduto);
                // The switch is first reset to neutral gray, then the chosen side is recolored.
                // SIM turns green and NAO turns red, the same colors used above for a saved
                // present or absent answer. Any other value matches neither case and leaves the
                // switch gray.
                EnumEscolha escolha = EnumEscolha.getEscolha(position);
                holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holder._toggleSwitch.activate(0);
                holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holder._toggleSwitch.activate(1);

                switch (escolha) {
                    case SIM:
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);
                        break;
                    case NAO:
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);
                        break;
                }

                // The presenter receives the choice with its product and questionnaire on every
                // toggle change, whichever value escolha holds.
                presenter.dialog(escolha, objetoProduto, questionario);
            }
        });

        // The product rides on the button's tag so the click handler clears the product this row
        // is bound to.
        holder._clear.setTag(objetoProduto);
        holder._clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ObjetoProduto objetoProduto = (ObjetoProduto)v.getTag();
              // Confirmation is offered only when the presenter has saved evaluations for the
              // product. Otherwise a plain message says there is nothing to clear.
              if (!presenter.getAvaliacaoClienteQuestionario(objetoProduto).isEmpty()){
                  MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
                  builder.title("Deletar");
                  builder.content("Deseja limpar a pesquisa?");
                  builder.positiveText("Ok");
                  // The product travels on the dialog tag so the positive callback deletes the one
                  // this button was bound to.
                  builder.tag(objetoProduto);
                  builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          // Deletes through the presenter with the flag set to true, then rebinds
                          // every row, because this product's toggle and status are derived from
                          // the answers just deleted.
                          presenter.deleteSelectedItem((ObjetoProduto) dialog.getTag(), true);
                          notifyDataSetChanged();
                          dialog.dismiss();

                      }
                  });
                  builder.negativeText("Sair");
                  builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          dialog.dismiss();
                      }
                  });
                  builder.show();
              }else{
                  MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
                  builder.title("Limpar");
                  builder.content("Não há dados para limpar!");
                  builder.positiveText("Ok");
                  builder.show();
              }
            }
        });

        // Same tag pattern: the tapped area hands its bound product to presenter.itemInfo.
        holder._info_ll.setTag(objetoProduto);
        holder._info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjetoProduto objetoProduto = (ObjetoProduto)v.getTag();
                presenter.itemInfo(objetoProduto);
            }
        });

        // Loads the product image with Picasso, cropped to a square, into the row icon. Picasso
        // cancels any earlier pending load into the same view, so a recycled row does not receive
        // the previous product's image.
        Picasso.get().load(objetoProduto.getImagem()).transform(new CropSquareTransformation()).into(holder._icon_produto);
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so after a search only the matches are shown.
        return objectsCopy.size();
    }

    /**
     * Points all three lists at the new data, which drops any active search result, and redraws
     * every row.
     */
    public void setItemList(List<ObjetoProduto> objetoProdutos) {
        this.objetoProdutos = objetoProdutos;
        this.objectsList = objetoProdutos;
        this.objectsCopy = objetoProdutos;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up each row view once when the row is inflated, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _produto;
        AppCompatTextView _formulario_escolha;
        AppCompatImageView _status;
        AppCompatImageView _clear;
        AppCompatTextView _descricao;
        AppCompatTextView _marca;
        AppCompatTextView _cod;
        AppCompatTextView _cod_barra;
        LinearLayout _info_ll;
        AppCompatImageView _icon_produto;
        ToggleSwitch _toggleSwitch;

        public ViewHolder(View view) {
            super(view);
            _produto = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_text_view_nome_produto);
            _formulario_escolha = view.findViewById(R.id.item_recycler_adapter_execucao_formulario_escolha);
            _status = view.findViewById(R.id.item_recycler_adapter_execucao_formulario_status);
            _clear = view.findViewById(R.id.item_recycler_adapter_execucao_formulario_clear);
            _descricao = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_text_view_descricao);
            _marca = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_text_view_marca);
            _cod = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_text_view_cod);
            _cod_barra = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_text_view_cod_barra);
            _info_ll = view.findViewById(R.id.item_recycler_adapter_execucao_info_ll);
            _icon_produto = view.findViewById(R.id.item_recycler_adapter_execucao_app_compat_image_view);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_execucao_toggle_switch);
        }
    }

    /**
     * Creates the single ValueFilter lazily. The constructor already calls this, so it returns the
     * same instance every time afterwards.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    ObjetoProduto objetoProduto = objectsList.get(i);
                    if (objetoProduto.getProduto().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getDescricao().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getMarca().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getValorMinimo().toString().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getValorMaximo().toString().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            objetoProduto.getIdProduto().toString().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(objetoProduto);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns objectsList itself rather than a new list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Back on the main thread, the results replace objectsCopy, the list the adapter binds
            // and counts.
            objectsCopy = (ArrayList<ObjetoProduto>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Tag object for the toggle switch that pairs the row's product with the questionnaire found
     * when the row was bound.
     */
    public  class Item{
        ObjetoProduto objetoProduto;
        Questionario questionario;

        public Item(ObjetoProduto objetoProduto, Questionario questionario) {
            this.objetoProduto = objetoProduto;
            this.questionario = questionario;
        }

        public ObjetoProduto getObjetoProduto() {
            return objetoProduto;
        }

        public Questionario getQuestionario() {
            return questionario;
        }

        public void setObjetoProduto(ObjetoProduto objetoProduto) {
            this.objetoProduto = objetoProduto;
        }

        public void setQuestionario(Questionario questionario) {
            this.questionario = questionario;
        }
    }
}
