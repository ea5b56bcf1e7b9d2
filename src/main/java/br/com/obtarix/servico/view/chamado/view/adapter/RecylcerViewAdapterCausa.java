/*
 * Shows the selectable causes as a row of cards and stores the chosen one on
 * presenter.getChamado(). The constructor unpacks a TwoObject into Valor cards and a list of
 * strings, and hashSet holds the selected id. Binding highlights a card with the login's primary
 * color when its idCodigo is in the set. A click makes that card the only selection, writes it to
 * the chamado, marks it not sent, saves it and redraws all cards. getItemCount uses causas but
 * binding reads valores at the same position, so valores must be at least as long as causas.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.R;
import br.com.obtarix.db.Valor;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.servico.view.chamado.presenter.AddChamdoFragmentPresenter;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import java.util.LinkedHashSet;
import java.util.List;

public class RecylcerViewAdapterCausa extends RecyclerView.Adapter<RecylcerViewAdapterCausa.ViewHolder> {

    private List<Valor> valores;

    private List<String> causas;

    private LinkedHashSet<Integer> hashSet = new LinkedHashSet<>();

    private AddChamdoFragmentPresenter presenter;

    public RecylcerViewAdapterCausa(AddChamdoFragmentPresenter presenter, TwoObject twoObject) {
        // Unchecked casts: object1 must hold Valor items and object2 strings, or reading them
        // fails with a ClassCastException.
        this.valores = (List<Valor>) twoObject.getObject1();
        this.causas = (List<String>) twoObject.getObject2();
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_causa, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        final Valor valor =  valores.get(position);
        // Re-adds the chamado's idTipoChamado on each bind when getIsChamado() is false; e.g.
        // stored id 7, then a click on card 3 leaves the set as {3} and the chamado at 3, so
        // rebinding adds 3 again and only card 3 stays highlighted.
        if (!presenter.getIsChamado()) hashSet.add(presenter.getChamado().getIdTipoChamado());
        if (hashSet.contains(valor.getIdCodigo())) {
            holder._causa_ll.setCardBackgroundColor(presenter.getLogin().primary());
            holder._causa.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        } else {
            holder._causa_ll.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._causa.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
        }
        holder._causa.setText(valor.getNome());
        // The click listener reads the Valor back from this tag.
        holder._causa_ll.setTag(valor);
        holder._causa_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Valor valorClicado = (Valor) v.getTag();
                // Clearing first keeps at most one cause selected.
                hashSet.clear();
                hashSet.add(valorClicado.getIdCodigo());
                presenter.getChamado().setTipoChamado(valorClicado.getNome());
                presenter.getChamado().setIdTipoChamado(valorClicado.getIdCodigo());
                presenter.getChamado().setStatusEnvio(EnumStatusAlteracao.NAO_ENVIADO.getType());
                presenter.getChamado().update();
                presenter.getChamado().refresh();
                // Redraws every card so the previously selected one loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return causas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView _causa_ll;

        AppCompatCheckedTextView _causa;

        ViewHolder(View view) {
            super(view);
            _causa_ll = view.findViewById(R.id.item_recycler_adapter_app_compat_text_view_causa_ll);
            _causa = view.findViewById(R.id.item_recycler_adapter_app_compat_text_view_causa);
        }
    }

}
