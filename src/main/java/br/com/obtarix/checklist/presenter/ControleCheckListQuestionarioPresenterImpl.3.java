package br.com.obtarix.checklist.presenter;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.view.ControleImagemCheckListActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListGridViewPet;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListPasso;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionario;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskPlacaVeiculo;
import br.com.obtarix.util.view.MaskQuilometragem;
import br.com.obtarix.util.view.barcode.QRActivity;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ControleCheckListQuestionarioPresenterImpl.
 *
 * Presenter dos questionarios do controle de checklist.
 *
 */
public class ControleCheckListQuestionarioPresenterImpl implements ControleCheckListQuestionarioPresenter {

    private Questionario questionario;

    private QuestionarioCriterio questionarioCriterio;

    /**
     * Groups the questions by step and builds the two-level list: one row per step, and under it a
     * list of that step's questions. Items go into the same group only when KeyValuePair treats
     * two pairs with equal idPasso and passo as equal keys. The groups reach the adapter in
     * HashMap iteration order, which does not follow the order of the incoming list.
     */
    private void adapterOrder(List<Questionario> questionarios) {
        List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> results = new ArrayList<>();
        Map<KeyValuePair<Integer, String>, List<Questionario>> groupedStatus = new HashMap<>();
        for (Questionario item : questionarios){
            KeyValuePair<Integer, String> keyValuePair = new KeyValuePair<>(item.getIdPasso(), item.getPasso());
            // Creates the group list lazily on the first question of each step, so the get on the
            // next line never returns null.
            if (groupedStatus.get(keyValuePair) == null)
                groupedStatus.put(keyValuePair, new ArrayList<Questionario>());
            groupedStatus.get(keyValuePair).add(item);
        }

        // Copies the map entries into pairs because the step adapter takes a list, not a map. An
        // empty input list gives an adapter with no steps.
        List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> keyValuePairs = new ArrayList<>();
        for(Map.Entry<KeyValuePair<Integer, String>, List<Questionario>> listEntry : groupedStatus.entrySet())
            keyValuePairs.add(new KeyValuePair<>(listEntry.getKey(),listEntry.getValue()));

        results.addAll(keyValuePairs);
        setRecyclerViewAdapterControleCheckListPasso(new RecyclerViewAdapterControleCheckListPasso(results));
        // The outer list always uses a vertical LinearLayoutManager. Each step's inner list sets
        // its own below.
        getClassControleCheckListQuestionario().getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        getClassControleCheckListQuestionario().getRecyclerView().setAdapter(getRecyclerViewAdapterControleCheckListPasso());
        getClassControleCheckListQuestionario().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(),80));
        // Padding is 1dp on top, left and right, and 10dp at the bottom, so the last step row is
        // not flush with the edge.
        getClassControleCheckListQuestionario().getRecyclerView().setPadding(getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(10));
        // The step adapter calls back when it binds a step's inner RecyclerView, passing that
        // step's questions. Every question handler is wired from inside that callback.
        getRecyclerViewAdapterControleCheckListPasso().setOnStatusCheckListTPasso(new RecyclerViewAdapterControleCheckListPasso.OnStatusCheckListPasso() {
            @Override
            public void onAdapterQuestionario(RecyclerView recyclerView, List<Questionario> questionarioList) {
                // A new question adapter is created on each bind and stored in the single field.
                // That field therefore always points at the adapter of the step bound most
                // recently. Every notifyDataSetChanged on it below refreshes only that step's
                // list.
                setRecyclerViewAdapterControleCheckListQuestionario(new RecyclerViewAdapterControleCheckListQuestionario(questionarioList));
                getRecyclerViewAdapterControleCheckListQuestionario().setOnSelection(new RecyclerViewAdapterControleCheckListQuestionario.OnSelection() {
                                                                                         @Override
                                                                                         public void padrao(Questionario questionario) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             // The question travels as the dialog tag and is read
                                                                                             // back with getTag inside the callback. The
                                                                                             // parameter is not final, so the anonymous callback
                                                                                             // cannot capture it directly.
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             // The item labels come from getCriteriosName. The
                                                                                             // callback maps the tapped position back through
                                                                                             // getQuestionarioCriterios, so both lists must keep
                                                                                             // the same order and length.
                                                                                             mMaterialDialog.items(questionario.getCriteriosName());
                                                                                             mMaterialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                                                                                                 @Override
                                                                                                 public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                                                                                                     QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
                                                                                                     // The hierarchy update runs for every chosen
                                                                                                     // criterion before the type switch. A type matched
                                                                                                     // by none of the branches still gets this update and
                                                                                                     // the refresh below.
                                                                                                     questionario.updateQuestionarioHierarquiaControlador(getAreaFuncionalidade(), getFormulario(), getControlador(), questionarioCriterio);
                                                                                                     // PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM
                                                                                                     // all save the chosen criterion with the same
                                                                                                     // arguments. OBSERVACAO, FOTO, ITEM and ITEM_PRODUTO
                                                                                                     // pass it on to their own handlers instead.
                                                                                                     if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType()))
                                                                                                         textoCriterio(questionario, questionarioCriterio, "");
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType()))
                                                                                                         fotoQuestionarioCriterio(questionario, questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType()))
                                                                                                         itens(questionario, questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType()))
                                                                                                         itemProduto(questionario);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     // Both adapters are refreshed: the question list
                                                                                                     // shows the new answer, and the step row can
                                                                                                     // recompute whatever it shows for the step.
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void texto(Questionario questionario, String resposta) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_TEXT);
                                                                                             // A minimum length of 1 keeps the dialog from
                                                                                             // accepting an empty answer. The text passed as
                                                                                             // prefill is the current answer, so reopening shows
                                                                                             // what was saved.
                                                                                             mMaterialDialog.inputRange(1, 0);
                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                     // A true getIsReturn() from the save means the
                                                                                                     // result carries a message, which is shown as a
                                                                                                     // toast. The lists are refreshed either way.
                                                                                                     if (treatmentObtarix.getIsReturn())
                                                                                                         toast(treatmentObtarix.getMensagem(), 3);
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionarioCriterio.getValor().getMensagem());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_TEXT);
                                                                                             mMaterialDialog.inputRange(1, 0);
                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     // The typed text goes in the action-answer position,
                                                                                                     // with getRespostaNULL() as the answer. This is the
                                                                                                     // reverse of texto above, so keep the argument order
                                                                                                     // when editing either call.
                                                                                                     TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), getQuestionarioCriterio());
                                                                                                     if (treatmentObtarix.getIsReturn())
                                                                                                         toast(treatmentObtarix.getMensagem(), 3);
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void multiplaEscolha(Questionario questionario) {
                                                                                             Integer[] selected = questionario.indicesSelected(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.items(questionario.getCriteriosName());
                                                                                             mMaterialDialog.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                                                                                                 @Override
                                                                                                 public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     // Deletes all stored selections before saving the
                                                                                                     // current ones. Confirming the same set twice
                                                                                                     // therefore stores no duplicates, and confirming
                                                                                                     // with nothing checked clears the answer.
                                                                                                     questionario.deleteSelection(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                                     List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                                                                                     // Each index in which refers to
                                                                                                     // getQuestionarioCriterios, in the same order as the
                                                                                                     // labels from getCriteriosName.
                                                                                                     for (Integer i : which) {
                                                                                                         QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                                                                                         questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getUsuarioLogado(), questionarioCriterio);
                                                                                                     }
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     // Returning true accepts the selection as made.
                                                                                                     return true;
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void numerico(Questionario questionario, String resposta) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_NUMBER);
                                                                                             mMaterialDialog.inputRange(1, 0);

                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     // Empty input saves nothing and refreshes nothing.
                                                                                                     if (!input.toString().isEmpty()) {
                                                                                                         TreatmentObtarix treatmentObtarix;
                                                                                                         Double number;
                                                                                                         // Monetary text is turned into a number by
                                                                                                         // removeMaskMoney. Other text first has its mask
                                                                                                         // removed and is then parsed with Double.valueOf.
                                                                                                         if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                                                                                                             number = getPresenterUtil().removeMaskMoney(input.toString());
                                                                                                         else
                                                                                                             number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                                                                                         treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                                                                                         if (treatmentObtarix.getIsReturn())
                                                                                                             toast(treatmentObtarix.getMensagem(), 3);
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                         getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }
                                                                                             });
                                                                                             // The dialog is built, not shown straight from the
                                                                                             // builder, because the input EditText exists only
                                                                                             // after build and the money mask must be attached to
                                                                                             // it.
                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             if ((questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) && materialDialog.getInputEditText() != null) {
                                                                                                 MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
                                                                                                 // The watcher is attached before setText, so the
                                                                                                 // prefilled text also passes through it. A stored
                                                                                                 // answer is shown formatted by maskMoney; an empty
                                                                                                 // one stays empty.
                                                                                                 materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                                                                                                 materialDialog.getInputEditText().setText((!resposta.isEmpty()) ? maskMoney.maskMoney(resposta) : resposta);
                                                                                             }
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void itemProduto(Questionario questionario) {

                                                                                         }

                                                                                         @Override
                                                                                         public void foto(Questionario questionario) {
                                                                                             getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                             getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                                                                                             // Storing the question on this presenter is what
                                                                                             // later lets qrCode know which question to answer.
                                                                                             setQuestionario(questionario);
                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                             // An AsyncTask instance can execute only once, so
                                                                                             // getTask() must hand out a fresh task on each call.
                                                                                             // THREAD_POOL_EXECUTOR lets it run alongside other
                                                                                             // tasks instead of queuing behind them on the serial
                                                                                             // executor.
                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());
                                                                                         }

                                                                                         @Override
                                                                                         public void fotoQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                             getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);
                                                                                             setQuestionario(questionario);
                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());
                                                                                         }

                                                                                         @Override
                                                                                         public void data(final Questionario questionario, String resposta) {
                                                                                             Calendar mcurrentDate = Calendar.getInstance();
                                                                                             int mYear = mcurrentDate.get(Calendar.YEAR);
                                                                                             int mMonth = mcurrentDate.get(Calendar.MONTH);
                                                                                             int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                                                                                             DatePickerDialog mDatePicker;
                                                                                             mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                                                                                 @Override
                                                                                                 public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                                                                                                     Calendar calendar = Calendar.getInstance();
                                                                                                     // set(year, month, day) changes only the date. The
                                                                                                     // hour, minute and second keep the values from the
                                                                                                     // moment the date was chosen.
                                                                                                     calendar.set(year, month, day);
                                                                                                     Date date = calendar.getTime();
                                                                                                     // The stored answer is the text from getTimeBR, not
                                                                                                     // the Date object.
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                                                                                     // The question adapter can be null if no step has
                                                                                                     // been bound yet, so the refresh is guarded.
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                         getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     }

                                                                                                 }
                                                                                             }, mYear, mMonth, mDay);
                                                                                             mDatePicker.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                         }

                                                                                         @Override
                                                                                         public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                                                                                         }

                                                                                         @Override
                                                                                         public void resposta(Questionario questionario, String resposta) {
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                         }

                                                                                         @Override
                                                                                         public void presente(Questionario questionario, Boolean isPresente) {

                                                                                         }

                                                                                         @Override
                                                                                         public void respostaToAcao(Questionario questionario) {

                                                                                         }

                                                                                         @Override
                                                                                         public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                         }

                                                                                         @Override
                                                                                         public void mask(final Questionario questionario, String answer) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             int inputType = InputType.TYPE_CLASS_TEXT;
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_PHONE;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_TEXT;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_NUMBER;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                 // Plate input shows capital letters on the keyboard.
                                                                                                 // The AllCaps filter below also enforces them for
                                                                                                 // pasted text.
                                                                                                 inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                                                                                             }

                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             // With autoDismiss off, the dialog stays open after
                                                                                             // a failed validation so the user can correct the
                                                                                             // input. It closes only through the dismiss on a
                                                                                             // successful save.
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.inputType(inputType);
                                                                                             // A plate needs at least 7 characters. Every other
                                                                                             // type needs 1.
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
                                                                                                 mMaterialDialog.inputRange(7, 0);
                                                                                             else
                                                                                                 mMaterialDialog.inputRange(1, 0);

                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     // Empty input does nothing, and because autoDismiss
                                                                                                     // is off the dialog stays open.
                                                                                                     if (!input.toString().isEmpty()) {
                                                                                                         // Types without a validator (km, or any other type)
                                                                                                         // start out valid and are saved as typed.
                                                                                                         TreatmentObtarix isValidation = new TreatmentObtarix();
                                                                                                         isValidation.setIsReturn(true);
                                                                                                         isValidation.setMensagem("");
                                                                                                         if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isTEL(input.toString());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                                                                                             // Email and CPF are validated on the trimmed text
                                                                                                             // with any mask characters still present. CNPJ has
                                                                                                             // its mask removed before validation.
                                                                                                             isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isCPF(input.toString().trim());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isCNPJ(getPresenterUtil().maskRemove(input.toString().trim()));
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                             // Hyphens are stripped before plate validation, so
                                                                                                             // "ABC-1234" is checked as "ABC1234".
                                                                                                             isValidation = getPresenterUtil().isPlacaVeiculo(input.toString().trim().replaceAll("[-]", ""));
                                                                                                         }

                                                                                                         if (isValidation.getIsReturn()) {
                                                                                                             // The saved value is the text as shown, mask
                                                                                                             // included, for example "(11)91234-5678" rather than
                                                                                                             // only the digits.
                                                                                                             TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                             if (treatmentObtarix.getIsReturn())
                                                                                                                 toast(treatmentObtarix.getMensagem(), 3);
                                                                                                             dialog.dismiss();
                                                                                                         } else {
                                                                                                             toast(isValidation.getMensagem(), 3);
                                                                                                         }
                                                                                                         // Runs after both a successful save and a failed
                                                                                                         // validation, but only when the input was not empty.
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }
                                                                                             });

                                                                                             // Masks and filters need the real EditText, which
                                                                                             // exists only after build.
                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                 // "#" marks a digit position in the mask pattern.
                                                                                                 // For example, the digits 11912345678 are shown as
                                                                                                 // "(11)91234-5678".
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                 TextWatcher textWatcher = new MaskPlacaVeiculo(materialDialog.getInputEditText());
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     // The filters replace any existing ones on the
                                                                                                     // field. AllCaps comes first, so the custom filter
                                                                                                     // sees upper-case text.
                                                                                                     materialDialog.getInputEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter() {
                                                                                                         @Override
                                                                                                         public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                                                                                                             if (src.equals(""))  // for backspace
                                                                                                             {
                                                                                                                 return src;
                                                                                                             }
                                                                                                             // Input of four or more characters at once, such as
                                                                                                             // a paste, is accepted only if its first three
                                                                                                             // characters are letters or spaces. Otherwise it is
                                                                                                             // rejected whole.
                                                                                                             if (src.length() >= 4) {
                                                                                                                 String check = src.toString().substring(0, 3);
                                                                                                                 if (check.toString().matches("[a-zA-Z ]+")) {
                                                                                                                     return src;
                                                                                                                 }
                                                                                                                 return null;
                                                                                                             }
                                                                                                             // For edits that start at index 4 or later, the new
                                                                                                             // characters are accepted only if the text already
                                                                                                             // in the field starts with three letters or spaces.
                                                                                                             // The field is then at least 4 long, so substring(0,
                                                                                                             // 3) cannot go out of range.
                                                                                                             if (dstart >= 4) {
                                                                                                                 String check = dst.toString().substring(0, 3);
                                                                                                                 if (check.toString().matches("[a-zA-Z ]+")) {
                                                                                                                     return src;
                                                                                                                 }
                                                                                                                 return null;
                                                                                                             }
                                                                                                             // Edits that start before index 4 are accepted when
                                                                                                             // they are made only of letters or spaces.
                                                                                                             if (src.toString().matches("[a-zA-Z ]+")) {
                                                                                                                 return src;
                                                                                                             }
                                                                                                             return materialDialog.getInputEditText().getText().toString();
                                                                                                         }
                                                                                                     }});

                                                                                                     // The plate watcher is added after the filters are
                                                                                                     // set, so it sees text that is already upper case
                                                                                                     // and filtered.
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }

                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                                                                                                 TextWatcher textWatcher = new MaskQuilometragem(materialDialog.getInputEditText());
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             }

                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void geolocalizacao(final Questionario questionario, String answer) {
                                                                                             final Dialog dialog = new Dialog(getActivity());
                                                                                             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                             // Clearing FLAG_DIM_BEHIND leaves the screen behind
                                                                                             // the dialog undimmed.
                                                                                             dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                                                             dialog.setContentView(R.layout.dialog_map_view);
                                                                                             final MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
                                                                                             final AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
                                                                                             final AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
                                                                                             AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
                                                                                             AppCompatTextView _minha_localizacao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);
                                                                                             _minha_localizacao.setOnClickListener(new View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View v) {
                                                                                                     // "Minha localização" only fills the address text.
                                                                                                     // Nothing is saved until OK is pressed.
                                                                                                     if (getGoogleApiHelper().getNLocation().getIsLocation())
                                                                                                         _descricao.setText(getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                                                                                                     else
                                                                                                         toast(getGoogleApiHelper().getNLocation().getMensagem(), 2);
                                                                                                 }
                                                                                             });

                                                                                             // The question rides on the OK view's tag and is
                                                                                             // read back in the click handler.
                                                                                             _ok.setTag(questionario);
                                                                                             _ok.setBackgroundColor(getLogin().primary());
                                                                                             _ok.setOnClickListener(new View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View v) {
                                                                                                     Questionario questionario = (Questionario) v.getTag();
                                                                                                     if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                                                                                                         // The address is looked up again from the location
                                                                                                         // at the moment of the click, so it can differ from
                                                                                                         // the one shown when the map opened.
                                                                                                         String resposta = getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                                                                                                         _descricao.setText(resposta);
                                                                                                         TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                         if (treatmentObtarix.getIsReturn())
                                                                                                             toast(treatmentObtarix.getMensagem(), 3);
                                                                                                         if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                             getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     } else {
                                                                                                         toast(getGoogleApiHelper().getNLocation().getMensagem(), 2);
                                                                                                     }
                                                                                                     // The dialog closes whether or not a location was
                                                                                                     // available. Without one, only the toast is shown
                                                                                                     // and nothing is saved.
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             // Initializes the Maps SDK before
                                                                                             // CameraUpdateFactory is used in onMapReady.
                                                                                             MapsInitializer.initialize(getActivity());
                                                                                             // A MapView inside a dialog does not get lifecycle
                                                                                             // calls on its own, so onCreate and onResume are
                                                                                             // forwarded here by hand.
                                                                                             _mMapView.onCreate(dialog.onSaveInstanceState());
                                                                                             _mMapView.onResume(); // needed to get the map to display immediately
                                                                                             _mMapView.getMapAsync(new OnMapReadyCallback() {
                                                                                                 @Override
                                                                                                 public void onMapReady(GoogleMap googleMap) {
                                                                                                     // setMyLocationEnabled throws SecurityException when
                                                                                                     // location permission has not been granted. It is
                                                                                                     // caught so that the dialog still opens without the
                                                                                                     // location layer.
                                                                                                     try {
                                                                                                         if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                                                                                                             LatLng latLng = new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                                                                                                             _descricao.setText(getPresenterUtil().getEndereco(latLng).getMensagem());
                                                                                                             googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));
                                                                                                             googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                                                                                             googleMap.getUiSettings().setZoomControlsEnabled(true);
                                                                                                             googleMap.getUiSettings().setMapToolbarEnabled(false);
                                                                                                             googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                                                                                                             googleMap.setMyLocationEnabled(true);
                                                                                                             // Zooms to level 15 over 2000 ms. Both callbacks are
                                                                                                             // intentionally empty.
                                                                                                             googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new GoogleMap.CancelableCallback() {
                                                                                                                 @Override
                                                                                                                 public void onFinish() {
                                                                                                                 }

                                                                                                                 @Override
                                                                                                                 public void onCancel() {
                                                                                                                 }
                                                                                                             });
                                                                                                         } else {
                                                                                                             // Without a location, the reason goes into the title
                                                                                                             // and a toast, and the map stays at its default
                                                                                                             // position.
                                                                                                             _titulo.setText(getGoogleApiHelper().getNLocation().getMensagem());
                                                                                                             toast(getGoogleApiHelper().getNLocation().getMensagem(), 2);
                                                                                                         }
                                                                                                     } catch (SecurityException se) {
                                                                                                         se.getMessage();
                                                                                                     }
                                                                                                 }
                                                                                             });
                                                                                             dialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void qrCode(String data) {
                                                                                             getQuestionario().saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), data, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                             if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                 getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                         }

                                                                                         @Override
                                                                                         public void openQR() {
                                                                                             Intent intent = new Intent(getActivity(), QRActivity.class);
                                                                                             intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
                                                                                             getActivity().startActivityForResult(intent, EnumRequestCode.QR_CODE.getValue());
                                                                                         }

                                                                                         @Override
                                                                                         public void hora(final Questionario questionario) {
                                                                                             TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                                                                                                 @Override
                                                                                                 public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                                                                                     // The date is today, and only the hour and minute
                                                                                                     // come from the picker. Seconds and milliseconds
                                                                                                     // keep their current values.
                                                                                                     Calendar calendar = new GregorianCalendar();
                                                                                                     calendar.setTime(new Date());
                                                                                                     calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                                                                                     calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                                                                                     String hora = getPresenterUtil().getHora(calendar.getTimeInMillis());
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), hora, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                 }
                                                                                             }, getPresenterUtil().getHourOfDay(), getPresenterUtil().getMinuteOfDay(), true);
                                                                                             timePickerDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void assinatura(Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title("Assinatura");
                                                                                             mMaterialDialog.customView(R.layout.dialog_signature, false);
                                                                                             mMaterialDialog.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
                                                                                             mMaterialDialog.neutralText("Sair");
                                                                                             mMaterialDialog.neutralColor(Color.WHITE);
                                                                                             mMaterialDialog.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             mMaterialDialog.positiveColor(Color.WHITE);
                                                                                             mMaterialDialog.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                                                                                             mMaterialDialog.negativeText("Limpar");
                                                                                             mMaterialDialog.negativeColor(Color.WHITE);
                                                                                             // With autoDismiss off and cancelable false, the
                                                                                             // dialog closes only through its own buttons. A back
                                                                                             // press or a tap outside does not lose a drawing.
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.cancelable(false);
                                                                                             // "Sair" closes the dialog without saving anything.
                                                                                             mMaterialDialog.onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             // "Limpar" clears the pad and deletes the stored
                                                                                             // signature image for this question, so the user
                                                                                             // starts over.
                                                                                             mMaterialDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                                                                                     ((AppCompatImageView) gestureOverlayView.getTag()).setVisibility(View.GONE);
                                                                                                     gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     // The gesture fades after the fade offset. A 1 ms
                                                                                                     // offset lets clear(true) remove the strokes at
                                                                                                     // once. The very long offset restored afterwards
                                                                                                     // keeps new strokes on screen while the user is
                                                                                                     // still signing.
                                                                                                     gestureOverlayView.setFadeOffset(1);
                                                                                                     gestureOverlayView.clear(true);
                                                                                                     gestureOverlayView.setFadeOffset(999999);
                                                                                                     AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                                                                                     if (avaliacaoImagem != null)
                                                                                                         avaliacaoImagem.delete();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     // The drawing cache must be enabled before
                                                                                                     // getDrawingCache is read. It is turned off again at
                                                                                                     // the end of this handler.
                                                                                                     GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                                                                                     gestureOverlayView.setDrawingCacheEnabled(true);
                                                                                                     // Checked before anything is saved. True means no
                                                                                                     // signature has been stored for this question yet.
                                                                                                     boolean isAvaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador()) == null;
                                                                                                     // Only a pad holding at least one stroke of nonzero
                                                                                                     // length is saved.
                                                                                                     if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {
                                                                                                         try {
                                                                                                             // createBitmap copies the cache, so the bitmap stays
                                                                                                             // valid after the cache is disabled below.
                                                                                                             Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                                                                                                             ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                                                                             // PNG is lossless, so the quality value 100 has no
                                                                                                             // effect on the output.
                                                                                                             bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                                                                             // The save-photo presenter is given its full context
                                                                                                             // and the PNG bytes before the task starts. This
                                                                                                             // path passes 65 to the task, whereas the photo
                                                                                                             // paths pass 149.
                                                                                                             getSavePhotoPresenter().setLoadObjectPresenter(getLoadObjectPresenter());
                                                                                                             getSavePhotoPresenter().setGoogleApiHelper(getGoogleApiHelper());
                                                                                                             getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
                                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                                             getSavePhotoPresenter().setbytes(stream.toByteArray());
                                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 65, getSavePhotoPresenter());
                                                                                                             // The bitmap is recycled after its bytes have been
                                                                                                             // written to the stream, so the task works from the
                                                                                                             // copied array, not from the bitmap.
                                                                                                             bitmap.recycle();
                                                                                                             stream.close();
                                                                                                         } catch (IOException e) {
                                                                                                         }
                                                                                                         dialog.dismiss();
                                                                                                     } else {
                                                                                                         // With nothing drawn, the toast tells the user
                                                                                                         // either that there is no signature or that one is
                                                                                                         // already stored. The dialog then closes in both
                                                                                                         // cases.
                                                                                                         if (isAvaliacaoImagem)
                                                                                                             toast("Não há assinatura.", 2);
                                                                                                         else
                                                                                                             toast("Assinatura já registrada!", 4);
                                                                                                     }
                                                                                                     gestureOverlayView.setDrawingCacheEnabled(false);
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             // The custom view and its children are only
                                                                                             // reachable after build.
                                                                                             MaterialDialog dialog = mMaterialDialog.build();
                                                                                             if (dialog.getCustomView() != null) {
                                                                                                 // Only the left and right padding change, to 2dp.
                                                                                                 // The top and bottom padding keep their values.
                                                                                                 dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingBottom());
                                                                                                 GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
                                                                                                 AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);
                                                                                                 // The image view and the pad reference each other
                                                                                                 // through their tags. This lets any listener that
                                                                                                 // gets one of them switch to the other.
                                                                                                 appCompatImageView.setTag(gestureOverlayView);
                                                                                                 appCompatImageView.setOnClickListener(new View.OnClickListener() {
                                                                                                     @Override
                                                                                                     public void onClick(View v) {
                                                                                                         GestureOverlayView gestureOverlayView = (GestureOverlayView) v.getTag();
                                                                                                         ((AppCompatImageView) v).setVisibility(View.GONE);
                                                                                                         gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     }
                                                                                                 });

                                                                                                 gestureOverlayView.setTag(appCompatImageView);
                                                                                                 // Any touch on the pad hides the stored-signature
                                                                                                 // image and shows the pad.
                                                                                                 gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {
                                                                                                     @Override
                                                                                                     public boolean onTouch(View v, MotionEvent event) {
                                                                                                         GestureOverlayView gestureOverlayView = (GestureOverlayView) v;
                                                                                                         ((AppCompatImageView) v.getTag()).setVisibility(View.GONE);
                                                                                                         gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                         final int action = event.getActionMasked();
                                                                                                         // The listed actions return false so that
                                                                                                         // GestureOverlayView still receives them and records
                                                                                                         // the stroke. Any other action is consumed here.
                                                                                                         switch (action) {
                                                                                                             case MotionEvent.ACTION_DOWN:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_UP:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_MOVE:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_CANCEL:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_OUTSIDE:
                                                                                                                 return false;
                                                                                                             default:
                                                                                                                 return true;
                                                                                                         }

                                                                                                     }
                                                                                                 });

                                                                                                 // A stored signature is shown as an image decoded
                                                                                                 // from its base64 text, and the pad stays hidden
                                                                                                 // until the image is tapped or the pad is touched.
                                                                                                 AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                                                                                 if (avaliacaoImagem != null) {
                                                                                                     gestureOverlayView.setVisibility(View.GONE);
                                                                                                     appCompatImageView.setVisibility(View.VISIBLE);
                                                                                                     appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()));
                                                                                                 } else {
                                                                                                     gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     appCompatImageView.setVisibility(View.GONE);
                                                                                                     appCompatImageView.setImageBitmap(null);
                                                                                                 }
                                                                                                 mMaterialDialog.tag(gestureOverlayView);
                                                                                             }
                                                                                             dialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onMultiplaEscolhaUsuario(final Questionario questionario) {

                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title("Buscar Usuários");
                                                                                             mMaterialDialog.customView(R.layout.dialog_multiple_choice, false);
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.cancelable(false);
                                                                                             mMaterialDialog.positiveText("Sair");
                                                                                             mMaterialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             SearchView _search_view = (SearchView) materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
                                                                                             RecyclerView _recycler_view = (RecyclerView) materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
                                                                                             AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);
                                                                                             // The empty-state text ends with an inline search
                                                                                             // icon, prompting the user to search.
                                                                                             _app_compat_text_view_empty.setText(getPresenterUtil().contact(getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, Typeface.NORMAL, 1f), getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));

                                                                                             final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario;
                                                                                             List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
                                                                                             // When the question has the
                                                                                             // USUARIO_LOGADO_MULTIPLA_ESCOLHA rule, the list is
                                                                                             // limited by the logged user's id. Otherwise every
                                                                                             // user is offered.
                                                                                             if (questionario.getRegra(EnumTipoRegra.USUARIO_LOGADO_MULTIPLA_ESCOLHA) != null) {
                                                                                                 usuarioMultiplaEscolhaList = getAreaFuncionalidade().getUsuarioMultiplaEscolhaList(getUsuarioLogado().getIdUsuario());
                                                                                             } else {
                                                                                                 usuarioMultiplaEscolhaList = getAreaFuncionalidade().getUsuarioMultiplaEscolhaList();
                                                                                             }

                                                                                             // Visibility is decided once, when the dialog opens.
                                                                                             // Filtering with the search view does not switch to
                                                                                             // the empty text.
                                                                                             if (usuarioMultiplaEscolhaList.isEmpty()) {
                                                                                                 _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                                                                                                 _recycler_view.setVisibility(View.GONE);
                                                                                             } else {
                                                                                                 _recycler_view.setVisibility(View.VISIBLE);
                                                                                                 _app_compat_text_view_empty.setVisibility(View.GONE);
                                                                                             }

                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarioMultiplaEscolhaList);
                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario.setOnItemSelection(new RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection() {
                                                                                                 @Override
                                                                                                 public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
                                                                                                     // Saves the whole current selection with the
                                                                                                     // criterion from getQuestionarioCriterio(), then
                                                                                                     // refreshes both the user list and the question
                                                                                                     // list.
                                                                                                     questionario.setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(getLoadObjectPresenter(), getAreaFuncionalidade(), getFormulario(), getQuestionarioCriterio(), getControlador(), getPresenterUtil(), getGoogleApiHelper(), usuarioMultiplaEscolhas);
                                                                                                     recyclerViewAdapterMultiplaEscolhaUsuario.notifyDataSetChanged();
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                 }

                                                                                                 @Override
                                                                                                 public Drawable getDrawable(int idRes) {
                                                                                                     return getPresenterUtil().getDrawable(idRes);
                                                                                                 }
                                                                                             });
                                                                                             _recycler_view.setHasFixedSize(true);
                                                                                             _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                                                                                             _recycler_view.setAdapter(recyclerViewAdapterMultiplaEscolhaUsuario);
                                                                                             // Pre-selects the users already stored in this
                                                                                             // controlador's answers to the question.
                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhas(getControlador().getAvaliacaoQuestionarioList(questionario)));

                                                                                             _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                                                                                 @Override
                                                                                                 public boolean onQueryTextSubmit(String s) {
                                                                                                     return false;
                                                                                                 }

                                                                                                 @Override
                                                                                                 public boolean onQueryTextChange(String s) {
                                                                                                     // Filtering happens as the user types. Submitting
                                                                                                     // the query does nothing extra.
                                                                                                     recyclerViewAdapterMultiplaEscolhaUsuario.getFilter().filter(s);
                                                                                                     return false;
                                                                                                 }
                                                                                             });
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onControleCheckList(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             Intent intent = new Intent(getActivity(), ControleImagemCheckListActivity.class);
                                                                                             intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                                                                                             intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                                                                                             intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
                                                                                             intent.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), questionario);
                                                                                             intent.putExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues(), questionarioCriterio);
                                                                                             getActivity().startActivityForResult(intent, EnumRequestCode.CAPTURA_IMAGEM_CONTROLE_CHECK_LIST.getValue());
                                                                                         }

                                                                                         @Override
                                                                                         public int getColor(int color) {
                                                                                             return getPresenterUtil().getColor(color);
                                                                                         }

                                                                                         @Override
                                                                                         public AreaFuncionalidade onAreaFuncionalidade() {
                                                                                             return getAreaFuncionalidade();
                                                                                         }

                                                                                         @Override
                                                                                         public Formulario onFormulario() {
                                                                                             return getFormulario();
                                                                                         }

                                                                                         @Override
                                                                                         public Controlador onControlador() {
                                                                                             return getControlador();
                                                                                         }

                                                                                         @Override
                                                                                         public Drawable onDrawable(int drawable) {
                                                                                             return getPresenterUtil().getDrawable(drawable);
                                                                                         }

                                                                                         @Override
                                                                                         public Context onContext() {
                                                                                             return getContext();
                                                                                         }

                                                                                         @Override
                                                                                         public UtilPresenter onPresenterUtil() {
                                                                                             return getPresenterUtil();
                                                                                         }

                                                                                         @Override
                                                                                         public void dialogInfo(Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.content(questionario.getDescricao());
                                                                                             mMaterialDialog.positiveText("Sair");
                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onPet(final Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             RecyclerViewAdapterControleCheckListGridViewPet recyclerViewAdapterControleCheckListGridViewPet = new RecyclerViewAdapterControleCheckListGridViewPet(questionario.getQuestionarioCriterios());
                                                                                             recyclerViewAdapterControleCheckListGridViewPet.setOnItemSelection(new RecyclerViewAdapterControleCheckListGridViewPet.OnItemSelection() {
                                                                                                 @Override
                                                                                                 public void onSelection(QuestionarioCriterio questionarioCriterio) {
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }

                                                                                                 @Override
                                                                                                 public Drawable onImage(QuestionarioCriterio questionarioCriterio) {
                                                                                                     // Only PET_CAES and PET_GATOS criteria with
                                                                                                     // idCriterio 1 to 4 have an image. Any other type or
                                                                                                     // id gets null.
                                                                                                     if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_CAES.getType())) {
                                                                                                         switch ((int) questionarioCriterio.getIdCriterio()) {
                                                                                                             case 1:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_1);
                                                                                                             case 2:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_2);

                                                                                                             case 3:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_3);

                                                                                                             case 4:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_4);
                                                                                                         }

                                                                                                     } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_GATOS.getType())) {
                                                                                                         switch ((int) questionarioCriterio.getIdCriterio()) {
                                                                                                             case 1:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_1);

                                                                                                             case 2:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_2);

                                                                                                             case 3:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_3);

                                                                                                             case 4:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_4);
                                                                                                         }
                                                                                                     }
                                                                                                     return null;
                                                                                                 }

                                                                                                 @Override
                                                                                                 public boolean getSelecionado(QuestionarioCriterio questionarioCriterio) {
                                                                                                     // The selection state is read from storage for the
                                                                                                     // current area, form and controlador, so the grid
                                                                                                     // reflects what is saved.
                                                                                                     return questionarioCriterio.getSelecionado(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             // Two columns per row in the grid.
                                                                                             mMaterialDialog.adapter(recyclerViewAdapterControleCheckListGridViewPet, new GridLayoutManager(getContext(), 2));
                                                                                             mMaterialDialog.show();
                                                                                         }
                                                                                     }
                );
                // Each step's inner list gets a vertical layout and the same 1dp-sides,
                // 10dp-bottom padding as the outer list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(getRecyclerViewAdapterControleCheckListQuestionario());
                recyclerView.setPadding(getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(10));
            }
            // The step rows are colored with the login's primaryDark color.
            @Override
            public int getColor() {
                return getLogin().primaryDark();
            }
        });
    }

}
