/*
 * Binds a list of ClienteAdicionado records to a RecyclerView, where each row shows a multi-line
 * styled summary of one client built with the UtilPresenter styling helpers. Each row has two tap
 * targets. The add area passes the row's client to the OnItemSelection callback that the screen
 * registers. The rest of the row opens a MaterialDialog with a shorter client detail view. The
 * list is read by position on every bind, and setItemList swaps it without notifying RecyclerView,
 * so the caller must trigger the refresh.
 */
package br.com.obtarix.pdvideal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterBuscaCliente extends RecyclerView.Adapter<RecyclerViewAdapterBuscaCliente.ViewHolder> {

    /**
     * Used only to look up the default dash string shown when a field is missing; the row labels
     * come from the presenter's own context instead.
     */
    private Context context;

    /**
     * Owner passed to MaterialDialog.Builder in info, so it must still be a live Activity when a
     * row is tapped.
     */
    private Activity activity;

    /**
     * Supplies messageStyle, contact, the SPACE and LINE separators and the isCNPJ check used to
     * build every row text and dialog text.
     */
    private UtilPresenter presenter;

    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount, so it must not
     * be null; an empty list shows no rows.
     */
    private List<ClienteAdicionado> clienteAdicionados;

    // Cria uma variavel para tratar um click
    private OnItemSelection onItemSelection;

    /**
     * Keeps every reference as given, including the list itself, so the adapter reads whatever
     * that list holds at bind time.
     */
    public RecyclerViewAdapterBuscaCliente(Context context, Activity activity, UtilPresenter presenter, List<ClienteAdicionado> clienteAdicionados) {
        this.context = context;
        this.activity = activity;
        this.presenter = presenter;
        this.clienteAdicionados = clienteAdicionados;
    }

    public UtilPresenter getPresenterUtil() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    // Metodo da interface para utiliza-la no evento click
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Inflates the item layout with attachToRoot false because RecyclerView attaches the row to
     * the parent itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)  {
        // Cria uma view contendo o layout do item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_busca_cliente, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // RecyclerView passes a position from 0 to getItemCount()-1, so it indexes the current
        // list directly.
        final ClienteAdicionado clienteAdicionado = this.clienteAdicionados.get(position);

        // Passes eight label/value lines to contact, in order. Each line is the label in black,
        // SPACE, the value in gray (the distance in blue), then LINE, all at size factor 1F. The
        // name is passed as is. Razão social, rede, bandeira and código fall back to the dash when
        // they are null or empty. The address falls back only on null, so an empty address prints
        // nothing after its label. For CNPJ, isCNPJ is called twice: when getIsReturn is true, its
        // getObject result is shown as a String, and otherwise the raw getCnpj value is shown. A
        // null distance prints "0 km"; a value of 3.5 prints "3.5 km".
        CharSequence dadosCharSequence = this.getPresenterUtil().contact(
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_nome),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getNome(),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_razao_social),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getRazaoSocial() != null && !clienteAdicionado.getRazaoSocial().isEmpty() ? clienteAdicionado.getRazaoSocial() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_rede),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getRede() != null && !clienteAdicionado.getRede().isEmpty() ? clienteAdicionado.getRede() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_bandeira),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getBandeira() != null && !clienteAdicionado.getBandeira().isEmpty() ? clienteAdicionado.getBandeira() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_codigo),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getCodigo() != null && !clienteAdicionado.getCodigo().isEmpty() ? clienteAdicionado.getCodigo() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_cnpj),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        !this.presenter.isCNPJ(clienteAdicionado.getCnpj()).getIsReturn() ? clienteAdicionado.getCnpj() : (String) this.presenter.isCNPJ(clienteAdicionado.getCnpj()).getObject(),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_end),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getEndereco() != null ? clienteAdicionado.getEndereco() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        this.presenter.getContext().getString(R.string.item_recycler_adapter_agenda_search_view_adicionar_distancia),
                        Color.BLACK,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().SPACE,
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getDistancia() == null ? "0 km" : clienteAdicionado.getDistancia() + " km",
                        Color.BLUE,
                        Typeface.NORMAL,
                        1F
                ),
                this.getPresenterUtil().LINE
        );

        // Replaces the whole text on each bind, so a recycled holder never keeps the previous
        // client's lines.
        holder._app_compat_text_view_dados.setText(dadosCharSequence);

        // The client is stored as the view's tag and read back in onClick, so the listener reports
        // the client most recently bound to this recycled row rather than one captured earlier.
        holder._add_ll.setTag(clienteAdicionado);
        holder._add_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClienteAdicionado clienteAdicionado = (ClienteAdicionado) v.getTag();
                // The callback is invoked without a null check, so setOnItemSelection must have
                // been called before the user can tap this area.
                onItemSelection.onSelection(clienteAdicionado);
           }
        });

        // Tapping the rest of the row opens the detail dialog instead of calling the selection
        // callback.
        holder._agenda_search_ll.setTag(clienteAdicionado);
        holder._agenda_search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClienteAdicionado clienteAdicionado = (ClienteAdicionado) v.getTag();
                info(clienteAdicionado);
            }
        });

    }

    /**
     * Shows a modal with five label/value lines at size factor 0.9F, slightly smaller than the row
     * text. The labels are literal strings rather than resources. Razão social falls back to the
     * dash only on null, while código and CNPJ are shown exactly as stored, without a fallback or
     * the isCNPJ formatting used in the row.
     */
    private void info(ClienteAdicionado clienteAdicionado) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());

        builder.title("Dados do Cliente");

        CharSequence content = this.getPresenterUtil().contact(
                this.getPresenterUtil().messageStyle(
                        "Nome Fantasia: ",
                        Color.BLACK,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getNome(),
                        Color.GRAY,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        "Razão Social: ",
                        Color.BLACK,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getRazaoSocial() != null ? clienteAdicionado.getRazaoSocial() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        "Codigo: ",
                        Color.BLACK,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getCodigo(),
                        Color.GRAY,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        "CNPJ: ",
                        Color.BLACK,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getCnpj(),
                        Color.GRAY,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().LINE,
                this.getPresenterUtil().messageStyle(
                        "Endereço: ",
                        Color.BLACK,
                        Typeface.NORMAL,
                        0.9F
                ),
                this.getPresenterUtil().messageStyle(
                        clienteAdicionado.getEndereco() != null ? clienteAdicionado.getEndereco() : this.getContext().getString(R.string.default_hifen),
                        Color.GRAY,
                        Typeface.NORMAL,
                        0.9F
                )
        );

        builder.content(content);

        builder.positiveText("Ok");

        // No onPositive callback is registered, so "Ok" triggers no action of this adapter.
        builder.show();

    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, which after setItemList is the new list even before any
        // notify call.
        return this.clienteAdicionados.size();
    }

    // Coloca novamente os itens no vetor
    public void setItemList(List<ClienteAdicionado> clienteAdicionados) {
        // Only swaps the reference and tells RecyclerView nothing, so the caller must call
        // notifyDataSetChanged or a similar method afterwards to keep rows and count in step.
        this.clienteAdicionados = clienteAdicionados;
    }

    // Classe do view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Cria as variaveis view e inicializo
        private LinearLayout _agenda_search_ll;
        private AppCompatTextView _app_compat_text_view_dados;
        private LinearLayout _add_ll;
        private AppCompatImageView _add_icon;

        /**
         * Looks up each child once per inflated row so binding does not repeat findViewById; every
         * id must exist in the item layout, or the field stays null and binding fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _agenda_search_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_agenda_search_ll);
            _add_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_agenda_search_view_add_ll);
            _add_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_agenda_search_view_add_icon);
            _app_compat_text_view_dados = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_search_view_dados);
        }
    }

    // Declaro uma interface com metodo abstrato para tratar o click na tela principal
    public interface OnItemSelection {
        /**
         * Receives the ClienteAdicionado from the row typed as Object, so implementers must cast
         * it back.
         */
        void onSelection(Object object);
    }
}
