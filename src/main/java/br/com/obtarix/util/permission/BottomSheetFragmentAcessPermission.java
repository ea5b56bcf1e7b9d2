/*
 * Bottom sheet that shows a message and an action label supplied by an OnStatusBottomSheet
 * callback. It closes when its close icon is tapped, and it hands itself to the callback when the
 * action card is tapped. The callback must be set before the view is created, because onCreateView
 * reads both texts from it at once.
 */
package br.com.obtarix.util.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.annotation.Nullable;

public class BottomSheetFragmentAcessPermission extends BottomSheetDialogFragment {

    public void setOnStatusBottomSheet(OnStatusBottomSheet onStatusBottomSheet) {
        this.onStatusBottomSheet = onStatusBottomSheet;
    }

    /**
     * Null until set; every view setup and click handler reads it.
     */
    private OnStatusBottomSheet onStatusBottomSheet;

    public static BottomSheetFragmentAcessPermission newInstance() {
        return new BottomSheetFragmentAcessPermission();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The four ids below must exist in this layout, otherwise findViewById returns null and
        // the setters throw.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_access_permission, container, false);
        setAppCompatTextViewMessage(view.findViewById(R.id.fragment_bottom_sheet_access_permission_message));
        setAppCompatImageViewClose(view.findViewById(R.id.fragment_bottom_sheet_access_permission_close));
        setAppCompatTextViewMessageAction(view.findViewById(R.id.fragment_bottom_sheet_access_permission_message_action));
        setCardViewAction(view.findViewById(R.id.fragment_bottom_sheet_access_permission_action));
        return view;
    }

    private void setAppCompatTextViewMessageAction(AppCompatTextView appCompatTextView) {
        appCompatTextView.setText(onStatusBottomSheet.onMessageAction());
    }

    public void setCardViewAction(CardView cardView) {
        // Passes this sheet so the callback can dismiss it after acting.
        cardView.setOnClickListener(v -> onStatusBottomSheet.onAction(this));
    }

    /**
     * Clears the background of the parent view that hosts the sheet content, leaving only the
     * inflated layout's own drawing visible.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    public void setAppCompatTextViewMessage(AppCompatTextView appCompatTextViewMessage) {
        appCompatTextViewMessage.setText(onStatusBottomSheet.onMessage());
    }

    public void setAppCompatImageViewClose(AppCompatImageView appCompatImageViewClose) {
        appCompatImageViewClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Supplies both texts once, during view creation, and handles the action tap.
     */
    public interface OnStatusBottomSheet {

        String onMessage();

        String onMessageAction();

        void onAction(BottomSheetFragmentAcessPermission bottomSheetFragmentAcessPermission);

    }
}
