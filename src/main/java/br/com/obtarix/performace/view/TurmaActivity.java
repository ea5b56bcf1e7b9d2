package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Turma;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.TurmaPresenter;
import br.com.obtarix.performace.presenter.TurmaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Lists the turmas of the logged-in user's cliente. The activity is its own async runner: each
 * PerformanceTask started in task() reports back through taskStarting, taskCompleted,
 * taskProgressUpdate and onCancelled. It also handles clicks on the status legend itself.
 */
public class TurmaActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /** Presenter: Classe responsável por toda logica de negócio */
    private TurmaPresenter presenter;

    /** Task: Classe responsável por realizar a chamada assincrona */
    private PerformanceTask task;

    /**
     * Método responsável pelo ciclo de vida da atividade. Neste método é executado várias operações
     * como por exemplo, chamada do método de inicialização da view, chamada da classe de carregamento,
     * e aciona o componente assincrona
     *
     * @param savedInstanceState (Bundle) Estado da aplicação anterior
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /** Método responsável pelo ciclo de vida da classe pai */
        super.onCreate(savedInstanceState);

        /** Método responsável por inicializar todas as variáveis da atividade */
        init();

        /** Método responsável por instanciar todas as variáveis da atividade */
        load();

        /** Método responsável por chamar a task */
        task();

    }

    /**
     * Método responsável pelo ciclo de vida da atividade. Neste método é acionado o componente
     * assincrona
     */
    @Override
    protected void onResume() {

        /** Método responsável pelo ciclo de vida da classe pai */
        super.onResume();

        /** Método responsável por chamar a task */
        task();

    }

    /**
     * Método responsável pela inicialização da tela. Neste método é desabilitado o carregamento,
     * setado o tipo de imagem, setado a legenda, e outras configurações
     * que são exclusivas da tela
     */
    @Override
    public void init() {

        /** Inicialização do objeto search */
        super.getSearchView();

        /** Inicialização do RecyclerView */
        super.getRecyclerView();

        /** Desabilitando o carregamento */
        super.getPullToRefreshView().setEnabled(false);

        /** Inicialização do menu de filtro */
        super.getFilterMenuLayout();

        /** Definindo o imagem do status */
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);

        /** Escondendo a descrição do status */
        super.getStatusTxtFor().setVisibility(View.GONE);

        /** Setar o status */
        super.getStatusLegendFor().setText("Info");

        /** Evento de clique na legenda do status */
        super.getStatusRLFor().setOnClickListener(this);

    }

    /**
     * Método responsável pela instacia de objetos da Atividade.
     */
    @Override
    public void load() {

        /** Instanciando da classe de decisão de negócio da atividade */
        presenter = new TurmaPresenterImpl(super.getContext(), super.getActivity());

        /** Instanciando e setando a classe de utilitários genéricos */
        presenter.setUtilPresenter(new UtilPresenterImpl(super.getContext(), super.getActivity()));

        /** Envio da view (XML) para a classe de decisão de negócio */
        presenter.view(super.getRecyclerView(), super.getSearchView());

        /** Envio da classe para a classe de decisão de negócio */
        presenter.setClass(this);

        /** Usuário Logado */
        presenter.setUsuarioLogado( super.getUsuarioLogado() );

        /** Cliente */
        presenter.getCliente();

        /** Setando o título */
        super.toolbar(getString(R.string.agenda_turma));

    }

    /**
     * Método responsável por criar uma chamada assincrona (thread) para carregar as informações.
     * Esta tarefa tem o intuído de carregar os dados utilizando uma thread
     * e assim não travar a tela do usuário. Além disso é possível notificar o AsyncTask e
     * monstrar um loading. As tarefas são executadas em paralelo através do
     * THREAD_POOL_EXECUTOR.
     */
    @Override
    public void task() {

        /** Seleção das sub funcionalidades */
        PerformanceTask performanceTask = getTask();
        // Codes 319 and 228 come back as element 0 of the result list. They must stay equal to the
        // case labels in taskCompleted, since that is the only way the two parallel results are
        // told apart. Each call takes a fresh task from getTask() because an AsyncTask instance
        // can be executed only once; calling executeOnExecutor twice on the same object throws
        // IllegalStateException.
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 319, presenter.getAreaFuncionalidade(), presenter.getFiltroSubFuncionalidade());

        /** Seleção das turmas do Cliente */
        performanceTask = getTask();
        // Runs on THREAD_POOL_EXECUTOR alongside the task above, so either one may finish first.
        // The 228 branch in taskCompleted does not wait for the 319 result. onCreate and onResume
        // both call task(), so a fresh start sends each query twice and each resume sends both
        // again.
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 228, presenter.getAreaFuncionalidade(), presenter.getCliente());

    }

    /**
     *  Método responsável por definir a atividade para setar o tipo (layout) de exibição.
     *
     * @return {@link Activity}.
     */
    @Override
    public Activity getActivity() {
        // Only delegates to the base activity's value.
        return super.getActivity();
    }

    /**
     * Método responsável por rotornar o conteto da atividade.
     *
     * @return {@link Context}.
     */
    @Override
    public Context getContext() {
        // Only delegates to the base activity's value.
        return super.getContext();
    }

    /**
     * Método responsável por notificar o inicio da chamada assincrona. Através deste método é possível
     * setar alguma menssagem para o progresso, exibir um loading em sua tela, exibir o progress bar,
     * ou então deixar o usuário aguardar em segundo plano.
     *
     */
    @Override
    public void taskStarting() {}

    /**
     * Método responsável por notificar o final da chamada assincrona. Através deste método são
     * exibidas as turmas carregadas ou a mensagem de lista vazia, e definidas as sub funcionalidades.
     *
     * @param result (Object) Objetos retornados da chamada assincrona.
     */
    @Override
    public void taskCompleted(Object result) {

        /** Retornando os dados da tarefa */
        List<Object> resultTask = (List<Object>)result;

        /** Código da tarefa */
        Integer taskId = (Integer) resultTask.get(0);

        /** Verificando a tarefa */
        switch (taskId) {

            /** Seleção das turmas */
            case 228:

                /** Lista de turmas */
                List<Turma> turmas = (List<Turma>)resultTask.get(1);

                /** Verificando se a lista está vazia */
                if( !turmas.isEmpty() ) {

                    /** Método de ocultar o botão do menu */
                    super.getLinearVisible();

                    /** Exibindo a pesquisa */
                    super.getSearchView().setVisibility(View.VISIBLE);

                    /** Método que ocultará o loading */
                    super.getCircleProgressView().setVisibility(View.GONE);

                    /** Exibindo a lista */
                    super.getRecyclerView().setVisibility(View.VISIBLE);

                    /** Ocultando o textview que esta vázio */
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    /** Escondendo o menu */
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    /** Método responsável por carregar as informações no adapter */
                    presenter.adapter( turmas );

                } else {

                    /** Mostrando o botão */
                    super.getLinearVisible();

                    /** Ocultando a pesquisa */
                    super.getSearchView().setVisibility(View.GONE);

                    /** Método que ocultará o loading */
                    super.getCircleProgressView().setVisibility(View.GONE);

                    /** Ocultando a lista */
                    super.getRecyclerView().setVisibility(View.GONE);

                    /** Exibindo o textview caso a lista esteja vazia */
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    /** Escondendo o menu */
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    /** Método que setará a mensagem de lista vazia para o usuário */
                    super.getTextViewEmpty().setText(R.string.turma_nao_ha_turma);

                    /** Exibindo a imagem de lista vazia */
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);

                    /** Método responsável por definir icone a ser renderizado */
                    super.getImageViewEmpty().setImageDrawable( presenter.getUtilPresenter().getDrawable( R.drawable.ic_clipboards_003 ) );

                    /** Método responsável por definir a opacidade do icone */
                    super.getImageViewEmpty().setImageAlpha(65);

                }

                /** Encerrando */
                break;

            /** Seleção das sub funcionalidades */
            case 319:

                /** Sub funcionalidade a ser acessada */
                presenter.setSubFuncionalidadeList( (List) resultTask.get(1) );

                /** Encerrando */
                break;

        }

    }

    /**
     * Método responsável por notificar quando houver alguma atualização de processamento na chamada
     * assincrona.
     *
     * @param values (Integer[]) Valores do progresso da chamada assincrona.
     */
    @Override
    public void taskProgressUpdate(Integer... values) {}

    /**
     * Método responsável por notificar quando a chamada assincrona for cancelada.
     *
     */
    @Override
    public void onCancelled() {}

    /**
     * Método responsável pela instanciar a chamada assincrona através de sua inicialização.
     * O método também já solicita a inicialização da chamada assincrona é possível definir
     * o cancelamento da tarefa através do usuario e se for um processamento de longa duração.
     *
     * @return {@link PerformanceTask}.
     */
    public PerformanceTask getTask() {

        /** Inicialização da classe ProgressBarAsyncNotifier responsável pela exibição do processamento atual */
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, getString(R.string.turma_aguarde), getString(R.string.turma_carregando_dados));

        /** Defininindo se a tarefa pode ser cancelada pelo usuário, true para cancelar e false caso não possa ser cancelado */
        progressBarAsyncNotifier.setCancelable(false);

        /** Retornando a tarefa com o notificador */
        return new PerformanceTask( progressBarAsyncNotifier );

    }

    /**
     * Método responsável por receber uma interação com o usuário através de cliques ou eventos de
     * click
     *
     * @param v (View) Viewer da atividade na qual aconteceu o evento lisnterne.
     */
    @Override
    public void onClick(View v) {

        /** Condição de seleção do lisnterne */
        switch ( v.getId() ){

            /** Evento de clique na legenda do status */
            case R.id.activity_default_search_status_rl_for:

                /** Método responsável por carregar as legendas */
                presenter.legend();

                // Clicks from views with any other id match no case and do nothing.
                break;

        }

    }

}
