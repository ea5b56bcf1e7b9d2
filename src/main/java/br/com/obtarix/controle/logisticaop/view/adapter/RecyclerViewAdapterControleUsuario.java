/*
 * Shows one row per ControleHoraUsuarioAtividade record in a RecyclerView and lets the list be
 * narrowed by a name search. onBindViewHolder maps each record's status id to an
 * EnumTipoStatusHorasUsuario value and sets the second status text view's label, rounded
 * background colour and click action from it. Most clicks change the bound record in place and
 * hand it to presenter.taskSend. The "Solicitar" click instead builds a new
 * SolicitaUsuarioProcesso and hands it to presenter.solicitaUP. Filtering goes through
 * ValueFilter, which builds a subset of objectsList and publishes it into objectsCopy, and
 * getItemCount and onBindViewHolder read only objectsCopy.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalAtividadePresenter;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusHorasUsuario;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterControleUsuario extends RecyclerView.Adapter<RecyclerViewAdapterControleUsuario.ViewHolder> implements Filterable {
    /**
     * Supplies colours, dates, GUIDs, the current processo and atividade and the logged-in user,
     * and receives every send or request the row buttons trigger.
     */
    private ControleOperacionalAtividadePresenter presenter;

    private List<ControleHoraUsuarioAtividade> cHUA;
    /**
     * The full, unfiltered list. The filter always searches this list, so each new constraint
     * matches against the whole set, not against the previous result.
     */
    private List<ControleHoraUsuarioAtividade> objectsList;

    /**
     * The list currently displayed; adapter positions index into it. It starts as the same
     * reference as objectsList and changes only when the filter publishes a result.
     */
    private List<ControleHoraUsuarioAtividade> objectsCopy;
    private ValueFilter valueFilter;

    /**
     * The lists are not copied: cHUA, objectsList and objectsCopy all refer to the caller's list
     * until a filter result replaces objectsCopy. Calling getFilter here creates the ValueFilter
     * up front.
     */
    public RecyclerViewAdapterControleUsuario(ControleOperacionalAtividadePresenter presenter, List<ControleHoraUsuarioAtividade> controleHoraUsuarioAtividades) {
        this.presenter = presenter;
        cHUA = controleHoraUsuarioAtividades;
        objectsList = controleHoraUsuarioAtividades;
        objectsCopy = objectsList;
        getFilter();
    }

    @Override
    public RecyclerViewAdapterControleUsuario.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_controle_usuario, viewGroup, false);
        return new RecyclerViewAdapterControleUsuario.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterControleUsuario.ViewHolder viewHolder, int position) {
        // Positions refer to the filtered list, so the same position can mean a different record
        // before and after a search.
        final ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = objectsCopy.get(position);

        // The date text is written only when the record has a reference date. The SOLICITADO
        // branch overwrites it with the request date.
        if( controleHoraUsuarioAtividade.getDataReferencia() != null) {
            viewHolder._app_compat_text_view_data.setText(controleHoraUsuarioAtividade.getDataReferencia());
        }

        viewHolder._app_compat_text_view_nome.setText(controleHoraUsuarioAtividade.getNome());

        // The requester section is hidden on every bind, and only the SOLICITADO branch shows it
        // again. A recycled holder that last showed a SOLICITADO row therefore does not carry that
        // section over.
        viewHolder._solicitou_ll.setVisibility(View.GONE);
        viewHolder._app_compat_text_view_solicitou.setVisibility(View.GONE);

        // The stored numeric status id becomes an enum constant, and the switch picks the row's
        // presentation from it.
        EnumTipoStatusHorasUsuario tipoStatusHorasUsuario = EnumTipoStatusHorasUsuario.getValue(controleHoraUsuarioAtividade.getIdTipoStatusHorasUsuario());

        switch (tipoStatusHorasUsuario) {

            // An available user gets a blue "Selecionar" button. Clicking it moves the record to
            // EQUIPE.
            case DISPONIVEL:
            {
                viewHolder._app_compat_text_view_status_one.setText("");
                viewHolder._app_compat_text_view_status_one.setVisibility(View.INVISIBLE);

                viewHolder._app_compat_text_view_status_two.setVisibility(View.VISIBLE);
                viewHolder._app_compat_text_view_status_two.setText("Selecionar");

                // Every branch builds a new rounded rectangle with a 2-pixel black stroke and a
                // 15-pixel corner radius. Only the fill colour differs: blue, black_transparent,
                // green, orange, red or gray_light.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(presenter.getPresenterUtil().getColor(R.color.blue_800));
                drawable.setStroke(2, 0xFF000000); // black border with full opacity
                drawable.setCornerRadius(15);

                viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                // The record travels on the view's tag, and the listener reads it back through
                // v.getTag(). The click therefore acts on whichever record this holder was last
                // bound to.
                viewHolder._app_compat_text_view_status_two.setTag(controleHoraUsuarioAtividade);
                viewHolder._app_compat_text_view_status_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) v.getTag();

                        // The click stamps the record as not sent, with today's date, a fresh
                        // GUID, status EQUIPE and the presenter's current processo and atividade,
                        // then passes it to taskSend. Example: if this same object is bound again,
                        // it now has a reference date, so it lands in the EQUIPE started branch
                        // and shows no action.
                        controleHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        controleHoraUsuarioAtividade.setDataReferencia(presenter.getPresenterUtil().getYearMonthDay());
                        controleHoraUsuarioAtividade.setGUID(presenter.getPresenterUtil().getGUID());
                        controleHoraUsuarioAtividade.setIdTipoStatusHorasUsuario(EnumTipoStatusHorasUsuario.EQUIPE.getType());
                        controleHoraUsuarioAtividade.setIdProcesso(presenter.getProcesso().getIdProcesso());
                        controleHoraUsuarioAtividade.setIdAtividade(presenter.getAtividade().getIdCodigo());
                        presenter.taskSend(controleHoraUsuarioAtividade);
                    }
                });
            }
            break;

            // EQUIPE rows depend on the reference date: with a date the row is a passive started
            // label, without one it offers "Iniciar".
            case EQUIPE:
            {
                // An EQUIPE record with a reference date shows as started, and this branch clears
                // the click listener for it.
                if(controleHoraUsuarioAtividade.getDataReferencia() != null)
                {
                    viewHolder._app_compat_text_view_status_one.setText("");
                    viewHolder._app_compat_text_view_status_one.setVisibility(View.INVISIBLE);

                    viewHolder._app_compat_text_view_status_two.setText("Inciado");
                    // The tag and listener are cleared explicitly because holders are reused.
                    // Otherwise a row bound earlier to a clickable record would keep firing that
                    // record's action.
                    viewHolder._app_compat_text_view_status_two.setTag(null);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(null);

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.black_transparent));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                }
                else
                {
                    viewHolder._app_compat_text_view_status_one.setText("");
                    viewHolder._app_compat_text_view_status_one.setVisibility(View.INVISIBLE);

                    // "Iniciar" uses a green button, and its click moves the record from EQUIPE to
                    // OCUPADO with the same stamping steps as the other transitions.
                    viewHolder._app_compat_text_view_status_two.setText("Iniciar");

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.green_800));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                    viewHolder._app_compat_text_view_status_two.setTag(controleHoraUsuarioAtividade);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) v.getTag();
                            controleHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            controleHoraUsuarioAtividade.setDataReferencia(presenter.getPresenterUtil().getYearMonthDay());
                            controleHoraUsuarioAtividade.setGUID(presenter.getPresenterUtil().getGUID());
                            controleHoraUsuarioAtividade.setIdTipoStatusHorasUsuario(EnumTipoStatusHorasUsuario.OCUPADO.getType());
                            controleHoraUsuarioAtividade.setIdProcesso(presenter.getProcesso().getIdProcesso());
                            controleHoraUsuarioAtividade.setIdAtividade(presenter.getAtividade().getIdCodigo());
                            presenter.taskSend(controleHoraUsuarioAtividade);
                        }
                    });
                }
            }
            break;

            // For a busy user, getMostraBotao chooses between asking for that user ("Solicitar",
            // orange) and finishing the work ("Finalizar", red).
            case OCUPADO:
            {

                if(controleHoraUsuarioAtividade.getMostraBotao())
                {
                    // Only the visibility of the first status view is changed here; its text keeps
                    // whatever value it had.
                    viewHolder._app_compat_text_view_status_one.setVisibility(View.INVISIBLE);

                    viewHolder._app_compat_text_view_status_two.setText("Solicitar");

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.orange_800));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                    
                    viewHolder._app_compat_text_view_status_two.setTag(controleHoraUsuarioAtividade);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) v.getTag();

                            // A new request record is built; the row's record itself is not
                            // modified. The request and the requesting atividade and processo are
                            // both set to the presenter's current ones. idUsuario is the row's
                            // user, idUsuarioSolicitou is the logged-in user, and the status id is
                            // the row's, which is OCUPADO at bind time.
                            SolicitaUsuarioProcesso solicitaUsuarioProcesso = new SolicitaUsuarioProcesso();
                            solicitaUsuarioProcesso.setAtivo(true);
                            solicitaUsuarioProcesso.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            solicitaUsuarioProcesso.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                            // Inclusion and update times come from two separate formatter calls,
                            // not from one shared value.
                            solicitaUsuarioProcesso.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                            solicitaUsuarioProcesso.setGUID(presenter.getPresenterUtil().getGUID());
                            solicitaUsuarioProcesso.setIdAtividade(presenter.getAtividade ().getIdCodigo());
                            solicitaUsuarioProcesso.setIdProcesso(presenter.getProcesso().getIdProcesso());
                            solicitaUsuarioProcesso.setIdAtividadeSolicitacao(presenter.getAtividade().getIdCodigo());
                            solicitaUsuarioProcesso.setIdProcessoSolicitacao(presenter.getProcesso().getIdProcesso());
                            solicitaUsuarioProcesso.setIdUsuario(controleHoraUsuarioAtividade.getIdUsuario());
                            solicitaUsuarioProcesso.setIdUsuarioSolicitou(presenter.getUsuarioLogado().getIdUsuario());
                            solicitaUsuarioProcesso.setIdTipoStatusHorasUsuario(controleHoraUsuarioAtividade.getIdTipoStatusHorasUsuario());

                            presenter.solicitaUP(solicitaUsuarioProcesso);
                        }
                    });
                }
                else
                {
                    viewHolder._app_compat_text_view_status_two.setText("Finalizar");
                    // The text colour is set to white explicitly here because the gray
                    // "Solicitado" branch sets it to black on the same reusable view.
                    viewHolder._app_compat_text_view_status_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.red_800));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                    viewHolder._app_compat_text_view_status_two.setTag(controleHoraUsuarioAtividade);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) v.getTag();
                            controleHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            controleHoraUsuarioAtividade.setDataReferencia(presenter.getPresenterUtil().getYearMonthDay());
                            controleHoraUsuarioAtividade.setGUID(presenter.getPresenterUtil().getGUID());
                            // Finishing follows the same stamping pattern as the other
                            // transitions, with FINALIZADO as the target status. FINALIZADO has no
                            // case in this switch, so a finished record binds through default.
                            controleHoraUsuarioAtividade.setIdTipoStatusHorasUsuario(EnumTipoStatusHorasUsuario.FINALIZADO.getType());
                            controleHoraUsuarioAtividade.setIdProcesso(presenter.getProcesso().getIdProcesso());
                            controleHoraUsuarioAtividade.setIdAtividade(presenter.getAtividade().getIdCodigo());
                            presenter.taskSend(controleHoraUsuarioAtividade);
                        }
                    });
                }


            }
            break;

            // A requested user's row shows who asked for them. The name and date views are reused
            // for the requested user and the request time instead of getNome and the reference
            // date.
            case SOLICITADO:
            {
                viewHolder._solicitou_ll.setVisibility(View.VISIBLE);
                viewHolder._app_compat_text_view_solicitou.setVisibility(View.VISIBLE);
                // The request date is first parsed or normalised by formatISO, and that result is
                // turned into display text by getTimeBR.
                viewHolder._app_compat_text_view_data.setText(presenter.getPresenterUtil().getTimeBR(presenter.getPresenterUtil().formatISO(controleHoraUsuarioAtividade.getDataSolicitacao())));
                viewHolder._app_compat_text_view_nome.setText(controleHoraUsuarioAtividade.getUsuarioSolicitado());
                viewHolder._app_compat_text_view_solicitou.setText(controleHoraUsuarioAtividade.getUsuarioSolicitou());

                viewHolder._app_compat_text_view_status_one.setText("");
                viewHolder._app_compat_text_view_status_one.setVisibility(View.INVISIBLE);

                // Without getMostraBotao, the row shows a passive "Solicitado" label, and this
                // branch clears the click listener.
                if(controleHoraUsuarioAtividade.getMostraBotao()) {

                    // "Liberar" keeps the status at SOLICITADO but sets a new date, GUID, processo
                    // and atividade, then sends the record through taskSend like the other
                    // transitions.
                    viewHolder._app_compat_text_view_status_two.setText("Liberar");
                    viewHolder._app_compat_text_view_status_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.green_800));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                    viewHolder._app_compat_text_view_status_two.setTag(controleHoraUsuarioAtividade);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) v.getTag();
                            controleHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            controleHoraUsuarioAtividade.setDataReferencia(presenter.getPresenterUtil().getYearMonthDay());
                            controleHoraUsuarioAtividade.setGUID(presenter.getPresenterUtil().getGUID());
                            controleHoraUsuarioAtividade.setIdTipoStatusHorasUsuario(EnumTipoStatusHorasUsuario.SOLICITADO.getType());
                            controleHoraUsuarioAtividade.setIdProcesso(presenter.getProcesso().getIdProcesso());
                            controleHoraUsuarioAtividade.setIdAtividade(presenter.getAtividade().getIdCodigo());
                            presenter.taskSend(controleHoraUsuarioAtividade);
                        }
                    });
                }
                else
                {
                    viewHolder._app_compat_text_view_status_two.setText("Solicitado");
                    viewHolder._app_compat_text_view_status_two.setTag(null);
                    viewHolder._app_compat_text_view_status_two.setOnClickListener(null);
                    // On the passive label the text colour goes back to black for contrast against
                    // the light gray fill.
                    viewHolder._app_compat_text_view_status_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                    drawable.setStroke(2, 0xFF000000); // black border with full opacity
                    drawable.setCornerRadius(15);

                    viewHolder._app_compat_text_view_status_two.setBackground(drawable);
                }

            }
            break;

            // Statuses without a case, such as FINALIZADO, leave the status views exactly as the
            // previously bound row set them.
            default:
            break;
        }
    }



    @Override
    public int getItemCount() {
        // The count comes from the displayed list, so a narrowing search shrinks the number of
        // rows without touching objectsList.
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and the same instance is returned on every call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Looks up the six row views once when the row is inflated, so binding only sets their
     * content. The casts must match the view types declared in the item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_nome;
        private LinearLayout _solicitou_ll;
        private AppCompatTextView _app_compat_text_view_solicitou;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_status_one;
        private AppCompatTextView _app_compat_text_view_status_two;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_app_compat_text_view_nome);
            _solicitou_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_solicitou_ll);
            _app_compat_text_view_solicitou = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_app_compat_text_view_solicitou);
            _app_compat_text_view_data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_app_compat_text_view_data);
            _app_compat_text_view_status_one = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_app_compat_text_view_status_one);
            _app_compat_text_view_status_two = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_controle_usuario_app_compat_text_view_status_two);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ControleHoraUsuarioAtividade> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = objectsList.get(i);
                    if (controleHoraUsuarioAtividade.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(controleHoraUsuarioAtividade);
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
            // Android's Filter calls this on the UI thread. It swaps the displayed list and
            // redraws every row, since a filtered result can differ from the previous one at any
            // position.
            objectsCopy = (ArrayList<ControleHoraUsuarioAtividade>) results.values;
            notifyDataSetChanged();
        }

    }
}
