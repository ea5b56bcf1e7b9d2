/*
 * Bottom-sheet dialog fragment that shows one message with a close button, coloured from an
 * optional pair of resource ids. The caller creates it, sets the message callback and optionally
 * the colour pair, then shows it. onCreateView inflates the layout, builds the presenter that
 * resolves drawables and colours, and then styles the background, the text and the close button in
 * that order. With no pair, the message box uses rounded_red and the text is white.
 */
package br.com.obtarix.util.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.annotation.Nullable;

public class BottomSheetFragmentNotificacao extends BottomSheetDialogFragment {

    private OnStatusBottomSheet onStatusBottomSheet;
    /**
     * Key is a drawable resource id for the message box background and value is a colour resource
     * id for the text. Null selects the defaults.
     */
    private KeyValuePair<Integer, Integer> keyValuePair;
    private UtilPresenter utilPresenter;

    public void setOnStatusBottomSheet(OnStatusBottomSheet onStatusBottomSheet) {
        this.onStatusBottomSheet = onStatusBottomSheet;
    }

    public BottomSheetFragmentNotificacao() {
    }

    public void setColor() {
    }

    public void setBackground(KeyValuePair<Integer, Integer> keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    public KeyValuePair<Integer, Integer> getKeyValuePair() {
        return keyValuePair;
    }

    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    public static BottomSheetFragmentNotificacao newInstance() {
        return new BottomSheetFragmentNotificacao();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_notificacao, container, false);
        // Created before the three calls below, because each of them reads resources through
        // getUtilPresenter.
        setPresenterUtil(new UtilPresenterImpl(getContext()));
        setColorBackground(view.findViewById(R.id.fragment_bottom_sheet_notificacao_message_ll));
        setAppCompatTextViewMessage(view.findViewById(R.id.fragment_bottom_sheet_notificacao_message));
        setAppCompatImageViewClose(view.findViewById(R.id.fragment_bottom_sheet_notificacao_close));
        return view;
    }

    private void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    private void setColorBackground(LinearLayout linearLayout) {
        if (getKeyValuePair() == null) {
            linearLayout.setBackground(getUtilPresenter().getDrawable(R.drawable.rounded_red));
        } else {
            linearLayout.setBackground(getUtilPresenter().getDrawable(getKeyValuePair().getKey()));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the container that holds the inflated view gets a transparent
        // background colour.
        super.onViewCreated(view, savedInstanceState);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    public void setAppCompatTextViewMessage(AppCompatTextView appCompatTextViewMessage) {
        if (getKeyValuePair() == null) {
            appCompatTextViewMessage.setTextColor(getUtilPresenter().getColor(R.color.white));
        } else {
            appCompatTextViewMessage.setTextColor(getUtilPresenter().getColor(getKeyValuePair().getValue()));
        }
        // The callback is read once, when the view is built, so it must be set before the fragment
        // shows its view. Later changes to the message are not shown.
        appCompatTextViewMessage.setText(onStatusBottomSheet.onMessage());
    }

    public void setAppCompatImageViewClose(AppCompatImageView appCompatImageViewClose) {
        // Tapping the close icon only dismisses the sheet and does not notify the callback.
        appCompatImageViewClose.setOnClickListener(v -> dismiss());
    }

    public interface OnStatusBottomSheet {
        String onMessage();
    }
}
