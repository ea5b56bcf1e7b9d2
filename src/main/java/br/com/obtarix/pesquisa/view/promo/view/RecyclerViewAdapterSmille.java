/*
 * Shows one question's criteria as rows, puts the stored answer in bold, and reports taps to a
 * listener. The constructor fixes the question, form and area. Setters called before binding
 * choose the answer kind (default AVALIACAO_QUESTIONARIO) and the context used to find the stored
 * answer. That context is the client for AVALIACAO_QUESTIONARIO_CLIENTE, and the route user plus
 * route client for ROTA_CLIENTE_QUESTIONARIO_RESPOSTA. Each bind looks the stored answer up again,
 * and each tap redraws all rows after the listener returns. So an answer the listener stores
 * during the call is bold at once. Other kinds, or missing context, leave every row normal.
 */
package br.com.obtarix.pesquisa.view.promo.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * The options (criteria) of a smile question, side by side. A tap reports the question and the
 * chosen criterion; the host stores the answer. For a client's visit (AVALIACAO_QUESTIONARIO_CLIENTE
 * with a client set) the stored answer is shown in bold.
 */
public class RecyclerViewAdapterSmille extends RecyclerView.Adapter<RecyclerViewAdapterSmille.ViewHolder> {

    /** Which kind of answer the question belongs to. */
    public enum EnumSmille {
        AVALIACAO_QUESTIONARIO,
        AVALIACAO_QUESTIONARIO_CLIENTE,
        AVALIACAO_QUESTIONARIO_FACILITIES,
        PROCESSO_ATIVIDADE_QUESTIONARIO,
        ROTA_CLIENTE_QUESTIONARIO_RESPOSTA
    }

    public interface OnItemSelection {
        void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    }

    private final UtilPresenter presenterUtil;
    private final AreaFuncionalidade areaFuncionalidade;
    private final Formulario formulario;
    private final Questionario questionario;
    private final List<QuestionarioCriterio> questionarioCriterios;
    /**
     * Only AVALIACAO_QUESTIONARIO_CLIENTE and ROTA_CLIENTE_QUESTIONARIO_RESPOSTA lead to a
     * stored-answer lookup; the default kind never shows bold.
     */
    private EnumSmille enumSmille = EnumSmille.AVALIACAO_QUESTIONARIO;
    /**
     * Read only when the kind is AVALIACAO_QUESTIONARIO_CLIENTE.
     */
    private Cliente cliente;
    private Controlador controlador;
    private LocalFacilities localFacilities;
    /**
     * Read together with rotaCliente, and only for ROTA_CLIENTE_QUESTIONARIO_RESPOSTA.
     */
    private RotaUsuario rotaUsuario;
    private RotaCliente rotaCliente;
    /**
     * Optional. With none set, a tap only redraws the rows.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterSmille(UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Questionario questionario) {
        this.presenterUtil = presenterUtil;
        this.areaFuncionalidade = areaFuncionalidade;
        this.formulario = formulario;
        this.questionario = questionario;
        // The question must not be null, since it is dereferenced here. A null criteria list
        // becomes empty, which gives zero rows.
        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        this.questionarioCriterios = criterios != null ? criterios : new ArrayList<QuestionarioCriterio>();
    }

    public void setEnumSmille(EnumSmille enumSmille) {
        this.enumSmille = enumSmille;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    public void setLocalFacilities(LocalFacilities localFacilities) {
        this.localFacilities = localFacilities;
    }

    public void setRotaUsuario(RotaUsuario rotaUsuario) {
        this.rotaUsuario = rotaUsuario;
    }

    public void setRotaCliente(RotaCliente rotaCliente) {
        this.rotaCliente = rotaCliente;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /** Id of the stored criterion for this client's visit, or null. */
    private Integer getIdCriterioSelecionado() {
        // Any missing piece returns null, so no row matches by id and the lookup below never runs
        // with a null argument.
        if (enumSmille != EnumSmille.AVALIACAO_QUESTIONARIO_CLIENTE || cliente == null
                || formulario == null || areaFuncionalidade == null) {
            return null;
        }
        // The stored answer is found by client id, form type id and area type id.
        AvaliacaoClienteQuestionario resposta = questionario.getAvaliacaoClienteQuestionario(cliente.getIdCodigo(),
                formulario.getIdTipoFormulario(), areaFuncionalidade.getIdTipoAreaFuncionalidade());
        // Returns the id of the criterion in the stored row, or null when no row exists.
        return resposta != null ? resposta.getIdQuestionarioCriterio() : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_smille, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(position);
        // Looked up once per bound row and not cached, so each bind reflects answers stored since
        // the last one.
        Integer selecionado = getIdCriterioSelecionado();
        holder._criterio.setText(questionarioCriterio.getCriterio());
        // Integer.equals compares values, so a stored id of 7 marks the criterion with id 7.
        boolean isSelecionado = selecionado != null && selecionado.equals(questionarioCriterio.getIdCodigo());
        // For a route client's answer the stored criterion text is compared instead.
        if (enumSmille == EnumSmille.ROTA_CLIENTE_QUESTIONARIO_RESPOSTA && rotaUsuario != null && rotaCliente != null
                && formulario != null && areaFuncionalidade != null && questionarioCriterio.getCriterio() != null) {
            // For route answers, the text comparison fully replaces the id result. It is
            // case-sensitive, and a null stored text gives false.
            isSelecionado = questionarioCriterio.getCriterio().equals(
                    questionario.getRotaClienteQuestionarioResposta(areaFuncionalidade, formulario, rotaUsuario, rotaCliente));
        }
        // Both branches set the typeface, because holders are recycled. Without that, bold from a
        // previously bound row would stay on this one.
        holder._criterio.setTypeface(null, isSelecionado ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection(questionario, questionarioCriterio);
                }
                // Runs even when no listener is set, so every row's bold state is recomputed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionarioCriterios.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _criterio;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a view with id text1, or this field is null.
            _criterio = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
