/*
 * Shows a list of Questionario items in a RecyclerView and picks a row layout from each question's
 * type id. The layouts are text rows that open an answer flow on tap, inline edit fields, a yes/no
 * toggle, a horizontal smiley list and a two-column checklist grid. Binding reads stored answers
 * with the presenter's area, form and controller keys. Every user action goes to the OnSelection
 * listener, which must be set before the user touches a row and before an edit row shows non-empty
 * text. The adapter keeps two list references: objectsList, the full source that the filter
 * searches, and objectsCopy, the list on screen, which filtering and setItemList replace. A tap on
 * a text row also gives the question to the presenter, scrolls the row to the top and rebinds
 * every row.
 */
package br.com.obtarix.dizai.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionarioCriterio;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.dizai.presenter.DizAiPresenter;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so rows can be narrowed by question name; ValueFilter does the matching
 * and swaps the displayed list.
 */
public class RecyclerViewAdapterQuestionarioDizAi
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable
{
  /**
   * Receives every answer event from the rows. Click, toggle, text-watcher and nested-adapter
   * callbacks all read it directly, so it must be set before any of them fire.
   */
  private OnSelection
    onSelection;

  /**
   * Callbacks look up the field when they fire, not when they are created, so rows that are
   * already bound use the newest listener.
   */
  public void setOnSelection(OnSelection onSelection)
  {
    this.onSelection = onSelection;
  }

  /**
   * Supplies colors, drawables, the context, the host RecyclerView and the area, form and
   * controller keys that every answer lookup in onBindViewHolder uses.
   */
  private DizAiPresenter
    presenter
  ;

  /**
   * objectsList is the full source that ValueFilter searches. objectsCopy is the list that
   * positions and getItemCount read. Both start as the same list object.
   */
  private List<Questionario>
    objectsList,
    objectsCopy
  ;

  /**
   * Created lazily by getFilter and reused for every filter request.
   */
  private ValueFilter
    valueFilter
  ;

  /**
   * Keeps the caller's list reference as it is, so later changes to that list show after the next
   * notify call.
   */
  public RecyclerViewAdapterQuestionarioDizAi(DizAiPresenter presenter, List<Questionario> questionarios)
  {
    this.presenter = presenter;

    this.objectsList = questionarios;
    // Until the first filter result or setItemList call, the displayed list is the full list.
    this.objectsCopy = this.objectsList;

    // Called only so valueFilter is created now; the returned filter is not used here.
    this.getFilter();
  }

  /**
   * Maps the question type id to one of five layouts. TEXTO and NUMERICO share the edit-text
   * layout. Every type not matched here, such as FOTO, DATA or MULTIPLA_ESCOLHA, gets the same
   * tappable text row as PADRAO.
   */
  @Override
  public int getItemViewType(int position)
  {
    // Read from objectsCopy so the view type matches the row that the filtered list shows at this
    // position.
    Questionario
      questionario = this.objectsCopy.get(position)
    ;

    if( questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.PADRAO.getValue()) )
      return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    else
    if( questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.TEXTO.getValue()) ||
        questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.NUMERICO.getValue()) )
      return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
    else
    if( questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.SIM_OU_NAO.getValue()) )
      return EnumViewType.TOGGLE_SWITCH.getType();
    else
    if( questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.SMILE.getValue()) )
      return EnumViewType.SMILLE.getType();
    else
    if( questionario
          .getIdTipo()
          .equals(
            EnumTipoQuestionario.CHECK_LIST.getValue()) )
      return EnumViewType.CHECK_LIST_IMAGE.getType();
    else
      return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
  }

  /**
   * Turns the view-type int back into EnumViewType and inflates the matching layout. Each layout
   * is inflated with attachToRoot false because RecyclerView attaches the item view itself.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType)
  {
    EnumViewType
      enumViewType    = EnumViewType.getViewType(viewType)
    ;

    switch ( enumViewType )
    {
      case TOGGLE_SWITCH: return new ViewHolderYN(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_toggle_switch
            , parent
            , false));

      case APP_COMPAT_TEXT_VIEW: return new ViewHolderText(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_diz_ai_text_view
            , parent
            , false));

      case APP_COMPAT_EDIT_TEXT: return new ViewHolderEdit(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_diz_ai_edit_text
            , parent
            , false));

      case SMILLE: return new ViewHolderSmille(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_smille
            , parent
            , false));

      case CHECK_LIST_IMAGE: return new ViewHolderCheckListImage(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_check_list_image
            , parent
            , false));

      // An unknown view type gets the text row, the same fallback as in getItemViewType.
      default: return new ViewHolderText(
        LayoutInflater
          .from(parent.getContext())
          .inflate(
            R.layout.item_recycler_adapter_questionario_diz_ai_text_view
            , parent
            , false));
    }
  }

  /**
   * Fills the row for the question at this position. The branch comes from the holder's own view
   * type, so each cast below matches the holder that onCreateViewHolder made for that type.
   * Branches set every visibility and value they use, because holders are recycled across
   * questions.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    // Like getItemViewType, this reads objectsCopy, so the position refers to the visible,
    // possibly filtered row.
    final Questionario
      questionario  = this.objectsCopy.get(position)
    ;

    EnumViewType
      enumViewType  = EnumViewType.getViewType(viewHolder.getItemViewType())
    ;

    switch ( enumViewType )
    {
      case TOGGLE_SWITCH:
        final ViewHolderYN
          holderYN = (ViewHolderYN) viewHolder
        ;

        holderYN._pergunta
          .setText(questionario.getNome());

        // Both states are set so a recycled holder does not keep the previous question's required
        // marker.
        if( questionario.getObrigatorio() )
          holderYN._obrigatorio
            .setVisibility(View.VISIBLE);
        else
          holderYN._obrigatorio
            .setVisibility(View.GONE)
          ;

        {
          // Both backgrounds start as gray_light. They only turn green or red below, when a stored
          // answer exists or the user taps, so an unanswered question shows a neutral switch.
          holderYN._toggleSwitch
            .setActiveBgColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.gray_light));
          holderYN._toggleSwitch
            .setInactiveBgColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.gray_light));

          holderYN._toggleSwitch
            .setActiveTextColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.white));

          holderYN._toggleSwitch
            .setInactiveTextColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.white));

          holderYN._toggleSwitch
            .setInactiveTextColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.black));

          holderYN._toggleSwitch
            .setActiveTextColor(
              this.presenter
                .getPresenterUtil()
                .getColor(
                  R.color.white));

          // Looks up the stored answer for this question under the presenter's area, form and
          // controller. A null object means no answer in that context, so no side of the switch is
          // activated.
          Object
            object = questionario
            .answerObjectController(
              presenter.getAreaFuncionalidade(),
              presenter.getFormulario(),
              presenter.getControlador())
            .getObject();

          if (object != null) {
            // The stored object is treated as an AvaliacaoQuestionario. Its criterion text is
            // checked for any of the three forms EnumCriterio gives for SIM, then for NAO.
            AvaliacaoQuestionario
              avaliacaoQuestionario = (AvaliacaoQuestionario) object;

            // contains is a substring test. A criterion that matches neither the SIM nor the NAO
            // forms leaves the switch colors neutral and activates no side.
            if( avaliacaoQuestionario
                .getCriterio()
                .contains(
                  EnumCriterio.SIM.getTypeOne()) ||
                avaliacaoQuestionario
                  .getCriterio()
                  .contains(
                      EnumCriterio.SIM.getTypeTwo()) ||
                avaliacaoQuestionario
                  .getCriterio()
                  .contains(
                      EnumCriterio.SIM.getTypeThree()))
            {
              holderYN._toggleSwitch
                .setActiveBgColor(
                  this.presenter
                    .getPresenterUtil()
                    .getColor(
                      R.color.green_600));
              holderYN._toggleSwitch
                .setInactiveBgColor(
                  this.presenter
                    .getPresenterUtil()
                    .getColor(
                      R.color.gray_light));

              // Position 0 is the yes side and shows green; position 1 below is the no side and
              // shows red.
              holderYN._toggleSwitch
                .activate(0);
            }
            else
            if( avaliacaoQuestionario
                .getCriterio()
                .contains(
                  EnumCriterio.NAO.getTypeOne()) ||
                avaliacaoQuestionario
                .getCriterio()
                .contains(
                  EnumCriterio.NAO.getTypeTwo()) ||
                avaliacaoQuestionario
                  .getCriterio()
                  .contains(
                    EnumCriterio.NAO.getTypeThree()))
            {
              holderYN._toggleSwitch
                .setActiveBgColor(
                  this.presenter
                    .getPresenterUtil()
                    .getColor(
                      R.color.red_600));
              holderYN._toggleSwitch
                .setInactiveBgColor(
                  this.presenter
                    .getPresenterUtil()
                    .getColor(
                      R.color.gray_light));

              holderYN._toggleSwitch
                .activate(1);
            }
          }

          // The listener is attached after the stored answer is restored above. It captures this
          // binding's holder and question.
          holderYN._toggleSwitch
            .setOnToggleSwitchChangeListener(
              new BaseToggleSwitch.OnToggleSwitchChangeListener()
              {
                @Override
                public void onToggleSwitchChangeListener(int position, boolean isChecked)
                {
                  // A tap recolors and activates the chosen side: 0 gives green, 1 gives red. Any
                  // other position skips the recoloring but still reports the answer below.
                  if (position == 0)
                  {
                    holderYN._toggleSwitch
                      .setActiveBgColor(
                        RecyclerViewAdapterQuestionarioDizAi.this
                          .presenter
                          .getPresenterUtil()
                          .getColor(
                            R.color.green_600));
                    holderYN._toggleSwitch
                      .setInactiveBgColor(
                        RecyclerViewAdapterQuestionarioDizAi.this
                          .presenter
                          .getPresenterUtil()
                          .getColor(
                            R.color.gray_light));

                    holderYN._toggleSwitch
                      .activate(position);
                  }
                  else
                  if (position == 1)
                  {
                    holderYN._toggleSwitch
                      .setActiveBgColor(
                        RecyclerViewAdapterQuestionarioDizAi.this
                          .presenter
                          .getPresenterUtil()
                          .getColor(
                            R.color.red_600));
                    holderYN._toggleSwitch
                      .setInactiveBgColor(
                        RecyclerViewAdapterQuestionarioDizAi.this
                          .presenter
                          .getPresenterUtil()
                          .getColor(
                            R.color.gray_light));

                    holderYN._toggleSwitch
                      .activate(position);
                  }

                  // The criterion is taken by index from the question's criteria list. That list
                  // must hold the yes criterion at 0 and the no criterion at 1 for the report to
                  // match the tapped side.
                  RecyclerViewAdapterQuestionarioDizAi.this
                    .onSelection
                    .simOuNao(
                      questionario,
                      questionario.getQuestionarioCriterios().get(position));
                }
              });
        }
        break;

      case APP_COMPAT_TEXT_VIEW:
        final ViewHolderText
          holder = ( ViewHolderText ) viewHolder
        ;

        holder
          ._app_compat_text_view_title
          .setText(
            questionario.getNome());

        // In the else branch the background is cleared as well as hidden, so a recycled row shows
        // no leftover required icon.
        if (questionario.getObrigatorio())
        {
          holder
            ._app_compat_image_view_obrigatorio
            .setVisibility(View.VISIBLE);
          holder
            ._app_compat_image_view_obrigatorio
            .setBackground(
              this.presenter
                .getPresenterUtil()
                .getDrawable(
                  R.drawable.ic_required_red_24dp));
        }
        else
        {
          holder
            ._app_compat_image_view_obrigatorio
            .setVisibility(View.GONE);
          holder
            ._app_compat_image_view_obrigatorio
            .setBackground(
              null);
        }

        // A question that has hierarchy entries starts with its row hidden; a question with none
        // is shown.
        List<QuestionarioHierarquia>
          listQuestionarioHierarquias =
            questionario
              .getListQuestionarioHierarquias();

        if( !listQuestionarioHierarquias
              .isEmpty() )
          holder
            ._view_holder_text_diz_ai_ll
            .setVisibility(
              View.GONE);
        else
          holder
            ._view_holder_text_diz_ai_ll
            .setVisibility(
              View.VISIBLE);

        // If a hierarchy entry controls this question in the current area, form and controller,
        // the row is shown again, overriding the hiding above. For example, a question with two
        // hierarchy entries stays hidden until this lookup returns non-null.
        QuestionarioHierarquia
          questionarioHierarquiaControlador = questionario
            .getQuestionarioHierarquiaControlador(
              this.presenter.getAreaFuncionalidade(),
              this.presenter.getFormulario(),
              this.presenter.getControlador());

        if( questionarioHierarquiaControlador != null )
          holder
            ._view_holder_text_diz_ai_ll
            .setVisibility(
              View.VISIBLE);

        // The description starts with the stored answer as text and a drop-down arrow as its
        // right-hand icon; presenter.getDrawable() fills the other three sides. The type checks
        // below replace the icon or the text for some types.
        holder
          ._app_compat_text_view_description
          .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
              this.presenter.getDrawable())
          ;
        holder
          ._app_compat_text_view_description
          .setText(
            questionario.answerController(
              this.presenter.getAreaFuncionalidade(),
              this.presenter.getFormulario(),
              this.presenter.getControlador()));

        // Only one branch runs. A type without a branch here, such as PADRAO, keeps the drop-down
        // arrow.
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.FOTO.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.DATA.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.TEXTO.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.QRCODE.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.NUMERICO.getValue()))
        {
          // NUMERICO answers show as whole numbers: the stored text is parsed as a double and
          // truncated toward zero, so "12.7" shows as "12" and "-3.9" as "-3". A non-empty answer
          // must be parseable by Double.valueOf. An empty answer stays empty.
          String
            numerico = questionario
            .answerController(
              this.presenter.getAreaFuncionalidade(),
              this.presenter.getFormulario(),
              this.presenter.getControlador())
            ;

          if( !numerico.isEmpty() )
            numerico = String.valueOf(
              Double.valueOf(numerico).intValue());

          holder
            ._app_compat_text_view_description
            .setText(numerico);
        }
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.MONETARIO.getValue()))
        {
          // MONETARIO answers go through the presenter's money mask only when non-empty; an empty
          // answer keeps the empty text set above. NUMERICO and MONETARIO both keep the drop-down
          // icon.
          String
            numerico = questionario
              .answerController(
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getFormulario(),
                this.presenter.getControlador())
          ;

          if( !numerico.isEmpty() )
            holder
              ._app_compat_text_view_description
              .setText(
                this.presenter
                  .getPresenterUtil()
                  .maskMoney(
                    numerico));
        }
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.TELEFONE.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.EMAIL.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.PLACA.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_placa_24dp),
              this.presenter.getDrawable());
        else
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.KM.getValue()))
          holder
            ._app_compat_text_view_description
            .setCompoundDrawablesWithIntrinsicBounds(
              this.presenter.getDrawable(),
              this.presenter.getDrawable(),
              this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_km_24dp),
              this.presenter.getDrawable());

        // Stores the holder and the question on the item view. The click listener then reads the
        // row's current binding from the clicked view, not from captured variables.
        holder
          .itemView
          .setTag(
            new TwoObject(
              holder,
              questionario));

        // A new listener replaces the earlier one on every bind.
        holder
          .itemView
          .setOnClickListener(
            new View.OnClickListener()
            {
              @Override
              public void onClick(View v)
              {
                TwoObject
                  twoObject = (TwoObject) v.getTag();

                ViewHolderText
                  holder = (ViewHolderText) twoObject.getObject1();

                Questionario
                  questionario = (Questionario) twoObject.getObject2();

                // The presenter records the question being answered before the listener runs, so
                // the answer flow it opens can refer to it.
                presenter
                  .setQuestionario(
                    questionario);

                // The stored answer is read again at click time and passed to the callbacks that
                // take one.
                final String answer =
                  questionario
                    .answerController(
                      RecyclerViewAdapterQuestionarioDizAi
                        .this
                        .presenter
                        .getAreaFuncionalidade(),
                      RecyclerViewAdapterQuestionarioDizAi
                        .this
                        .presenter
                        .getFormulario(),
                      RecyclerViewAdapterQuestionarioDizAi
                        .this
                        .presenter
                        .getControlador())
                ;

                // Dispatch by type. PADRAO and SATISFACAO call padrao. NUMERICO sends the
                // truncated number. MONETARIO and SIM_OU_NAO send the raw answer to numerico.
                // TELEFONE, EMAIL, CPF, CNPJ, PLACA and KM go to mask. QRCODE only opens the
                // reader. A type with no branch calls nothing but still scrolls and refreshes
                // below.
                if( questionario.getIdTipo()
                    .equals(EnumTipoQuestionario.PADRAO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .padrao(questionario);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.TEXTO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .texto(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .multiplaEscolha(
                      questionario);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.NUMERICO.getValue()))
                {
                  // Same truncation as at bind time: "8.0" is sent as "8", and an empty answer is
                  // sent empty.
                  String
                    numerico = answer;

                  if (!numerico.isEmpty())
                    numerico = String.valueOf(
                      Double.valueOf(numerico).intValue());

                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .numerico(
                      questionario,
                      numerico);
                }
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.FOTO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .foto(
                      questionario);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.MONETARIO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .numerico(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.SIM_OU_NAO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .numerico(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.DATA.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .data(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.TELEFONE.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.EMAIL.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .geolocalizacao(
                      questionario,
                      answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.SATISFACAO.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .padrao(
                      questionario);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.QRCODE.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .openQR();
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.CPF.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                        questionario,
                        answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.CNPJ.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                        questionario,
                        answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.PLACA.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                        questionario,
                        answer);
                else
                if( questionario.getIdTipo()
                      .equals(EnumTipoQuestionario.KM.getValue()))
                  RecyclerViewAdapterQuestionarioDizAi
                    .this
                    .onSelection
                    .mask(
                        questionario,
                        answer);

                // Scrolls the tapped row to the top edge when the list uses a LinearLayoutManager,
                // which includes its subclass GridLayoutManager. Other layout managers skip the
                // scroll.
                if( presenter
                      .getRecyclerView()
                      .getLayoutManager() instanceof LinearLayoutManager )
                {
                  LinearLayoutManager
                    llm = (LinearLayoutManager) presenter
                    .getRecyclerView()
                    .getLayoutManager();

                  llm.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
                }

                // Rebinds every row so answers and hierarchy visibility changed by the callback
                // appear on screen.
                RecyclerViewAdapterQuestionarioDizAi
                  .this
                  .notifyDataSetChanged();
              }
            });
        break;

      case APP_COMPAT_EDIT_TEXT:
        final ViewHolderEdit
          viewHolderEdit = (ViewHolderEdit) viewHolder
        ;

        if( questionario.getObrigatorio() )
          viewHolderEdit
            ._app_compat_image_view_obrigatorio
            .setVisibility(View.VISIBLE);
        else
          viewHolderEdit
            ._app_compat_image_view_obrigatorio
            .setVisibility(View.GONE);

        // answerFastController returns a TreatmentObtarix whose message is the stored answer text
        // placed in the field.
        TreatmentObtarix
          treatmentObtarix = questionario
            .answerFastController(
              this.presenter.getAreaFuncionalidade(),
              this.presenter.getFormulario(),
              this.presenter.getControlador())
          ;

        viewHolderEdit
          ._textInputLayout
          .setHint(
            questionario.getNome());

        // The tag must be set before setText, because setText fires the holder's TextWatcher,
        // which reads the question from this tag. A non-empty stored answer is therefore reported
        // once through resposta on each bind.
        viewHolderEdit
          ._textInputEditText
          .setTag(questionario);

        viewHolderEdit
          ._textInputEditText
          .setText(
            treatmentObtarix.getMensagem());

        // Same visibility rule as the text row: hidden when the question has hierarchy entries,
        // shown when it has none or when a controlling entry exists in the current context.
        List<QuestionarioHierarquia>
          questionarioHierarquiaList =
            questionario
              .getListQuestionarioHierarquias();

        if( !questionarioHierarquiaList
              .isEmpty() )
          viewHolderEdit
            ._diz_ai_ll
            .setVisibility(View.GONE);
        else
          viewHolderEdit
            ._diz_ai_ll
            .setVisibility(View.VISIBLE);

        QuestionarioHierarquia
          questionarioHierarquia =
            questionario
              .getQuestionarioHierarquiaControlador(
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getFormulario(),
                this.presenter.getControlador())
          ;

        if( questionarioHierarquia != null )
          viewHolderEdit
            ._diz_ai_ll
            .setVisibility(View.VISIBLE);

        // NUMERICO takes a number input type. Other edit-text types take plain text, so a recycled
        // holder does not keep the type of an earlier binding.
        if( questionario
              .getIdTipo()
              .equals(EnumTipoQuestionario.NUMERICO.getValue()) )
          viewHolderEdit
            ._textInputEditText
            .setInputType(
              InputType.TYPE_CLASS_NUMBER);
        else
          viewHolderEdit
            ._textInputEditText
            .setInputType(
              InputType.TYPE_CLASS_TEXT);
        break;

      case SMILLE:
        final ViewHolderSmille
          viewHolderSmille = ( ViewHolderSmille ) viewHolder
        ;

        viewHolderSmille
          ._pergunta
          .setText(
            questionario.getNome());

        // Clearing the background in the else branch stops a recycled holder from showing the
        // previous question's required icon.
        if (questionario.getObrigatorio())
        {
          viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
          viewHolderSmille._obrigatorio.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
        }
        else
        {
          viewHolderSmille._obrigatorio.setVisibility(View.GONE);
          viewHolderSmille._obrigatorio.setBackground(null);
        }

        // A new smiley adapter is built on every bind, so it reads this question's answers under
        // the current area, form and controller.
        final RecyclerViewAdapterSmille
          adapterSmille = new RecyclerViewAdapterSmille(
            this.presenter.getPresenterUtil(),
            this.presenter.getAreaFuncionalidade(),
            this.presenter.getFormulario(),
            questionario
          );

        // The evaluation mode and the controller are set before the adapter is attached to the
        // nested list.
        adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO);
        adapterSmille.setControlador(this.presenter.getControlador());

        // Tells RecyclerView that adapter changes do not change the nested list's own size, so it
        // can skip relayout of the list.
        viewHolderSmille
          ._recyclerView
          .setHasFixedSize(true);

        // Smileys run in one horizontal row, not reversed.
        viewHolderSmille
          ._recyclerView
          .setLayoutManager(
            new LinearLayoutManager(
                  this.presenter.getContext(),
                  LinearLayoutManager.HORIZONTAL,
                  false));

        viewHolderSmille
          ._recyclerView
          .setAdapter(
            adapterSmille);

        // A pick first sets the presenter's current question, then reports the question and the
        // chosen criterion through smille.
        adapterSmille
          .setOnItemSelection(
              new RecyclerViewAdapterSmille.OnItemSelection()
              {
                @Override
                public void onSelection(
                    Questionario questionario,
                    QuestionarioCriterio questionarioCriterio)
                {
                  RecyclerViewAdapterQuestionarioDizAi.this
                    .presenter
                    .setQuestionario(
                        questionario);

                  RecyclerViewAdapterQuestionarioDizAi.this
                    .onSelection
                    .smille(
                        questionario,
                        questionarioCriterio);
                }
              });
        break;

      case CHECK_LIST_IMAGE:
        final ViewHolderCheckListImage
          viewHolderCheckListImage = ( ViewHolderCheckListImage ) viewHolder
        ;

        viewHolderCheckListImage
          ._app_compat_text_view_title
          .setText(
            questionario.getNome());

        if (questionario.getObrigatorio())
        {
          viewHolderCheckListImage._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
          viewHolderCheckListImage._app_compat_text_view_icon_obrigatorio.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
        }
        else
        {
          viewHolderCheckListImage._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
          viewHolderCheckListImage._app_compat_text_view_icon_obrigatorio.setBackground(null);
        }

        // A new criteria adapter is built on every bind, laying out the question's criteria two
        // per row.
        final RecyclerViewAdapterControleCheckListQuestionarioCriterio
          adapterCriterio = new RecyclerViewAdapterControleCheckListQuestionarioCriterio(
            questionario
          );

        viewHolderCheckListImage
          ._check_list_image_recycler_view
          .setHasFixedSize(true);

        // Two columns per row.
        viewHolderCheckListImage
          ._check_list_image_recycler_view
          .setLayoutManager(
            new GridLayoutManager(
                  this.presenter.getContext(),
                  2));

        viewHolderCheckListImage
          ._check_list_image_recycler_view
          .setAdapter(
            adapterCriterio);

        // These callbacks let the criteria adapter report picks and fetch state, colors and
        // drawables through this adapter's presenter. Unlike the smiley path, a pick here does not
        // set the presenter's current question.
        adapterCriterio
          .setOnItemSelection(
              new RecyclerViewAdapterControleCheckListQuestionarioCriterio.OnItemSelection()
              {
                @Override
                public void onCheckListImage(
                    Questionario questionario,
                    QuestionarioCriterio questionarioCriterio)
                {
                  RecyclerViewAdapterQuestionarioDizAi.this
                    .onSelection
                    .onCheckListImage(
                        questionario,
                        questionarioCriterio);
                }

                // A criterion counts as answered when a stored evaluation exists for it in the
                // current area, form and controller.
                @Override
                public boolean isAvaliacaoQuestionario(QuestionarioCriterio questionarioCriterio)
                {
                  return questionarioCriterio
                    .getAvaliacaoQuestionario(
                      RecyclerViewAdapterQuestionarioDizAi.this.presenter.getAreaFuncionalidade(),
                      RecyclerViewAdapterQuestionarioDizAi.this.presenter.getFormulario(),
                      RecyclerViewAdapterQuestionarioDizAi.this.presenter.getControlador()) != null;
                }

                // Resource lookups are delegated so the nested adapter needs no context of its
                // own.
                @Override
                public int getColor(int id)
                {
                  return RecyclerViewAdapterQuestionarioDizAi.this.presenter.getPresenterUtil().getColor(id);
                }

                @Override
                public Drawable getDrawable(int id)
                {
                  return RecyclerViewAdapterQuestionarioDizAi.this.presenter.getPresenterUtil().getDrawable(id);
                }
              });
        break;
    }
  }

  /**
   * Counts the displayed list, so a filtered view reports only the matches.
   */
  @Override
  public int getItemCount()
  {
    return this.objectsCopy.size();
  }

  /**
   * Replaces only the displayed list, and calls no notify method, so the caller has to.
   * ValueFilter still searches objectsList, so the next filter result replaces this list again.
   */
  public void setItemList(List<Questionario> itemList)
  {
    this.objectsCopy = itemList;
  }

  /**
   * Returns the same ValueFilter instance on every call after the first.
   */
  @Override
  public Filter getFilter()
  {
    if (valueFilter == null) {
      valueFilter = new ValueFilter();
    }
    return valueFilter;
  }

  /**
   * Answer callbacks. This adapter calls data, padrao, numerico, texto, mask, simOuNao, smille,
   * multiplaEscolha, foto, geolocalizacao, resposta, openQR and onCheckListImage.
   */
  public interface OnSelection
  {
    /**
     * Receives a DATA question with its current answer.
     */
    void data(Questionario questionario, String answer);
    void padrao(Questionario questionario);
    /**
     * NUMERICO taps pass the truncated whole number. MONETARIO and SIM_OU_NAO taps also land here,
     * with the raw answer.
     */
    void numerico(Questionario questionario, String answer);
    void texto(Questionario questionario, String answer);
    /**
     * Shared by TELEFONE, EMAIL, CPF, CNPJ, PLACA and KM questions.
     */
    void mask(Questionario questionario, String answer);
    void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String answer);
    /**
     * The criterion passed is the one at the toggle position, 0 for yes and 1 for no.
     */
    void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void multiplaEscolha(Questionario questionario);
    void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
    void itemProduto(Questionario questionario);
    void respostaToAcao(Questionario questionario);
    void foto(Questionario questionario);
    void geolocalizacao(Questionario questionario, String answer);
    /**
     * Called from edit-text rows for each change that leaves the field non-empty, including the
     * setText done at bind time.
     */
    void resposta(Questionario questionario, String answer);
    /**
     * Takes no question. When a tap calls it, the presenter's current question has just been set.
     */
    void openQR();
    void qrCode(String code);
    void presente(Questionario questionario, Boolean presente);
    /**
     * Reports a criterion picked in the checklist grid.
     */
    void onCheckListImage(Questionario questionario, QuestionarioCriterio questionarioCriterio);
  }

  /**
   * Holds the question text, the required marker and the two-position toggle of a yes/no row.
   */
  class ViewHolderYN
    extends RecyclerView.ViewHolder
  {
    AppCompatTextView _pergunta;
    AppCompatImageView _obrigatorio;
    ToggleSwitch _toggleSwitch;

    ViewHolderYN(View view) {
      super(view);

      _pergunta =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title)
      ;

      _obrigatorio =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio)
      ;

      _toggleSwitch =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch)
      ;
    }
  }

  /**
   * Views are looked up once when the holder is created and reused for every question bound into
   * it.
   */
  class ViewHolderText
    extends RecyclerView.ViewHolder
  {
    private LinearLayout
      _view_holder_text_diz_ai_ll;
    private AppCompatImageView
      _app_compat_image_view_obrigatorio;
    private AppCompatTextView
      _app_compat_text_view_title;
    private AppCompatTextView
      _app_compat_text_view_description;

    ViewHolderText(View itemView) {
      super(itemView);

      _view_holder_text_diz_ai_ll =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_ll);
      _app_compat_image_view_obrigatorio =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_app_compat_text_view_icon_obrigatorio);
      _app_compat_text_view_title =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_app_compat_text_view_title);
      _app_compat_text_view_description =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_app_compat_text_view_description);
    }
  }

  /**
   * An inner class rather than a static one, because its TextWatcher calls the enclosing adapter's
   * onSelection.
   */
  class ViewHolderEdit
    extends RecyclerView.ViewHolder
  {
    LinearLayout
      _diz_ai_ll;
    AppCompatImageView
      _app_compat_image_view_obrigatorio;
    TextInputLayout

      _textInputLayout;
    TextInputEditText
      _textInputEditText;

    ViewHolderEdit(View itemView) {
      super(itemView);

      _diz_ai_ll =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_ll);
      _app_compat_image_view_obrigatorio =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_icon_obrigatorio);
      _textInputLayout =
        itemView
          .findViewById(
            R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_input_layout);
      _textInputEditText =
        itemView
          .findViewById(
              R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);

      // One watcher serves the holder for its whole life. It finds the question through the edit
      // text's tag, which onBindViewHolder updates on each bind.
      _textInputEditText
        .addTextChangedListener(
          new TextWatcher()
          {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
              // Clearing the field is not reported, because empty text makes no resposta call.
              // Each change that leaves text reports the whole text, so typing "42" calls resposta
              // with "4" and then "42".
              if( !s.toString().isEmpty() )
                RecyclerViewAdapterQuestionarioDizAi.this
                  .onSelection
                  .resposta(
                    (Questionario) ViewHolderEdit.this
                      ._textInputEditText
                      .getTag(),
                    s.toString());
            }
          });
    }
  }

  class ViewHolderSmille
    extends RecyclerView.ViewHolder
  {
    AppCompatTextView
      _pergunta;
    RecyclerView
      _recyclerView;
    AppCompatImageView
      _obrigatorio;

    /**
     * Looks up the title, nested list and required marker once; the nested list gets a new adapter
     * on each bind.
     */
    ViewHolderSmille(View view)
    {
      super(view);

      _pergunta =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_app_compat_text_view_title)
      ;

      _recyclerView =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_recycler_view);

      _obrigatorio =
        view
          .findViewById(
            R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio)
      ;
    }
  }

  /**
   * Static because it uses nothing from the adapter instance.
   */
  static class ViewHolderCheckListImage
    extends RecyclerView.ViewHolder
  {
    AppCompatTextView
      _app_compat_text_view_title;
    RecyclerView
      _check_list_image_recycler_view;
    AppCompatImageView
      _app_compat_text_view_icon_obrigatorio;

    ViewHolderCheckListImage(View view)
    {
      super(view);

      _app_compat_text_view_title = view.findViewById(
        R.id.item_recycler_adapter_questionario_check_list_image_app_compat_text_view_title
      );

      _check_list_image_recycler_view = view.findViewById(
        R.id.item_recycler_adapter_questionario_check_list_image_recycler_view
      );

      _app_compat_text_view_icon_obrigatorio = view.findViewById(
        R.id.item_recycler_adapter_questionario_check_list_image_app_compat_text_view_icon_obrigatorio
      );
    }
  }

  /**
   * As with android.widget.Filter, performFiltering runs on a background thread and publishResults
   * on the main thread.
   */
  private class ValueFilter
    extends Filter
  {
    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
      FilterResults
        results = new FilterResults();

      // A null or empty constraint restores the whole list.
      if (constraint != null && constraint.length() > 0)
      {
        ArrayList<Object>
          temp = new ArrayList<>();

        for (int i = 0; i < objectsList.size(); i++)
        {
          Questionario
            questionario = objectsList.get(i);

          // Case-insensitive substring match on the question name. The constraint "dat" keeps a
          // question named "Data de entrega", because "DATA DE ENTREGA" contains "DAT". Matches
          // keep their order from objectsList.
          if( questionario
                .getNome()
                .toUpperCase()
                .contains(
                    constraint
                      .toString()
                      .toUpperCase()) )
            temp.add(questionario);
        }

        // publishResults reads only values; count just mirrors the number of matches.
        results.count = temp.size();
        results.values = temp;
      }
      else
      {
        results.count = objectsList.size();
        results.values = objectsList;
      }

      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
      // The displayed list becomes the result list, and the full rebind makes positions and view
      // types follow it.
      objectsCopy = ( ArrayList<Questionario> ) results.values;

      notifyDataSetChanged();
    }
  }
}
