/*
 * Shows a list of AlunoIndicador items in a RecyclerView, choosing each row's layout from the
 * item's questionnaire type and filling it with the saved answer for the current client, class and
 * student. getItemViewType maps the type to an EnumViewType, onCreateViewHolder inflates the
 * layout for that kind, and onBindViewHolder looks the answer up in the
 * OnAnswerAvaliacaoPerformance list before populating the holder. User input flows back out the
 * same way: typed text, seek bar progress, rating changes and row taps each call a method on
 * OnAnswerAvaliacaoPerformance, while help-icon taps go to OnItemSelection. setCliente, setTurma,
 * setAluno and setPresenterUtil must be called before the first bind, because binding reads all
 * four. A Filter narrows the shown list by a case-insensitive match on the indicator text, keeping
 * the full list apart from the shown one.
 */
package br.com.obtarix.performace.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Turma;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.presenter.OnAnswerAvaliacaoPerformance;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic holder type is the base RecyclerView.ViewHolder so that onBindViewHolder can cast to
 * one of the six inner holder classes according to the view type stored on the holder.
 */
public class RecylcerViewAdapterAlunoIndicador extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list passed to the constructor; only the filter searches it, and setItemList does not
     * replace it.
     */
    private List<AlunoIndicador> objectsList;
    /**
     * List currently shown; getItemViewType, onBindViewHolder and getItemCount all index into it.
     * It starts as the same reference as objectsList and is swapped by publishResults or
     * setItemList.
     */
    private List<AlunoIndicador> objectsCopy;
    /**
     * Supplies colors, drawables and value formatting during bind; it is dereferenced without a
     * null check, so it must be set before the first row is bound.
     */
    private UtilPresenter presenterUtil;
    /**
     * Both the source of saved answers, scanned on every bind, and the receiver of every edit the
     * user makes in a row.
     */
    private OnAnswerAvaliacaoPerformance onAnswer;
    /**
     * Client, class and student whose ids, together with the row's indicator id, select the saved
     * answer shown in a row.
     */
    private Cliente cliente;
    private Turma turma;
    private Aluno aluno;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Created once by getFilter and reused for every query.
     */
    private ValueFilter valueFilter;
    /**
     * Receives help-icon taps; it is read when the tap happens, so it must be set before any help
     * icon is tapped.
     */
    private OnItemSelection onItemSelection;

    /**
     * Both list fields keep the caller's list by reference, so changes the caller makes to it show
     * through until a filter result or setItemList replaces objectsCopy. The getFilter call
     * creates the single ValueFilter up front.
     */
    public RecylcerViewAdapterAlunoIndicador(OnAnswerAvaliacaoPerformance onAnswer, List<AlunoIndicador> alunoIndicadors) {
        this.onAnswer = onAnswer;
        this.objectsList = alunoIndicadors;
        this.objectsCopy = objectsList;
        getFilter();
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    public Aluno getAluno() {
        return aluno;
    }

    public AreaFuncionalidade getAreaFuncionalidade() {
        return areaFuncionalidade;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public Turma getTurma() {
        return turma;
    }

    public OnAnswerAvaliacaoPerformance getOnAnswer() {
        return onAnswer;
    }

    public OnItemSelection getOnItemSelection() {
        return onItemSelection;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Maps the questionnaire type to a row kind: TEXTO, NUMERICO, DECIMAL and TEMPO share the
     * edit-text row, SIM_OU_NAO gets the toggle switch, SMILE, PERFORMANCE and SATISFACAO get
     * their own rows, and PADRAO plus any type not listed fall back to the tappable text row. For
     * example a FOTO item matches no branch and returns APP_COMPAT_TEXT_VIEW. Each test calls
     * equals on getIdTipoQuestionario, so that id must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        AlunoIndicador alunoIndicador = objectsCopy.get(position);
        if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.PADRAO.getValue()))
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEXTO.getValue()) || alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.NUMERICO.getValue()))
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue()))
            return EnumViewType.TOGGLE_SWITCH.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.SMILE.getValue()))
            return EnumViewType.SMILLE.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue()))
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.PERFORMANCE.getValue()))
            return EnumViewType.PERFORMANCE.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue()))
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.SATISFACAO.getValue()))
            return EnumViewType.SATISFACAO.getType();
        else
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // Turns the int from getItemViewType back into the enum; each case inflates with
        // attachToRoot false because RecyclerView attaches rows itself.
        final EnumViewType type = EnumViewType.getViewType(viewType);
        switch (type) {
            case TOGGLE_SWITCH:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_toggle_switch,
                        parent,
                        false
                );
                return new ViewHolderYN(view);

            case APP_COMPAT_EDIT_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_avaliacao_performance_aluno_edit_text,
                        parent,
                        false
                );
                return new ViewHolderEdit(view);

            case SMILLE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_smille,
                        parent,
                        false
                );
                return new ViewHolderSmille(view);

            case PERFORMANCE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_avaliacao_performance_aluno_progress,
                        parent,
                        false
                );
                return new ViewHolderProgress(view);

            case SATISFACAO:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_performance_aluno_rating_bar,
                        parent,
                        false
                );
                return new ViewHolderRatingBar(view);

            case APP_COMPAT_TEXT_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_avaliacao_performance_aluno_text_view,
                        parent,
                        false
                );
                return new ViewHolderText(view);

            // The APP_COMPAT_TEXT_VIEW case and this default both build a ViewHolderText but from
            // different layouts, so this layout must hold the same view ids that ViewHolderText
            // looks up.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_text_view,
                        parent,
                        false
                );
                return new ViewHolderText(view);

        }
    }

    /**
     * Finds the saved answer for the row, then fills the holder by its stored view type. Listeners
     * are attached again on every bind because holders are recycled across positions and must act
     * on the item of their latest bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Rating text used when the row has no saved answer.
        final String answerRating = "0";
        AlunoIndicador alunoIndicador = objectsCopy.get(position);
        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicadorAux = null;

        // Linear scan for the first saved answer whose client, class, student and indicator ids
        // all match; it runs on every bind, so cost grows with the size of the answer list.
        // getCliente, getTurma and getAluno are dereferenced here, so all three must be set. When
        // nothing matches the answer stays null, which every branch below treats as unanswered.
        for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador : getOnAnswer().getAvaliacaoPerformanceAlunoIndicadors()) {
            if (avaliacaoPerformanceAlunoIndicador.getIdCliente().equals(getCliente().getIdCodigo())
                    && avaliacaoPerformanceAlunoIndicador.getIdTurma().equals(getTurma().getIdCodigo())
                    && avaliacaoPerformanceAlunoIndicador.getIdAluno().equals(getAluno().getIdCodigo())
                    && avaliacaoPerformanceAlunoIndicador.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                avaliacaoPerformanceAlunoIndicadorAux = avaliacaoPerformanceAlunoIndicador;
                break;
            }
        }
        final AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = avaliacaoPerformanceAlunoIndicadorAux;
        // Switches on the holder's own view type, which equals getItemViewType for this position
        // because RecyclerView only binds holders of the matching type.
        final EnumViewType type = EnumViewType.getViewType(viewHolder.getItemViewType());
        switch (type) {
            // The toggle-switch row is left exactly as inflated; nothing is bound to it.
            case TOGGLE_SWITCH:
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;
                // The item is set before any setText below, because the holder's TextWatcher
                // reports every text change to getOnAnswer().resposta together with this item.
                viewHolderEdit.setAlunoIndicador(alunoIndicador);
                // Resetting the mask before setText keeps the saved value from being reformatted
                // by the watcher, since a recycled TEMPO holder would still carry its ##:##:##
                // mask. It also makes mask non-null before the first text change, as the watcher
                // calls mask.isEmpty().
                viewHolderEdit.maskFormat("");

                // The hint joins the indicator, SPACE, a dash, SPACE and the upper-cased suffix; a
                // null or empty suffix shows the indicator alone.
                if (alunoIndicador.getSulfixo() != null && !alunoIndicador.getSulfixo().isEmpty()) {
                    viewHolderEdit._textInputLayout.setHint(alunoIndicador.getIndicador() + UtilPresenter.SPACE + "-" + UtilPresenter.SPACE + alunoIndicador.getSulfixo().toUpperCase());
                } else {
                    viewHolderEdit._textInputLayout.setHint(alunoIndicador.getIndicador());
                }


                viewHolderEdit._textInputEditText.setTag(alunoIndicador);
                if (avaliacaoPerformanceAlunoIndicador != null) {

                    // A TEMPO answer is shown through getLongToStringTime on getValorF unless its
                    // text is empty or "0", in which case the stored text is shown as it is;
                    // getValor must not be null here.
                    if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                        if (!avaliacaoPerformanceAlunoIndicador.getValor().isEmpty() && !avaliacaoPerformanceAlunoIndicador.getValor().equals("0")) {
                            viewHolderEdit._textInputEditText.setText(getPresenterUtil().getLongToStringTime(avaliacaoPerformanceAlunoIndicador.getValorF()));
                        } else {
                            viewHolderEdit._textInputEditText.setText(avaliacaoPerformanceAlunoIndicador.getValor());
                        }
                    } else {
                        viewHolderEdit._textInputEditText.setText(avaliacaoPerformanceAlunoIndicador.getValor());
                    }
                } else {
                    // Clears any text left over from the row this holder showed before.
                    viewHolderEdit._textInputEditText.setText("");
                }

                // NUMERICO allows digits only, DECIMAL and TEMPO also allow a decimal point and a
                // sign. TEMPO switches the mask on only after the saved text was set, so only
                // later typing is reformatted.
                if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    viewHolderEdit.maskFormat("##:##:##");
                }

                viewHolderEdit._app_compat_image_view_help.setTag(alunoIndicador);
                // The click reads the view's tag, so the callback receives the item of the latest
                // bind even though the view is reused.
                viewHolderEdit._app_compat_image_view_help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemSelection.onSelection(view.getTag());
                    }
                });
                break;
            case SMILLE:
                // Only the question text is bound; the nested RecyclerView in this row is given no
                // adapter here.
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) viewHolder;
                viewHolderSmille._pergunta.setText(alunoIndicador.getIndicador());
                break;
            case PERFORMANCE:
                ViewHolderProgress viewHolderProgress = (ViewHolderProgress) viewHolder;
                viewHolderProgress.setAlunoIndicador(alunoIndicador);

                viewHolderProgress._app_compat_text_view_performance.setText(alunoIndicador.getIndicador());
                viewHolderProgress._app_compat_text_view_valor.setText(alunoIndicador.getValor().toString());
                // Progress runs from 0 to 100; getValor is truncated by intValue, so a value of
                // 72.9 shows as progress 72.
                viewHolderProgress._app_compat_seek_bar.setMax(100);
                viewHolderProgress._app_compat_seek_bar.setProgress(alunoIndicador.getValor().intValue());

                LayerDrawable layerDrawable = (LayerDrawable) viewHolderProgress._app_compat_seek_bar.getProgressDrawable();

                Drawable backgroundDrawable = layerDrawable.getDrawable(0);

                Drawable progressDrawable = layerDrawable.getDrawable(1);

                //Color the seekbar thumb.
                viewHolderProgress._app_compat_seek_bar.getThumb().setColorFilter(getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);

                // Color bands: 15 or below is red, 80 or above is green, everything between is
                // blue. For example 15 gives red, 50 blue and 80 green.
                if (alunoIndicador.getValor().intValue() <= 15) {
                    viewHolderProgress._app_compat_seek_bar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.red_600), PorterDuff.Mode.SRC_IN);
                } else if (alunoIndicador.getValor().intValue() >= 80) {
                    viewHolderProgress._app_compat_seek_bar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN);
                } else {
                    viewHolderProgress._app_compat_seek_bar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.blue_600), PorterDuff.Mode.SRC_IN);
                }

                // The holder goes into the tag so the listener reads whichever item the holder was
                // last bound to, not one captured when the listener was made.
                viewHolderProgress._app_compat_seek_bar.setTag(viewHolderProgress);
                viewHolderProgress._app_compat_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        ViewHolderProgress viewHolderProgress = (ViewHolderProgress) seekBar.getTag();
                        viewHolderProgress._app_compat_text_view_valor.setText(viewHolderProgress.getAlunoIndicador().getValor().toString());

                        // Same thresholds as the bind-time coloring, applied to the live progress
                        // so the color follows the thumb while dragging.
                        if (progress <= 15) {
                            seekBar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.red_600), PorterDuff.Mode.SRC_IN);
                        } else if (progress >= 80) {
                            seekBar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN);
                        } else {
                            seekBar.getProgressDrawable().setColorFilter(getPresenterUtil().getColor(R.color.blue_600), PorterDuff.Mode.SRC_IN);
                        }

                        // Every change is reported, since fromUser is not checked; a setProgress
                        // call in a later bind can therefore reach this callback through the
                        // listener still attached, and the tag then yields the newly bound item.
                        getOnAnswer().onProgressChanged(progress, viewHolderProgress.getAlunoIndicador());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


                break;
            case SATISFACAO:
                ViewHolderRatingBar viewHolderRatingBar = (ViewHolderRatingBar) viewHolder;
                viewHolderRatingBar.setAlunoIndicador(alunoIndicador);

                viewHolderRatingBar._app_compat_text_view_indicador.setText(alunoIndicador.getIndicador());

                // Layers 1 and 2 of the rating bar's progress drawable are tinted black and
                // yellow_800; the cast and indexes require a LayerDrawable with at least three
                // layers.
                LayerDrawable layerDrawableR = (LayerDrawable) viewHolderRatingBar._rating_bar.getProgressDrawable();
                layerDrawableR.getDrawable(1).setColorFilter(getPresenterUtil().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                layerDrawableR.getDrawable(2).setColorFilter(getPresenterUtil().getColor(R.color.yellow_800), PorterDuff.Mode.SRC_ATOP);

                // Falls back to "0" when there is no saved answer, then passes the text with 0f to
                // checkFloatNumber to obtain the rating.
                String answerRatingAux = answerRating;
                if (avaliacaoPerformanceAlunoIndicador != null) {
                    answerRatingAux = avaliacaoPerformanceAlunoIndicador.getValor();
                }
                viewHolderRatingBar._rating_bar.setRating(getPresenterUtil().checkFloatNumber(answerRatingAux, 0f));

                viewHolderRatingBar._rating_bar.setTag(viewHolderRatingBar);
                // Reports each rating change as a double through satisfaction, using the item held
                // by the tagged holder; like the seek bar, a setRating in a later bind can trigger
                // it through the listener still attached.
                viewHolderRatingBar._rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        ViewHolderRatingBar viewHolderRatingBar = (ViewHolderRatingBar) ratingBar.getTag();
                        getOnAnswer().satisfaction(viewHolderRatingBar.getAlunoIndicador(), (double) rating);
                    }
                });

                // The help icon carries the row's item so onSelection receives it on tap.
                viewHolderRatingBar._app_compat_image_view_help.setTag(alunoIndicador);
                viewHolderRatingBar._app_compat_image_view_help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemSelection.onSelection(view.getTag());
                    }
                });

                break;

            case APP_COMPAT_TEXT_VIEW:
                ViewHolderText viewHolderText = (ViewHolderText) viewHolder;
                viewHolderText.setAlunoIndicador(alunoIndicador);
                // The holder keeps the item and answer so the row click handler can read them at
                // tap time.
                viewHolderText.setAvaliacaoPerformanceAlunoIndicador(avaliacaoPerformanceAlunoIndicador);

                viewHolderText._title.setText(alunoIndicador.getIndicador());

                // Sets the drop-down arrow as the default right-hand icon; getDrawable returns
                // null, which setCompoundDrawablesWithIntrinsicBounds treats as no drawable for
                // the left, top and bottom slots.
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(),
                        getDrawable(),
                        getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        getDrawable()
                );
                // Shows the saved answer text, or empty when unanswered, before any type-specific
                // change below.
                viewHolderText._description.setText(avaliacaoPerformanceAlunoIndicador != null ? avaliacaoPerformanceAlunoIndicador.getValor() : "");

                // Swaps the arrow for a type-specific icon; the argument order is left, top,
                // right, bottom, so only the right slot ever receives an icon.
                if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DATA.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.NUMERICO.getValue()) || alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // Numeric and monetary keep the default drop-down icon
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp),
                            getDrawable()
                    );
                } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                    // Besides the timer icon, TEMPO repeats the time formatting used by the
                    // edit-text row, overriding the text set above.
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(),
                            getDrawable(),
                            getPresenterUtil().getDrawable(R.drawable.ic_timer_black_24dp),
                            getDrawable()
                    );

                    if (avaliacaoPerformanceAlunoIndicador != null) {
                        if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                            if (!avaliacaoPerformanceAlunoIndicador.getValor().isEmpty() && !avaliacaoPerformanceAlunoIndicador.getValor().equals("0")) {
                                viewHolderText._description.setText(getPresenterUtil().getLongToStringTime(avaliacaoPerformanceAlunoIndicador.getValorF()));
                            } else {
                                viewHolderText._description.setText(avaliacaoPerformanceAlunoIndicador.getValor());
                            }
                        } else {
                            viewHolderText._description.setText(avaliacaoPerformanceAlunoIndicador.getValor());
                        }

                    } else {
                        viewHolderText._description.setText("");
                    }
                }

                // Same help-icon wiring as the other rows: the tag holds the row's item for
                // onSelection.
                viewHolderText._image_view_help.setTag(alunoIndicador);
                viewHolderText._image_view_help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemSelection.onSelection(view.getTag());
                    }
                });

                // The holder travels in the item view's tag, so the click handler reads the item
                // and answer from the row's latest bind.
                viewHolderText.itemView.setTag(viewHolderText);
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewHolderText holder = (ViewHolderText) view.getTag();

                        // Empty for unanswered rows; most handlers below receive it as the current
                        // value.
                        String answer = "";
                        if (holder.getAvaliacaoPerformanceAlunoIndicador() != null) {
                            answer = holder.getAvaliacaoPerformanceAlunoIndicador().getValor();
                        }

                        // Dispatch by type: PADRAO and SATISFACAO call padrao; MULTIPLA_ESCOLHA
                        // and FOTO pass the item only; TEXTO, DATA and GEO_LOCALIZACAO pass the
                        // answer to their own methods; MONETARIO and SIM_OU_NAO call numerico with
                        // the answer, while NUMERICO passes the literal "numerico"; TELEFONE,
                        // EMAIL, CPF, CNPJ and DECIMAL share mask; QRCODE calls openQR without the
                        // item; TEMPO passes the saved answer object, which may be null. A type
                        // matching no branch calls nothing.
                        if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            getOnAnswer().padrao(holder.getAlunoIndicador());
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            getOnAnswer().texto(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            getOnAnswer().multiplaEscolha(holder.getAlunoIndicador());
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            getOnAnswer().numerico(holder.getAlunoIndicador(), "numerico");
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            getOnAnswer().foto(holder.getAlunoIndicador());
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            getOnAnswer().numerico(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            getOnAnswer().numerico(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.DATA.getValue())) {
                            getOnAnswer().data(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            getOnAnswer().mask(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            getOnAnswer().mask(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            getOnAnswer().geolocalizacao(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            getOnAnswer().padrao(holder.getAlunoIndicador());
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                            getOnAnswer().openQR();
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                            getOnAnswer().mask(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            getOnAnswer().mask(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            getOnAnswer().mask(holder.getAlunoIndicador(), answer);
                        } else if (holder.getAlunoIndicador().getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                            getOnAnswer().timePicker(holder.getAlunoIndicador(), holder.getAvaliacaoPerformanceAlunoIndicador());
                        }

                        // Rebinds every row after the dispatch so all rows reread the answers
                        // list; anything recorded after the handler returns only shows on a later
                        // refresh.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns null, used for the compound-drawable sides that get no icon.
     */
    private Drawable getDrawable() {
        return null;
    }

    /**
     * Counts the shown list, which may be a filtered subset.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list: the filter keeps searching objectsList, and no notify call
     * happens here, so the caller must notify the adapter for the change to appear.
     */
    public void setItemList(List<AlunoIndicador> questionarios) {
        this.objectsCopy = questionarios;
    }

    /**
     * Creates the ValueFilter on first use and returns that same instance on every later call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Searches objectsList rather than objectsCopy, so each query starts from the full list
     * instead of narrowing the previous result.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The match is a case-insensitive substring test on getIndicador using the default
            // locale: the constraint "al" keeps an indicator "Salto", since "SALTO" contains "AL".
            // A null or empty constraint returns all of objectsList.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    AlunoIndicador alunoIndicador = objectsList.get(i);

                    if (alunoIndicador.getIndicador().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(alunoIndicador);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with either the list built above or objectsList itself, then
            // redraws every row.
            objectsCopy = (ArrayList<AlunoIndicador>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Row for the tappable text layout; besides its views it keeps the bound item and saved
     * answer, which the item click handler reads back.
     */
    private class ViewHolderText extends RecyclerView.ViewHolder {
        private AlunoIndicador alunoIndicador;
        private AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador;

        private AppCompatImageView _image_view_help;
        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;

        ViewHolderText(View itemView) {
            super(itemView);
            this._image_view_help = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_image_view_help);
            this._obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_text_view_icon_obrigatorio);
            this._title = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_text_view_title);
            this._description = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_text_view_description);
        }

        private void setAlunoIndicador(AlunoIndicador alunoIndicador) {
            this.alunoIndicador = alunoIndicador;
        }

        private AlunoIndicador getAlunoIndicador() {
            return alunoIndicador;
        }

        private void setAvaliacaoPerformanceAlunoIndicador(AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador) {
            this.avaliacaoPerformanceAlunoIndicador = avaliacaoPerformanceAlunoIndicador;
        }

        private AvaliacaoPerformanceAlunoIndicador getAvaliacaoPerformanceAlunoIndicador() {
            return avaliacaoPerformanceAlunoIndicador;
        }
    }

    /**
     * Row for free entry; its single TextWatcher, added once when the holder is created, applies
     * the current mask and forwards every text change to getOnAnswer().resposta for the bound
     * item.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        private AlunoIndicador alunoIndicador;

        private AppCompatImageView _app_compat_image_view_help;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;
        /**
         * Pattern where '#' takes the next input character and any other character is a separator;
         * an empty pattern disables masking. It stays null until maskFormat is first called.
         */
        private String mask;

        ViewHolderEdit(View itemView) {
            super(itemView);
            this._app_compat_image_view_help = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_image_view_help);
            this._textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_edit_text_input_layout);
            this._textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_edit_text_edit_text);
            this._textInputEditText.addTextChangedListener(new TextWatcher() {
                // isUpdating marks the change caused by the watcher's own setText, so that
                // re-entry only records old and returns instead of masking again; old holds the
                // last unmasked text and is used to tell typing from deleting.
                boolean isUpdating;
                String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // str is the text returned by MaskEditText.unmask; only its length is compared
                    // with old.
                    String str = MaskEditText.unmask(s.toString());

                    String mascara = "";
                    if (isUpdating) {
                        old = str;
                        isUpdating = false;
                        return;
                    }
                    int i = 0;

                    if (!mask.isEmpty()) {
                        // A '#' takes str.charAt(i); a separator is inserted only when str is
                        // longer than old, otherwise that slot also consumes a character. When str
                        // runs out, charAt throws and the loop stops. Example with mask ##:##:##,
                        // str "1234" and old "123": 1, 2, ':', 3, 4, ':' then stop, giving
                        // "12:34:".
                        for (char m : mask.toCharArray()) {
                            if (m != '#' && str.length() > old.length()) {
                                mascara += m;
                                continue;
                            }
                            try {
                                mascara += str.charAt(i);
                                i++;
                            } catch (Exception e) {
                                break;
                            }
                        }
                        // Set before setText because setText re-enters onTextChanged
                        // synchronously.
                        isUpdating = true;

                        _textInputEditText.setText(mascara);
                        // Puts the cursor at the end of the reformatted text.
                        _textInputEditText.setSelection(mascara.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires for user typing and for every programmatic setText, including the one
                    // in onBindViewHolder and the masking above, so the bound value is reported
                    // for the current item as well.
                    getOnAnswer().resposta(getAlunoIndicador(), s.toString());
                }
            });
        }

        private void setAlunoIndicador(AlunoIndicador alunoIndicador) {
            this.alunoIndicador = alunoIndicador;
        }

        private AlunoIndicador getAlunoIndicador() {
            return alunoIndicador;
        }

        private void maskFormat(String mask) {
            this.mask = mask;
        }
    }

    /**
     * Only looks up its views; onBindViewHolder sets nothing on this row.
     */
    private class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        ToggleSwitch _toggleSwitch;

        private ViewHolderYN(View view) {
            super(view);

            this._pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            this._obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            this._toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holds the question text, a nested RecyclerView and a required marker; only the question text
     * is bound.
     */
    private class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        private ViewHolderSmille(View view) {
            super(view);

            this._pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            this._recyclerView = view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            this._obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Keeps its bound item so the seek bar listener can read it through the tag.
     */
    private class ViewHolderProgress extends RecyclerView.ViewHolder {
        private AlunoIndicador alunoIndicador;
        private AppCompatSeekBar _app_compat_seek_bar;
        private AppCompatTextView _app_compat_text_view_performance;
        private AppCompatTextView _app_compat_text_view_valor;

        private ViewHolderProgress(View itemView) {
            super(itemView);

            this._app_compat_seek_bar = itemView.findViewById(R.id.item_recycler_adapter_performance_aluno_app_compat_seek_bar);
            this._app_compat_text_view_performance = itemView.findViewById(R.id.item_recycler_adapter_performance_aluno_app_compat_text_view_performance_aluno);
            this._app_compat_text_view_valor = itemView.findViewById(R.id.item_recycler_adapter_performance_aluno_app_compat_text_view_valor);
        }

        private void setAlunoIndicador(AlunoIndicador alunoIndicador) {
            this.alunoIndicador = alunoIndicador;
        }

        private AlunoIndicador getAlunoIndicador() {
            return alunoIndicador;
        }
    }

    /**
     * Keeps its bound item for the rating listener; the help icon is tagged separately in
     * onBindViewHolder.
     */
    private class ViewHolderRatingBar extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_obrigatorio;
        private AlunoIndicador alunoIndicador;
        private AppCompatTextView _app_compat_text_view_indicador;
        private AppCompatImageView _app_compat_image_view_help;
        private RatingBar _rating_bar;

        private ViewHolderRatingBar(View view) {
            super(view);

            this._app_compat_text_view_indicador = view.findViewById(R.id.item_recycler_adapter_performance_aluno_app_compat_text_view_title);
            this._app_compat_image_view_help = itemView.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_image_view_help);
            this._rating_bar = view.findViewById(R.id.item_recycler_adapter_performance_aluno_rating_bar);
        }

        private void setAlunoIndicador(AlunoIndicador alunoIndicador) {
            this.alunoIndicador = alunoIndicador;
        }

        private AlunoIndicador getAlunoIndicador() {
            return alunoIndicador;
        }
    }

    /**
     * Callback for help-icon taps; every help icon in this adapter is tagged with its row's
     * AlunoIndicador, so that item is the object passed.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }
}
