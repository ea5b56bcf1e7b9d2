/*
 * Shows the logged-in user's account and profile screen: avatar, name, role, branch, regional and
 * directorate names, shift start and end times, and a list that is filled asynchronously. onCreate
 * runs init, load and task in that order. init binds the views, and load builds the presenters and
 * fills the fixed fields from the logged-in user, the login and Estrutura lookups. task then
 * starts two PerfilTask runs, whose results come back through taskCompleted, routed by the integer
 * tag in the first element of the result list.
 */
package br.com.obtarix.perfil.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Diretoria;
import br.com.obtarix.db.Filial;
import br.com.obtarix.db.Regional;
import br.com.obtarix.db.UsuarioDiretoria;
import br.com.obtarix.db.UsuarioFilial;
import br.com.obtarix.db.UsuarioRegional;
import br.com.obtarix.perfil.model.PerfilTask;
import br.com.obtarix.perfil.presenter.ContaPerfilPresenter;
import br.com.obtarix.perfil.presenter.ContaPerfilPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own Context and Activity (see getContext and getActivity), and is the
 * IAsyncTaskRunner that receives PerfilTask callbacks.
 */
public class ContaPerfilActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    //Atributes
    private UtilPresenter presenterUtil;
    private ContaPerfilPresenter presenter;
    private PerfilTask task;


    //view
    private RecyclerView _funcionalidade_recycle_view;
    private RecyclerView _qualificacoes_recycle_view;
    private AppCompatImageView _image_view_avatar;
    private AppCompatTextView _filial;
    private AppCompatTextView _reginal;
    private AppCompatTextView _diretoria;
    private AppCompatTextView _nome;
    private AppCompatTextView _cargo;
    private AppCompatTextView _turno_ini;
    private AppCompatTextView _turno_fim;


    //overrider
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conta_perfil);
        // Order matters: load reads the views bound by init, and taskCompleted uses the presenter
        // created in load.
        init();
        load();
        task();
    }

    @Override
    public void init() {

        //lincagm view
        _funcionalidade_recycle_view = findViewById(R.id.activity_conta_perfil_recycler_view);
        _qualificacoes_recycle_view = findViewById(R.id.layout_account_profile_qualificacoes_recycler_view);
        _image_view_avatar = findViewById(R.id.layout_account_profile_app_compat_image_view_avatar);
        _filial = findViewById(R.id.layout_account_profile_app_compat_text_view_filial);
        _reginal = findViewById(R.id.layout_account_profile_app_compat_text_view_regional);
        _diretoria = findViewById(R.id.layout_account_profile_app_compat_text_view_diretoria);
        _nome = findViewById(R.id.layout_account_profile_app_compat_text_view_nome);
        _cargo = findViewById(R.id.layout_account_profile_app_compat_text_view_cargo);
        _turno_ini = findViewById(R.id.layout_account_profile_inicio_app_compat_text_view_turno);
        _turno_fim = findViewById(R.id.layout_account_profile_terminio_app_compat_text_view_turno);
    }

    @Override
    public void load() {
        //config presenter
        presenter = new ContaPerfilPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        // The presenter is handed the functionality RecyclerView here, before any task result
        // arrives and triggers presenter.adapter.
        presenter.view(_funcionalidade_recycle_view);
        presenter.presenter(presenterUtil);

        Estrutura estrutura = new Estrutura();

        //config view
        Picasso.get().load(super.getUsuarioLogado().getImagem())
                .transform(new CircleTransform()).into(_image_view_avatar);


        // The avatar URL is stored as the view's tag so the click listener can read it back from
        // the clicked view.
        _image_view_avatar.setTag(super.getUsuarioLogado().getImagem());
        _image_view_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the single URL in a list, because the preview screen is given an ArrayList
                // extra plus an integer extra of 0.
                String imageUrl = (String) v.getTag();
                ArrayList<String> url = new ArrayList<>();
                url.add(imageUrl);
                Intent intent = new Intent(getContext(), PreviewImageViewActivity.class);
                intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), url);
                intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                getContext().startActivity(intent);
            }
        });

        // All three lookups use the same logged-in user id; only the nested Filial, Regional or
        // Diretoria is checked for null below.
        UsuarioFilial usuarioFilial = estrutura.getUsuarioFilial(super.getUsuarioLogado().getIdUsuario());
        UsuarioRegional usuarioRegional = estrutura.getUsuarioRegional(super.getUsuarioLogado().getIdUsuario());
        UsuarioDiretoria usuarioDiretoria = estrutura.getUsuarioDiretoria(super.getUsuarioLogado().getIdUsuario());


        Filial filial = usuarioFilial.getFilial();
        Regional regional = usuarioRegional.getRegional();
        Diretoria diretoria = usuarioDiretoria.getDiretoria();

        // A missing branch, regional or directorate shows the default hyphen string instead of a
        // name.
        _filial.setText(filial != null ? filial.getNome() : getContext().getString(R.string.default_hifen));
        _reginal.setText(regional != null ? regional.getNome() : getContext().getString(R.string.default_hifen));
        _diretoria.setText(diretoria != null ? diretoria.getNome() : getContext().getString(R.string.default_hifen));
        _nome.setText(super.getUsuarioLogado().getNome());
        _cargo.setText(super.getUsuarioLogado().getCargo());
        // Each shift time is parsed with formatISO, its getTime value is taken, and the result is
        // rendered by getHora. Start and end are handled the same way.
        _turno_ini.setText(presenter.getPresenterUtil().getHora(presenter
                .getPresenterUtil().formatISO(super.getLogin().getDataInicioExpediente()).getTime()));
        _turno_fim.setText(presenter.getPresenterUtil().getHora(presenter
                .getPresenterUtil().formatISO(super.getLogin().getDataFimExpediente()).getTime()));

        super.toolbar("Conta e Perfil");
    }

    @Override
    public void task() {
        // A fresh PerfilTask is built for each run, since an AsyncTask instance can be executed
        // only once.
        task = getTask();
        // THREAD_POOL_EXECUTOR lets the two tasks run concurrently instead of queuing on the
        // default serial executor, so their results may arrive in either order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 38);
        // Overwrites the field, which keeps only the second task.
        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 376);
    }


    //overrider interface IAsyncTaskRunner
    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is expected to be a list whose element 0 is the Integer tag passed to the
        // task and whose element 1 holds the payload.
        List<Object> resultTask = (List<Object>) result;
        Integer integer = (Integer) resultTask.get(0);
        // Only tag 38 is acted on; a result with any other tag passes through the switch without
        // effect.
        switch (integer) {
            case 38:
                List<AreaFuncionalidade> areaFuncionalidades = (List<AreaFuncionalidade>)
                        resultTask.get(1);
                // An empty list leaves the RecyclerView without a new adapter.
                if (!areaFuncionalidades.isEmpty()) {
                    presenter.adapter(areaFuncionalidades);
                }
                break;
        }

    }


    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    //getters and setters
    public PerfilTask getTask() {
        // Each call creates its own progress notifier with a fixed title and message, so each
        // running task shows its own progress.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new
                ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        return new PerfilTask(progressBarAsyncNotifier);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which is what the presenters and intents built here receive
        // as their Context.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
