/*
 * Binds each Subordinado to the shared list item layout. Each row shows fixed labels, the name,
 * code, superior id, role and user id, and a circular photo loaded with Picasso. Its trailing
 * arrow becomes a green double check when the presenter finds a saved questionnaire. Most status
 * icons and texts are hidden, but each clickable view still gets a StatusItem tag holding a
 * description and the subordinate, with the adapter as listener. onClick reads that tag back and
 * routes photo and arrow taps to presenter.startActivity, the info area to legend, and several
 * status views to toast.
 */
package br.com.obtarix.pesquisa.view.ideal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.pesquisa.view.ideal.presenter.IdealPresenter;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterSubordinadoPDVIdeal extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is stored as given, not copied; setItemList replaces it.
     */
    private List<Subordinado> subordinados;
    private IdealPresenter presenter;
    private Context _context;

    public RecyclerViewAdapterSubordinadoPDVIdeal(IdealPresenter presenter, List<Subordinado> subordinados) {
        // Context taken from the presenter, used only for string resources in tags.
        _context = presenter.getContext();
        this.subordinados = subordinados;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.layout_item_list_default,
                                parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Subordinado subordinado = subordinados.get(position);

        // Header
        holder._txt_item_one.setText("Nome:");
        holder._txt_item_two.setText("Codigo:");
        holder._txt_item_three.setText("Superior:");
        holder._txt_item_for.setText("Cargo:");
        holder._txt_item_five.setText("Usuario:");
        holder._txt_item_six.setVisibility(View.GONE);
        holder._txt_item_seven.setVisibility(View.GONE);

        // Item
        holder._item_one.setText(subordinado.getNome());
        holder._item_two.setText(subordinado.getCodigo());
        // getIdSuperior and getIdUsuario are converted with toString, so a null id throws while
        // binding.
        holder._item_three.setText(subordinado.getIdSuperior().toString());
        holder._item_for.setText(subordinado.getCargo());
        holder._item_five.setText(subordinado.getIdUsuario().toString());
        holder._item_six.setVisibility(View.GONE);
        holder._item_seven.setVisibility(View.GONE);

        // StatusTXT
        holder._txt_status_one.setText("H. Observações");
        holder._txt_status_two.setText("H. Coaching");
        holder._txt_status_three.setText("Farol");
        holder._txt_status_one.setVisibility(View.GONE);
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        // Status image
        holder._status_imagem_one.setImageResource(R.drawable.ic_library_books_black_24dp);
        holder._status_imagem_two.setImageResource(R.drawable.ic_trending_up_black_24dp);

        // When the subordinate has a colour, the bulb icon is tinted with getCorFarol through the
        // helper presenter, which must have been set on the presenter.
        if (subordinado.isColor()) {
            holder._status_imagem_three.setImageDrawable(presenter.getPresenterUtil()
                    .setDrawableColor(R.drawable.ic_lightbulb_outline_black_24dp, subordinado.getCorFarol()));
        } else {
            holder._status_imagem_three.setImageResource(R.drawable.ic_lightbulb_outline_black_24dp);
        }

        // INVISIBLE keeps the first status icon's space in the layout, while the other icons are
        // GONE and collapse.
        holder._status_imagem_one.setVisibility(View.INVISIBLE);
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);

        // Status LL
        holder._status_info.setVisibility(View.GONE);
        holder._status_txt_info.setVisibility(View.GONE);

        // Status CARDVIEW
        holder._status_card_view.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        holder._txt_image_item.setVisibility(View.GONE);
        holder._image_item.setVisibility(View.VISIBLE);
        Picasso.get()
                .load(subordinado.getImagem())
                .transform(new CircleTransform())
                .into(holder._image_item);

        // Each bind runs a fresh lookup through the presenter, which is what lets
        // notifyDataSetChanged in onResume refresh the icons.
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = presenter.getAvaliacaoClienteQuestionario(subordinado);
        if (avaliacaoClienteQuestionario != null) {
            holder._status_card_view.setImageResource(R.drawable.ic_done_all_green_24dp);
        }

        /* Listener */

        holder._status_card_view_ll.setTag(new StatusItem("", subordinado));
        holder._status_card_view_ll.setOnClickListener(this);

        holder._image_item.setTag(new StatusItem("", subordinado));
        holder._image_item.setOnClickListener(this);

        //Status Legenda
        holder._status_info.setTag(new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_legend), subordinado));
        holder._status_info.setOnClickListener(this);

        StatusItem statusItemOne = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_h_observacao), subordinado);
        holder._status_imagem_one.setTag(statusItemOne);
        holder._status_imagem_one.setOnClickListener(this);
        holder._txt_status_one.setTag(statusItemOne);
        holder._txt_status_one.setOnClickListener(this);

        StatusItem statusItemTwo = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_h_pdvs), subordinado);
        holder._status_imagem_two.setTag(statusItemTwo);
        holder._status_imagem_two.setOnClickListener(this);
        holder._txt_status_two.setTag(statusItemTwo);
        holder._txt_status_two.setOnClickListener(this);

        StatusItem statusIteThree = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_farol), subordinado);
        holder._status_imagem_three.setTag(statusIteThree);
        holder._status_imagem_three.setOnClickListener(this);
        holder._txt_status_three.setTag(statusIteThree);
        holder._txt_status_three.setOnClickListener(this);

        // The fourth and fifth tags reuse the farol string; their views are hidden above but still
        // get listeners.
        StatusItem statusItemFor = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_farol), subordinado);
        holder._status_imagem_for.setTag(statusItemFor);
        holder._status_imagem_for.setOnClickListener(this);
        holder._txt_status_for.setTag(statusItemFor);
        holder._txt_status_for.setOnClickListener(this);

        StatusItem statusItemFive = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_farol), subordinado);
        holder._status_imagem_five.setTag(statusItemFive);
        holder._status_imagem_five.setOnClickListener(this);
        holder._txt_status_five.setTag(statusItemFive);
        holder._txt_status_five.setOnClickListener(this);

        StatusItem statusItemSix = new StatusItem(_context.getString(R.string.recycler_view_adapter_local_visit_rota), subordinado);
        holder._status_imagem_six.setTag(statusItemSix);
        holder._status_imagem_six.setOnClickListener(this);
        holder._txt_status_six.setTag(statusItemSix);
        holder._txt_status_six.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        // Counts the current list; it must not be null when RecyclerView asks.
        return subordinados.size();
    }

    /**
     * Does not notify; the presenter calls notifyDataSetChanged right after.
     */
    public void setItemList(List<Subordinado> subordinados) {
        this.subordinados = subordinados;
    }

    @Override
    public void onClick(View v) {

        // Every view bound with this listener received a StatusItem tag in onBindViewHolder, so
        // the cast and getObject hold.
        StatusItem statusItem = (StatusItem) v.getTag();
        Subordinado subordinado = (Subordinado) statusItem.getObject();

        // Tagged views not listed here, such as status one, two and six, reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id._image_item:
                presenter.startActivity(subordinado);
                break;
            case R.id._status_card_view_ll:
                presenter.startActivity(subordinado);
                break;
            case R.id._status_info:
                presenter.legend();
                break;
            case R.id._status_imagem_three:
                // Sends the tag's description with status 4 to the presenter's toast.
                presenter.toast(statusItem.getDescription(), 4);
                break;
            case R.id._txt_status_three:
                presenter.toast(statusItem.getDescription(), 4);
                break;
            case R.id._status_imagem_for:
                presenter.toast(statusItem.getDescription(), 4);
                break;
            case R.id._txt_status_for:
                presenter.toast(statusItem.getDescription(), 4);
                break;
            case R.id._status_imagem_five:
                presenter.toast(statusItem.getDescription(), 4);
                break;
            case R.id._txt_status_five:
                presenter.toast(statusItem.getDescription(), 4);
                break;
            default:
                break;
        }
    }
}
