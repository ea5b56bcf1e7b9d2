/*
 * Shows approval requests as rows with a photo, user, client, justification text, type and date,
 * plus approve and reject icons. Tapping an icon records that item's choice in mChecked, tells the
 * OnItemSelection listener, and redraws so the chosen icon is tinted green or red. All three list
 * fields start as the same list. objectsList is the source that the name filter searches, and
 * objectsCopy is what is bound and counted. Callers read the choices with getChecked() and reset
 * them with notifyData().
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AprovarAgendaJustificativa;
import br.com.obtarix.resultados.presenter.EfetividadePresenter;
import br.com.obtarix.util.enums.EnumTipoStatusAprovacao;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerViewAdapterAprovacao extends RecyclerView.Adapter<RecyclerViewAdapterAprovacao.ViewHolder> implements Filterable {

    private Context context;

    private List<AprovarAgendaJustificativa> objects;

    /**
     * Source list that the filter searches; setItemList() replaces it.
     */
    private List<AprovarAgendaJustificativa> objectsList;

    /**
     * List currently on screen; binding and getItemCount() read it, and publishResults() points it
     * at each filter result.
     */
    private List<AprovarAgendaJustificativa> objectsCopy;

    private EfetividadePresenter presenter;

    private OnItemSelection onItemSelection;

    /**
     * Holds the approve or reject choices as KeyValuePair values of status type and item. Each
     * click removes the opposite key first, so an item has at most one entry.
     */
    private HashMap<String, KeyValuePair> mChecked;

    private ValueFilter valueFilter;

    public Context getContext() {
        return context;
    }

    public void notifyData() {
        // The map is replaced rather than cleared, so a map obtained earlier from getChecked()
        // keeps the old choices.
        mChecked = new HashMap<>();
        notifyDataSetChanged();
    }

    public RecyclerViewAdapterAprovacao(final EfetividadePresenter presenter, final Context context,
            final List<AprovarAgendaJustificativa> aprovarAgenda) {
        this.presenter = presenter;
        this.context = context;
        this.objects = aprovarAgenda;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        this.mChecked = new HashMap<>();
        // Creates the filter eagerly; otherwise getFilter() would build it lazily on first use.
        getFilter();
    }

    public void setOnItemSelection(final OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public HashMap<String, KeyValuePair> getChecked() {
        return mChecked;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        final AprovarAgendaJustificativa aprovarAgenda = objectsCopy.get(i);

        // Picasso loads the photo asynchronously into the recycled ImageView, transformed by
        // CircleTransform.
        Picasso.get().load(aprovarAgenda.getImagem())
                .transform(new CircleTransform())
                .into(holder._image);

        holder._nome.setText(aprovarAgenda.getUsuario());

        // A null or empty client shows the default hyphen string instead.
        holder._cliente.setText(aprovarAgenda.getCliente() != null && !aprovarAgenda.getCliente().isEmpty()
                ? aprovarAgenda.getCliente() : getContext().getString(R.string.default_hifen));

        holder._descricao.setText(aprovarAgenda.getJustificativa());

        holder._justificativa.setText(aprovarAgenda.getTipoAgendaJustificativa());

        holder._data.setText(aprovarAgenda.getDataReferencia());

        // Keeps the justification to one line ending in an ellipsis; a tap on it goes to
        // onDescricao.
        holder._descricao.setSingleLine(true);
        holder._descricao.setEllipsize(TextUtils.TruncateAt.END);

        // Both icons are reset to their untinted drawables on every bind, because a recycled
        // holder may still carry another item's tint.
        Drawable d1 = presenter.getPresenterUtil().getDrawable(R.drawable.ic_aluno_presente_24dp);
        Drawable d2 = presenter.getPresenterUtil().getDrawable(R.drawable.ic_aluno_ausente_24dp);

        holder._icon_aprovado.setImageDrawable(d1);
        holder._icon_reprovado.setImageDrawable(d2);

        // selection keys have the form "<idCodigo>_<status type>"
        if (mChecked.containsKey(aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.APROVADO.getType())) {

            // With the approve key present, only the approve icon is repainted, in green.
            Drawable d1Aprovado = presenter.getPresenterUtil().setDrawableColor(R.drawable.ic_aluno_presente_24dp, R.color.green_800);
            holder._icon_aprovado.setImageDrawable(d1Aprovado);

        } else if (mChecked.containsKey(aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.REPROVADO.getType())) {

            // With the reject key present, only the reject icon is repainted, in red.
            Drawable d2Reprovado = presenter.getPresenterUtil().setDrawableColor(R.drawable.ic_aluno_ausente_24dp, R.color.red_800);
            holder._icon_reprovado.setImageDrawable(d2Reprovado);
        }

        // The item travels in the view tag and the handler casts it back. The keys are built from
        // the same item captured at bind time.
        holder._icon_aprovado.setTag(aprovarAgenda);
        holder._icon_aprovado.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AprovarAgendaJustificativa aprovarAgendaJustificativa = (AprovarAgendaJustificativa) v.getTag();

                String keyReprovacao = aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.REPROVADO.getType();
                String keyAprovacao = aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.APROVADO.getType();

                // Removing the reject key first keeps approve and reject exclusive. For example,
                // if item 7 was rejected, a tap here drops "7_" plus the reject type and adds "7_"
                // plus the approve type.
                mChecked.remove(keyReprovacao);

                // A repeat tap on an item that is already approved keeps the stored pair but still
                // notifies the listener.
                if (!mChecked.containsKey(keyAprovacao)) {
                    mChecked.put(keyAprovacao,
                            new KeyValuePair(EnumTipoStatusAprovacao.APROVADO.getType(), aprovarAgendaJustificativa));
                }

                // onItemSelection must be set through setOnItemSelection() before any tap, and the
                // full redraw then updates the tint.
                onItemSelection.onAprovado(aprovarAgendaJustificativa, EnumTipoStatusAprovacao.APROVADO);
                notifyDataSetChanged();
            }
        });

        holder._icon_reprovado.setTag(aprovarAgenda);
        holder._icon_reprovado.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AprovarAgendaJustificativa aprovarAgendaJustificativa = (AprovarAgendaJustificativa) v.getTag();

                String keyReprovacao = aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.REPROVADO.getType();
                String keyAprovacao = aprovarAgenda.getIdCodigo().toString() + '_' + EnumTipoStatusAprovacao.APROVADO.getType();

                // Mirrors the approve handler: it drops the approval first, then records the
                // rejection once.
                mChecked.remove(keyAprovacao);

                if (!mChecked.containsKey(keyReprovacao)) {
                    mChecked.put(keyReprovacao,
                            new KeyValuePair(EnumTipoStatusAprovacao.REPROVADO.getType(), aprovarAgendaJustificativa));
                }

                onItemSelection.onReprovado(aprovarAgendaJustificativa, EnumTipoStatusAprovacao.REPROVADO);
                notifyDataSetChanged();
            }
        });

        holder._descricao.setTag(aprovarAgenda);
        holder._descricao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Forwards the item to the listener without changing any stored choice.
                AprovarAgendaJustificativa aprovarAgendaJustificativa = (AprovarAgendaJustificativa) v.getTag();
                onItemSelection.onDescricao(aprovarAgendaJustificativa);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_aprovacao, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which may be filtered, not the source list.
        return objectsCopy.size();
    }

    public void setItemList(final List<AprovarAgendaJustificativa> aprovarAgenda) {
        // All three references now point to the new list, which drops any active filter result. No
        // notify call is made here.
        this.objectsCopy = aprovarAgenda;
        this.objects = this.objectsCopy;
        this.objectsList = aprovarAgenda;
    }

    @Override
    public Filter getFilter() {

        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public interface OnItemSelection {
        void onAprovado(Object item, EnumTipoStatusAprovacao tipoStatus);

        void onReprovado(Object item, EnumTipoStatusAprovacao tipoStatus);

        void onDescricao(Object item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _nome;

        private AppCompatTextView _cliente;

        private AppCompatTextView _descricao;

        private AppCompatImageView _image;

        private AppCompatTextView _data;

        private AppCompatTextView _justificativa;

        private AppCompatImageView _icon_aprovado;

        private AppCompatImageView _icon_reprovado;

        public ViewHolder(View api) {
            super(api);

            this._nome = (AppCompatTextView) api.findViewById(R.id.item_recycler_adapter_aprovacao_app_compat_text_view_nome);

            this._cliente = (AppCompatTextView) api.findViewById(R.id.item_recycler_adapter_aprovacao_app_compat_text_view_cliente);

            this._descricao = (AppCompatTextView) api.findViewById(R.id.item_recycler_adapter_aprovacao_app_compat_text_view_descricao);

            this._justificativa = (AppCompatTextView) api.findViewById(R.id.item_recycler_adapter_aprovacao_app_compat_text_view_tipo_justificativa);

            this._image = (AppCompatImageView) api.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_img_view_image);

            this._data = (AppCompatTextView) api.findViewById(R.id.item_recycler_adapter_aprovacao_app_compat_text_view_data);

            this._icon_aprovado = (AppCompatImageView) api.findViewById(R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_aprovado);

            this._icon_reprovado = (AppCompatImageView) api.findViewById(R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_reprovado);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty query returns the source list itself, not a copy.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<AprovarAgendaJustificativa> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {

                    AprovarAgendaJustificativa aprovarAgendaJustificativa = objectsList.get(i);

                    // Matches case-insensitive substrings of the user name only; for example, the
                    // query "ab" matches a user "xAbc".
                    if (aprovarAgendaJustificativa.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(aprovarAgendaJustificativa);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after filtering. After an empty query, the displayed list
            // and the source list become the same object again.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
