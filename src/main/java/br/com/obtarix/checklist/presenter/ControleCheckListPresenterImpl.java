/*
 * Drives the checklist list screen from the Activity and Context it was built with, the session
 * objects the screen sets, and one list adapter created on the first call to adapter(). The
 * adapter's callbacks open ControleCheckListQuestionarioActivity for editing, show a details
 * dialog, or confirm a delete. A confirmed delete runs in the background through the screen's
 * ControleCheckListTask with code 148 or 409. dialogAluno shows a student and form picker whose
 * selection also opens the questionnaire screen. setClassControleCheckList must be called before
 * adapter() and before any delete is confirmed, because both read the stored
 * ControleCheckListActivity.
 */
package br.com.obtarix.checklist.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.view.ControleCheckListActivity;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterAlunoFormularioList;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListControlador;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterKeyGroup;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class ControleCheckListPresenterImpl implements ControleCheckListPresenter {
    private Activity activity;
    private Context context;

    private Login login;
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;


    private ControleCheckListActivity controleCheckListActivity;
    private UtilPresenter utilPresenter;
    private FileAppPresenter fileAppPresenter;
    private RecyclerViewAdapterControleCheckListControlador recyclerViewAdapterControleCheckListControlador;
    private MaterialDialog _dialog;


    /**
     * Activity and Context are kept apart: most dialogs are built on the Activity, layout managers
     * and toasts use the Context, and startActivityForResult needs the Activity.
     */
    public ControleCheckListPresenterImpl(Context context, Activity activity) {
        setActivity(activity);
        setContext(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // A value given through setAreaFuncionalidade wins, and then the intent is never read. If
        // the launching intent has no AREA_FUNCIONALIDADE extra, the field stays null and the
        // intent is read again on the next call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Controlador getControlador() {
        return null;
    }

    @Override
    public Avaliacao getAvaliacao() {
        return null;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return null;
    }

    @Override
    public FileAppPresenter getFileAppPresenter() {
        return fileAppPresenter;
    }

    @Override
    public ControleCheckListActivity getControleCheckListActivity() {
        return controleCheckListActivity;
    }

    @Override
    public RecyclerViewAdapterControleCheckListControlador getRecyclerViewAdapterControleCheckListControlador() {
        return recyclerViewAdapterControleCheckListControlador;
    }

    @Override
    public void setRecyclerViewAdapterControleCheckListControlador(RecyclerViewAdapterControleCheckListControlador controleCheckListControlador) {
        this.recyclerViewAdapterControleCheckListControlador = controleCheckListControlador;
    }


    @Override
    public void setPresenterUtil(UtilPresenter presenter) {
        this.utilPresenter = presenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public void setClassControleCheckList(ControleCheckListActivity controleCheckList) {
        this.controleCheckListActivity = controleCheckList;
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter fileAppPresenter) {
        this.fileAppPresenter = fileAppPresenter;
    }

    @Override
    public void dialogInfo(String title, String text) {
        // The dialog is built and shown in one step and no reference is kept, so the caller cannot
        // dismiss it later.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(text);
        builder.positiveText("Ok");
        builder.show();
    }


    @Override
    public void setDialogAlunoFormularioList(MaterialDialog _dialog) {
        this._dialog = _dialog;
    }

    @Override
    public void dialogAluno(List<KeyValuePair<Aluno, List<Formulario>>> alunoFormularioList) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // A one-element array lets the anonymous listener below reach the dialog, which exists
        // only after build() at the end. Until then the slot is null, which is why the listener
        // checks for null before dismissing.
        final MaterialDialog[] dialogHolder = new MaterialDialog[1];

        RecyclerViewAdapterAlunoFormularioList adapterControleChecklist = new RecyclerViewAdapterAlunoFormularioList(this, alunoFormularioList);
        adapterControleChecklist.setOnItemSelection(new RecyclerViewAdapterAlunoFormularioList.OnItemSelection() {
            @Override
            public void onClickFormularioQuestionario(KeyValuePair<Aluno, Formulario> alunoFormularioKeyValuePair) {
                if (dialogHolder[0] != null && dialogHolder[0].isShowing()) {
                    dialogHolder[0].dismiss();
                }

                // The chosen student and form travel as extras along with the area and
                // getControlador(), and the started screen reports back to the Activity under the
                // FINISHED request code.
                Intent controleCheckListQuestionarioActivity = new Intent(getActivity(), ControleCheckListQuestionarioActivity.class);
                controleCheckListQuestionarioActivity.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                controleCheckListQuestionarioActivity.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                controleCheckListQuestionarioActivity.putExtra(EnumKeyExtra.ALUNO.getValues(), alunoFormularioKeyValuePair.getKey());
                controleCheckListQuestionarioActivity.putExtra(EnumKeyExtra.FORMULARIO.getValues(), alunoFormularioKeyValuePair.getValue());
                getActivity().startActivityForResult(controleCheckListQuestionarioActivity, EnumRequestCode.FINISHED.getValue());
            }
        });
        builder.adapter(adapterControleChecklist, new LinearLayoutManager(getContext()));
        builder.title("Aluno");
        builder.negativeText("Sair");
        // autoDismiss(false) stops taps from closing the dialog, and cancelable(false) blocks back
        // presses and outside taps. Only the Sair handler or a form selection closes it.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        dialogHolder[0] = builder.build();
        dialogHolder[0].show();
    }


    @Override
    public void legend() {

    }

    @Override
    public void adapter(final List<Controlador> controladores) {
        // The adapter, its callbacks, the layout manager and the bottom-padding decoration are set
        // up only on the first call. Later calls reuse them and only replace the items; this also
        // keeps decorations from stacking, since addItemDecoration adds another one each time it
        // is called.
        if (getRecyclerViewAdapterControleCheckListControlador() == null) {
            setRecyclerViewAdapterControleCheckListControlador(new RecyclerViewAdapterControleCheckListControlador(controladores));
            getRecyclerViewAdapterControleCheckListControlador().setOnStatusCheckListImagem(new RecyclerViewAdapterControleCheckListControlador.OnStatusControlador() {
                @Override
                public void onControleCheckListQuestionario(Controlador controlador) {
                    Avaliacao avaliacao = controlador.getAvaliacao();
                    // Editing opens when the controller has no Avaliacao yet or its status equals
                    // INICIADO. Any other status, for example ENVIADO, shows a bottom-sheet
                    // message instead.
                    if (avaliacao == null || avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
                        Intent intent = new Intent(getActivity(), ControleCheckListQuestionarioActivity.class);
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), controlador);
                        getActivity().startActivityForResult(intent, EnumRequestCode.CONTROLE_CHECK_LIST_QUESTIONARIO.getValue());
                    } else {
                        new TreatmentObtarix().bottomSheetFragment(getControleCheckListActivity().getSupportFragmentManager(), "O preenchimento do checklist já foi enviado e, por isso, não pode mais ser editado");
                    }
                }

                @Override
                public void onVisible(Controlador controlador) {
                    // The details are the KeyGroup entries from getAvaliacaoQuestionario(), shown
                    // in a list dialog with one Ok button.
                    List<KeyGroup> keyGroupList = controlador.getAvaliacaoQuestionario();

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.title("Detalhes");
                    RecyclerViewAdapterKeyGroup adapterKeyGroup = new RecyclerViewAdapterKeyGroup(keyGroupList);
                    builder.adapter(adapterKeyGroup, new LinearLayoutManager(getContext()));
                    builder.positiveText("Ok");
                    builder.show();
                }

                @Override
                public void onDelete(Controlador controlador) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    // The row's controller is stored as the dialog tag and read back in the Sim
                    // handler, where it is cast to Controlador.
                    builder.tag(controlador);
                    builder.title("Deletar");
                    builder.content("Deseja excluir o item selecionado");
                    builder.positiveText("Sim");
                    builder.negativeText("Não");
                    builder.btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE);
                    builder.positiveColor(Color.WHITE);
                    builder.negativeColor(Color.BLACK);
                    builder.cancelable(false);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog _dialog, @NonNull DialogAction which) {
                            Controlador controlador = (Controlador) _dialog.getTag();

                            // There are three outcomes. No Avaliacao runs task code 148, an
                            // Avaliacao with status INICIADO (or any other status except ENVIADO)
                            // runs code 409, and status ENVIADO only shows a toast. The task comes
                            // from the screen's getTask() and runs on the thread pool; Android's
                            // AsyncTask allows only one execute per instance.
                            if (controlador != null && (controlador.getAvaliacao() == null)) {
                                ControleCheckListTask controleCheckListTask = getControleCheckListActivity().getTask();
                                controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 148, controlador);
                            } else if (controlador != null && (controlador.getAvaliacao() != null) && (!controlador.getAvaliacao().getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue()))) {
                                ControleCheckListTask controleCheckListTask = getControleCheckListActivity().getTask();
                                controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 409, controlador);
                            } else {
                                toast("Item já enviado! ", 2);
                            }

                            // On Sim the list is redrawn as soon as the task is queued, before the
                            // background work runs. Não also redraws the list before closing.
                            if (getRecyclerViewAdapterControleCheckListControlador() != null) {
                                getRecyclerViewAdapterControleCheckListControlador().notifyDataSetChanged();
                            }
                            _dialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog _dialog, @NonNull DialogAction which) {

                            if (getRecyclerViewAdapterControleCheckListControlador() != null) {
                                getRecyclerViewAdapterControleCheckListControlador().notifyDataSetChanged();
                            }
                            _dialog.dismiss();
                        }
                    });
                    builder.show();
                }

                @Override
                public int hashCode() {
                    return super.hashCode();
                }
            });

            getControleCheckListActivity().getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getControleCheckListActivity().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getControleCheckListActivity().getRecyclerView().setAdapter(getRecyclerViewAdapterControleCheckListControlador());


        }

        //Alimenta a lista de controladores
        getRecyclerViewAdapterControleCheckListControlador().setItemList(controladores);
        // This runs on every call, so the new list is drawn even when the adapter already existed.
        getRecyclerViewAdapterControleCheckListControlador().notifyDataSetChanged();

        // The query listener is set again on every call, replacing the previous one, and always
        // filters through the current adapter.
        getControleCheckListActivity().getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //Filtrar controladores
                getRecyclerViewAdapterControleCheckListControlador().getFilter().filter(s);
                // Filtering runs on every text change, and returning false in both methods leaves
                // the SearchView's default handling in place.
                return false;
            }
        });

    }

    @Override
    public void toast(String mensagem, int status) {
        Toast toast = Toast.makeText(getContext(), mensagem, Toast.LENGTH_SHORT);
        toast.show();
    }
}
