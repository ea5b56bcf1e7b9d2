/*
 * load() reads the area, subordinate and client from the launching intent. EstoqueTask 104 then
 * runs with their ids on every onResume, so the list is rebuilt on first start and again whenever
 * the screen returns to the front. taskCompleted turns each Logistica into a title and description
 * pair for a generic two-line adapter, or shows an empty state instead. The single visible action
 * card launches EstoqueItemActivity with the same three extras.
 */
package br.com.obtarix.controle.estoque.historico.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.controle.estoque.item.view.EstoqueItemActivity;
import br.com.obtarix.controle.estoque.model.EstoqueTask;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.adapter.RecyclerViewAdapterTituloDescricao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock counts already made by a subordinate at a client (EstoqueTask 104). The action card
 * opens a new count (EstoqueItemActivity) with the same area, subordinate and client.
 */
public class EstoqueHistoricoActivity extends AppBasePatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * These are set once in load() from the intent and reused by task() and onClick().
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Subordinado subordinado;
    private Cliente cliente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() configures the base layout before load() reads the extras and sets the toolbar;
        // the first load then runs from onResume, which follows onCreate.
        init();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the history after EstoqueItemActivity finishes and this
        // activity comes back to the front.
        task();
    }

    @Override
    public void init() {
        super.getSearchView().setVisibility(View.GONE);
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getLinearVisible();
    }

    @Override
    public void load() {
        areaFuncionalidade = getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        subordinado = getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        cliente = getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());

        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getAppCompatTextViewOneAction().setText("Nova contagem");
        // The client's name titles the screen, with "Histórico" used when the intent carried no
        // client.
        super.toolbar(cliente != null ? cliente.getNome() : "Histórico");
    }

    @Override
    public void task() {
        // task() dereferences all three extras, so the intent must carry the area, the subordinate
        // and the client.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 104,
                areaFuncionalidade.getIdTipoAreaFuncionalidade(), subordinado.getIdUsuario(), cliente.getIdCodigo());
    }

    public EstoqueTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        // Each call builds a new task because an AsyncTask instance runs only once; unlike the
        // clients dialog, this progress dialog is not made non-cancelable here.
        return new EstoqueTask(progressBarAsyncNotifier);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object o) {
        List<Object> resultTask = (List<Object>) o;
        Integer stage = (Integer) resultTask.get(0);

        switch (stage) {
            case 104: {
                List<Logistica> logisticas = (List<Logistica>) resultTask.get(1);
                // An empty result hides the list and shows a message with a dimmed image, at alpha
                // 65 of 255.
                if (logisticas.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Nenhuma contagem registrada.");
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageResource(R.drawable.ic_clipboards_003);
                    super.getImageViewEmpty().setImageAlpha(65);
                } else {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);

                    List<KeyValuePair<Object, Object>> itens = new ArrayList<>();
                    for (Logistica logistica : logisticas) {
                        // The title is the completion date, falling back to the inclusion date and
                        // then to "-". A count with no completion date and inclusion date D is
                        // titled D. A null or empty observation is shown as "-".
                        String data = logistica.getDataRealizacao() != null ? logistica.getDataRealizacao() : logistica.getDataInclusao();
                        String observacao = logistica.getObservacao() != null && !logistica.getObservacao().isEmpty() ? logistica.getObservacao() : "-";
                        itens.add(new KeyValuePair<Object, Object>(data != null ? data : "-", observacao));
                    }
                    // A new adapter and layout manager are set on every load, so each onResume
                    // result fully replaces the previous list.
                    RecyclerViewAdapterTituloDescricao adapter = new RecyclerViewAdapterTituloDescricao(itens);
                    adapter.setOnItemSelection(new RecyclerViewAdapterTituloDescricao.OnItemSelection() {
                        @Override
                        public int getTextColorTitulo() {
                            return getResources().getColor(R.color.black);
                        }

                        @Override
                        public int getTextColorDescricao() {
                            return getResources().getColor(R.color.gray_light);
                        }
                    });
                    super.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
                    super.getRecyclerView().setAdapter(adapter);
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onClick(View v) {
        // The check compares by identity with the base card, which is the only card that is
        // visible and has this listener.
        if (v == super.getCardViewOneAction()) {
            Intent intent = new Intent(this, EstoqueItemActivity.class);
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
            intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), cliente);
            startActivity(intent);
        }
    }
}
