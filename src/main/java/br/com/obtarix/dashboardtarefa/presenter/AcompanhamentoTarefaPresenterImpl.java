/*
 * Presenter for a task-monitoring screen: it builds the horizontal tabs of task statuses and
 * subordinates, a strip of info chips, a two-column dashboard grid and a photo dialog, all inside
 * views owned by AcompanhamentoTarefaActivity. The current selection (subordinado,
 * tabStatusTarefa, idTipoStatusTarefa) is kept in fields. Tab clicks write to these fields and
 * then start the activity's task with code 403, the logged user, the subordinate, today's date as
 * both range ends and a status id. A dashboard card click starts the task with code 404 instead.
 * setClass, setDashRecyclerView and setPresenterUtil have to be called before the adapter methods,
 * which dereference those fields without null checks.
 */
package br.com.obtarix.dashboardtarefa.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.dashboardtarefa.model.AcompanhamentoTarefaTask;
import br.com.obtarix.dashboardtarefa.view.AcompanhamentoTarefaActivity;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterAcompanhamentoFoto;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterAcompanhamentoTarefa;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterIconTitulo;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterTabStatusTarefa;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterTabSubordinado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.ImagemRespostaCronograma;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.TabStatusTarefa;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusTarefa;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AcompanhamentoTarefaPresenterImpl implements AcompanhamentoTarefaPresenter {

    /**
     * Screen state shared by every listener below; the anonymous callbacks read these fields when
     * they fire, not when they are created.
     */
    Activity                                    activity;
    Context                                     context;
    UtilPresenter                               utilPresenter;
    AreaFuncionalidade                          areaFuncionalidade;
    RecyclerView                                dashRecyclerView;
    Subordinado                                 subordinado;
    TabStatusTarefa                             tabStatusTarefa;
    AcompanhamentoTarefaActivity                acompanhamentoTarefaActivity;
    RecyclerViewAdapterTabStatusTarefa          recyclerViewAdapterTabStatusTarefa;
    RecyclerViewAdapterTabSubordinado           recyclerViewAdapterTabSubordinado;
    RecyclerViewAdapterAcompanhamentoTarefa     recyclerViewAdapterAcompanhamentoTarefa;
    /**
     * Null means no status has been chosen yet; getIdTipoStatusTarefa then falls back to PENDENTE.
     */
    Integer                                     idTipoStatusTarefa;
    /**
     * Keeps a strong reference to the Picasso target built in adapterInfo, because Picasso holds
     * targets weakly and a target held only by a local could be collected before its callback
     * runs; each adapterInfo call with a subordinate replaces it.
     */
    Target                                      targetInfo;

    /**
     * Stores only the context and activity; UtilPresenter, the activity view class and the
     * recycler views stay null until their setters are called.
     */
    public AcompanhamentoTarefaPresenterImpl( Context context, Activity activity ) {
        setContext( context );
        setActivity( activity );
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read lazily from the launching intent and cached; if the extra is missing the field
        // stays null and the intent is read again on the next call.
        if( areaFuncionalidade == null ) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues() );
        }
        return areaFuncionalidade;
    }

    @Override
    public RecyclerView getDashRecyclerView() {
        return dashRecyclerView;
    }

    @Override
    public void setRecyclerViewAdapterAcompanhamentoTarefa( RecyclerViewAdapterAcompanhamentoTarefa recyclerViewAdapterAcompanhamentoTarefa ) {
        this.recyclerViewAdapterAcompanhamentoTarefa = recyclerViewAdapterAcompanhamentoTarefa;
    }

    @Override
    public RecyclerViewAdapterAcompanhamentoTarefa getRecyclerViewAdapterAcompanhamentoTarefa() {
        return recyclerViewAdapterAcompanhamentoTarefa;
    }

    public void setRecyclerViewAdapterTabStatusTarefa(RecyclerViewAdapterTabStatusTarefa recyclerViewAdapterTabStatusTarefa) {
        this.recyclerViewAdapterTabStatusTarefa = recyclerViewAdapterTabStatusTarefa;
    }

    public RecyclerViewAdapterTabStatusTarefa getRecyclerViewAdapterTabStatusTarefa() {
        return recyclerViewAdapterTabStatusTarefa;
    }

    public void setRecyclerViewAdapterTabSubordinado( RecyclerViewAdapterTabSubordinado recyclerViewAdapterTabSubordinado ) {
        this.recyclerViewAdapterTabSubordinado = recyclerViewAdapterTabSubordinado;
    }

    public RecyclerViewAdapterTabSubordinado getRecyclerViewAdapterTabSubordinado() {
        return recyclerViewAdapterTabSubordinado;
    }

    @Override
    public AcompanhamentoTarefaActivity getAcompanhamentoTarefaActivity() {
        return acompanhamentoTarefaActivity;
    }

    @Override
    public void setClass( AcompanhamentoTarefaActivity acompanhamentoTarefaActivity ) {
        this.acompanhamentoTarefaActivity = acompanhamentoTarefaActivity;
    }

    @Override
    public void setDashRecyclerView( RecyclerView dashRecyclerView ) {
        this.dashRecyclerView = dashRecyclerView;
    }

    @Override
    public void dialogInfo( String titulo, String mensagem ) {
        // Built on the Activity rather than the stored Context, since the dialog needs a window
        // token.
        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );
        builder.title( titulo );
        builder.content( mensagem );
        builder.positiveText( "Ok" );
        builder.show();
    }

    @Override
    public void setSearchViewTab( SearchView tabFilterSearchView ) {

    }

    public void setIdTipoStatusTarefa( Integer idTipoStatusTarefa ) {
        this.idTipoStatusTarefa = idTipoStatusTarefa;
    }

    /**
     * Lazy default: the first call with no status chosen stores the PENDENTE type id. It also
     * passes that id to the status-tab adapter when one already exists. If that adapter is still
     * null, the id is never passed later, because the field is no longer null on later calls.
     */
    public Integer getIdTipoStatusTarefa() {
        if( this.idTipoStatusTarefa == null ) {
            this.idTipoStatusTarefa = EnumTipoStatusTarefa.PENDENTE.getType();
            if( getRecyclerViewAdapterTabStatusTarefa() != null ) {
                getRecyclerViewAdapterTabStatusTarefa().addIdTabStatusTarefaList( this.idTipoStatusTarefa );
            }
        }
        return this.idTipoStatusTarefa;
    }

    @Override
    public void adapterSubordinado( List<Subordinado> subordinados ) {
        setRecyclerViewAdapterTabSubordinado( new RecyclerViewAdapterTabSubordinado( subordinados ) );
        getRecyclerViewAdapterTabSubordinado().setOnItemSelection( new RecyclerViewAdapterTabSubordinado.OnItemSelection() {
            @Override
            public void onClickActionSubordinado( Subordinado subordinado ) {
                // The subordinate is stored before the task runs so that getStatus and adapterInfo
                // can show it once the results arrive.
                setSubordinado( subordinado );
                AcompanhamentoTarefaTask acompanhamentoTarefaTask = getAcompanhamentoTarefaActivity().getTask();
                // Both date arguments are today's date formatted as yyyy-MM-dd, so the request
                // covers one day. The status id comes from getIdTipoStatusTarefa, which is
                // PENDENTE when no status tab was chosen.
                acompanhamentoTarefaTask.executeOnExecutor( AsyncTaskRunner.THREAD_POOL_EXECUTOR, 403,
                        getAcompanhamentoTarefaActivity().getUsuarioLogado(),
                        getSubordinado(),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        getIdTipoStatusTarefa());
            }

            @Override
            public void onClickActionCardSubordinado( Subordinado subordinado ) {
                // Shows a card with the tapped subordinate's photo and details without changing
                // the stored selection.
                MaterialDialog.Builder builder = new MaterialDialog.Builder( getContext() );
                builder.customView( R.layout.dialog_card_subordinado, true );
                MaterialDialog d = builder.build();
                // getWindow can be null on a built dialog, so the transparent background is
                // applied only when a window exists.
                if( d.getWindow() != null ) {
                    d.getWindow().setBackgroundDrawable( new ColorDrawable(
                            getActivity().getResources().getColor( R.color.transparent_white) ) );
                }

                AppCompatImageView imagemSubordinado   = ( AppCompatImageView ) d.findViewById( R.id.dialog_card_subordinado_app_compat_image_view_imagem     );
                AppCompatTextView descricaoSubordinado = ( AppCompatTextView  ) d.findViewById( R.id.dialog_card_subordinado_app_compat_text_view_descricao );
                // Each labelled field ends with UtilPresenter.LINE, so name, role and code appear
                // on separate lines; a null field is written out as the text null by string
                // concatenation.
                String descricao                       = "Nome:"    + subordinado.getNome()    + UtilPresenter.LINE +
                                                         "Cargo:"   + subordinado.getCargo()   + UtilPresenter.LINE +
                                                         "Código: " + subordinado.getCodigo()  + UtilPresenter.LINE;
                descricaoSubordinado.setText( descricao );

                // The image loads asynchronously into the view, so the dialog may appear before
                // the photo does.
                Picasso.get().load( subordinado.getImagem() ).into( imagemSubordinado );
                d.show();
            }
        });
        getAcompanhamentoTarefaActivity().getTabRecyclerView().setHasFixedSize( true );
        getAcompanhamentoTarefaActivity().getTabRecyclerView().setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
        getAcompanhamentoTarefaActivity().getTabRecyclerView().setAdapter( getRecyclerViewAdapterTabSubordinado() );
        // Typing filters the subordinate tabs on each keystroke; returning false in both callbacks
        // leaves the SearchView's default handling in place.
        getAcompanhamentoTarefaActivity().getTabSearchView().setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String newText ) {
                return false;
            }

            @Override
            public boolean onQueryTextChange( String newText ) {
                getRecyclerViewAdapterTabSubordinado().getFilter().filter( newText );
                return false;
            }
        });
    }

    @Override
    public void adapterInfo( int qtdTarefa ) {
        List<KeyValuePair<Object, Object>> keyValuePairList          = new ArrayList<>();
        keyValuePairList.add( new KeyValuePair<> ( getUtilPresenter().getDrawable(R.drawable.ic_archive_black_24dp), String.valueOf( qtdTarefa ) ) );
        RecyclerViewAdapterIconTitulo recyclerViewAdapterIconTitulo  = new RecyclerViewAdapterIconTitulo( keyValuePairList );
        recyclerViewAdapterIconTitulo.setOnItemSelection( new RecyclerViewAdapterIconTitulo.OnItemSelection() {
        });

        // The subordinate is copied into a final local so the callback shows the one selected when
        // the request was made, even if the field changes before the image arrives.
        if( getSubordinado() != null ) {
            final Subordinado subordinadoInfo = getSubordinado();
            // CircleTransform is applied before the bitmap reaches the target, so the chip gets
            // the already-transformed image.
            Picasso.get().load( subordinadoInfo.getImagem() ).transform( new CircleTransform() ).into(targetInfo = new Target() {
                @Override
                public void onPrepareLoad( Drawable placeHolderDrawable ) {
                }
                @Override
                public void onBitmapLoaded( Bitmap bitmap, Picasso.LoadedFrom from ) {
                    // The subordinate name is the one selected when the request was made.
                    keyValuePairList.add( new KeyValuePair<> ( getUtilPresenter().getBitmapDrawable( bitmap ), subordinadoInfo.getNome() ) );
                    // setObjects followed by notifyDataSetChanged redraws the strip with the
                    // appended entry, which can happen after the adapter is already attached
                    // below.
                    recyclerViewAdapterIconTitulo.setObjects( keyValuePairList );
                    recyclerViewAdapterIconTitulo.notifyDataSetChanged();
                }
                @Override
                public void onBitmapFailed( Exception e, Drawable errorDrawable ) {
                    // When the image fails, a generic person icon is used, so a selected
                    // subordinate still gets a chip with their name.
                    keyValuePairList.add( new KeyValuePair<> ( getUtilPresenter().getDrawable( R.drawable.ic_person_black_24dp ), subordinadoInfo.getNome() ) );
                    recyclerViewAdapterIconTitulo.setObjects( keyValuePairList );
                    recyclerViewAdapterIconTitulo.notifyDataSetChanged();
                }
            });
        }

        if( getTabStatusTarefa() != null ) {
            // requireNonNull turns an unmatched status id into a NullPointerException if the
            // lookup returns null. The warning icon set just below stays in place for any enum
            // constant that no case lists.
            EnumTipoStatusTarefa enumTipoStatusTarefa = EnumTipoStatusTarefa.getEnumTipoStatusTarefa( getTabStatusTarefa().getIdTipoStatusTarefa() );
            Drawable drawable                         = getUtilPresenter().getDrawable( R.drawable.ic_warning_24dp );
            switch ( Objects.requireNonNull( enumTipoStatusTarefa ) ) {
                case TOTAL:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_total );
                    break;
                case REALIZADO:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_realizado );
                    break;
                case REALIZADO_COM_ATRASO:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_realizado_atraso );
                    break;
                case REALIZADO_COM_DESVIO:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_realizado_desvio );
                    break;
                case PENDENTE:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_pendente );
                    break;
                case NAO_REALIZADO:
                    drawable = getUtilPresenter().getDrawable( R.drawable.ic_status_tarefa_nao_realizado );
                    break;
            }
            keyValuePairList.add( new KeyValuePair<> ( drawable, getTabStatusTarefa().getNome() ) );
            recyclerViewAdapterIconTitulo.setObjects( keyValuePairList );
            recyclerViewAdapterIconTitulo.notifyDataSetChanged();
        }

        // The info list is made visible and gets a new adapter on every call, which replaces any
        // chips from the previous call.
        getAcompanhamentoTarefaActivity().getRecyclerViewInfo().setVisibility( View.VISIBLE );
        getAcompanhamentoTarefaActivity().getRecyclerViewInfo().setHasFixedSize( true );
        getAcompanhamentoTarefaActivity().getRecyclerViewInfo().setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
        getAcompanhamentoTarefaActivity().getRecyclerViewInfo().setAdapter( recyclerViewAdapterIconTitulo );
    }

    @Override
    public void setSubordinado( Subordinado subordinado ) {
        this.subordinado = subordinado;
    }

    @Override
    public Subordinado getSubordinado() {
        return subordinado;
    }

    @Override
    public CharSequence getStatus() {
        return getUtilPresenter().contact(
                        getUtilPresenter().messageStyle( "Não há dados de Tarefa", Color.BLACK, 0, 1.1f  ),
                        UtilPresenter.SPACE,
                        getUtilPresenter().imageSpan("icon", getIconTarefa( getIdTipoStatusTarefa() ) ),
                        UtilPresenter.SPACE,
                        ( ( getTabStatusTarefa() != null ) ? getTabStatusTarefa().getNome() : "Pendente" ),
                        UtilPresenter.SPACE,
                        UtilPresenter.LINE,
                        getUtilPresenter().messageStyle( "para o subordinado", Color.BLACK, 0, 1.1f  ),
                        UtilPresenter.SPACE,
                        getUtilPresenter().messageStyle( (( getSubordinado() != null ) ? getSubordinado().getNome() : ""), Color.BLACK, 0, 1.f  )
        );
    }

    @Override
    public void setAreaFuncionalidade( AreaFuncionalidade areaFuncionalidade ) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public void setActivity( Activity activity ) {
        this.activity = activity;
    }

    @Override
    public void setContext( Context context ) {
        this.context = context;
    }

    @Override
    public void setPresenterUtil( UtilPresenter utilPresenter ) {
        this.utilPresenter = utilPresenter;
    }


    @Override
    public void adapter( List<TabStatusTarefa> tabStatusTarefaList ) {
        setRecyclerViewAdapterTabStatusTarefa( new RecyclerViewAdapterTabStatusTarefa( tabStatusTarefaList ) );
        getRecyclerViewAdapterTabStatusTarefa().setOnItemSelection( new RecyclerViewAdapterTabStatusTarefa.OnItemSelection() {
            @Override
            public int getColor( Object colorObj ) {
                // A String colour is parsed as hex and an Integer is handed to
                // UtilPresenter.getColor. Any other type, including null, gives 0, which as an
                // ARGB int is fully transparent.
                if( colorObj instanceof String ){
                    return( getUtilPresenter().getColorToHex( (String) colorObj ) );
                } else if( colorObj instanceof Integer ){
                    return( getUtilPresenter().getColor( (Integer) colorObj ) );
                }
                return 0;
            }

            @Override
            public Drawable getIcon( Integer drawable ) {
                return( getUtilPresenter().getDrawable( drawable ) );
            }

            @Override
            public void onClickActionTarefa( TabStatusTarefa tabStatusTarefa ) {
                // Both the tab and its id are stored, so later subordinate clicks reuse this
                // status as their filter.
                setTabStatusTarefa( tabStatusTarefa );
                setIdTipoStatusTarefa( tabStatusTarefa.getIdTipoStatusTarefa() );
                AcompanhamentoTarefaTask acompanhamentoTarefaTask = getAcompanhamentoTarefaActivity().getTask();
                acompanhamentoTarefaTask.executeOnExecutor( AsyncTaskRunner.THREAD_POOL_EXECUTOR, 403,
                        getAcompanhamentoTarefaActivity().getUsuarioLogado(),
                        getSubordinado(),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        tabStatusTarefa.getIdTipoStatusTarefa() );
            }

            @Override
            public void onClickActionTarefaTotal( TabStatusTarefa tabStatusTarefa ) {
                setEmptyListTarefa();
                setTabStatusTarefa( tabStatusTarefa );
                AcompanhamentoTarefaTask acompanhamentoTarefaTask = getAcompanhamentoTarefaActivity().getTask();
                acompanhamentoTarefaTask.executeOnExecutor( AsyncTaskRunner.THREAD_POOL_EXECUTOR, 403,
                        getAcompanhamentoTarefaActivity().getUsuarioLogado(),
                        getSubordinado(),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        getUtilPresenter().dDateFormat( new Date().getTime(), "yyyy-MM-dd" ),
                        tabStatusTarefa.getIdTipoStatusTarefa() );
            }
        });
        // The status tabs scroll horizontally in tabFilterRecyclerView, separate from the
        // subordinate tabs in getTabRecyclerView.
        getAcompanhamentoTarefaActivity().getTabFilterRecyclerView().setHasFixedSize( true );
        getAcompanhamentoTarefaActivity().getTabFilterRecyclerView().setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
        getAcompanhamentoTarefaActivity().getTabFilterRecyclerView().setAdapter( getRecyclerViewAdapterTabStatusTarefa() );
    }

    @Override
    public void setTabStatusTarefa( TabStatusTarefa tabStatusTarefa ) {
        this.tabStatusTarefa = tabStatusTarefa;
    }

    @Override
    public TabStatusTarefa getTabStatusTarefa() {
        return tabStatusTarefa;
    }

    /**
     * Resets the selection and empties the subordinate tabs in place, so their list is blank until
     * adapterSubordinado builds a new adapter; idTipoStatusTarefa is left unchanged.
     */
    public void setEmptyListTarefa(){
        setSubordinado( null );
        setTabStatusTarefa( null );
        if( getRecyclerViewAdapterTabSubordinado() != null ) {
            getRecyclerViewAdapterTabSubordinado().setSubordinadoList( new ArrayList<Subordinado>() );
            getRecyclerViewAdapterTabSubordinado().notifyDataSetChanged();
        }
    }

    @Override
    public void adapterDashboard( List<DashboardCronogramaTarefa> dashboardCronogramaTarefaList ) {
        if( getRecyclerViewAdapterAcompanhamentoTarefa() == null ) {
            setRecyclerViewAdapterAcompanhamentoTarefa( new RecyclerViewAdapterAcompanhamentoTarefa( dashboardCronogramaTarefaList ) );
            getDashRecyclerView().setHasFixedSize( true );
            getDashRecyclerView().setLayoutManager( new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL ) );
            getDashRecyclerView().setAdapter( getRecyclerViewAdapterAcompanhamentoTarefa() );
        } else {
            getRecyclerViewAdapterAcompanhamentoTarefa().setItemList( dashboardCronogramaTarefaList );
            getRecyclerViewAdapterAcompanhamentoTarefa().notifyDataSetChanged();
        }
        getRecyclerViewAdapterAcompanhamentoTarefa().setOnItemSelection( new RecyclerViewAdapterAcompanhamentoTarefa.OnItemSelection() {
            @Override
            public int getColor( Object colorObj ) {
                if( colorObj instanceof String ){
                    return( getUtilPresenter().getColorToHex( (String) colorObj ) );
                } else if( colorObj instanceof Integer ){
                    return( getUtilPresenter().getColor( (Integer) colorObj ) );
                }
                return 0;
            }

            @Override
            public Drawable getIcon( Integer drawable ) {
                return( getUtilPresenter().getDrawable( drawable ) );
            }

            @Override
            public void onClickActionDetalhe( DashboardCronogramaTarefa dashboardCronogramaTarefa ) {
                AcompanhamentoTarefaTask acompanhamentoTarefaTask = getAcompanhamentoTarefaActivity().getTask();
                // Code 404 asks the task for one item's details, passing only that dashboard
                // entry.
                acompanhamentoTarefaTask.executeOnExecutor( AsyncTaskRunner.THREAD_POOL_EXECUTOR, 404, dashboardCronogramaTarefa  );
            }

            @Override
            public Drawable getStatusIcon( DashboardCronogramaTarefa dashboardCronogramaTarefa ) {
                // The status id of each card goes through getIconTarefa, so cards and the
                // empty-state message use the same icon mapping.
                return getUtilPresenter().getDrawable( getIconTarefa(  dashboardCronogramaTarefa.getStatus() ) );
            }
        });
        getAcompanhamentoTarefaActivity().getSearchView().setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String newText ) {
                return false;
            }
            @Override
            public boolean onQueryTextChange( String newText ) {
                // The filter runs on the dashboard adapter current at the time of the keystroke,
                // which stays the same object across calls because adapterDashboard creates it
                // only once.
                getRecyclerViewAdapterAcompanhamentoTarefa().getFilter().filter( newText );
                return false;
            }
        });
    }

    @Override
    public Integer getIconTarefa(Integer idEnumTipoStatusTarefa ) {
        EnumTipoStatusTarefa enumTipoStatusTarefa = EnumTipoStatusTarefa.getEnumTipoStatusTarefa( idEnumTipoStatusTarefa );
        switch ( Objects.requireNonNull( enumTipoStatusTarefa ) ){
            case TOTAL:
                return R.drawable.ic_status_tarefa_total;
            case REALIZADO:
                return R.drawable.ic_status_tarefa_realizado;
            case REALIZADO_COM_ATRASO:
                return R.drawable.ic_status_tarefa_realizado_atraso;
            case REALIZADO_COM_DESVIO:
                return R.drawable.ic_status_tarefa_realizado_desvio;
            case PENDENTE:
                return R.drawable.ic_status_tarefa_pendente;
            case NAO_REALIZADO:
                return R.drawable.ic_status_tarefa_nao_realizado;
        }
        return R.drawable.ic_status_em_analise;
    }

    @Override
    public void dialogImagemRespostaCronograma( KeyValuePair<DashboardCronogramaTarefa, List<ImagemRespostaCronograma>> keyValuePair ) {
        // The photo adapter receives the whole pair: the dashboard entry for context and its list
        // of answer images.
        RecyclerViewAdapterAcompanhamentoFoto recyclerViewAdapterAcompanhamentoFoto = new RecyclerViewAdapterAcompanhamentoFoto( keyValuePair );
        MaterialDialog.Builder builder                                              = new MaterialDialog.Builder( getActivity() );
        builder.title         (                                  keyValuePair.getKey().getTarefa() );
        builder.negativeText  ( "Sair"                                                             );
        builder.tag           (                                  keyValuePair.getValue()          );
        // The photos are shown in a two-column grid inside the dialog's own list area.
        builder.adapter       ( recyclerViewAdapterAcompanhamentoFoto, new GridLayoutManager( getActivity(), 2 ));
        builder.onNegative    ( new MaterialDialog.SingleButtonCallback() { @Override public void onClick(MaterialDialog dialog, DialogAction which) { dialog.dismiss(); } } );
        // With autoDismiss off, button presses do not close the dialog by themselves, which is why
        // the negative callback dismisses it explicitly.
        builder.autoDismiss   ( false                                                              );
        MaterialDialog md = builder.show();

        // The listener is attached after the dialog is shown, so the adapter gets its context and
        // date formatting through these callbacks.
        recyclerViewAdapterAcompanhamentoFoto.setOnItemSelection( new RecyclerViewAdapterAcompanhamentoFoto.OnItemSelection() {
            @Override
            public void previewImageView( Intent intent, int IntentKeyExternalValue ) {
                // The preview is started from the Activity, so its result comes back to the
                // Activity's onActivityResult with the request code chosen by the adapter.
                getActivity().startActivityForResult( intent, IntentKeyExternalValue );
            }
            @Override
            public Context getContext() {
                return getActivity();
            }
            @Override
            public String getData( String data ) {
                // Date strings from the images are formatted as full date and time by
                // UtilPresenter.dateFullTimeField.
                return getUtilPresenter().dateFullTimeField( data );
            }
        });
        md.show();
    }
}
