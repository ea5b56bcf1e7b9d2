/*
 * Shows one student's performance evaluation as one tab per performance type. onCreate sets the
 * layout, binds the header and tab views in init, then builds the presenter and links the styled
 * TabLayout to the ViewPager in load. It then runs task 246 with the area, logged user and student
 * read from the presenter. When 246 returns a PerfilAluno, the profile is stored in the presenter
 * and shown in the header. The pager then gets one fragment per TipoTabPerformance. A null profile
 * gives an error toast. A click on the health area reads the stored profile's medical notes.
 */
package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.TipoTabPerformance;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.TabAvaliacaoPerformancePresenter;
import br.com.obtarix.performace.presenter.TabAvaliacaoPerformancePresenterImpl;
import br.com.obtarix.performace.view.fragment.PerformanceFragment;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.view.carteira.view.ViewPagerAdapter;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;

import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TabAvaliacaoPerformanceActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private TabAvaliacaoPerformancePresenter presenter;

    /**
     * The plain tab bar is hidden in init. Only _tabLayout_style is shown and tied to the pager.
     */
    private TabLayout _tabLayout;
    private TabLayout _tabLayout_style;
    private ViewPager _viewPager;

    private AppCompatTextView _app_compat_text_view_nome;
    private AppCompatTextView _app_compat_text_view_idade;
    private AppCompatTextView _app_compat_text_view_turno;
    private AppCompatImageView _app_compat_image_view_avatar;
    private LinearLayout _saude_ll;
    private RelativeLayout _avatar_rl;

    /**
     * setContentView must come first, because init's findViewById lookups need the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tab_avaliacao_performance);

        init();

        load();

        task();

    }

    @Override
    public void init() {

        // Cabeçalho do ALUNO
        _app_compat_text_view_nome = (AppCompatTextView) findViewById(R.id.layout_perfil_aluno_app_compat_text_view_nome);
        _app_compat_text_view_idade = (AppCompatTextView) findViewById(R.id.layout_perfil_aluno_app_compat_text_view_idade);
        _app_compat_image_view_avatar = (AppCompatImageView) findViewById(R.id.layout_perfil_aluno_app_compat_image_view_avatar);
        _saude_ll = (LinearLayout) findViewById(R.id.layout_perfil_aluno_app_compat_text_view_saude_ll);
        _avatar_rl = (RelativeLayout) findViewById(R.id.layout_perfil_aluno_relative_layout);

        _tabLayout = (TabLayout) findViewById(R.id.activity_app_base_tabs);
        _tabLayout.setVisibility(View.GONE);

        _tabLayout_style = (TabLayout) findViewById(R.id.activity_app_base_tabs_style);
        _tabLayout_style.setVisibility(View.VISIBLE);

        _viewPager = (ViewPager) findViewById(R.id.activity_app_base_tabs_view_pager);
        _viewPager.setVisibility(View.VISIBLE);

        // Health clicks go to onClick, which acts only after task 246 has stored a profile.
        _saude_ll.setOnClickListener(this);
    }

    /**
     * Creates the presenter and gives it the util helper and the logged user, which task() reads
     * next.
     */
    @Override
    public void load() {
        presenter = new TabAvaliacaoPerformancePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());

        //ESTILOS TAB - Parametros para Centralizar a TabLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);

        _tabLayout_style.setLayoutParams(layoutParams);
        _tabLayout_style.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Scrollable mode keeps tabs at their own width when there are too many to fit the screen.
        _tabLayout_style.setTabMode(TabLayout.MODE_SCROLLABLE); // Permite a ROLAGEM
        // Tabs take their titles from the pager's adapter, which is attached only when task 246
        // completes.
        _tabLayout_style.setupWithViewPager(_viewPager);

        super.toolbar(getString(R.string.tab_avaliacao_performance_avaliacao));
    }

    /**
     * The area, user and student come from the presenter. The result is handled in the 246 case of
     * taskCompleted.
     */
    @Override
    public void task() {
        PerformanceTask performanceTask = getTask();
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 246,
                presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), presenter.getAluno());
    }

    /**
     * Each fragment gets the same context objects from the presenter plus the profile. Only the
     * type id under the INTEGER key tells the pages apart. For example, two types give two tabs
     * named after them, each keeping its own id. An empty list gives a pager with no pages.
     */
    private PagerAdapter adapter(PerfilAluno perfilAluno) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager()); // Atribuindo um pager Adapter para View Pager

        // Uma aba para cada tipo de performance do aluno
        List<TipoTabPerformance> tabPerformanceList = perfilAluno.getTipoTabPerformanceList();
        for(TipoTabPerformance tipoTabPerformance : tabPerformanceList) {

            PerformanceFragment performanceFragment = new PerformanceFragment();

            Bundle bundleH = new Bundle();
            bundleH.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), presenter.getSubFuncionalidade());
            bundleH.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
            bundleH.putParcelable(EnumKeyExtra.TURMA.getValues(), presenter.getTurma());
            bundleH.putParcelable(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
            bundleH.putParcelable(EnumKeyExtra.ALUNO.getValues(), presenter.getAluno());
            bundleH.putParcelable(EnumKeyExtra.PERFIL_ALUNO.getValues(), perfilAluno);
            // This id is the only argument that differs between tabs.
            bundleH.putInt(EnumKeyExtra.INTEGER.getValues(), tipoTabPerformance.getIdCodigo());
            performanceFragment.setArguments(bundleH);
            adapter.addFragment(performanceFragment, tipoTabPerformance.getNome());
        }

        return adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_perfil_aluno_app_compat_text_view_saude_ll:
                    // Uses the profile stored when task 246 completed, if any.
                    if (presenter.getPerfilAluno() != null) {
                        presenter.adapterSaude(presenter.getPerfilAluno().getObservacaoMedicaList());
                    }
            break;

        }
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

    /**
     * Only task 246 is handled. Its profile is read from position 2 of the result list.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {

            case 246: // Dados do aluno

                PerfilAluno perfilAluno = (PerfilAluno) resultTask.get(2);

                if(perfilAluno != null) {

                    presenter.setPerfilAluno(perfilAluno);

                    // The avatar gets a white oval with a 6-pixel ring in the login's primary
                    // colour.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setStroke(6, super.getLogin().primary());
                    gradientDrawable.setColor(Color.WHITE);
                    _avatar_rl.setBackground(gradientDrawable);

                    // The profile is read back through the presenter. The dash placeholders apply
                    // only if the presenter returns null.
                    if(presenter.getPerfilAluno() != null) {

                        _app_compat_text_view_nome.setText(presenter.getPerfilAluno().getNome());
                        _app_compat_text_view_idade.setText(presenter.getPerfilAluno().getIdade());

                        // Picasso loads the photo, crops it into a circle and puts it in the
                        // avatar view.
                        Picasso.get().load(presenter.getPerfilAluno().getFoto()).transform(new CircleTransform()).into(_app_compat_image_view_avatar);
                    }
                    else {
                        _app_compat_text_view_nome.setText("-");
                        _app_compat_text_view_idade.setText("-");
                    }

                    // The adapter is built after the profile is stored, so every tab receives it
                    // in its arguments.
                    _viewPager.setAdapter(adapter(perfilAluno));
                }
                else {

                    // No profile was returned, so the header and tabs are left as they are.
                    presenter.toast("Registro não encontrado", TastyToast.ERROR);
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

    //ASYNC TASK
    public PerformanceTask getTask() {
        // Builds a new task on every call, since an AsyncTask instance runs only once. The
        // notifier keeps its default cancel setting.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.tab_avaliacao_performance_dados), getString(R.string.tab_avaliacao_performance_carregando));
        return new PerformanceTask(progressBarAsyncNotifier);
    }
}
