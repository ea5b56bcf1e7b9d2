/*
 * Declares the contract between PromoActivity and its presenter for the promotional action form.
 * The activity injects the util, camera and save-photo presenters and the logged user, hands over
 * the list and search views with view, and registers itself with classe. It then drives the
 * presenter from task results: adapter takes the loaded executions, dialogGridPhoto the stored
 * photos, and taskPhoto follows a saved photo. The remaining getters expose the form context
 * (formulario, client, area, evaluation, current question and execution), which the activity
 * copies into the save-photo presenter.
 */
package br.com.obtarix.pesquisa.view.promo.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.promo.view.PromoActivity;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterListPromo;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterQuestionarioAcaoPromo;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Promotional action form at a client: each execution is a Controlador with its answers and
 * photos; the screen lists them, opens a new one and edits one.
 */
public interface PromoPresenter {

    /**
     * Read when a captured photo arrives, so the photo is filed under the question current at that
     * moment.
     */
    Questionario getQuestionario();

    QuestionarioCriterio getQuestionarioCriterio();


    Context getContext();

    Activity getActivity();

    /**
     * The activity uses this presenter both to restart the camera after the permission screen and
     * as the argument of capture task 14.
     */
    CameraPresenter getCameraPresenter();

    UtilPresenter getPresenterUtil();

    SavePhotoPresenter getSavePhotoPresenter();

    /**
     * Must be non-null once the presenter is built, since the activity's load reads its name for
     * the toolbar title.
     */
    Formulario getFormulario();

    Avaliacao getAvaliacao();

    Cliente getCliente();

    AreaFuncionalidade getAreaFuncionalidade();

    void setCameraPresenter(CameraPresenter cameraPresenter);

    /**
     * Set by PromoActivity.load before view and classe.
     */
    void setUtilPresenter(UtilPresenter utilPresenter);

    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    void view(RecyclerView recyclerView, SearchView searchView);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    PromoActivity getPromoActivity();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * Receives the executions of task 147, also when the list is empty.
     */
    void adapter(List<Controlador> controladors);

    /**
     * Opened by the action card of PromoActivity.
     */
    void dialog();

    void setControlador(Controlador controlador);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Controlador newControlador();

    /**
     * Receives the image list of task 149.
     */
    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems);

    Categoria getCategotia();

    /**
     * Called by PromoActivity once save task 150 completes.
     */
    void taskPhoto();

    PromoPresenter getPromoPresenter();

    ObjetoProduto getObjetoProduto();

    Double getDoubleResposta();

    String getRespostaNULL();

    String getRespostaAcaoNULL();

    void save();

    void classe(PromoActivity promoActivity);

    void setQuestionario(Questionario questionario);

    void setAdapterQuestionario(RecyclerViewAdapterQuestionarioAcaoPromo adapterQuestionario);

    void setAvaliacaoClienteQuestionario(AvaliacaoClienteQuestionario avaliacaoClienteQuestionario);

    AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario();

    void dialogEditor();

    RecyclerViewAdapterQuestionarioAcaoPromo getAdapterQuestionario();

    /**
     * Read with getQuestionario when a photo arrives, so the photo is stored for the execution
     * current at that moment.
     */
    Controlador getControlador();

    UsuarioLogado getUsuarioLogado();

    Drawable getDrawable();

    /**
     * PromoActivity reads the swiped execution from this adapter by adapter position.
     */
    RecyclerViewAdapterListPromo getAdapterList();

    /**
     * The status number is passed through unchanged; PromoActivity passes 6 for a capture that
     * returned a message.
     */
    void toast(String message, int status);

    void legend();

    Questionario getCameraStatus();

    Integer[] indicesSelectedAvaliacaoClienteQuestionario();

    EnumStatusExecucao getStatus(Controlador controlador);

    void deleteSelectionAvaliacaoClienteQuestionario();

}
