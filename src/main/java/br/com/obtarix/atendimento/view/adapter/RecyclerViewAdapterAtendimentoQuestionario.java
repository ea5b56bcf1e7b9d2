/*
 * Shows one row per question and keeps the answers in a map keyed by question id. getItemViewType
 * gives a question with a non-empty criteria list the text-view row, and every other question the
 * edit-text row. Answers enter the map in two ways. setResposta adds one without reporting it.
 * User input (a criterion picked in the dialog, or typed text) is stored and also reported through
 * OnAnswerAtendimento, via itens or resposta. Bound rows read the map, so it must be filled before
 * the adapter is notified. editavel blocks both input paths.
 */
package br.com.obtarix.atendimento.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.atendimento.presenter.OnAnswerAtendimento;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Question list of the atendimento register screen. A question with criteria is answered by
 * picking one criterion from a dialog; any other question is answered by typing the text.
 * Every answer is reported through OnAnswerAtendimento.
 */
public class RecyclerViewAdapterAtendimentoQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes from getItemViewType; only TYPE_CRITERIO is tested, and any
     * other value builds the edit row.
     */
    private static final int TYPE_CRITERIO = 1;
    private static final int TYPE_TEXTO = 2;

    private List<Questionario> questionarios;
    private OnAnswerAtendimento onAnswerAtendimento;
    // Current answer shown per question id (criterion name or typed text).
    private Map<Integer, String> respostas = new HashMap<>();
    /**
     * The flag takes effect on rows bound after it changes; rows already shown keep their state
     * until they are rebound.
     */
    private boolean editavel = true;

    public RecyclerViewAdapterAtendimentoQuestionario(List<Questionario> questionarios, OnAnswerAtendimento onAnswerAtendimento) {
        this.questionarios = questionarios;
        this.onAnswerAtendimento = onAnswerAtendimento;
    }

    public List<Questionario> getItemList() {
        return questionarios;
    }

    /**
     * Replaces the list without notifying. The answers stay keyed by question id, so they carry
     * over to a new list that holds the same ids.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.questionarios = questionarios;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show on the next bind.
     */
    public Map<Integer, String> getRespostas() {
        return respostas;
    }

    /**
     * Shows answer as the current answer of the question, without reporting it.
     */
    public void setResposta(Integer idQuestionario, String resposta) {
        respostas.put(idQuestionario, resposta);
    }

    /**
     * A record already sent is shown read-only.
     */
    public void setEditavel(boolean editavel) {
        this.editavel = editavel;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty criteria list makes the question a free-text one.
        List<QuestionarioCriterio> criterios = questionarios.get(position).getQuestionarioCriterioList();
        return (criterios != null && !criterios.isEmpty()) ? TYPE_CRITERIO : TYPE_TEXTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CRITERIO) {
            return new ViewHolderText(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_adapter_questionario_check_list_text_view, parent, false));
        }
        return new ViewHolderEdit(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_questionario_diz_ai_edit_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Questionario questionario = questionarios.get(position);
        // A null obrigatorio counts as not mandatory.
        boolean obrigatorio = questionario.getObrigatorio() != null && questionario.getObrigatorio();
        String resposta = respostas.get(questionario.getIdCodigo());

        if (holder instanceof ViewHolderText) {
            ViewHolderText h = (ViewHolderText) holder;
            h._app_compat_text_view_title.setText(questionario.getNome());
            h._app_compat_text_view_description.setText(resposta != null ? resposta : "Selecione");
            // INVISIBLE keeps the icon's space, unlike GONE, so the row layout is the same in both
            // states.
            h._app_compat_image_view_obrigatorio.setVisibility(obrigatorio ? View.VISIBLE : View.INVISIBLE);
            // The listener reads the question from the view tag at click time, not from a captured
            // variable.
            h.itemView.setTag(questionario);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the adapter is not editable, a tap does nothing.
                    if (editavel) dialogCriterio(v, (Questionario) v.getTag());
                }
            });
        } else {
            ViewHolderEdit h = (ViewHolderEdit) holder;
            // The tag is cleared first so setText below does not report the shown answer again.
            h._textInputEditText.setTag(null);
            h._textInputLayout.setHint(questionario.getNome());
            h._textInputEditText.setText(resposta != null ? resposta : "");
            h._textInputEditText.setEnabled(editavel);
            h._app_compat_image_view_obrigatorio.setVisibility(obrigatorio ? View.VISIBLE : View.INVISIBLE);
            // The tag is set last, so only changes made after this bind, such as typing, reach the
            // watcher.
            h._textInputEditText.setTag(questionario);
        }
    }

    /**
     * Shows the criterion names in the question's list order. Picking index which stores that
     * criterion's name as the answer, reports the question and the criterion through itens, and
     * redraws every row.
     */
    private void dialogCriterio(View view, Questionario questionario) {
        final Questionario q = questionario;
        final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterioList();
        // Names are built from the same sorted list, so the dialog index maps back to it
        // (getCriteriosName is unsorted).
        List<String> nomes = new ArrayList<>();
        for (QuestionarioCriterio criterio : criterios) {
            // A null name becomes an empty entry, so the names list keeps one entry per criterion
            // and the dialog indices still line up.
            nomes.add(criterio.getCriterio() == null ? "" : criterio.getCriterio());
        }
        new MaterialDialog.Builder(view.getContext())
                .title(questionario.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // With criteria [A, B, C], tapping the second entry gives which 1 and
                        // selects B.
                        QuestionarioCriterio criterio = criterios.get(which);
                        respostas.put(q.getIdCodigo(), criterio.getCriterio());
                        onAnswerAtendimento.itens(q, criterio);
                        // The full refresh redraws the description with the new answer. It also
                        // rebinds the edit rows, whose watchers stay quiet because their tags are
                        // cleared during bind.
                        notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return questionarios == null ? 0 : questionarios.size();
    }

    /**
     * Row of a question answered by criterion: the title, the current answer and the mandatory
     * icon.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        private LinearLayout _ll;
        private AppCompatImageView _app_compat_image_view_obrigatorio;
        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatTextView _app_compat_text_view_description;

        ViewHolderText(View itemView) {
            super(itemView);
            _ll = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_ll);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_icon_obrigatorio);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_title);
            _app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_description);
        }
    }

    /**
     * Row of a free-text question. Its watcher is attached once, when the holder is created, and
     * follows whichever question the holder is bound to through the tag.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        AppCompatImageView _app_compat_image_view_obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
            // One watcher per holder; the question is read from the tag at change time.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Questionario questionario = (Questionario) _textInputEditText.getTag();
                    if (questionario != null) {
                        // Every edit updates the map and reports the whole current text, so typing
                        // "ab" reports "a" and then "ab".
                        respostas.put(questionario.getIdCodigo(), s.toString());
                        onAnswerAtendimento.resposta(questionario, s.toString());
                    }
                }
            });
        }
    }
}
