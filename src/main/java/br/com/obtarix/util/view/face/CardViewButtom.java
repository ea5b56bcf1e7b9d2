/*
 * Compound view that inflates a card layout into itself and exposes the layout's title text and
 * card. Every constructor calls init, and the getters then find each child by id and cache it.
 */
package br.com.obtarix.util.view.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.R;

public class CardViewButtom extends LinearLayout {

    private AppCompatTextView _app_compat_text_view_titulo;

    private CardView _card_view;

    public CardViewButtom(Context context) {
        super(context);
        init();
    }

    public CardViewButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardViewButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CardViewButtom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Passing this as root attaches the inflated children to this view, and the call returns this
     * view rather than the layout's own root.
     */
    public View init() {
        LayoutInflater factory = LayoutInflater.from(getContext());

        return factory.inflate(R.layout.layout_card_view_buttom, this);
    }

    public void setNome(String nome) {
        getAppCompatTextViewTitulo().setText(nome);
    }

    public AppCompatTextView getAppCompatTextViewTitulo() {

        // A null result from findViewById is not cached, so the lookup runs again on the next
        // call.
        if(_app_compat_text_view_titulo == null) {
            _app_compat_text_view_titulo = findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        }

        return _app_compat_text_view_titulo;
    }

    public CardView getCardView() {

        // Cached the same way as the title: found on first use, reused afterwards.
        if(_card_view == null) {
            _card_view = findViewById(R.id.activity_layout_card_view);
        }

        return _card_view;
    }
}
