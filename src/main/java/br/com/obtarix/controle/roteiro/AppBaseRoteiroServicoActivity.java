/*
 * Lazily finds and caches the views of the service route layout, so subclasses and presenters can
 * reach them through getters once onCreate has set the content view. Each getter calls
 * findViewById only while its field is still null and then returns the stored reference. A getter
 * called before setContentView, or for an id the layout lacks, returns null and tries again on its
 * next call. getLinearVisible looks up the content area on every call and never stores it.
 */
package br.com.obtarix.controle.roteiro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;

/**
 * Base of the service route screen (activity_app_base_roteiro_servico): a search, two lists, a
 * title, an empty state, three action cards and two status buttons. Views are looked up once.
 */
public class AppBaseRoteiroServicoActivity extends AppBaseObtarixActivity {

    /**
     * Cached view references start null and are filled only by their matching getters. Nothing in
     * this class clears them, so they keep pointing at the views of the first inflated layout.
     */
    private SearchView searchView;
    private RecyclerView recyclerViewOne, recyclerViewTwo;
    private AppCompatTextView textViewTitulo, textViewEmpty;
    private AppCompatImageView imageViewEmpty;
    private CardView cardViewOneAction, cardViewTwoAction, cardViewThreeAction;
    private LinearLayout statusTwoLL, statusThreeLL;
    private ImageView statusTwoIcon, statusThreeIcon;
    private TextView statusTwoText, statusThreeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every getter below depends on this layout being set; if one is called before this line,
        // it finds nothing and returns null.
        setContentView(R.layout.activity_app_base_roteiro_servico);
    }

    /** Shows the content area (lists and search). */
    public void getLinearVisible() {
        // The view is looked up again on each call rather than cached. The null check lets a
        // layout without this id pass without error.
        View view = findViewById(R.id.activity_app_base_roteiro_servico_content_ll);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public SearchView getSearchView() {
        // The first call made with the layout set stores the view, and later calls skip
        // findViewById. A null result is not remembered, so the lookup repeats until it succeeds.
        // Every getter below follows this same pattern.
        if (searchView == null)
            searchView = findViewById(R.id.activity_app_base_roteiro_servico_search_view);
        return searchView;
    }

    public RecyclerView getRecyclerViewOne() {
        if (recyclerViewOne == null)
            recyclerViewOne = findViewById(R.id.activity_app_base_roteiro_servico_recycler_view_one);
        return recyclerViewOne;
    }

    public RecyclerView getRecyclerViewTwo() {
        if (recyclerViewTwo == null)
            recyclerViewTwo = findViewById(R.id.activity_app_base_roteiro_servico_recycler_view_two);
        return recyclerViewTwo;
    }

    public AppCompatTextView getTextViewTitulo() {
        if (textViewTitulo == null)
            textViewTitulo = findViewById(R.id.activity_app_base_roteiro_servico_text_view_titulo);
        return textViewTitulo;
    }

    public AppCompatTextView getTextViewEmpty() {
        if (textViewEmpty == null)
            textViewEmpty = findViewById(R.id.activity_app_base_roteiro_servico_text_view_empty);
        return textViewEmpty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (imageViewEmpty == null)
            imageViewEmpty = findViewById(R.id.activity_app_base_roteiro_servico_image_view_empty);
        return imageViewEmpty;
    }

    public CardView getCardViewOneAction() {
        if (cardViewOneAction == null)
            cardViewOneAction = findViewById(R.id.activity_app_base_roteiro_servico_card_view_one_action);
        return cardViewOneAction;
    }

    public CardView getCardViewTwoAction() {
        if (cardViewTwoAction == null)
            cardViewTwoAction = findViewById(R.id.activity_app_base_roteiro_servico_card_view_two_action);
        return cardViewTwoAction;
    }

    public CardView getCardViewThreeAction() {
        if (cardViewThreeAction == null)
            cardViewThreeAction = findViewById(R.id.activity_app_base_roteiro_servico_card_view_three_action);
        return cardViewThreeAction;
    }

    /**
     * Each status row is reached through three separate getters (layout, icon, text), so a caller
     * that changes a whole row must fetch all three.
     */
    public LinearLayout getStatusTwoLL() {
        if (statusTwoLL == null)
            statusTwoLL = findViewById(R.id.activity_app_base_roteiro_servico_status_two_ll);
        return statusTwoLL;
    }

    public ImageView getStatusTwoIcon() {
        if (statusTwoIcon == null)
            statusTwoIcon = findViewById(R.id.activity_app_base_roteiro_servico_status_two_icon);
        return statusTwoIcon;
    }

    public TextView getStatusTwoText() {
        if (statusTwoText == null)
            statusTwoText = findViewById(R.id.activity_app_base_roteiro_servico_status_two_text);
        return statusTwoText;
    }

    public LinearLayout getStatusThreeLL() {
        if (statusThreeLL == null)
            statusThreeLL = findViewById(R.id.activity_app_base_roteiro_servico_status_three_ll);
        return statusThreeLL;
    }

    public ImageView getStatusThreeIcon() {
        if (statusThreeIcon == null)
            statusThreeIcon = findViewById(R.id.activity_app_base_roteiro_servico_status_three_icon);
        return statusThreeIcon;
    }

    public TextView getStatusThreeText() {
        if (statusThreeText == null)
            statusThreeText = findViewById(R.id.activity_app_base_roteiro_servico_status_three_text);
        return statusThreeText;
    }
}
