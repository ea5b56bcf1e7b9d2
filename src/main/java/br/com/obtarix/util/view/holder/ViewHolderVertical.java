/*
 * Caches the views of a vertical list item for a RecyclerView adapter: three numbered row, label
 * and value slots, a description row, four status groups, and an image with the layout around it.
 * All lookups run once in the constructor, and the public fields are then used directly whenever a
 * row is bound. Any id absent from the inflated layout leaves its field null.
 */
package br.com.obtarix.util.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;

public class ViewHolderVertical extends RecyclerView.ViewHolder {

    public LinearLayout _item_one_ll;
    public LinearLayout _item_two_ll;
    public LinearLayout _item_three_ll;
    /**
     * The text fields are AppCompatTextView, so the views at these ids must be that class or a
     * subclass, or the assignment in the constructor throws ClassCastException.
     */
    public AppCompatTextView _txt_item_one;
    public AppCompatTextView _txt_item_two;
    public AppCompatTextView _txt_item_three;
    public AppCompatTextView _item_one;
    public AppCompatTextView _item_two;
    public AppCompatTextView _item_three;


    public LinearLayout _item_descrition_ll;

    /**
     * Only four status slots exist here, against six in ViewHolder.
     */
    public AppCompatTextView _txt_status_one;
    public AppCompatTextView _txt_status_two;
    public AppCompatTextView _txt_status_three;
    public AppCompatTextView _txt_status_for;


    public AppCompatImageView _status_imagem_one;
    public AppCompatImageView _status_imagem_two;
    public AppCompatImageView _status_imagem_three;
    public AppCompatImageView _status_imagem_for;


    public LinearLayout _status_ll_one;
    public LinearLayout _status_ll_two;
    public LinearLayout _status_ll_three;
    public LinearLayout _status_ll_for;


    /**
     * The image is an AppCompatImageView, so the same type rule as for the text fields applies to
     * its id.
     */
    public AppCompatImageView _image;

    public RelativeLayout _image_radius_ll;



    public ViewHolderVertical(View itemView) {
        super(itemView);

        _item_one_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one_ll);
        _item_two_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two_ll);
        _item_three_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three_ll);

        _txt_item_one = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one_txt);
        _txt_item_two = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two_txt);
        _txt_item_three = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three_txt);

        _item_one = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one);
        _item_two = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two);
        _item_three = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three);



        _item_descrition_ll =  itemView.findViewById(R.id.layout_item_list_defautl_vertical_descrition_ll);

        // These status ids carry no prefix and match the first four used by ViewHolder.
        _txt_status_one = itemView.findViewById(R.id._txt_status_one);
        _txt_status_two = itemView.findViewById(R.id._txt_status_two);
        _txt_status_three = itemView.findViewById(R.id._txt_status_three);
        _txt_status_for = itemView.findViewById(R.id._txt_status_for);


        _status_imagem_one = itemView.findViewById(R.id._status_imagem_one);
        _status_imagem_two = itemView.findViewById(R.id._status_imagem_two);
        _status_imagem_three = itemView.findViewById(R.id._status_imagem_three);
        _status_imagem_for = itemView.findViewById(R.id._status_imagem_for);

        _status_ll_one = itemView.findViewById(R.id._status_ll_one);
        _status_ll_two = itemView.findViewById(R.id._status_ll_two);
        _status_ll_three = itemView.findViewById(R.id._status_ll_three);
        _status_ll_for = itemView.findViewById(R.id._status_ll_for);

        // _image and the RelativeLayout around it come from prefixed ids, and a layout without
        // those ids leaves both fields null.
        _image = itemView.findViewById(R.id.layout_item_list_defautl_vertical_image);
        _image_radius_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_image_radius_ll);

    }

}
