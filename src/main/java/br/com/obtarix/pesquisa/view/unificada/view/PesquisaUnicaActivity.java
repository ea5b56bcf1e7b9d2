/*
 * Edits one product entry for a client. It builds the form screen, loads product lists and form
 * definitions in the background, and saves through the presenter. onCreate sets the layout, init
 * binds the views, load hands them to the presenter and builds the menu, and task starts queries
 * 81 and 80. Results reach taskCompleted keyed by the first value passed to execute: query 80
 * gives forms and two tags to the presenter, query 81 stores the internal and competitor product
 * lists, and query 82 handles a product lookup started from onActivityResult. The stored lists are
 * shared by the duplicate check and by the product-change dialog.
 */
package br.com.obtarix.pesquisa.view.unificada.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.unificada.model.TagFQ;
import br.com.obtarix.pesquisa.view.unificada.presenter.UnicaPresenter;
import br.com.obtarix.pesquisa.view.unificada.presenter.UnicaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.ViewTooltip;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class PesquisaUnicaActivity extends
        AppBaseObtarixActivity implements
        InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener, FilterMenu.OnMenuChangeListener {

    private UnicaPresenter presenter;
    private UtilPresenter presenterUtil;

    private PesquisaTask task;
    /**
     * Both lists are null until query 81 completes; isProductEntered and the product menu item
     * read them.
     */
    private List<ObjetoProduto> objetoProdutosInterno, objetoProdutosConcorrente;
    private RelativeLayout _search_status_rl_three, _search_status_rl_for;
    private ImageView _search_status_three, _search_status_for;
    private TextView _search_status_txt_three, _search_status_txt_for,
            _search_status_legend_three, _search_status_legend_for;
    private LinearLayout _empty_ll, _unico_one_ll, _unico_two_ll;
    private CardView _produto_card_view, _unico_one_card_view, _unico_two_card_view;
    private AppCompatTextView _produto_app_compat_text_view, _empty_app_compat_text_view;
    private FilterMenuLayout _menuLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before init, because every findViewById in init looks up its view in this
        // layout.
        setContentView(R.layout.pesquisa_unificada_activity);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // esconde o serchview
        ((SearchView) findViewById(R.id.app_base_pesquisa_layout_search_view)).setVisibility(View.GONE);
        // scripts legenda
        _search_status_rl_three = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_three);
        _search_status_three = (ImageView) findViewById(R.id.activity_pesquisa_search_status_three);
        _search_status_txt_three = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_three);
        _search_status_legend_three = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_three);
        _search_status_rl_for = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_for);
        _search_status_for = (ImageView) findViewById(R.id.activity_pesquisa_search_status_for);
        _search_status_txt_for = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_for);
        _search_status_legend_for = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_for);
        _search_status_three.setImageResource(R.drawable.ic_filter_frames_black_24dp);
        // INVISIBLE, rather than GONE, hides the product slot but keeps its space in the status
        // row.
        _search_status_three.setVisibility(View.INVISIBLE);
        _search_status_txt_three.setVisibility(View.INVISIBLE);
        _search_status_legend_three.setVisibility(View.INVISIBLE);
        _search_status_legend_three.setText("Produto");
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_txt_for.setVisibility(View.GONE);
        _search_status_legend_for.setText("Info");
        _search_status_rl_for.setOnClickListener(PesquisaUnicaActivity.this);

        _empty_ll = (LinearLayout) findViewById(R.id.pesquisa_unificada_activity_produto_empty_ll);
        _empty_app_compat_text_view = (AppCompatTextView) findViewById(R.id.pesquisa_unificada_activity_produto_app_compat_text_view_empty_ll);
        _produto_app_compat_text_view = (AppCompatTextView) findViewById(R.id.pesquisa_unificada_activity_produto_app_compat_text_view);
        _produto_card_view = (CardView) findViewById(R.id.pesquisa_unificada_activity_produto_card_view);
        _unico_one_card_view = (CardView) findViewById(R.id.pesquisa_unificada_activity_one_card_view);
        _unico_one_ll = (LinearLayout) findViewById(R.id.pesquisa_unificada_activity_one_ll);
        _unico_two_card_view = (CardView) findViewById(R.id.pesquisa_unificada_activity_two_card_view);
        _unico_two_ll = (LinearLayout) findViewById(R.id.pesquisa_unificada_activity_two_ll);

        _menuLayout = (FilterMenuLayout) findViewById(R.id.activity_unificada_filter_menu);
        // The menu colours come from the primary and dark primary values returned by
        // super.getLogin().
        _menuLayout.setPrimaryColor(super.getLogin().primary());
        _menuLayout.setPrimaryDarkColor(super.getLogin().primaryDark());
    }

    @Override
    public void load() {
        presenter = new UnicaPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenter.getAreaFuncionalidade();
        presenter.getAvaliacao();
        presenter.getFormulario();
        presenter.getCliente();
        presenter.getAvaliacaoCliente();
        presenter.getBooleanEdit();
        presenter.getAvaliacaoClienteQuestionarioItem();
        // These are the views bound in init, so init must run first or the presenter would receive
        // nulls.
        presenter.view(_unico_one_ll, _unico_one_card_view, _unico_two_card_view,
                _unico_two_ll, _produto_app_compat_text_view, _produto_card_view, _empty_ll);
        presenter.objs(getActivitty());
        presenter.presenter(presenterUtil);
        super.toolbar("Produto");
        // menu() reads presenter.getBooleanEdit(), so the presenter has to exist before the menu
        // is built. The presenter then gets the menu through setFilterMenu.
        FilterMenu menu = menu(_menuLayout);
        menu.expand(true);
        presenter.setFilterMenu(menu);
        // layout vazio
        _empty_app_compat_text_view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                presenter.getPresenterUtil().getDrawable(R.drawable.ic_unarchive_black_24dp), null
        );
    }

    private FilterMenu menu(FilterMenuLayout menuLayout) {
        FilterMenu.Builder filterMenu = new FilterMenu.Builder(getActivity());
        filterMenu.addItem(presenterUtil.view(EnumTypeIcon.ICON_SALVAR));
        // Save is always offered. The product-change item is added only when getBooleanEdit() is
        // false: false gives both items, true gives save alone.
        if (!presenter.getBooleanEdit()) filterMenu.addItem(presenterUtil.view(EnumTypeIcon.ICON_PRODUTO));
        filterMenu.attach(menuLayout);
        filterMenu.withListener(PesquisaUnicaActivity.this);
        return filterMenu.build();
    }

    public PesquisaUnicaActivity getActivitty() {
        return this;
    }

    @Override
    public void task() {
        // task produto unico
        task = getTask();
        // Query 81 takes form type, functional area type, client id and a trailing 0. Its two
        // lists back the duplicate check and the product dialog.
        task.execute(81,
                presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                presenter.getCliente().getIdCodigo(), 0);
        // Query 80 starts right after query 81, without waiting for its result. taskCompleted
        // dispatches by id, so the branches for 80 and 81 do not depend on which one finishes
        // first.
        task = getTask();
        // Forms are requested for this form's id and for getIdCargo of the logged-in user.
        task.execute(80, presenter.getFormulario().getIdCodigo(),
                super.getUsuarioLogado().getIdCargo());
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
        // start task
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 80:
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
                TagFQ tagCadastro = (TagFQ) resultTask.get(2);
                TagFQ tagRuptura = (TagFQ) resultTask.get(3);
                // The forms and both tags are handed to the presenter before dynamic is called
                // with the same form list.
                presenter.formularios(formularios);
                presenter.tagCadastro(tagCadastro);
                presenter.tagRuptura(tagRuptura);
                presenter.dynamic(formularios);
                break;
            case 81:
                objetoProdutosInterno = (List<ObjetoProduto>) resultTask.get(1);
                objetoProdutosConcorrente = (List<ObjetoProduto>) resultTask.get(2);
                break;
            case 82:
                ObjetoProduto objetoProduto = (ObjetoProduto) resultTask.get(1);
                // A null payload means the lookup found nothing. If the product's id matches one
                // already loaded by query 81, the product goes to the presenter and field() is
                // called; otherwise only a toast is shown.
                if (objetoProduto != null) {
                    if (isProductEntered(objetoProduto)) {
                        presenter.objetoProduto(objetoProduto);
                        presenter.field();
                        presenter.toast("Item encontrado.", TastyToast.SUCCESS);
                    } else {
                        presenter.toast("Item já cadastrado.", TastyToast.SUCCESS);
                    }
                } else {
                    presenter.toast("Não há itens", TastyToast.WARNING);
                }
                break;
        }
    }

    /**
     * Needs query 81 to have completed, since addAll on a null list throws. It joins both lists
     * and compares getIdProduto with equals. For example, with internal ids 5 and 7 and competitor
     * id 9, a lookup of 7 returns true and a lookup of 8 returns false.
     */
    private boolean isProductEntered(ObjetoProduto objetoProduto) {
        boolean isReturn = false;
        List<ObjetoProduto> objetoProdutos = new ArrayList<>();
        objetoProdutos.addAll(objetoProdutosInterno); objetoProdutos.addAll(objetoProdutosConcorrente);
        for (ObjetoProduto objetoProdutoR : objetoProdutos) {
            if (objetoProdutoR.getIdProduto().equals(objetoProduto.getIdProduto())) {
                isReturn = true;
                break;
            }
        }
        return isReturn;
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
        // progress update
    }

    @Override
    public void onCancelled() {
        // on cancelled
    }

    public PesquisaTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PesquisaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_pesquisa_search_status_rl_three:
                View view;
                // The tooltip shows the default list-item layout below the tapped view, on a white
                // background, and hides itself after 5000 ms.
                view = presenter.getPresenterUtil().layoutInflater(R.layout.layout_item_list_default);
                ViewTooltip.on(getActivity(), v)
                        .customView(view)
                        .autoHide(true, 5000L).color(Color.WHITE).position(ViewTooltip.Position.BOTTOM).show();
                break;
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_SALVAR:
                    // salvar
                    presenter.save();
                    break;
                case ICON_PRODUTO:
                    // mudar produto
                    presenter.dialogP(objetoProdutosInterno, objetoProdutosConcorrente);
                    break;
            }
        }
    }

    @Override
    public void onMenuCollapse() {

    }

    @Override
    public void onMenuExpand() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. On RESULT_OK, the returned EXTRA_TEXT string is sent
        // as query 82, whose result reaches case 82 in taskCompleted. Any other result code shows
        // a not-found toast.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                task = getTask();
                task.execute(82, data.getStringExtra(Intent.EXTRA_TEXT));
            } else
                presenter.toast("Item não localizado", TastyToast.WARNING);
        }
    }
}
