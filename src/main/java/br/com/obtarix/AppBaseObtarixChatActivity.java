/*
 * Sets the group chat layout when the activity is created and hands its views to subclasses
 * through getters that look each view up by id on first use and keep it in a field.
 */
package br.com.obtarix;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of the group chat screen (activity_app_base_obtarix_chat): the message list, the members
 * list, the empty state and the message box with its send and attach buttons.
 */
public class AppBaseObtarixChatActivity extends AppBaseObtarixActivity {

    /**
     * Each field caches one view of the chat layout; null means it was not looked up yet or
     * findViewById found nothing, and in both cases the next getter call searches again.
     */
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewMembers;
    private LinearLayout linearLayoutEmpty;
    private AppCompatTextView appCompatTextViewEmpty;
    private AppCompatTextView appCompatTextViewMembers;
    private TextInputEditText textInputEditTextBox;
    private CardView cardViewEnvio;
    private AppCompatImageView appCompatImageViewAnexo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first: it builds the presenters that getLogin and
        // getUsuarioLogado rely on.
        super.onCreate(savedInstanceState);
        // Set here so the layout exists before onResume, where the base class looks up the arc
        // view to bind Back; a getter called before this line returns null.
        setContentView(R.layout.activity_app_base_obtarix_chat);
    }

    /**
     * Returns the message list, or null when the current layout has no view with this id.
     */
    public RecyclerView getRecyclerView() {
        if (recyclerView == null)
            recyclerView = findViewById(R.id.activity_app_base_obtarix_chat_recycler_view);
        return recyclerView;
    }

    public RecyclerView getRecyclerViewMembers() {
        if (recyclerViewMembers == null)
            recyclerViewMembers = findViewById(R.id.activity_app_base_obtarix_chat_recycler_view_members);
        return recyclerViewMembers;
    }

    public LinearLayout getLinearLayoutEmpty() {
        if (linearLayoutEmpty == null)
            linearLayoutEmpty = findViewById(R.id.activity_app_base_obtarix_chat_empty_ll);
        return linearLayoutEmpty;
    }

    public AppCompatTextView getAppCompatTextViewEmpty() {
        if (appCompatTextViewEmpty == null)
            appCompatTextViewEmpty = findViewById(R.id.activity_app_base_obtarix_chat_text_view_empty);
        return appCompatTextViewEmpty;
    }

    public AppCompatTextView getAppCompatTextViewMembers() {
        if (appCompatTextViewMembers == null)
            appCompatTextViewMembers = findViewById(R.id.activity_app_base_obtarix_chat_text_view_members);
        return appCompatTextViewMembers;
    }

    /**
     * The message box; like the other getters, it returns the same instance on every call once the
     * view is found.
     */
    public TextInputEditText getTextInputEditTextBox() {
        if (textInputEditTextBox == null)
            textInputEditTextBox = findViewById(R.id.activity_app_base_obtarix_chat_edit_text_box);
        return textInputEditTextBox;
    }

    public CardView getCardViewEnvio() {
        if (cardViewEnvio == null)
            cardViewEnvio = findViewById(R.id.activity_app_base_obtarix_chat_card_view_envio);
        return cardViewEnvio;
    }

    public AppCompatImageView getAppCompatImageViewAnexo() {
        if (appCompatImageViewAnexo == null)
            appCompatImageViewAnexo = findViewById(R.id.activity_app_base_obtarix_chat_image_view_anexo);
        return appCompatImageViewAnexo;
    }
}
