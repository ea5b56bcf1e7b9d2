/*
 * Loads the logged-in user's signature documents and hands them to SignatureDocumentPresenter,
 * which fills the tab layout and recycler view taken from the base activity. onCreate runs init to
 * set which base views are shown, load to build and wire the presenter, and task to start task
 * code 373. taskCompleted hides the progress circle and, when getIsReturn is false, passes the
 * returned list to presenter.tab. An activity result with RESULT_OK and the FINISHED request code
 * shows its title and message, then reloads the list.
 */
package br.com.obtarix.documento.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.documento.model.SignatureDocumentoTask;
import br.com.obtarix.documento.presenter.SignatureDocumentPresenter;
import br.com.obtarix.documento.presenter.SignatureDocumentPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import java.util.List;

public class SignetureDocumentActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>
{
    private SignatureDocumentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // load must precede task, because task reads the user through the presenter that load
        // creates.
        init();
        load();
        task();
    }

    @Override
    public void init()
    {
        // The plain tab bar is hidden and the styled one is shown; the styled one is the layout
        // given to the presenter in load.
        super.getTab().setVisibility(View.GONE);
        super.getTabStyle().setVisibility(View.VISIBLE);
        super.getLinearVisible();
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        // Pull-to-refresh is disabled, so the list reloads only through task(), which runs at
        // creation and after a finished result.
        super.getPullToRefreshView().setEnabled(false);
    }

    @Override
    public void load()
    {
        // Both constructor arguments are this activity, because getContext and getActivity each
        // return this.
        this.presenter = new SignatureDocumentPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setSearchView(super.getSearchView());
        presenter.setRecyclerView(super.getRecyclerView());
        presenter.setTabLayout(super.getTabStyle());
        // The toolbar title comes from the presenter's functional area, so this runs after the
        // presenter is configured.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task()
    {
        SignatureDocumentoTask signatureDocumentoTask = getTask();
        // Code 373 comes back at index 0 of the result, where taskCompleted matches it.
        signatureDocumentoTask.execute(373, presenter.getUsuarioLogado());
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void taskStarting()
    {
    }

    @Override
    public void taskCompleted(Object result)
    {
        List<Object> resultTask = (List<Object>) result;
        int taskCode = (int) resultTask.get(0);
        switch(taskCode)
        {
            case 373:
                // The progress circle is hidden whatever the outcome; when getIsReturn is true,
                // nothing else changes on screen.
                super.getCircleProgressView().setVisibility(View.GONE);
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn())
                {
                    // The task's object is passed on as a raw List of the loaded documents.
                    presenter.tab((List) treatmentObtarix.getObject());
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values)
    {
    }

    @Override
    public void onCancelled()
    {
    }

    public SignatureDocumentoTask getTask()
    {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new SignatureDocumentoTask(progressBarAsyncNotifier);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with the FINISHED request code is handled, and in that case data is
        // assumed to be non-null.
        if(resultCode == Activity.RESULT_OK && requestCode == EnumRequestCode.FINISHED.getValue())
        {
            data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
            final String titulo = data.getStringExtra(EnumKeyExtra.TITULO.getValues());
            final String mensagem = data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues());
            presenter.dialogInfo(titulo, mensagem);
            // Running the load task again refreshes the list so that it shows the status after
            // signing.
            task();
        }
    }
}
