/*
 * Shows the survey forms for the current client as a filterable list of cards, and opens the
 * screen that matches a form's type when its card is tapped. The constructor keeps the given list
 * both as the source the filter searches and as the list on display. Filter results, or a list
 * passed to setItemList, replace only the displayed list, which onBindViewHolder and getItemCount
 * both read. Binding takes its icon, colours and context from the presenter. The click handler
 * stores the tapped form in the presenter before picking a destination, because some branches read
 * it back from there.
 */
package br.com.obtarix.pesquisa.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.pdvideal.view.IdealActivity;
import br.com.obtarix.pesquisa.presenter.MenuPesquisaPresenter;
import br.com.obtarix.pesquisa.view.acao.view.AcaoPDVActivity;
import br.com.obtarix.pesquisa.view.adicionar.view.AdicionarQuestionarioActivity;
import br.com.obtarix.pesquisa.view.execucao.PesquisaExecucaoActivity;
import br.com.obtarix.pesquisa.view.generica.view.ExecucaoGenericaActivity;
import br.com.obtarix.pesquisa.view.multipla.view.ExecucaoMultiplaActivity;
import br.com.obtarix.pesquisa.view.preco.view.PricePesquisaActivty;
import br.com.obtarix.pesquisa.view.promo.view.PromoActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.FormularioPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.pesquisa.view.ruptura.view.RupturaPesquisaActivity;
import br.com.obtarix.pesquisa.view.share.view.ShareGondulaActivity;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaListUnicaActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as both the RecyclerView adapter and the Filter provider. Everything it reads
 * at bind or click time comes through the presenter given to the constructor.
 */
public class RecyclerViewAdapterMenuPesquisa extends RecyclerView.Adapter<RecyclerViewAdapterMenuPesquisa.ViewHolder> implements Filterable {

    /**
     * Taken once from the presenter. It inflates rows and starts the screens that return no
     * result.
     */
    private Context _context;
    /**
     * Activity from the presenter. Branches that need a result back call startActivityForResult on
     * it with request code 299.
     */
    private Activity _activity;
    /**
     * Created lazily by getFilter and then reused, so repeated getFilter calls return one shared
     * Filter instance.
     */
    private ValueFilter valueFilter;

    private List<Formulario> formularios;
    /**
     * Source list that performFiltering always searches. It is assigned only in the constructor.
     */
    private List<Formulario> objectsList;
    /**
     * List currently shown. It starts as the same list object as objectsList. publishResults or
     * setItemList replace it wholesale, and the adapter never edits it in place.
     */
    private List<Formulario> objectsCopy;
    private MenuPesquisaPresenter presenter;

    /**
     * Both objectsList and objectsCopy point to the list given here, so until the first filter
     * pass every form in it is shown, in its given order. Calling getFilter creates the filter up
     * front rather than on the first search.
     */
    public RecyclerViewAdapterMenuPesquisa( MenuPesquisaPresenter presenter, List<Formulario> formularios ) {
        this._context = presenter.getContext();
        this._activity = presenter.getActivity();
        this.presenter = presenter;
        this.formularios = formularios;
        this.objectsList = formularios;
        this.objectsCopy = objectsList;
        getFilter();
    }

    public Activity getActivity(){
        return _activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent. The parent is still passed so the layout's own parameters apply.
        View view = LayoutInflater.from( _context ).inflate( R.layout.item_recycler_adapter_menu_pesquisa, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the displayed list, the same one getItemCount sizes, so positions handed in by the
        // RecyclerView stay within its bounds.
        Formulario formulario = objectsCopy.get( position );

        holder._title.setText( formulario.getNome() );
        // The icon resource comes from the presenter, keyed by the form's type id.
        holder._image.setImageResource( presenter.getFormularioImagem( formulario.getIdTipoFormulario() ) );
        // A form counted empty for the current area type and client gets a white card. Any other
        // form gets the login's primary colour, so the two states can be told apart at a glance.
        holder._itemMenu.setCardBackgroundColor( formulario.isFormularioEmpty(
                                                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                                                    presenter.getCliente().getIdCodigo() ) ? Color.WHITE : presenter.getLogin().primary() );

        // The bound form rides on the row's tag, and the click listener reads it back from the
        // clicked view rather than from the enclosing variable.
        holder.itemView.setTag( formulario );
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Formulario formulario = (Formulario) v.getTag();
                // This must happen before the switch. The PESQUISA_UNIFICADA and EXECUCAO_PADRAO
                // branches send presenter.getFormulario() rather than the local form, and the
                // presenter keeps this form after the new screen opens.
                presenter.setFormulario( formulario );
                // Maps the numeric type id to an enum constant. A null result means the id has no
                // constant, and the else branch handles it.
                EnumTipoFormulario enumTipoFormulario = EnumTipoFormulario.type( formulario.getIdTipoFormulario() );
                if( enumTipoFormulario != null ) {
                    switch ( enumTipoFormulario ) {
                        // Started for a result with request code 299, so the hosting activity's
                        // onActivityResult learns when this screen closes. ADICIONAR,
                        // EXECUCAO_MULTIPLA, FOTO_DEPOIS and EXECUCAO_PADRAO use the same code.
                        case EXECUCAO_GENERICA:{
                            Intent intent = new Intent( getActivity() , ExecucaoGenericaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            getActivity().startActivityForResult( intent, 299 );
                            break;
                        }
                        case ADICIONAR:{
                            Intent intent = new Intent( getActivity() , AdicionarQuestionarioActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            getActivity().startActivityForResult( intent, 299 );
                            break;
                        }
                        case EXECUCAO_MULTIPLA:{
                            Intent intent = new Intent( getActivity() , ExecucaoMultiplaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            getActivity().startActivityForResult( intent, 299 );
                            break;
                        }
                        // Started from the context with no request code, so nothing comes back to
                        // the calling activity when this screen finishes. Every branch that starts
                        // through _context behaves the same way.
                        case ACAO_PROMO:{
                            Intent intent = new Intent( _context , PromoActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            _context.startActivity( intent );
                            break;
                        }
                        // Besides the usual five extras, this passes the INTERNO_VAREJO type value
                        // under the INTEGER key for the target screen to read.
                        case VAREJO:{
                            Intent intent = new Intent( _context , FormularioPesquisaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.INTERNO_VAREJO.getValue() );
                            _context.startActivity( intent );
                            break;
                        }
                        // Asks for confirmation before opening the cancellation questionnaire. The
                        // screen opens only if the user taps the positive button.
                        case CANCELAR_VISITA:{
                            MaterialDialog.Builder builder = new MaterialDialog.Builder( presenter.getActivity() );

                            // Builds one styled message from three pieces: grey normal text, the
                            // red bold phrase and a grey question. UtilPresenter.LINE sits between
                            // the second and third pieces.
                            CharSequence messageContent = presenter.getPresenterUtil().contact(
                                    presenter.getPresenterUtil().messageStyle(
                                            "Respondendo o formulário de cancelamento, Você indicará o ",
                                            Color.GRAY, Typeface.NORMAL, 1.0f),
                                    presenter.getPresenterUtil().messageStyle(
                                            "Cancelamento da Visita! ",
                                            Color.RED, Typeface.BOLD, 1.0f ), UtilPresenter.LINE,
                                    presenter.getPresenterUtil().messageStyle(
                                            " Deseja continuar?",
                                            Color.GRAY, Typeface.NORMAL, 1.0f ) );

                            builder.title( formulario.getNome() );
                            // The form travels with the dialog as its tag, and the positive
                            // callback reads it back from the dialog rather than from the
                            // enclosing variable.
                            builder.tag( formulario );
                            builder.content( messageContent );

                            builder.positiveText( "Sim" );
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Formulario form = (Formulario) dialog.getTag();
                                    // Like the other questionnaire branches, this intent carries
                                    // no AVALIACAO extra.
                                    Intent intent = new Intent( _context , QuestionarioPesquisaActivity.class);
                                    intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                                    intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                                    intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                                    intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), form );
                                    _context.startActivity( intent );
                                }
                            });
                            // No callback is attached to the negative button, so choosing it
                            // starts nothing.
                            builder.negativeText( "Não" );

                            builder.show();
                            break;
                        }
                        // These three types share one questionnaire screen, started from the
                        // context without a result. Only four extras are sent; AVALIACAO is not
                        // among them.
                        case TIPOLOGIA:
                        case EXECUCAO_POR_QUESTIONARIO:
                        case FOTO_ANTES:{
                            Intent intent = new Intent( _context , QuestionarioPesquisaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            _context.startActivity( intent );
                            break;
                        }
                        // Opens the same questionnaire screen as the three cases above, but from
                        // the activity with request code 299. Of the questionnaire branches, this
                        // is the only one whose closing is reported back to the calling activity.
                        case FOTO_DEPOIS:{
                            Intent intent = new Intent( getActivity() , QuestionarioPesquisaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            getActivity().startActivityForResult( intent, 299 );
                            break;
                        }
                        // ACAO_NO_PDV, PDV_IDEAL and SHARE_DE_GONDULA, and RUPTURA and PRECO
                        // below, each send the same five extras to their own screen, started from
                        // the context with no result.
                        case ACAO_NO_PDV: {
                            Intent intent = new Intent( _context , AcaoPDVActivity.class);
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),presenter.getAreaFuncionalidade() );
                            _context.startActivity( intent );
                            break;
                        }
                        case PDV_IDEAL:{
                            Intent intent = new Intent( _context , IdealActivity.class);
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),presenter.getAreaFuncionalidade() );
                            _context.startActivity( intent );
                            break;
                        }
                        case SHARE_DE_GONDULA:{
                            Intent intent = new Intent( _context, ShareGondulaActivity.class );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),presenter.getAreaFuncionalidade() );
                            _context.startActivity( intent );
                            break;
                        }
                        // Sends the form stored in the presenter at the start of the click, which
                        // at this point is the tapped form.
                        case PESQUISA_UNIFICADA:{
                            Intent intent = new Intent( _context , PesquisaListUnicaActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), presenter.getFormulario() );
                            _context.startActivity( intent );
                            break;
                        }
                        case RUPTURA:{
                            Intent intent = new Intent( _context , RupturaPesquisaActivity.class);
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),presenter.getAreaFuncionalidade() );
                            _context.startActivity( intent );
                            break;
                        }
                        case PRECO:{
                            Intent intent = new Intent( _context , PricePesquisaActivty.class);
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), formulario );
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),presenter.getAreaFuncionalidade() );
                            _context.startActivity( intent );
                            break;
                        }
                        // Like PESQUISA_UNIFICADA, this reads the form back from the presenter.
                        // Unlike it, the screen is started for a result with request code 299.
                        case EXECUCAO_PADRAO:{
                            Intent intent = new Intent( getActivity() , PesquisaExecucaoActivity.class);
                            intent.putExtra( EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                            intent.putExtra( EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao() );
                            intent.putExtra( EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente() );
                            intent.putExtra( EnumKeyExtra.FORMULARIO.getValues(), presenter.getFormulario() );
                            getActivity().startActivityForResult( intent, 299 );
                            break;
                        }
                        // Enum constants without a branch here go to the presenter's transaction
                        // method instead of opening a screen from this adapter.
                        default:{
                            presenter.transaction();
                            break;
                        }
                    }
                } else {
                    // Reached when the type id maps to no enum constant. It is handled the same
                    // way as the default case.
                    presenter.transaction();
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a filter pass the RecyclerView sees only the
        // matching forms.
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list; the filter keeps searching objectsList.
     * notifyDataSetChanged is not called here, so a refresh has to be triggered elsewhere for the
     * new rows to appear.
     */
    public void setItemList( List<Formulario> formularios ){
        this.objectsCopy = formularios;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused on later calls. Because the constructor calls this method, the
        // filter already exists by the first search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the
     * main thread. That is why the list swap and the refresh happen in publishResults, where views
     * may be touched.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text means no filtering, and the whole source list is handed back.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Formulario formulario = objectsList.get( i );
                    // Case-insensitive substring match on the form's name, done by upper-casing
                    // both sides. For example, the text "pre" becomes "PRE" and matches a form
                    // named "Pesquisa de Preço", whose upper-case name contains "PRE".
                    if ( formulario.getNome().toUpperCase().contains( constraint.toString().toUpperCase() ) ){
                        temp.add( formulario );
                    }
                }
                // Matches keep the source order. count is set alongside values, though
                // publishResults reads only values.
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                // Hands back the source list object itself, not a copy, so the displayed list
                // again becomes the same object as objectsList.
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result list and redraws the list. With no finer-grained notifications,
            // every visible row is rebound.
            objectsCopy = (ArrayList<Formulario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three views of one row. They are looked up once when the row is created, so
     * binding doesn't search the layout each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _title;
        ImageView _image;
        CardView _itemMenu;

        ViewHolder( View itemView ){
            super( itemView );

            _title              = ( TextView ) itemView.findViewById( R.id.item_recycler_adapter_menu_pesquisa_title );
            _image             = ( ImageView ) itemView.findViewById( R.id.item_recycler_adapter_menu_pesquisa_image );
            _itemMenu  = ( CardView ) itemView.findViewById( R.id.item_recycler_adapter_menu_pesquisa_card_view );
        }
    }
}
