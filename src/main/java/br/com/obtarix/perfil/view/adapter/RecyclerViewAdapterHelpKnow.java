/*
 * Binds a list of arbitrary objects to rows of a recycler view, and each row shows the item's
 * toString() text. The presenter supplies the list at construction and replaces it through
 * setItem(), after which the caller must notify the adapter itself.
 */
package br.com.obtarix.perfil.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.presenter.HelpTwoPresenter;

import java.util.List;

public class RecyclerViewAdapterHelpKnow extends RecyclerView.Adapter<RecyclerViewAdapterHelpKnow.ViewHolder> {

    private List<Object> objects;

    private HelpTwoPresenter presenter;

    public RecyclerViewAdapterHelpKnow(HelpTwoPresenter presenter, List<Object> objects){

        this.presenter = presenter;

        this.objects = objects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_adapter_help_know, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Object object = objects.get(position);

        // Any object type works because only its toString() is shown; a null item would throw
        // here.
        holder._help_hnow_txt_three.setText(object.toString());
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so the count follows setItem() once the data change is
        // notified.
        return objects.size();
    }

    public void setItem(List<Object> objects){

        // Holds the new list by reference, without copying it and without notifying observers.
        this.objects = objects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView _help_hnow_txt_one;

        private AppCompatTextView _help_hnow_txt_three;

        /**
         * Both text views are looked up once per inflated row; binding writes only to the third
         * one.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            this._help_hnow_txt_one = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_help_hnow_txt_two);

            this._help_hnow_txt_three = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_help_hnow_txt_three);

        }
    }
}
