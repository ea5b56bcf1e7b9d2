/*
 * Binds menu entries into rows of one shared layout and sends each tap to the matching action.
 * Each row shows the entry's title and, where the entry provides them, a subtitle, a blinking
 * alert icon and an icon, plus an arrow that is an external-link glyph only for the speed test.
 * The MenuPresenter supplies the Context for strings and animations, and supplies drawables
 * through its presenter util. Most taps go to presenter methods, while the network-status and
 * speed-test rows go to the OnItemSelection callback. That callback has to be set before those
 * rows are tapped.
 */
package br.com.obtarix.perfil.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.perfil.presenter.MenuPresenter;

import java.util.List;

public class RecyclerViewAdapterMenu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback for the two rows handled outside the presenter: asyncNetworking receives the
     * STATUS_REDE entry and testExternal is fired for TESTE_VELOCIDADE_INTERNET.
     */
    public interface OnItemSelection {
        void asyncNetworking(EnumItemMenu itemMenu);

        void testExternal();
    }

    private MenuPresenter presenter;
    private List<EnumItemMenu> itemMenus;
    private OnItemSelection onItemSelection;
    private boolean isAlert = false;

    public RecyclerViewAdapterMenu(MenuPresenter presenter, List<EnumItemMenu> itemMenus) {
        this.presenter = presenter;
        this.itemMenus = itemMenus;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same title layout whatever viewType is, which is what lets
        // onBindViewHolder cast each holder to ViewHolderTitle.
        return new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_menu_profile_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnumItemMenu itemMenu = itemMenus.get(position);

        ViewHolderTitle holderItem = (ViewHolderTitle) holder;

        // The subtitle block is shown first and then hidden again when the resolved string is
        // empty. An entry flagged with a subtitle whose resource is empty therefore renders like
        // one without a subtitle.
        if(itemMenu.isSubTitle()) {

            holderItem._layoutSub.setVisibility(View.VISIBLE);

            String subTitle = presenter.getContext().getString(itemMenu.getSubTitle());

            if(subTitle.isEmpty()) {
                holderItem._layoutSub.setVisibility(View.GONE);
            }

            holderItem._subTitle.setText(presenter.getContext().getString(itemMenu.getSubTitle()));
        }
        else {
            holderItem._layoutSub.setVisibility(View.GONE);
        }

        // Holders are recycled, so both branches are needed: the else hides the alert and clears
        // any blink animation left over from the entry this view showed before.
        if(itemMenu.isAlert()) {
            holderItem._icon_menu_alert.setVisibility(View.VISIBLE);

            holderItem._icon_menu_alert.startAnimation(AnimationUtils.loadAnimation(presenter.getContext(), R.anim.blink));
        }
        else {
            holderItem._icon_menu_alert.setVisibility(View.INVISIBLE);

            holderItem._icon_menu_alert.clearAnimation();
        }

        holderItem._title.setText(presenter.getContext().getString(itemMenu.getNameItem()));

        // getImageItem is compared to null as an object; with no image the icon collapses with
        // GONE instead of leaving an empty slot.
        if(itemMenu.getImageItem() != null) {
            holderItem._icon.setVisibility(View.VISIBLE);
            holderItem._icon.setImageResource(itemMenu.getImageItem());
        }
        else {
            holderItem._icon.setVisibility(View.GONE);
        }

        // The match compares getItem() values rather than the constants themselves; only the
        // speed-test row gets the external-link glyph, every other row gets the right arrow.
        if(itemMenu.getItem().equals(EnumItemMenu.TESTE_VELOCIDADE_INTERNET.getItem())) {
            holderItem._arrow.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_external_link_24dp));
        }
        else {
            holderItem._arrow.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_right_grey_24dp));
        }

        // The entry is kept as the row's tag so the click listener below reads it back from the
        // clicked view.
        holder.itemView.setTag(itemMenu);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnumItemMenu itemMenu = (EnumItemMenu) view.getTag();
                // ATUALIZACAO_ESTRUTURA passes the entry itself to the presenter; STATUS_REDE and
                // TESTE_VELOCIDADE_INTERNET call onItemSelection, which must already be set
                // through setOnItemSelection; constants with no case do nothing.
                switch (itemMenu) {
                    case ALTERAR_SENHA:
                        presenter.changePassword();
                        break;
                    case TESTE_VELOCIDADE_INTERNET:
                        onItemSelection.testExternal();
                        break;
                    case HUMOR:
                        presenter.humor();
                        break;
                    case AJUDA:
                        presenter.ajuda();
                        break;
                    case CALIBRA_GPS:
                        presenter.gps();
                        break;
                    case CONTA_E_PERFIL:
                        presenter.account();
                        break;
                    case ATUALIZACAO_BASE:
                        presenter.updateBase();
                        break;
                    case ATUALIZACAO_ESTRUTURA:
                        presenter.updateStructure(itemMenu);
                        break;
                    case ENVIO:
                        presenter.taskEnvio();
                        break;
                    case INFO_APP:
                        presenter.infoApp();
                        break;
                    case SAIR:
                        presenter.logoff();
                        break;
                    case STATUS_REDE:
                        onItemSelection.asyncNetworking(itemMenu);
                        break;
                    case SOBRE:
                        presenter.about();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemMenus.size();
    }

    /**
     * Only the list reference is replaced; rows redraw after the caller notifies the adapter.
     */
    public void setItemList(List<EnumItemMenu> itemMenus){
        this.itemMenus = itemMenus;
    }

    public List<EnumItemMenu> getItemMenus(){
        return this.itemMenus;
    }

    class ViewHolderTitle extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;
        private AppCompatTextView _subTitle;
        private AppCompatImageView _icon;
        private FrameLayout _icon_frame;
        private AppCompatImageView _arrow;
        private LinearLayout _layoutSub;
        private AppCompatImageView _divider_ll;
        private AppCompatImageView _icon_menu_alert;
        ViewHolderTitle(View itemView) {
            super(itemView);

            _title = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_title);
            _subTitle = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_sub_title);
            _icon = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_menu);
            _icon_frame = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_frame);
            _arrow = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_arrow);
            _layoutSub = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_sub_title_ll);
            _divider_ll = itemView.findViewById(R.id.item_adapter_menu_profile_title_divider_ll);
            _icon_menu_alert = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_menu_alert);
        }
    }

    /**
     * Sets the isAlert field on every list entry equal to enumItemMenu. Enum constants are single
     * shared instances, so the flag stays on the constant itself and is seen by every list that
     * holds it. The icon changes at the next bind, since no notify call is made here.
     */
    public void isAlert(boolean isAlert, EnumItemMenu enumItemMenu){
        for (EnumItemMenu itemMenu : getItemMenus()) {
            if(itemMenu.equals(enumItemMenu)) {
                itemMenu.isAlert = isAlert;
            }
        }
    }

    public boolean isAlert(){
        return this.isAlert;
    }
}
