/*
 * Presenter behind VocQuestionarioActivity. It reads the client, form, functional area and client
 * evaluation from the activity's Intent extras on first use and caches them. It binds the question
 * list to a RecyclerView with SearchView filtering, and answers each question through the
 * OnSelectionQuestionario callbacks built in the constructor, each of which stores the answer
 * through a Questionario save method. Every save result goes through resultado, which shows an
 * error and refreshes the list. view, setClass and the presenter setters have to be called before
 * the list is shown or any question is answered, since the getters return whatever was set.
 */
package br.com.obtarix.voc.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.coaching.presenter.OnSelectionQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.voc.model.VocTask;
import br.com.obtarix.voc.view.RecyclerViewAdapterQuestionarioVocActivity;
import br.com.obtarix.voc.view.VocQuestionarioActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the VOC questionnaire of one form at one client: lists the questions, answers each
 * by its type (AvaliacaoClienteQuestionario rows of the client's evaluation) and, on save, checks
 * that every required question has an answer (VocTask 145).
 */
public class VocQuestionarioPresenterImpl implements VocQuestionarioPresenter {

    private Context _context;
    private Activity _activity;
    /**
     * Set by setClass; isFoto and taskSave take the VocTask from it, so it has to be set before
     * either runs.
     */
    private VocQuestionarioActivity vocQuestionarioActivity;

    private RecyclerViewAdapterQuestionarioVocActivity adapter;
    private SearchView _searchView;
    private RecyclerView _recyclerView;
    private PullToRefreshView _pullToRefreshView;

    private OnSelectionQuestionario onSelectionQuestionario;
    /**
     * Starts empty, so statusSave finds no required question until adapter has supplied the list.
     */
    private List<Questionario> questionarios = new ArrayList<>();
    /**
     * Set by isFoto, then copied into the save-photo presenter by preparePhoto.
     */
    private Questionario questionario;
    /**
     * Last criterion chosen in isPadrao or isSimOuNao; text, date and numeric answers pass the
     * question's first criterion instead.
     */
    private QuestionarioCriterio questionarioCriterio;
    /**
     * First criterion of the photo question, copied into the save-photo presenter by preparePhoto.
     */
    private QuestionarioCriterio fotoQuestionarioCriterio;

    /**
     * Cached from the Intent extras on first use by the getter.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Cliente cliente;
    private AvaliacaoCliente avaliacaoCliente;
    private UsuarioLogado usuarioLogado;

    private LoadObjectPresenter presenterObject;
    private UtilPresenter presenterUtil;
    private SavePhotoPresenter presenterSavePhoto;
    private CameraPresenter presenterCam;

    public VocQuestionarioPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
        // Default answer handlers; setOnSelectionQuestionario can replace them.
        this.onSelectionQuestionario = new OnSelectionQuestionario() {

            // Labels are listed in criterion order, so the dialog position maps straight back:
            // with criteria [A, B, C], picking the second item gives position 1, which is B. The
            // chosen criterion is saved with its text as the answer and no number.
            @Override
            public void isPadrao(final Questionario questionario, AppCompatTextView resposta) {
                final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                List<String> itens = new ArrayList<>();
                for (QuestionarioCriterio criterio : criterios) {
                    itens.add(criterio.getCriterio());
                }
                new MaterialDialog.Builder(getActivity())
                        .title(questionario.getNome())
                        .items(itens)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                                QuestionarioCriterio criterio = criterios.get(position);
                                setQuestionarioCriterio(criterio);
                                resultado(questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(), getAvaliacaoCliente(),
                                        getAreaFuncionalidade(), getFormulario(), getCliente(), null, criterio.getCriterio(), null, criterio));
                            }
                        })
                        .negativeText("Sair")
                        .show();
            }

            @Override
            public void isTexto(final Questionario questionario, AppCompatTextView resposta, String answer) {
                // Prefills the input with the current answer and no hint; texto rejects blank
                // input.
                new MaterialDialog.Builder(getActivity())
                        .title(questionario.getNome())
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("", answer, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                texto(questionario, input.toString());
                            }
                        })
                        .positiveText("Ok")
                        .negativeText("Sair")
                        .show();
            }

            @Override
            public void isNumerico(final Questionario questionario, AppCompatTextView resposta, String answer) {
                // Input is limited to digits with a decimal point allowed.
                new MaterialDialog.Builder(getActivity())
                        .title(questionario.getNome())
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .input("", answer, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // A comma becomes a dot, so "3,5" is stored as the number 3.5
                                // together with the text "3.5".
                                String valor = input.toString().trim().replace(",", ".");
                                if (valor.isEmpty()) {
                                    toast("Informe um valor.", TastyToast.WARNING);
                                    return;
                                }
                                try {
                                    // Input Double.valueOf cannot parse, such as "1.2.3", raises
                                    // NumberFormatException and only shows the warning, so nothing
                                    // is saved.
                                    Double numero = Double.valueOf(valor);
                                    resultado(questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(), getAvaliacaoCliente(),
                                            getAreaFuncionalidade(), getFormulario(), getCliente(), numero, valor, null, getQuestionarioCriterio(questionario)));
                                } catch (NumberFormatException e) {
                                    toast("Valor inválido.", TastyToast.WARNING);
                                }
                            }
                        })
                        .positiveText("Ok")
                        .negativeText("Sair")
                        .show();
            }

            @Override
            public void isData(final Questionario questionario, AppCompatTextView resposta, String answer) {
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar data = Calendar.getInstance();
                        // The picker's month is 0-based, like Calendar.set, so month 0 is January
                        // and is formatted as 01.
                        data.set(year, month, dayOfMonth);
                        // The date is saved as dd/MM/yyyy text through texto.
                        texto(questionario, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(data.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }

            @Override
            public void isMultiplaEscolha(final Questionario questionario, AppCompatTextView resposta) {
                final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                List<String> itens = new ArrayList<>();
                for (QuestionarioCriterio criterio : criterios) {
                    itens.add(criterio.getCriterio());
                }
                // The stored answers' indices come preselected.
                new MaterialDialog.Builder(getActivity())
                        .title(questionario.getNome())
                        .items(itens)
                        .itemsCallbackMultiChoice(questionario.indicesSelectedAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getFormulario(), getCliente()),
                                new MaterialDialog.ListCallbackMultiChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                        // The whole selection replaces the stored one.
                                        questionario.deleteSelectionAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getFormulario(), getCliente());
                                        // Only the last save's result reaches resultado; with an
                                        // empty selection the loop never runs, so the stored
                                        // choices are deleted and no error is shown.
                                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(false, "");
                                        for (Integer index : which) {
                                            QuestionarioCriterio criterio = criterios.get(index);
                                            treatmentObtarix = questionario.saveQuestionarioMultiplaEscolha(getPresenterUtil(), getAvaliacaoCliente(),
                                                    getAreaFuncionalidade(), getFormulario(), getCliente(), criterio.getCriterio(), "", criterio);
                                        }
                                        resultado(treatmentObtarix);
                                        return true;
                                    }
                                })
                        .positiveText("Ok")
                        .negativeText("Sair")
                        .show();
            }

            // Order matters: the question and its criterion are set, preparePhoto copies them into
            // the save-photo presenter, and only then does task 96 run with that presenter.
            // Without preparePhoto the photo presenter would keep the previous question.
            @Override
            public void isFoto(Questionario questionario, AppCompatTextView resposta) {
                setQuestionario(questionario);
                setFotoQuestionarioCriterio(getQuestionarioCriterio(questionario));
                preparePhoto();
                VocTask task = getVocQuestionarioActivity().getTask();
                task.execute(96, getSavePhotoPresenter());
            }

            // The criterion arrives straight from the view, so no dialog is opened.
            @Override
            public void isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                setQuestionarioCriterio(questionarioCriterio);
                resultado(questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(), getAvaliacaoCliente(),
                        getAreaFuncionalidade(), getFormulario(), getCliente(), null, questionarioCriterio.getCriterio(), null, questionarioCriterio));
            }
        };
    }

    private QuestionarioCriterio getQuestionarioCriterio(Questionario questionario) {
        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        // First criterion, or null when the question has none.
        return criterios.isEmpty() ? null : criterios.get(0);
    }

    private void texto(Questionario questionario, String texto) {
        // Blank input such as "   " shows a warning and saves nothing.
        if (texto.trim().isEmpty()) {
            toast("Informe uma resposta.", TastyToast.WARNING);
            return;
        }
        resultado(questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(), getAvaliacaoCliente(),
                getAreaFuncionalidade(), getFormulario(), getCliente(), null, texto, null, getQuestionarioCriterio(questionario)));
    }

    private void resultado(TreatmentObtarix treatmentObtarix) {
        // isReturn true marks an error, shown as an error toast; the list is refreshed either way.
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The save-photo presenter gets the context of the current question before a camera result
     * or the photo list is handled (VocTask 49 / 96).
     */
    public void preparePhoto() {
        // Each value comes from this presenter's getters, so any Intent extras not yet read are
        // loaded here.
        getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
        getSavePhotoPresenter().setFormulario(getFormulario());
        getSavePhotoPresenter().setCliente(getCliente());
        getSavePhotoPresenter().setAvaliacaoCliente(getAvaliacaoCliente());
        getSavePhotoPresenter().setQuestionario(getQuestionario());
        getSavePhotoPresenter().setQuestionarioCriterio(getFotoQuestionarioCriterio());
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public VocQuestionarioActivity getVocQuestionarioActivity() {
        return vocQuestionarioActivity;
    }

    @Override
    public void adapter(List<Questionario> questionarios) {
        // Kept for statusSave, which checks required answers over this list.
        this.questionarios = questionarios;
        // The first call creates the adapter and sets up the RecyclerView; later calls swap the
        // item list on the same adapter and keep the layout manager.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterQuestionarioVocActivity(this, questionarios));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(questionarios);
            getAdapter().notifyDataSetChanged();
        }
        // Filters on every keystroke; returning false leaves the SearchView's default handling in
        // place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                getAdapter().getFilter().filter(query);
                return false;
            }
        });
    }

    @Override
    public void setAdapter(RecyclerViewAdapterQuestionarioVocActivity adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterQuestionarioVocActivity getAdapter() {
        return adapter;
    }

    @Override
    public void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView view) {
        this._searchView = searchView;
        this._recyclerView = recyclerView;
        this._pullToRefreshView = view;
    }

    @Override
    public void setClass(VocQuestionarioActivity vocQuestionarioActivity) {
        this.vocQuestionarioActivity = vocQuestionarioActivity;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public PullToRefreshView getPullToRefreshView() {
        return _pullToRefreshView;
    }

    /**
     * Runs save() in VocTask 145; the activity closes the screen when it returns no error.
     */
    @Override
    public void taskSave() {
        // Checked here first so that a missing answer only warns and the task is not started; save
        // checks again inside the task.
        TreatmentObtarix status = statusSave();
        if (status.getIsReturn()) {
            toast(status.getMensagem(), TastyToast.WARNING);
            return;
        }
        VocTask task = getVocQuestionarioActivity().getTask();
        task.execute(145, this);
    }

    /**
     * Error (isReturn true) naming the first required question without an answer.
     */
    @Override
    public TreatmentObtarix statusSave() {
        // Questions are checked in list order and the first required unanswered one is reported.
        // With Q1 optional and empty and Q2 required with "  ", the result is "Favor responder:
        // Q2". A null obrigatorio counts as not required, and an answer of only spaces counts as
        // empty.
        for (Questionario item : getQuestionarios()) {
            if (Boolean.TRUE.equals(item.getObrigatorio())
                    && item.answer(getAreaFuncionalidade(), getFormulario(), getCliente()).trim().isEmpty()) {
                return new TreatmentObtarix(true, "Favor responder: " + item.getNome());
            }
        }
        return new TreatmentObtarix(false, "");
    }

    @Override
    public TreatmentObtarix save() {
        TreatmentObtarix treatmentObtarix = statusSave();
        if (!treatmentObtarix.getIsReturn()) {
            // Only when every required question is answered does it call
            // resetAvaliacaoClienteQuestionarioList and set the success message; an error result
            // comes back unchanged.
            getAvaliacaoCliente().resetAvaliacaoClienteQuestionarioList();
            treatmentObtarix.setMensagem("Questionário salvo.");
        }
        return treatmentObtarix;
    }

    @Override
    public void setOnSelectionQuestionario(OnSelectionQuestionario onSelectionQuestionario) {
        this.onSelectionQuestionario = onSelectionQuestionario;
    }

    @Override
    public OnSelectionQuestionario getOnSelectionQuestionario() {
        return onSelectionQuestionario;
    }

    @Override
    public List<Questionario> getQuestionarios() {
        return questionarios;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        // This screen has no product object, so this returns null.
        return null;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            // Tries the Intent extra first and caches any non-null result.
            avaliacaoCliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        if (avaliacaoCliente == null) {
            // Falls back to the client's evaluation for the functional area's type id; this needs
            // both getCliente and getAreaFuncionalidade to return non-null. If both sources give
            // null, the lookup is retried on the next call.
            avaliacaoCliente = getCliente().getAvaliacaoCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        }
        return avaliacaoCliente;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            // Read once from the Intent; a null result is retried on the next call.
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Drawable getDrawableNULL() {
        return null;
    }

    @Override
    public Subordinado getSubordinado() {
        return null;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public QuestionarioCriterio getFotoQuestionarioCriterio() {
        return fotoQuestionarioCriterio;
    }

    @Override
    public void setFotoQuestionarioCriterio(QuestionarioCriterio fotoQuestionarioCriterio) {
        this.fotoQuestionarioCriterio = fotoQuestionarioCriterio;
    }

    @Override
    public void legend() {
        // Adds the info and magnifier legend items through the util presenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter presenterObject) {
        this.presenterObject = presenterObject;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return presenterObject;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter presenterSavePhoto) {
        this.presenterSavePhoto = presenterSavePhoto;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return presenterSavePhoto;
    }

    @Override
    public void setPresenterCam(CameraPresenter presenterCam) {
        this.presenterCam = presenterCam;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    /**
     * Photos of the current question; the neutral button takes another one, a tap deletes one.
     */
    @Override
    public void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems) {
        // The grid shows the photos it is given in two columns.
        final RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(getContext(), avaliacaoImagems, getPresenterUtil());
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto))
                .negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair))
                .neutralText("Foto")
                .adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Hands over to the camera presenter's permission step, then closes the
                        // grid.
                        getPresenterCam().permissionCamera();
                        dialog.dismiss();
                    }
                })
                .show();
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem avaliacaoImagem) {
                // A tap deletes the photo at once, with no confirmation, then refreshes the
                // question list and closes the dialog.
                avaliacaoImagem.delete();
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toast(String msg, int type) {
        // Always shown with the long duration, in the given TastyToast style.
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public Double getDoubleResposta() {
        // No numeric answer is held by this presenter, so this returns null.
        return null;
    }
}
