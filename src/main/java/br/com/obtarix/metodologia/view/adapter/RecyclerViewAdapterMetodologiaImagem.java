/*
 * Shows each methodology as a card with an HTML-rendered title and description, a horizontal
 * snapping carousel of its images, and a reading area that marks the document as read and sends a
 * confirmation. Like the chip adapter, it keeps a full list for the filter and a visible list for
 * binding. Clicking an image goes through the carousel adapter's selection callback: PDF entries
 * launch WebViewActivity through an embedded document viewer, and other entries open in an image
 * dialog. Clicking the reading area updates the MetodologiaLeitura given at construction and
 * starts a task from the presenter's activity, and that activity's 295 branch then handles the
 * result.
 */
package br.com.obtarix.metodologia.view.adapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.obtarix.R;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.db.MetodologiaImagem;
import br.com.obtarix.db.MetodologiaLeitura;
import br.com.obtarix.metodologia.model.MetodologiaTask;
import br.com.obtarix.metodologia.presenter.MetodologiaPresenter;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.LinePagerIndicatorDecoration;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMetodologiaImagem
        extends
            RecyclerView.Adapter<RecyclerViewAdapterMetodologiaImagem.ViewHolder>
        implements
            Filterable {

    /**
     * Full source list searched by the filter.
     */
    private List<Metodologia> objectsList;
    /**
     * Visible list read by binding and counting; it starts as the same reference as objectsList.
     */
    private List<Metodologia> objectsCopy;
    private ValueFilter valueFilter;

    private MetodologiaPresenter presenter;
    private UtilPresenter presenterUtil;
    private OnItemSelection onItemSelection;

    /**
     * A single reading record shared by every row; the reading click handler updates and sends
     * this record, not the record of the clicked Metodologia.
     */
    private MetodologiaLeitura metodologiaLeitura;

    public MetodologiaPresenter getMetodologiaPresenter() {
        return this.presenter;
    }

    public MetodologiaLeitura getMetodologiaLeitura() {
        return this.metodologiaLeitura;
    }

    public UtilPresenter getPresenter() {
        return this.presenterUtil;
    }

    public void setOnItemSelection( OnItemSelection onItemSelection ) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterMetodologiaImagem( MetodologiaPresenter presenter, List<Metodologia> metodologias, MetodologiaLeitura metodologiaLeitura ) {
        super();
        this.presenter = presenter;
        // Read once here, so the presenter must already hold its util presenter when the adapter
        // is built.
        this.presenterUtil = presenter.getPresenterUtil();
        this.objectsList = metodologias;
        this.objectsCopy = this.objectsList;
        this.metodologiaLeitura = metodologiaLeitura;
        this.getFilter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;
        private RecyclerView _recycler_view_imagem;
        private LinearLayout _metodologia_imagem_leitura_ll;
        private AppCompatImageView _app_compat_text_view_icone;
        private AppCompatTextView _app_compat_image_view_txt;

        private ViewHolder( View itemView ) {
            super( itemView );
            this._app_compat_text_view_titulo = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_app_compat_text_view_titulo );
            this._app_compat_text_view_descricao = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_app_compat_text_view_descricao );
            this._recycler_view_imagem = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_recycler_view_imagem );
            this._metodologia_imagem_leitura_ll = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_leitura_ll );
            this._app_compat_text_view_icone = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_app_compat_image_view_leitura_icone );
            this._app_compat_image_view_txt = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_imagem_app_compat_text_view_leitura_txt );
        }
    }

    @Override
    public RecyclerViewAdapterMetodologiaImagem.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_recycler_view_adapter_metodologia_imagem, parent, false );
        return new RecyclerViewAdapterMetodologiaImagem.ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( RecyclerViewAdapterMetodologiaImagem.ViewHolder holder, int position ) {
        final Metodologia metodologia = this.objectsCopy.get( position );
        // The row's own reading record only drives the icon color, and it may be null.
        final MetodologiaLeitura metodologiaLeitura = metodologia.getMetodologiaLeitura();
        holder._app_compat_text_view_titulo.setText( metodologia.getTitulo() );
        holder._app_compat_text_view_descricao.setText( metodologia.getDescricao() );
        // On API 24 and above, fromHtml needs a mode flag and legacy mode keeps the older parsing;
        // lower versions use the one-argument form. Either way, the HTML text replaces the plain
        // text set just above.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            holder._app_compat_text_view_titulo.setText( Html.fromHtml( metodologia.getTitulo(), Html.FROM_HTML_MODE_LEGACY ) );
        } else {
            holder._app_compat_text_view_titulo.setText( Html.fromHtml( metodologia.getTitulo() ) );
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            holder._app_compat_text_view_descricao.setText( Html.fromHtml( metodologia.getDescricao(), Html.FROM_HTML_MODE_LEGACY ) );
        } else {
            holder._app_compat_text_view_descricao.setText( Html.fromHtml( metodologia.getDescricao() ) );
        }
        // The icon turns green only when the row's record exists and its status equals the ENVIADO
        // type. Clearing it in both branches stops a recycled holder from keeping another row's
        // green tint.
        if ( metodologiaLeitura != null && metodologiaLeitura.getStatus().equals( EnumStatusAlteracao.ENVIADO.getType() ) ) {
            holder._app_compat_text_view_icone.clearColorFilter();
            holder._app_compat_text_view_icone.setColorFilter( new PorterDuffColorFilter( this.presenter.getPresenterUtil().getColor( R.color.green_700 ), PorterDuff.Mode.SRC_IN ) );
        } else {
            holder._app_compat_text_view_icone.clearColorFilter();
        }
        metodologia.resetMetodologiaImagemList();
        metodologia.getMetodologiaImagemList();
        // Only rows with at least one image build the carousel.
        if ( metodologia.getMetodologiaImagemList() != null && !metodologia.getMetodologiaImagemList().isEmpty() ) {
            RecyclerViewAdapterMetodologiaImagemSnapHelper adapterMetodologiaImagemSnapHelper = new RecyclerViewAdapterMetodologiaImagemSnapHelper( this.getPresenter(), metodologia.getMetodologiaImagemList() );
            // Clearing the fling listener before attaching a new LinearSnapHelper avoids the
            // IllegalStateException that attachToRecyclerView throws when a fling listener is
            // already set.
            holder._recycler_view_imagem.setOnFlingListener( null );
            holder._recycler_view_imagem.setHasFixedSize( true );
            holder._recycler_view_imagem.addItemDecoration( new LinePagerIndicatorDecoration() );
            // The horizontal layout together with the snap helper settles each image into place
            // after a scroll.
            holder._recycler_view_imagem.setLayoutManager( new LinearLayoutManager( this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false ) );
            holder._recycler_view_imagem.setAdapter( adapterMetodologiaImagemSnapHelper );
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView( holder._recycler_view_imagem );
            adapterMetodologiaImagemSnapHelper.setOnItemSelection( new RecyclerViewAdapterMetodologiaImagemSnapHelper.OnItemSelection() {
                @Override
                public void onSelection( Object object ) {
                    final MetodologiaImagem metodologiaImagem = (MetodologiaImagem) object;
                    // PDF files open in the web viewer, other files as images
                    if ( metodologiaImagem.getImagem().contains( ".pdf" ) ) {
                        try {
                            Intent intent = new Intent( RecyclerViewAdapterMetodologiaImagem.this.presenter.getContext(), WebViewActivity.class );
                            intent.putExtra( EnumKeyExtra.TOOLBAR.getValues(), "Web" );
                            // The PDF address is appended to the embedded viewer's address and
                            // passed as the string extra; the image id goes along as the long
                            // extra.
                            intent.putExtra( EnumKeyExtra.STRING.getValues(), "https://docs.google.com/gview?embedded=true&url=" + metodologiaImagem.getImagem() );
                            intent.putExtra( EnumKeyExtra.PREVIEW_DOCUMENT.getValues(), true );
                            intent.putExtra( EnumKeyExtra.LONG.getValues(), metodologiaImagem.getId() );
                            RecyclerViewAdapterMetodologiaImagem.this.presenter.getContext().startActivity( intent );
                        } catch ( Exception e ) {
                        }
                    } else {
                        // Entries that are not PDFs open in a picture dialog with an empty title.
                        RecyclerViewAdapterMetodologiaImagem.this.getPresenter().dialogPicassoImage( "", metodologiaImagem.getImagem() );
                    }
                }
            } );
        }
        holder._metodologia_imagem_leitura_ll.setTag( metodologia );
        holder._metodologia_imagem_leitura_ll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                final Metodologia metodologia = ( Metodologia ) v.getTag();
                // Marks the shared record as read. The end time is stamped only when none is set
                // yet, so later clicks keep the first finish time.
                RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaLeitura().setDocumentoLido( true );
                if ( RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaLeitura().getTerminoLeitura() == null ) {
                    RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaLeitura().setTerminoLeitura( RecyclerViewAdapterMetodologiaImagem.this.getPresenter().getSimpleDateTimeFormat() );
                }
                // update is called on the record before the task is started with that same record.
                RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaLeitura().update();
                // Taken from the activity's getTask, so it shows the same progress notifier that
                // cannot be cancelled. execute uses the default serial executor, unlike the list
                // load.
                MetodologiaTask metodologiaTask = RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaPresenter().getMetodologiaActivity().getTask();
                // 295: sends the reading confirmation
                metodologiaTask.execute( Integer.valueOf( 295 ), RecyclerViewAdapterMetodologiaImagem.this.getMetodologiaLeitura() );
            }
        } );
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList( List<Metodologia> objectsCopy ) {
        // Does not notify the RecyclerView, so the caller must refresh it.
        this.objectsCopy = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if ( valueFilter == null ) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering( CharSequence constraint ) {
            FilterResults results = new FilterResults();
            // An empty or null constraint publishes the full list unchanged.
            if ( constraint != null && constraint.length() > 0 ) {
                ArrayList<Object> temp = new ArrayList<>();
                for ( int i = 0 ; i < objectsList.size() ; i++ ) {
                    Metodologia metodologia = objectsList.get(i);
                    // Case-insensitive substring match on the title or the description; for
                    // example "map" keeps a row whose description contains "Mapping".
                    if( metodologia.getTitulo().toUpperCase().contains( constraint.toString().toUpperCase() ) || metodologia.getDescricao().toUpperCase().contains( constraint.toString().toUpperCase() ) ) {
                        temp.add( metodologia );
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults( CharSequence constraint, FilterResults results ) {
            // The matches become the visible list, and every row is rebound.
            objectsCopy = ( ArrayList<Metodologia> ) results.values;
            notifyDataSetChanged();
        }
    }

}
