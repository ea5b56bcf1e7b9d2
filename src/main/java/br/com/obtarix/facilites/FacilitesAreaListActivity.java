/*
 * Lists the facilities areas of one functionality, taken from the AreaFuncionalidade intent extra
 * that getAreaFuncionalidade reads once and caches. onCreate runs init (views), load
 * (UtilPresenter, toolbar, search filter) and task (adapter) in that order. Tapping an area calls
 * formularios, which lists that area's forms for the user's role. A chosen form goes to
 * novoServico, which stores a new Controlador before questionario opens
 * FacilitesQuestionarioActivity. A tapped service goes straight to questionario with its stored
 * form. On return with the FINISHED request code, task rebuilds the list.
 */
package br.com.obtarix.facilites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.facilites.presenter.FacilitesAreaPresenter;
import br.com.obtarix.facilites.view.RecyclerViewAdapterFacilitesArea;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Facilities areas (Home FACILITIES): each area with its services of this functionality. A tap
 * on an area lists the evaluation forms of the area for the user's role; the chosen form starts a
 * new service (FacilitesQuestionarioActivity), and a tap on a service in progress reopens it.
 */
public class FacilitesAreaListActivity extends AppBaseObtarixActivity implements InitMVP, FacilitesAreaPresenter {

    private RecyclerView _recycler_view;
    private SearchView _search_view;
    private AppCompatTextView _empty;
    private RecyclerViewAdapterFacilitesArea adapter;
    private UtilPresenter utilPresenter;
    private AreaFuncionalidade areaFuncionalidade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilites_area_list);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _recycler_view = (RecyclerView) findViewById(R.id.activity_facilites_area_list_recycler_view);
        _search_view = (SearchView) findViewById(R.id.activity_facilites_area_list_search_view);
        _empty = (AppCompatTextView) findViewById(R.id.activity_facilites_area_list_app_compat_text_view_empty);
    }

    @Override
    public void load() {
        utilPresenter = new UtilPresenterImpl(this, this);
        // The functionality name is the title; with no area extra the title falls back to
        // "Facilities".
        toolbar(getAreaFuncionalidade() != null ? getAreaFuncionalidade().getFuncionalidade() : "Facilities");
        _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change hands the whole query to the current adapter's Filter. Returning
                // false leaves the SearchView's default handling in place.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void task() {
        List<LocalFacilities> areas = (List<LocalFacilities>) getAreaFuncionalidade().getLocalFacilities();
        _empty.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
        _recycler_view.setVisibility(areas.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is built on every call, so a rebuild after the questionnaire shows the
        // unfiltered list even if the search view still holds text.
        adapter = new RecyclerViewAdapterFacilitesArea(this, areas);
        adapter.setOnItemSelection(new RecyclerViewAdapterFacilitesArea.OnItemSelection() {
            @Override
            public void onService(Object recyclerTag, Object itemTag) {
                // Service items carry their Controlador as tag and area items carry their
                // LocalFacilities; the casts depend on the adapter setting them that way.
                servico((Controlador) itemTag);
            }

            @Override
            public void onNewService(Object itemTag) {
                formularios((LocalFacilities) itemTag);
            }
        });
        _recycler_view.setLayoutManager(new LinearLayoutManager(this));
        _recycler_view.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    private void formularios(final LocalFacilities localFacilities) {
        // With no logged-in user, a null role is passed to the form lookup.
        Integer idCargo = getUsuarioLogado() != null ? getUsuarioLogado().getIdCargo() : null;
        final List<Formulario> formularios = (List<Formulario>) getAreaFuncionalidade().getFormularioLocalFacilities(localFacilities.getIdCodigo(), idCargo);
        // With no form for the area, the alert only closes itself; isFinish is false, so the
        // activity stays open.
        if (formularios.isEmpty()) {
            dialog("Alerta!", "Não há formulários para " + localFacilities.getNome(), false);
            return;
        }
        // Names are added in the same order as formularios, so the tapped position indexes the
        // matching form; for example, position 1 picks the second form.
        List<String> nomes = new ArrayList<>();
        for (Formulario formulario : formularios) {
            nomes.add(formulario.getNome());
        }
        new MaterialDialog.Builder(this)
                .title(localFacilities.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        novoServico(localFacilities, formularios.get(position));
                    }
                })
                .show();
    }

    /**
     * A new service of the area with the chosen form: its Controlador (keyed by the area's code)
     * is stored and the questionnaire opens.
     */
    private void novoServico(LocalFacilities localFacilities, Formulario formulario) {
        Controlador controlador = new Controlador();
        // Each service gets a fresh GUID. The area's numeric code is stored as text, so 12 becomes
        // "12", and the questionnaire compares this text with each area's code to find the area
        // again.
        controlador.setGUID(utilPresenter.getGUID());
        controlador.setCodigo(localFacilities.getIdCodigo().toString());
        controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        controlador.setIdFormulario(formulario.getIdCodigo());
        controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
        controlador.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
        controlador.setAtivo(true);
        // The row is inserted before the questionnaire opens, because that screen reloads the
        // Controlador from the database by its id.
        controlador.insert();
        questionario(controlador, formulario);
    }

    /** A service begun before: its questionnaire opens again. */
    private void servico(Controlador controlador) {
        List<Formulario> formularios = getAreaFuncionalidade().getFormularioId(controlador.getIdFormulario());
        // If the service's form is no longer found, the tap does nothing.
        if (!formularios.isEmpty()) {
            questionario(controlador, formularios.get(0));
        }
    }

    private void questionario(Controlador controlador, Formulario formulario) {
        Intent intent = new Intent(this, FacilitesQuestionarioActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
        intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), controlador);
        // The FINISHED request code is what onActivityResult checks before rebuilding the list.
        startActivityForResult(intent, EnumRequestCode.FINISHED.getValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area list shows the services with their new status.
        if (requestCode == EnumRequestCode.FINISHED.getValue()) {
            task();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The extra is read from the intent on the first call and kept for the rest of the
        // activity's life.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void dialog(String title, String message, final boolean isFinish) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText("Ok")
                .dismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface dialog) {
                        // The listener fires on any dismissal, so with isFinish true the activity
                        // closes whether or not Ok was pressed.
                        if (isFinish) {
                            finish();
                        }
                    }
                })
                .show();
    }
}
