/*
 * Caches the child views of a RecyclerView list item, so an adapter can bind data without
 * searching the layout each time. The constructor runs once per inflated item view and looks up
 * every id; whoever binds the row then reads and writes the public fields directly. Because
 * findViewById returns null for an id the given layout lacks, a layout that carries only some of
 * these ids still builds a holder, with the other fields left null.
 */
package br.com.obtarix.util.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;

public class ViewHolder extends RecyclerView.ViewHolder{

    /**
     * Texto para identificação dos campos
     */
    public TextView _txt_item_one;
    /**
     * The seven label slots use the suffixes one, two, three, for, five, six and seven, and the
     * row and content groups below follow the same order.
     */
    public TextView _txt_item_two;
    public TextView _txt_item_three;
    public TextView _txt_item_for;
    public TextView _txt_item_five;
    public TextView _txt_item_six;
    public TextView _txt_item_seven;

    /**
     * Campos contendo os detalhes
     */
    public LinearLayout _item_descrition_ll;
    public LinearLayout _item_one_ll;
    public LinearLayout _item_two_ll;
    public LinearLayout _item_three_ll;
    public LinearLayout _item_for_ll;
    public LinearLayout _item_five_ll;
    public LinearLayout _item_six_ll;
    public LinearLayout _item_seven_ll;

    /**
     * Conteudo para identificação dos campos
     */
    public TextView _item_one;
    public TextView _item_two;
    public TextView _item_three;
    public TextView _item_for;
    public TextView _item_five;
    public TextView _item_six;
    public TextView _item_seven;

    /**
     * Icone de status referente ao previedor
     */
    public TextView _txt_status_one;
    /**
     * The status groups have six slots, one fewer than the label, row and content groups.
     */
    public TextView _txt_status_two;
    public TextView _txt_status_three;
    public TextView _txt_status_for;
    public TextView _txt_status_five;
    public TextView _txt_status_six;

    public ImageView _status_imagem_one;
    public ImageView _status_imagem_two;
    public ImageView _status_imagem_three;
    public ImageView _status_imagem_for;
    public ImageView _status_imagem_five;
    public ImageView _status_imagem_six;

    public LinearLayout _status_ll_one;
    public LinearLayout _status_ll_two;
    public LinearLayout _status_ll_three;
    public LinearLayout _status_ll_for;
    public LinearLayout _status_ll_five;
    public LinearLayout _status_ll_six;

    /**
     * Legenda
     */
    public LinearLayout _status_ll_info;
    public ImageView _status_info;
    public TextView _status_txt_info;

    /**
     * Botão para detalhes do card view
     */
    public ImageView _status_card_view;
    public LinearLayout _status_card_view_ll;

    /**
     * Imagem item
     */
    public ImageView _image_item;
    public TextView _txt_image_item;

    public LinearLayout _foreground;
    public LinearLayout _background;


    public ViewHolder(View itemView) {
        // The base constructor stores itemView and rejects null with IllegalArgumentException, so
        // the lookups below always have a view to search.
        super(itemView);

        // Each lookup uses the generic findViewById, and its result is cast to the field's type;
        // an id bound to a view of another type throws ClassCastException here.
        _txt_item_one = itemView.findViewById(R.id._txt_item_one);
        _txt_item_two = itemView.findViewById(R.id._txt_item_two);
        _txt_item_three = itemView.findViewById(R.id._txt_item_three);
        _txt_item_for = itemView.findViewById(R.id._txt_item_for);
        _txt_item_five = itemView.findViewById(R.id._txt_item_five);
        _txt_item_six = itemView.findViewById(R.id._txt_item_six);
        _txt_item_seven = itemView.findViewById(R.id._txt_item_seven);

        // The description row is found by _item_list_defautl_descrition_ll, an id outside the
        // plain _item_ pattern of the numbered rows.
        _item_descrition_ll = itemView.findViewById(R.id._item_list_defautl_descrition_ll);
        _item_one_ll = itemView.findViewById(R.id._item_one_ll);
        _item_two_ll = itemView.findViewById(R.id._item_two_ll);
        _item_three_ll = itemView.findViewById(R.id._item_three_ll);
        _item_for_ll = itemView.findViewById(R.id._item_for_ll);
        _item_five_ll = itemView.findViewById(R.id._item_five_ll);
        _item_six_ll = itemView.findViewById(R.id._item_six_ll);
        _item_seven_ll = itemView.findViewById(R.id._item_seven_ll);

        _item_one = itemView.findViewById(R.id._item_one);
        _item_two = itemView.findViewById(R.id._item_two);
        _item_three = itemView.findViewById(R.id._item_three);
        _item_for = itemView.findViewById(R.id._item_for);
        _item_five = itemView.findViewById(R.id._item_five);
        _item_six = itemView.findViewById(R.id._item_six);
        _item_seven = itemView.findViewById(R.id._item_seven);

        // ViewHolderVertical looks up the first four of these status ids as well.
        _txt_status_one = itemView.findViewById(R.id._txt_status_one);
        _txt_status_two = itemView.findViewById(R.id._txt_status_two);
        _txt_status_three = itemView.findViewById(R.id._txt_status_three);
        _txt_status_for = itemView.findViewById(R.id._txt_status_for);
        _txt_status_five = itemView.findViewById(R.id._txt_status_five);
        _txt_status_six = itemView.findViewById(R.id._txt_status_six);

        _status_imagem_one = itemView.findViewById(R.id._status_imagem_one);
        _status_imagem_two = itemView.findViewById(R.id._status_imagem_two);
        _status_imagem_three = itemView.findViewById(R.id._status_imagem_three);
        _status_imagem_for = itemView.findViewById(R.id._status_imagem_for);
        _status_imagem_five = itemView.findViewById(R.id._status_imagem_five);
        _status_imagem_six = itemView.findViewById(R.id._status_imagem_six);

        _status_ll_one = itemView.findViewById(R.id._status_ll_one);
        _status_ll_two = itemView.findViewById(R.id._status_ll_two);
        _status_ll_three = itemView.findViewById(R.id._status_ll_three);
        _status_ll_for = itemView.findViewById(R.id._status_ll_for);
        _status_ll_five = itemView.findViewById(R.id._status_ll_five);
        _status_ll_six = itemView.findViewById(R.id._status_ll_six);

        // The legend row, its icon and its text are three separate lookups, so any of them can be
        // null while the others are found.
        _status_ll_info = itemView.findViewById(R.id._status_ll_info);
        _status_info = itemView.findViewById(R.id._status_info);
        _status_txt_info = itemView.findViewById(R.id._status_txt_info);

        _status_card_view = itemView.findViewById(R.id._status_card_view);
        _status_card_view_ll = itemView.findViewById(R.id._status_card_view_ll);

        _image_item = itemView.findViewById(R.id._image_item);
        _txt_image_item = itemView.findViewById(R.id._txt_image_item);


        // Foreground and background come from layout_item_list_defautl_ ids, unlike the unprefixed
        // ids above; without those ids both fields stay null.
        _foreground = itemView.findViewById(R.id.layout_item_list_defautl_foreground);
        _background = itemView.findViewById(R.id.layout_item_list_defautl_item_background);

    }

}
