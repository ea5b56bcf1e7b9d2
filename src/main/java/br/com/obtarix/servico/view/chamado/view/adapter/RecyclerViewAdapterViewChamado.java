/*
 * Builds a vertical list where each ViewChamado row becomes one of three sections: a horizontal
 * row of causes, a free-text description box, or a horizontal row of evidence options.
 * getItemViewType turns each row's tipo into an EnumTipoViewChamado type code, onCreateViewHolder
 * maps that code back to an enum value to inflate the matching layout, and onBindViewHolder fills
 * the section. The cause and evidence sections get a fresh nested adapter on each bind. The
 * description section writes each edit straight into presenter.getChamado(). The presenter is the
 * state shared by all three adapters.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.R;
import br.com.obtarix.servico.view.chamado.model.EnumTipoViewChamado;
import br.com.obtarix.servico.view.chamado.model.ViewChamado;
import br.com.obtarix.servico.view.chamado.presenter.AddChamdoFragmentPresenter;

import java.util.List;

public class RecyclerViewAdapterViewChamado extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewChamado> viewChamados;

    private AddChamdoFragmentPresenter presenter;

    private Context context;

    public RecyclerViewAdapterViewChamado(AddChamdoFragmentPresenter presenter, List<ViewChamado> viewChamados) {
        this.presenter = presenter;
        this.viewChamados = viewChamados;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum's own type code so onCreateViewHolder can convert it back with
        // getTypes; a tipo matching none of the three falls back to RecyclerView's default type 0.
        ViewChamado viewChamado = viewChamados.get(position);
        if (viewChamado.getTipo().equals(EnumTipoViewChamado.CAUSA.getType())) {
            return EnumTipoViewChamado.CAUSA.getType();
        } else if (viewChamado.getTipo().equals(EnumTipoViewChamado.DESCRICAO.getType())) {
            return EnumTipoViewChamado.DESCRICAO.getType();
        } else if (viewChamado.getTipo().equals(EnumTipoViewChamado.EVIDENCIA.getType())) {
            return EnumTipoViewChamado.EVIDENCIA.getType();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any enum value other than CAUSA, DESCRICAO or EVIDENCIA gets the default layout and a
        // ViewHolderEmpty.
        EnumTipoViewChamado enumTipoViewChamado = EnumTipoViewChamado.getTypes(viewType);
        switch (enumTipoViewChamado) {
            case CAUSA:
                return new ViewHolderCausa(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_causa, parent, false));
            case DESCRICAO:
                return new ViewHolderDescription(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_description, parent, false));
            case EVIDENCIA:
                return new ViewHolderEvidencia(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_view_chamado_evidencia, parent, false));
            default:
                return new ViewHolderEmpty(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewChamado viewChamado = viewChamados.get(position);
        // Reads the type from the holder rather than recomputing it from the row, so each cast
        // below matches the holder class that onCreateViewHolder built; with no default case, a
        // ViewHolderEmpty is left unbound.
        final EnumTipoViewChamado enumTipoViewChamado = EnumTipoViewChamado.getTypes(holder.getItemViewType());
        switch (enumTipoViewChamado) {
            case CAUSA: {
                final ViewHolderCausa viewHolderCausa = (ViewHolderCausa) holder;
                // A new horizontal LinearLayoutManager and adapter are attached on each bind, so a
                // recycled holder never keeps the previous row's causes.
                viewHolderCausa._recyclerView.setHasFixedSize(true);
                viewHolderCausa._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                RecylcerViewAdapterCausa recylcerViewAdapterCausa = new RecylcerViewAdapterCausa(presenter, viewChamado.getCausa());
                viewHolderCausa._recyclerView.setAdapter(recylcerViewAdapterCausa);
                break;
            }
            case DESCRICAO: {
                final ViewHolderDescription viewHolderDescription = (ViewHolderDescription) holder;
                // The watcher from an earlier bind must come off before setText, or setText would
                // fire it and save the chamado again, and recycled holders would pile up watchers.
                if (viewHolderDescription._textWatcher != null) viewHolderDescription._textInputEditText.removeTextChangedListener(viewHolderDescription._textWatcher);
                // The stored description is filled in only when getIsChamado() is false; otherwise
                // the field keeps its current text.
                if (!presenter.getIsChamado()) viewHolderDescription._textInputEditText.setText(presenter.getChamado().getDescricao());
                // While the box has focus, the parent list is told not to intercept touches so the
                // text can scroll inside the box; an ACTION_SCROLL event hands scrolling back to
                // the parent, and returning false lets the EditText still handle each event.
                viewHolderDescription._textInputEditText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (viewHolderDescription._textInputEditText.hasFocus()) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                        }
                        return false;
                    }
                });
                // Kept on the holder so the next bind can detach it.
                viewHolderDescription._textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each keystroke sets the description, then calls update and refresh on
                        // the chamado, so the stored value follows the box character by character.
                        presenter.getChamado().setDescricao(s.toString());
                        presenter.getChamado().update();
                        presenter.getChamado().refresh();
                    }
                };
                viewHolderDescription._textInputEditText.addTextChangedListener(viewHolderDescription._textWatcher);
                break;
            }
            case EVIDENCIA: {
                ViewHolderEvidencia viewHolderEvidencia = (ViewHolderEvidencia) holder;
                viewHolderEvidencia._recyclerView.setHasFixedSize(true);
                viewHolderEvidencia._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                RecylcerViewAdapterEvidencia adapterEvidencia = new RecylcerViewAdapterEvidencia(presenter, viewChamado.getEvidencias());
                viewHolderEvidencia._recyclerView.setAdapter(adapterEvidencia);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return viewChamados.size();
    }

    /**
     * Only swaps the list reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setItemList(List<ViewChamado> viewChamados) {
        this.viewChamados = viewChamados;
    }

    public class ViewHolderCausa extends RecyclerView.ViewHolder {

        private RecyclerView _recyclerView;

        ViewHolderCausa(@NonNull View itemView) {
            super(itemView);
            _recyclerView = itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_causa_recyler_view);
        }

    }

    public class ViewHolderDescription extends RecyclerView.ViewHolder {

        private TextInputLayout _textInputLayout;

        private TextInputEditText _textInputEditText;

        private TextWatcher _textWatcher;

        public ViewHolderDescription(@NonNull View itemView) {
            super(itemView);
            _textInputLayout = itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_description_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recylcer_adapter_view_chamado_description_text_input_edit_text);
        }
    }

    public class ViewHolderEvidencia extends RecyclerView.ViewHolder {

        private RecyclerView _recyclerView;

        public ViewHolderEvidencia(@NonNull View itemView) {
            super(itemView);
            _recyclerView = itemView.findViewById(R.id.item_recycler_view_adappter_view_chamado_evidencia_recyler_view);
        }
    }

    public class ViewHolderEmpty extends RecyclerView.ViewHolder {

        private RecyclerView _recyclerView;

        public ViewHolderEmpty(@NonNull View itemView) {
            super(itemView);
            _recyclerView = itemView.findViewById(R.id.item_tipo_endereco_app_compat_image_view_icon);
        }
    }

}
