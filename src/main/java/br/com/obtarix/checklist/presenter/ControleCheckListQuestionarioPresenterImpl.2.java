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
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionario;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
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
import java.util.List;

/**
 * Builds the checklist question list and opens the answer dialog for each question type. Every
 * answer is saved through Questionario together with the area, form and controller from this
 * presenter.
 */
public class ControleCheckListQuestionarioPresenterImpl implements ControleCheckListQuestionarioPresenter {
    /**
     * Criterion that most save calls pass to Questionario when no criterion is picked in the
     * dialog.
     */
    private QuestionarioCriterio questionarioCriterio;
    /**
     * Question that qrCode saves against; the photo paths set it.
     */
    private Questionario questionario;

    @Override
    public void adapter(final List<Questionario> questionarios) {

        // With the AGRUPAR_POR_PASSO rule active, building is handed over to adapterOrder and
        // nothing below runs.
        if (getAreaFuncionalidade().getRegraAtiva(EnumTipoRegra.AGRUPAR_POR_PASSO) != null) {
            adapterOrder(questionarios);
        } else {
            // The adapter, its listener and the RecyclerView setup are created only on the first
            // call. Later calls only swap the list, so the decoration is never added twice.
            if (getRecyclerViewAdapterControleCheckListQuestionario() == null) {

                setRecyclerViewAdapterControleCheckListQuestionario(new RecyclerViewAdapterControleCheckListQuestionario(questionarios));

                getRecyclerViewAdapterControleCheckListQuestionario().setOnSelection(new RecyclerViewAdapterControleCheckListQuestionario.OnSelection() {
                    @Override
                    public void padrao(Questionario questionario) {

                        new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        // The question travels in the dialog tag, and the callback reads it back
                        // from there.
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(final MaterialDialog dialog, View view, int which, CharSequence text) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();

                                // which indexes getCriteriosName(); this assumes those names are
                                // listed in the same order as getQuestionarioCriterios().
                                QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);

                                // Verifica se deve atualizar a hierarquia de acordo com a resposta.
                                questionario.updateQuestionarioHierarquiaControlador(getAreaFuncionalidade(), getFormulario(), getControlador(), questionarioCriterio);
                                // PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM save the
                                // chosen criterion directly. OBSERVACAO opens a text prompt with
                                // an empty starting answer, and FOTO starts the photo task. Any
                                // other type saves nothing, but the list is still refreshed.
                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                                    textoCriterio(questionario, questionarioCriterio, "");
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                                    fotoQuestionarioCriterio(questionario, questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                                    itens(questionario, questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                                    itemProduto(questionario);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {

                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void texto(final Questionario questionario, String resposta) {
                        new TreatmentObtarix();

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                // The typed text is saved as the plain answer, against the
                                // criterion held in the field.
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                if (treatmentObtarix.getIsReturn()) {
                                    // A message is shown only when the save reports getIsReturn()
                                    // as true.
                                    toast(treatmentObtarix.getMensagem(), 3);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void textoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta) {

                        new TreatmentObtarix();

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionarioCriterio.getValor().getMensagem());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                // Here the typed text goes into the action-answer argument and the
                                // plain answer is left null. The texto method does the reverse.
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), getQuestionarioCriterio());
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), 3);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();

                    }

                    @Override
                    public void multiplaEscolha(final Questionario questionario) {
                        // Indices already answered for this controller are pre-checked.
                        Integer[] selected = questionario.indicesSelected(getAreaFuncionalidade(), getFormulario(), getControlador());

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // The stored selection is deleted before the checked items are
                                // saved again, so the dialog replaces the whole selection. With
                                // nothing checked, every earlier choice is cleared.
                                questionario.deleteSelection(getAreaFuncionalidade(), getFormulario(), getControlador());
                                List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                for (Integer i : which) {
                                    QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                    questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getUsuarioLogado(), questionarioCriterio);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                return true;
                            }
                        });
                        builder.positiveText("Ok");
                        builder.show();
                    }

                    @Override
                    public void itemProduto(Questionario questionario) {
                    }

                    @Override
                    public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                    }

                    @Override
                    public void foto(final Questionario questionario) {
                        // Configures the shared photo presenter for this question, then runs the
                        // task on the thread pool. The criterion comes from the field here;
                        // fotoQuestionarioCriterio passes its own.
                        getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                        getSavePhotoPresenter().setFormulario(getFormulario());
                        getSavePhotoPresenter().setQuestionario(questionario);
                        getSavePhotoPresenter().setControlador(getControlador());
                        getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                        getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                        // Stores this question in the field that qrCode later saves against.
                        setQuestionario(questionario);
                        ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());

                    }

                    @Override
                    public void fotoQuestionarioCriterio(final Questionario questionario, QuestionarioCriterio criterio) {
                        getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                        getSavePhotoPresenter().setFormulario(getFormulario());
                        getSavePhotoPresenter().setQuestionario(questionario);
                        getSavePhotoPresenter().setControlador(getControlador());
                        getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                        getSavePhotoPresenter().setQuestionarioCriterio(criterio);
                        setQuestionario(questionario);
                        ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());

                    }

                    @Override
                    public void numerico(final Questionario questionario, String resposta) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_NUMBER);
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(final MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // Empty input is ignored. Monetary answers are unmasked with
                                // removeMaskMoney; other types have their mask removed before
                                // being parsed as Double.
                                if (!input.toString().isEmpty()) {
                                    Double number = null;
                                    if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                                        number = getPresenterUtil().removeMaskMoney(input.toString());
                                    } else {
                                        number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                    }
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), 3);
                                    }
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();

                                }
                            }
                        });
                        // build() is used instead of show() so the input EditText exists, and the
                        // money mask can be attached and the old answer prefilled before the
                        // dialog appears.
                        MaterialDialog materialDialog = builder.build();
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                            if (materialDialog.getInputEditText() != null) {
                                final MaskMoney tw = new MaskMoney(materialDialog.getInputEditText());
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                                // A non-empty previous answer is shown through the money mask; an
                                // empty one is left as is.
                                materialDialog.getInputEditText().setText(!resposta.isEmpty() ? tw.maskMoney(resposta) : resposta);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void resposta(Questionario questionario, String resposta) {
                        // Saves the given text directly, without refreshing the list.
                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                    }

                    @Override
                    public void respostaToAcao(Questionario questionario) {
                    }

                    @Override
                    public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    @Override
                    public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                    }

                    @Override
                    public void presente(Questionario questionario, Boolean isPresente) {
                    }

                    @Override
                    public void data(Questionario questionario, String resposta) {

                        // Informando a data atual
                        Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                        // The picker opens on today's date.
                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                Calendar calendar = Calendar.getInstance();
                                // DatePicker months are 0-based, matching Calendar.MONTH, so they
                                // pass through unchanged. The time of day stays at the current
                                // time.
                                calendar.set(selectedyear, selectedmonth, selectedday);
                                Date date = calendar.getTime();
                                questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }

                    @Override
                    public void hora(final Questionario questionario) {

                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                                // Today's date with the chosen hour and minute; the seconds keep
                                // their current value. The result is saved as text formatted by
                                // getHora.
                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.setTime(new Date());
                                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                String hora = getPresenterUtil().getHora(calendar.getTimeInMillis());

                                questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), hora, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        }, getPresenterUtil().getHourOfDay(), getPresenterUtil().getMinuteOfDay(), true);
                        timePickerDialog.show();

                    }

                    @Override
                    public void mask(final Questionario questionario, String resposta) {

                        int inputType = InputType.TYPE_CLASS_TEXT;

                        // Mask CEL / TEL
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            inputType = InputType.TYPE_CLASS_PHONE;
                            //Mask Email
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            inputType = InputType.TYPE_CLASS_TEXT;
                            //Mask CPF, CNPJ e KM
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                            inputType = InputType.TYPE_CLASS_NUMBER;
                            //Mask PLACA
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            // Plates are typed in capitals; the AllCaps filter below enforces this
                            // on pasted text too.
                            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                        }

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        // autoDismiss(false) keeps the dialog open when validation fails, so the
                        // user can correct the value. The only place it closes is the dismiss()
                        // after a successful save in onInput. An empty input does nothing and
                        // leaves it open.
                        builder.autoDismiss(false);
                        builder.inputType(inputType);
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            // Plates need at least seven characters; the other masked types need
                            // at least one.
                            builder.inputRange(7, 0);
                        } else {
                            builder.inputRange(1, 0);
                        }
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                if (!input.toString().isEmpty()) {
                                    // Starts as valid with an empty message, so types with no
                                    // validator below, such as KM, are saved as typed.
                                    TreatmentObtarix isValidation = new TreatmentObtarix();
                                    isValidation.setIsReturn(true);
                                    isValidation.setMensagem("");

                                    //Mask CEL / TEL
                                    if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                        isValidation = getPresenterUtil().isTEL(input.toString());

                                        //Mask Email
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                        isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());

                                        //Mask CPF e CNPJ
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                        isValidation = getPresenterUtil().isCPF(input.toString().trim());

                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                        // CNPJ is validated with its mask removed. CPF is passed
                                        // trimmed but still masked. For plates the hyphen is
                                        // stripped first.
                                        isValidation = getPresenterUtil().isCNPJ(getPresenterUtil().maskRemove(input.toString().trim()));

                                        //Validando a Placa
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                        isValidation = getPresenterUtil().isPlacaVeiculo(input.toString().trim().replaceAll("[-]", ""));

                                    }

                                    if (isValidation.getIsReturn()) {
                                        // The raw input is saved with its mask characters, not the
                                        // unmasked text used for validation.
                                        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                        if (treatmentObtarix.getIsReturn()) {
                                            toast(treatmentObtarix.getMensagem(), 3);
                                        }
                                        dialog.dismiss();
                                    } else {
                                        toast(isValidation.getMensagem(), 3);
                                    }
                                    // The list is refreshed even when validation fails and nothing
                                    // was saved.
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        final MaterialDialog materialDialog = builder.build();

                        //Mask CEL / TEL
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                            // The pattern has 11 slots, so for example 11987654321 is shown as
                            // (11)98765-4321.
                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Mask CNPJ
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {

                            // The pattern has 14 slots, so for example 12345678000195 is shown as
                            // 12.345.678/0001-95.
                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Mask CPF
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {

                            // The pattern has 11 slots, so for example 12345678901 is shown as
                            // 123.456.789-01.
                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Verificando se tem 4 digito de texto na Placa
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {

                            final MaskPlacaVeiculo maskPlacaVeiculo = new MaskPlacaVeiculo(materialDialog.getInputEditText());

                            if (materialDialog.getInputEditText() != null) {
                                // Android applies filters in array order, so AllCaps upper-cases
                                // the text before the plate filter sees it.
                                materialDialog.getInputEditText().setFilters(new InputFilter[]{
                                        new InputFilter.AllCaps(),
                                        new InputFilter() {
                                            @Override
                                            public CharSequence filter(CharSequence src, int start,
                                                                       int end, Spanned dst, int dstart, int dend) {
                                                // Verificando texto informado
                                                if (src.equals("")) { // para suportar backspace
                                                    return src;
                                                }
                                                String check = null;
                                                // If four or more characters arrive at once, as with
                                                // a paste or a prefilled answer, only their first
                                                // three are checked against letters and spaces.
                                                if (src.length() >= 4) {
                                                    check = src.toString().substring(0, 3);
                                                    if (check.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return null;
                                                    }
                                                } else if (dstart >= 4) {
                                                    check = dst.toString().substring(0, 3);
                                                    if (check.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return null;
                                                    }
                                                } else {
                                                    if (src.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return materialDialog.getInputEditText().getText().toString();
                                                    }
                                                }
                                            }
                                        }
                                });
                                materialDialog.getInputEditText().removeTextChangedListener(maskPlacaVeiculo);
                                materialDialog.getInputEditText().addTextChangedListener(maskPlacaVeiculo);
                            }
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                            MaskQuilometragem tw = new MaskQuilometragem(materialDialog.getInputEditText());
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(tw);
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void geolocalizacao(final Questionario questionario, String answer) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Clearing FLAG_DIM_BEHIND leaves the screen behind the map undimmed.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        dialog.setContentView(R.layout.dialog_map_view);
                        final MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
                        final AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
                        final AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
                        final AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
                        final AppCompatTextView _minha_localizacao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);


                        _minha_localizacao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                    _descricao.setText(getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                                }else{
                                    toast(getGoogleApiHelper().getNLocation().getMensagem(),2);
                                }
                            }
                        });
                        _ok.setTag(questionario);
                        _ok.setBackgroundColor(getLogin().primary());
                        _ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Questionario questionario = (Questionario) view.getTag();
                                if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                    // The saved answer is the address text for the device's
                                    // current location, not a point chosen on the map. With no
                                    // location, a message is shown and nothing is saved.
                                    String resposta = getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                                    _descricao.setText(resposta);
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), 3);
                                    }

                                    if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                        getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                    }
                                }else{
                                    toast(getGoogleApiHelper().getNLocation().getMensagem(),2);
                                }
                                // The dialog closes whether or not a location was available.
                                dialog.dismiss();
                            }
                        });

                        MapsInitializer.initialize(getActivity());
                        // A MapView inside a Dialog has no lifecycle owner forwarding to it.
                        // onCreate and onResume are called by hand before getMapAsync, with the
                        // dialog's own saved state as the bundle.
                        _mMapView.onCreate(dialog.onSaveInstanceState());
                        _mMapView.onResume();

                        _mMapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                try {
                                    if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                        LatLng latLng = new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                                        _descricao.setText(getPresenterUtil().getEndereco(latLng).getMensagem());
                                        googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                        googleMap.getUiSettings().setZoomControlsEnabled(true);
                                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                                        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                                        // setMyLocationEnabled throws SecurityException when
                                        // location permission is not granted. The catch below
                                        // absorbs it, so the rest of the map setup in this block
                                        // is skipped.
                                        googleMap.setMyLocationEnabled(true);

                                        // Zoom in, animating the camera.
                                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new GoogleMap.CancelableCallback() {
                                            @Override
                                            public void onFinish() {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                    }else{
                                        // With no location, the reason is shown in the title and
                                        // as a message.
                                        _titulo.setText(getGoogleApiHelper().getNLocation().getMensagem());
                                        toast(getGoogleApiHelper().getNLocation().getMensagem(),2);
                                    }

                                } catch (SecurityException se) {
                                    se.getMessage();
                                }
                            }
                        });
                        dialog.show();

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
                    public void dialogInfo(Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title(questionario.getNome());
                        builder.content(questionario.getDescricao());
                        builder.positiveText("Sair");
                        MaterialDialog materialDialog = builder.build();
                        materialDialog.show();
                    }

                    @Override
                    public void qrCode(String data) {

                        // Saves against the question held in the field, not a parameter, so that
                        // field must point at the question the scanned data belongs to. Only the
                        // photo paths in this listener set it.
                        getQuestionario().saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), data, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                        if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                            getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void openQR() {
                        // The scan result returns to the activity under the QR_CODE request code;
                        // the extra asks the scanner for the BAR_CODE type.
                        Intent intent = new Intent(getActivity(), QRActivity.class);
                        intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
                        getActivity().startActivityForResult(intent, EnumRequestCode.QR_CODE.getValue());
                    }

                    @Override
                    public void onPet(Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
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

                                // Only the four listed ids of each pet type have an image. Any
                                // other id or type returns null.
                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_CAES.getType())) {
                                    switch (questionarioCriterio.getIdCriterio()) {
                                        case 2694:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_1);
                                        case 2695:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_2);
                                        case 2696:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_3);
                                        case 2697:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_4);
                                    }
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_GATOS.getType())) {
                                    switch (questionarioCriterio.getIdCriterio()) {
                                        case 2698:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_1);
                                        case 2699:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_2);
                                        case 2700:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_3);
                                        case 2701:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_4);
                                    }
                                }
                                return null;
                            }

                            @Override
                            public boolean getSelecionado(QuestionarioCriterio questionarioCriterio) {
                                return questionarioCriterio.getSelecionado(getAreaFuncionalidade(), getFormulario(), getControlador());
                            }
                        });
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.positiveText("Ok");
                        // Criteria are shown as a two-column grid; picking one saves it straight
                        // away.
                        builder.adapter(recyclerViewAdapterControleCheckListGridViewPet, new GridLayoutManager(getContext(), 2));
                        builder.show();
                    }

                    @Override
                    public void onMultiplaEscolhaUsuario(final Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                        builder.title("Buscar Usuários");
                        builder.customView(R.layout.dialog_multiple_choice, false);
                        // autoDismiss(false) and cancelable(false) mean that only the Sair button
                        // closes this dialog.
                        builder.autoDismiss(false);
                        builder.cancelable(false);
                        builder.positiveText("Sair");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });

                        MaterialDialog materialDialog = builder.build();

                        final SearchView _search_view = (SearchView) materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
                        final RecyclerView _recycler_view = (RecyclerView) materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
                        final AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);

                        _app_compat_text_view_empty.setText(getPresenterUtil().contact(getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, Typeface.NORMAL, 1.0f), getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));

                        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
                        Regra regra = questionario.getRegra(EnumTipoRegra.USUARIO_LOGADO_MULTIPLA_ESCOLHA);
                        // When the question has the USUARIO_LOGADO_MULTIPLA_ESCOLHA rule, the list
                        // is narrowed by the logged user's id; otherwise the full list is used.
                        usuarioMultiplaEscolhaList = (regra == null) ? getAreaFuncionalidade().getUsuarioMultiplaEscolhaList() : getAreaFuncionalidade().getUsuarioMultiplaEscolhaList(getUsuarioLogado().getIdUsuario());

                        // An empty list hides the recycler and shows the hint pointing at the
                        // search icon.
                        if (usuarioMultiplaEscolhaList.isEmpty()) {
                            _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                            _recycler_view.setVisibility(View.GONE);
                        } else {
                            _recycler_view.setVisibility(View.VISIBLE);
                            _app_compat_text_view_empty.setVisibility(View.GONE);
                        }

                        final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarioMultiplaEscolhaList);

                        recyclerViewAdapterMultiplaEscolhaUsuario.setOnItemSelection(new RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection() {
                            @Override
                            public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {

                                // Every change saves the whole current selection passed in by the
                                // adapter, then redraws both lists.
                                questionario.setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(getLoadObjectPresenter(), getAreaFuncionalidade(), getFormulario(), getQuestionarioCriterio(), getControlador(), getPresenterUtil(), getGoogleApiHelper(), usuarioMultiplaEscolhas);
                                recyclerViewAdapterMultiplaEscolhaUsuario.notifyDataSetChanged();
                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }

                            @Override
                            public Drawable getDrawable(int idRes) {
                                return getPresenterUtil().getDrawable(idRes);
                            }
                        });

                        _recycler_view.setHasFixedSize(true);
                        _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                        _recycler_view.setAdapter(recyclerViewAdapterMultiplaEscolhaUsuario);

                        // Pre-marks the users already saved for this question under the current
                        // controller.
                        recyclerViewAdapterMultiplaEscolhaUsuario.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhas(getControlador().getAvaliacaoQuestionarioList(questionario)));

                        _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String s) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String s) {
                                // Filters on every keystroke. Returning false leaves submit and
                                // change handling to the SearchView defaults.
                                recyclerViewAdapterMultiplaEscolhaUsuario.getFilter().filter(s);
                                return false;
                            }
                        });

                        materialDialog.show();
                    }

                    @Override
                    public void assinatura(final Questionario questionario) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title("Assinatura");
                        builder.customView(R.layout.dialog_signature, false);

                        // Sair closes the dialog, Ok saves the drawing, and Limpar clears the pad
                        // and the stored image. autoDismiss(false) leaves closing to each
                        // callback.
                        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
                        builder.neutralText("Sair");
                        builder.neutralColor(Color.WHITE);

                        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                        builder.positiveText("Ok");
                        builder.positiveColor(Color.WHITE);

                        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                        builder.negativeText("Limpar");
                        builder.negativeColor(Color.WHITE);

                        builder.autoDismiss(false);
                        builder.cancelable(false);
                        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                AppCompatImageView appCompatImageView = (AppCompatImageView) gestureOverlayView.getTag();
                                appCompatImageView.setVisibility(View.GONE);
                                gestureOverlayView.setVisibility(View.VISIBLE);
                                // Dropping the fade offset to 1 ms lets the animated clear start
                                // at once. Setting it back to 999999 ms (about 16.7 minutes) keeps
                                // a freshly drawn signature on screen instead of fading out.
                                gestureOverlayView.setFadeOffset(1);
                                gestureOverlayView.clear(true);
                                gestureOverlayView.setFadeOffset(999999);
                                // Clearing the pad also deletes the stored signature image for
                                // this question, if there is one.
                                AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                if (avaliacaoImagem != null) {
                                    avaliacaoImagem.delete();
                                }
                            }
                        });

                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                // The drawing cache is enabled before getDrawingCache() and
                                // disabled again after the save attempt. The bitmap is only valid
                                // while it is on.
                                gestureOverlayView.setDrawingCacheEnabled(true);

                                // Records whether a signature was already stored before this
                                // attempt, so the message below can tell "nothing drawn" apart
                                // from "already saved".
                                boolean isAvaliacaoImagem = (getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador()) == null ? true : false);

                                // Only a drawn gesture of non-zero length is turned into an image.
                                // Pressing Ok on an untouched pad saves nothing.
                                if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // PNG is lossless, so the quality value 100 has no effect
                                        // on the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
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
                                        // The shared photo presenter gets every value the save
                                        // needs, including the PNG bytes, before the background
                                        // task starts.
                                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 65, getSavePhotoPresenter());

                                        // The PNG bytes were already copied into the presenter by
                                        // toByteArray(), so recycling the bitmap here does not
                                        // touch the data the task uses.
                                        bitmap.recycle();
                                        stream.close();
                                    } catch (IOException ioe) {

                                    }
                                    dialog.dismiss();
                                } else {
                                    if (isAvaliacaoImagem) {
                                        toast("Não há assinatura.", 2);
                                    } else {
                                        toast("Assinatura já registrada!", 4);
                                    }

                                }

                                // Alterando cache para false
                                gestureOverlayView.setDrawingCacheEnabled(false);
                                // The dialog closes on Ok whether or not a signature was saved.
                                dialog.dismiss();
                            }
                        });


                        MaterialDialog dialog = builder.build();

                        if (dialog.getCustomView() != null) {
                            // Narrows the side padding of the signature view to 2 dp and keeps top
                            // and bottom as they are.
                            dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingBottom());

                            final GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
                            final AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);

                            // Click na imagem
                            appCompatImageView.setTag(gestureOverlayView);
                            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GestureOverlayView gestureOverlayView = (GestureOverlayView) view.getTag();
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) view;
                                    appCompatImageView.setVisibility(View.GONE);
                                    gestureOverlayView.setVisibility(View.VISIBLE);
                                }
                            });

                            // Click no GestureOverlayView.
                            gestureOverlayView.setTag(appCompatImageView);
                            gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    GestureOverlayView gestureOverlayView = (GestureOverlayView) view;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.getTag();
                                    appCompatImageView.setVisibility(View.GONE);
                                    gestureOverlayView.setVisibility(View.VISIBLE);
                                    // Returning false for these actions leaves the event
                                    // unconsumed, so the overlay still gets the stroke and draws
                                    // it. Any other action is consumed here.
                                    switch (motionEvent.getActionMasked()) {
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
                                    }
                                    return true;
                                }
                            });

                            // An already saved signature is shown as an image decoded from base64.
                            // Tapping it or the pad swaps back to the drawing overlay.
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

                            // Tag para salvar a imagem.
                            builder.tag(gestureOverlayView);
                        }

                        dialog.show();
                    }

                    @Override
                    public void onControleCheckList(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                        // The result returns to the activity under
                        // CAPTURA_IMAGEM_CONTROLE_CHECK_LIST. Every object passed as an extra must
                        // be Serializable or Parcelable.
                        Intent intent = new Intent(getActivity(), ControleImagemCheckListActivity.class);
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                        intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
                        intent.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), questionario);
                        intent.putExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues(), questionarioCriterio);
                        getActivity().startActivityForResult(intent,EnumRequestCode.CAPTURA_IMAGEM_CONTROLE_CHECK_LIST.getValue());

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
                    public UtilPresenter onPresenterUtil() {
                        return getPresenterUtil();
                    }

                    @Override
                    public int getColor(int id) {
                        return getPresenterUtil().getColor(id);
                    }
                });

                // Linear list with a bottom decoration, padding of 1 dp on three sides and 10 dp
                // at the bottom.
                getClassControleCheckListQuestionario().getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
                getClassControleCheckListQuestionario().getRecyclerView().setAdapter(getRecyclerViewAdapterControleCheckListQuestionario());
                getClassControleCheckListQuestionario().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
                getClassControleCheckListQuestionario().getRecyclerView().setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

            } else {
                // Reuses the existing adapter and listener, replaces its data, and redraws.
                getRecyclerViewAdapterControleCheckListQuestionario().setItemList(questionarios);
                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
            }
        }
    }

}
