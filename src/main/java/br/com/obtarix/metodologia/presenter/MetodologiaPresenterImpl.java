/*
 * Holds the state of the methodology screen and turns a list of methodologies into a
 * single-selection chip group, where each chip click shows that methodology's images in the bottom
 * RecyclerView. The activity must supply the views through view(), itself through setClass(), and
 * the user and helper presenter through their setters before adapter() or legend() run, since
 * those read the fields without null checks. On a chip click, a missing reading record is created
 * and inserted with its start time, then passed to the image adapter. Dialogs and toasts are thin
 * wrappers over MaterialDialog and TastyToast.
 */
package br.com.obtarix.metodologia.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.db.MetodologiaLeitura;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.metodologia.view.MetodologiaActivity;
import br.com.obtarix.metodologia.view.adapter.RecyclerViewAdapterMetodologia;
import br.com.obtarix.metodologia.view.adapter.RecyclerViewAdapterMetodologiaImagem;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumLayout;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class MetodologiaPresenterImpl implements MetodologiaPresenter {

    /**
     * Context used to build chips, layout managers and toasts; the activity is used for dialogs
     * and finish().
     */
    private Context context;
    private Activity activity;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private UtilPresenter presenterUtil;
    /**
     * Set through view(); read by adapter() and by each chip click.
     */
    private ChipGroup _chipGroup;
    private MetodologiaActivity metodologiaActivity;
    private RecyclerViewAdapterMetodologia adapterMetodologia;
    private RecyclerViewAdapterMetodologiaImagem adapterMetodologiaImagem;
    private RecyclerView _recycler_bootom;
    /**
     * Cached functional area, filled lazily from the activity intent by getAreaFuncionalidade().
     */
    private AreaFuncionalidade areaFuncionalidade;


    public MetodologiaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public Login getLogin() {
        return login;
    }

    public MetodologiaActivity getMetodologiaActivity() {
        return metodologiaActivity;
    }

    public RecyclerView getRecyclerViewBootom() {
        return _recycler_bootom;
    }

    @Override
    public ChipGroup getChipGroup() {
        return _chipGroup;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read lazily from the intent extra, so setClass() must have run first. If the extra is
        // absent the field stays null and the intent is read again on the next call.
        if (areaFuncionalidade == null){
            areaFuncionalidade = (AreaFuncionalidade) getMetodologiaActivity().getIntent().
                    getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil =presenterUtil;
    }

    @Override
    public void view(RecyclerView recycler_bootom, ChipGroup chipGroup) {
        _recycler_bootom = recycler_bootom;
        _chipGroup = chipGroup;

    }

    @Override
    public void setClass(MetodologiaActivity metodologiaActivity) {
        this.metodologiaActivity = metodologiaActivity;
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
    public void legend() {
        // Needs setPresenterUtil() to have run, since the legend is added through the helper
        // presenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public void setAdapter(RecyclerViewAdapterMetodologia adapterMetodologia) {
        this.adapterMetodologia = adapterMetodologia;
    }

    @Override
    public RecyclerViewAdapterMetodologia getAdapter() {
        return adapterMetodologia;
    }

    @Override
    public void adapter(List<Metodologia> metodologias) {
        ChipGroup chipGroup = getChipGroup();
        // Existing chips are removed first so repeated calls do not stack duplicates. Single
        // selection lets only one chip be checked at a time.
        chipGroup.removeAllViews();
        chipGroup.setSingleSelection(true);
        for(int i=0; i<metodologias.size(); i++){
            Metodologia metodologia = metodologias.get(i);
            Chip chip = new Chip(getContext());
            chip.setText(metodologia.getTitulo());
            chip.setClickable(true);
            chip.setCheckable(true);
            // The methodology rides on the chip's tag so the shared click logic can recover which
            // one was tapped.
            chip.setTag(metodologia);

            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Metodologia metodologia = (Metodologia) v.getTag();
                    // The image adapter takes a list, so the tapped methodology is wrapped in a
                    // one-element list.
                    List<Metodologia> metodologias = new ArrayList<>(); metodologias.add(metodologia);
                    MetodologiaLeitura metodologiaLeitura = metodologia.getMetodologiaLeitura();
                    // With no reading yet, a new one is started: marked active, not read, not
                    // finished, with status ALTERADO. The methodology's IdCodigo is used both as
                    // its own code and as the methodology id, and the user and company come from
                    // the logged-in user. It is inserted locally before being handed to the
                    // adapter.
                    if (metodologiaLeitura == null){
                        metodologiaLeitura = new MetodologiaLeitura();
                        metodologiaLeitura.setAtivo(true);
                        metodologiaLeitura.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                        metodologiaLeitura.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                        metodologiaLeitura.setIdCodigo(metodologia.getIdCodigo());
                        metodologiaLeitura.setDocumentoLido(false);
                        metodologiaLeitura.setGUID(getPresenterUtil().getGUID());
                        metodologiaLeitura.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                        metodologiaLeitura.setIdJsonRetorno(null);
                        metodologiaLeitura.setIdMetodologia(metodologia.getIdCodigo());
                        metodologiaLeitura.setIdUsuario(getUsuarioLogado().getIdUsuario());
                        metodologiaLeitura.setInicioLeitura(getPresenterUtil().getSimpleDateTimeFormat());
                        metodologiaLeitura.setTerminoLeitura(null);
                        metodologiaLeitura.setStatus(EnumStatusAlteracao.ALTERADO.getType());
                        metodologiaLeitura.insert();
                    }

                    // Every click builds a new image adapter and resets the layout manager,
                    // replacing whatever the bottom list showed.
                    setAdapterMetodologiaImagem(new RecyclerViewAdapterMetodologiaImagem(getPresenter(),metodologias, metodologiaLeitura));
                    getRecyclerViewBootom().setHasFixedSize(true);
                    getRecyclerViewBootom().setLayoutManager(new LinearLayoutManager(getContext()));
                    getRecyclerViewBootom().setAdapter(getAdapterMetodologiaImagem());
                }
            });
            chipGroup.addView(chip);
        }

        // Clicks the chip at EnumLayout.ZERO's index so a list appears without user input. With an
        // empty list no chip exists, nothing is clicked, and the bottom list keeps its previous
        // adapter.
        if (chipGroup.getChildCount() > 0){
            chipGroup.getChildAt(EnumLayout.ZERO.getValue()).performClick();
        }
    }

    @Override
    public void setAdapterMetodologiaImagem(RecyclerViewAdapterMetodologiaImagem adapterMetodologiaImagem) {
        this.adapterMetodologiaImagem = adapterMetodologiaImagem;
    }

    @Override
    public RecyclerViewAdapterMetodologiaImagem getAdapterMetodologiaImagem() {
        return adapterMetodologiaImagem;
    }

    /**
     * Inside the anonymous click listener, this would mean the listener, so this method gives the
     * listener a reference to the presenter.
     */
    public MetodologiaPresenter getPresenter() {
        return this;
    }

    @Override
    public void dialog(String title, String msg, boolean isFinish) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // isFinish is stored as the dialog tag and read back when Ok is pressed; true closes the
        // activity.
        builder.title(title);builder.content(msg); builder.tag(isFinish); builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if ((Boolean)dialog.getTag()){
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void toast(String msg, int status) {
        // status is passed as TastyToast's type argument and chooses the toast style.
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, status).show();
    }

}
