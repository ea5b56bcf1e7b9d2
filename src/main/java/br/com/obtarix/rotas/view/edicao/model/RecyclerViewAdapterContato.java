/*
 * Lists a client's contacts for editing, each row showing type and description with an edit icon.
 * Tapping a telephone or email row opens a MaterialDialog prefilled with the current value.
 * Accepted input refreshes the presenter's contact adapter, marks the client-edit record as
 * altered by the logged user and persists it, then saves the new description on the contact. Rows
 * of any other type are not clickable. Binding and item count read objectsCopy, which setItemList
 * replaces.
 */
package br.com.obtarix.rotas.view.edicao.model;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Contato;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoContato;
import br.com.obtarix.util.view.MaskEditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterContato extends RecyclerView.Adapter<RecyclerViewAdapterContato.ViewHolder> {

    /**
     * The constructor points contatos, objectsList and objectsCopy at the same list; objectsCopy
     * is the one read for binding and counting.
     */
    private List<Contato> contatos;
    private List<Contato> objectsList;
    private List<Contato> objectsCopy;

    private EditorClientePresenter presenter;
    private Context _context;
    private MaterialDialog dialog;

    public RecyclerViewAdapterContato(EditorClientePresenter presenter, List<Contato> contatos){
        this.presenter = presenter;
        this.contatos = contatos;
        this.objectsList = contatos;
        objectsCopy = objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contato_edicao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Reads from objectsCopy, so after setItemList the positions index the new list.
        final Contato contato = objectsCopy.get(position);

        holder.item_contato_edicao_tipo.setText(contato.getTipoContato());

        holder.item_contato_edicao_text.setText(contato.getDescricao());

        holder.item_contato_edicao_text.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                                null,
                                                                    presenter.getPresenterUtil().getDrawable(R.drawable.ic_edit_black_24dp),
                                                                                null);

        // The type is matched by comparing the contact's type id with the enum's type value.
        if(contato.getIdTipoContato().equals(EnumTipoContato.TELEFONE.getType())) {
            // Tagging the view with the contact lets the click handler read the contact bound last
            // to this recycled view.
            holder.itemView.setTag(contato);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    final Contato contato = (Contato) v.getTag();

                    final  MaterialDialog.Builder builder =  new MaterialDialog.Builder(presenter.getActivity());
                    builder.title(contato.getTipoContato());
                    builder.inputRange(1,0);
                    // With autoDismiss off, buttons do not close the dialog, so empty input keeps
                    // it open with a toast and the negative button must dismiss explicitly.
                    builder.autoDismiss(false);
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.input(contato.getTipoContato(), contato.getDescricao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, final CharSequence input) {
                            if (!input.toString().isEmpty()) {

                                // The list refresh is skipped when the presenter holds no contact
                                // adapter; otherwise it is reloaded from the client's current
                                // contact list.
                                if(presenter.getAdapterC() != null) {
                                    presenter.getAdapterC().setItemList(presenter.getCliente().getContatoList());
                                    presenter.getAdapterC().notifyDataSetChanged();
                                }

                                // The client-edit record is stamped as altered by the logged user
                                // and saved before the contact itself is updated with the new
                                // text.
                                presenter.getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                                presenter.getClienteEdicao().setIdUsuario(presenter.getUsuarioLogado().getIdUsuario());
                                presenter.getClienteEdicao().update();
                                presenter.getClienteEdicao().refresh();

                                contato.setDescricao(input.toString());
                                contato.update();
                                contato.refresh();

                                dialog.dismiss();
                            }else{
                                presenter.toast("Não há contato",4);
                            }
                        }
                    });

                    // The input field is reached through the shown dialog, so the numeric input
                    // type and the phone mask are applied after show; the mask is attached as a
                    // text watcher and formats the text as the user types.
                    final MaterialDialog dialog = builder.show();
                    if(dialog.getInputEditText() != null) {
                        dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                        dialog.getInputEditText().addTextChangedListener(MaskEditText.mask(dialog.getInputEditText(), "(##)#####-####"));
                    }
                }
            });

        }else if(contato.getIdTipoContato().equals(EnumTipoContato.EMAIL.getType())){

            holder.itemView.setTag(contato);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    final Contato contato = (Contato) v.getTag();

                    final  MaterialDialog.Builder builder =  new MaterialDialog.Builder(presenter.getActivity());
                    builder.inputRange(1,0);
                    builder.title(contato.getTipoContato());

                    builder.input(contato.getTipoContato(), contato.getDescricao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, final CharSequence input) {

                            // Email input is checked by the utility presenter, whose result
                            // carries both the pass flag and the message to toast on failure; an
                            // invalid address leaves the stored description unchanged.
                            TreatmentObtarix treatmentObtarix = presenter.getPresenterUtil().isValidateEmail(input.toString());

                            if(treatmentObtarix.getIsReturn()){

                                if(presenter.getAdapterC() != null) {
                                    presenter.getAdapterC().setItemList(presenter.getCliente().getContatoList());
                                    presenter.getAdapterC().notifyDataSetChanged();
                                }

                                presenter.getClienteEdicao().setStatus(EnumStatusAlteracao.ALTERADO.getType());
                                presenter.getClienteEdicao().setIdUsuario(presenter.getUsuarioLogado().getIdUsuario());
                                presenter.getClienteEdicao().update();
                                presenter.getClienteEdicao().refresh();

                                contato.setDescricao(input.toString());
                                contato.update();
                                contato.refresh();

                                dialog.dismiss();

                            }else{
                                presenter.toast(treatmentObtarix.getMensagem(),4);
                            }

                        }
                    });

                    builder.show();

                }
            });

        }else{
            // Recycled views may still carry an earlier telephone or email row's tag and listener,
            // so both are cleared for other contact types.
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<Contato> object){
        // Only objectsCopy changes; the caller must call notifyDataSetChanged, as the dialogs do
        // right after.
        objectsCopy = object;
    }

    public void onDismiss(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused across binds.
         */
        private AppCompatTextView item_contato_edicao_tipo;
        private AppCompatTextView item_contato_edicao_text;

        public ViewHolder(View itemView) {
            super(itemView);
            item_contato_edicao_tipo = (AppCompatTextView)itemView.findViewById(R.id.item_contato_edicao_tipo);
            item_contato_edicao_text = (AppCompatTextView)itemView.findViewById(R.id.item_contato_edicao_text);
        }

    }



}
