/*
 * Collects a group name and its members in a bottom sheet and hands them to the host through
 * OnStatusBottomSheet. The host supplies contacts on demand through getUsuarioChatList, which
 * feeds the count badge and a filterable four-column grid adapter. Each selection callback from
 * that adapter replaces the member list and refreshes the horizontal selection adapter. The create
 * card checks the name, then the members, before calling onCreateGroup. Once the view is attached,
 * the sheet is forced open and dismisses itself when dragged to hidden.
 */
package br.com.obtarix.chat.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Grupo Chat Bottom Dialog Fragment
 */
public class GrupoChatBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bottom sheet for building a group. Contacts appear in a searchable four-column grid, chosen
     * members in a horizontal list, and a create card sends the group to the host.
     * setOnStatusBottomSheet must be called before the view is created; a sheet the system
     * recreates without it closes.
     */
    private UtilPresenter presenterUtil;
    /**
     * Set by the host only in code, not in the arguments, so it does not survive recreation.
     */
    private OnStatusBottomSheet onStatusBottomSheet;
    /**
     * The selection callback replaces this whole list rather than adding to it.
     */
    private List<UsuarioChat> membrosUsuarioChatList = new ArrayList<>();

    public List<UsuarioChat> getMembrosUsuarioChatList() {
        // The setter accepts null, so the getter falls back to a new empty list and callers never
        // receive null.
        if (membrosUsuarioChatList == null) {
            membrosUsuarioChatList = new ArrayList<>();
        }
        return membrosUsuarioChatList;
    }

    public void setMembrosUsuarioChatList(List<UsuarioChat> membrosUsuarioChatList) {
        this.membrosUsuarioChatList = membrosUsuarioChatList;
    }

    public void setOnStatusBottomSheet(OnStatusBottomSheet onStatusBottomSheet) {
        this.onStatusBottomSheet = onStatusBottomSheet;
    }

    /**
     * Builds a UtilPresenterImpl from the current context only when none exists; later calls keep
     * the first one. getPresenterUtil returns null until onCreateView has called this.
     */
    private void setPresenterUtil(UtilPresenter presenterUtil) {
        if (this.presenterUtil == null) {
            this.presenterUtil = new UtilPresenterImpl(getContext());
        }
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public static GrupoChatBottomDialogFragment newInstance(Login login) {
        GrupoChatBottomDialogFragment fragment = new GrupoChatBottomDialogFragment();
        Bundle args = new Bundle();
        // The login is stored as a Parcelable under the LOGIN key, so it stays in the fragment's
        // arguments across recreation.
        args.putParcelable(EnumKeyExtra.LOGIN.getValues(), login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting waits until the view is attached, because getParent must be the sheet container.
        // BottomSheetBehavior.from throws IllegalArgumentException unless that container carries a
        // BottomSheetBehavior.
        view.post(() -> {
            View parent = (View) view.getParent();
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Expanding up front shows the whole grid without a first drag.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet dragged to hidden is dismissed, so the dialog does not stay open with
            // nothing visible.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View _view = inflater.inflate(R.layout.bottom_sheet_dialog_chat_grupo, container, false);
        // Recreated by the system (rotation, restored process) without its host's listener, the
        // sheet has no contacts to list nor anyone to create the group, so it closes.
        if (onStatusBottomSheet == null) {
            dismissAllowingStateLoss();
            return _view;
        }
        if (getArguments() != null) {
            getArguments().getParcelable(EnumKeyExtra.LOGIN.getValues());
        }
        // This must run before the getColor calls below, which go through getPresenterUtil.
        setPresenterUtil(new UtilPresenterImpl(getContext()));
        AppCompatTextView _quantidade = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_title_quantidade);
        RecyclerView _recyclerView = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_recycler_view);
        RecyclerView _recycler_view_selection = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_recycler_view_selection);
        SearchView _searchView = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_search_view);
        AppCompatTextView _titulo = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_title);
        CardView _card_view_create = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_card_view_create);
        AppCompatEditText _grupo_app_compat_edit_text = _view.findViewById(R.id.bottom_sheet_dialog_chat_grupo_app_compat_edit_text);



        _recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv,@NonNull MotionEvent e) {
                // Asking the parent not to intercept keeps the grid's vertical scroll from being
                // taken as a sheet drag. Returning false leaves the event to the RecyclerView.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv,@NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        _card_view_create.setCardBackgroundColor(getPresenterUtil().getColor(R.color.color_maps_button));
        _card_view_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an empty name gives the first toast whatever the members are. "Equipe"
                // with no members gives the second toast. "Equipe" with two members calls
                // onCreateGroup. The text is not trimmed, so a name of spaces counts as filled.
                if (_grupo_app_compat_edit_text.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Digite o nome do grupo", Toast.LENGTH_SHORT).show();
                } else {
                    if (getMembrosUsuarioChatList() == null || getMembrosUsuarioChatList().isEmpty()) {
                        Toast.makeText(getContext(), "Qual contato irá fazer parte do grupo.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing here closes the sheet after the call.
                        onStatusBottomSheet.onCreateGroup(_grupo_app_compat_edit_text.getText().toString(), getMembrosUsuarioChatList());
                    }
                }
            }
        });
        _titulo.setText("Usuários");

        // The badge holds the full contact count at creation, and search filtering does not change
        // it.
        _quantidade.setText(String.valueOf(onStatusBottomSheet.getUsuarioChatList().size()));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.BLACK);
        // The stroke width and corner radius are in pixels.
        gradientDrawable.setStroke(2, Color.WHITE);
        gradientDrawable.setCornerRadius(35f);
        _quantidade.setBackground(gradientDrawable);

        // The host's list is read a second time here, and the grid lays it out four per row.
        RecyclerViewAdapterSearchUsuarioChat recyclerViewAdapterSearchUsuarioChat = new RecyclerViewAdapterSearchUsuarioChat(getPresenterUtil(), onStatusBottomSheet.getUsuarioChatList());
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        _recyclerView.setAdapter(recyclerViewAdapterSearchUsuarioChat);

        // The adapter starts on the current member list instance; later selections pass it each
        // new list through setItemList.
        RecyclerViewAdapterOnUsuarioChatSelection recyclerViewAdapterOnUsuarioChatSelection = new RecyclerViewAdapterOnUsuarioChatSelection(getMembrosUsuarioChatList());


        _recycler_view_selection.setHasFixedSize(true);
        _recycler_view_selection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        _recycler_view_selection.setAdapter(recyclerViewAdapterOnUsuarioChatSelection);


        // search_src_text is the SearchView's inner EditText in AppCompat, and the null check
        // keeps a layout without it from crashing.
        EditText searchEditText = _searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchEditText != null) {
            searchEditText.setTextColor(getPresenterUtil().getColor(R.color.white));
            searchEditText.setHintTextColor(getPresenterUtil().getColor(R.color.semi_transparent_white));
            searchEditText.setHint("Buscar...");
        }

        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke refilters the grid, and returning false keeps the SearchView's
                // default handling.
                recyclerViewAdapterSearchUsuarioChat.getFilter().filter(s);
                return false;
            }
        });


        recyclerViewAdapterSearchUsuarioChat.setOnItemSelection(new RecyclerViewAdapterSearchUsuarioChat.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // The object must be a List<UsuarioChat>, and it becomes the whole member list.
                setMembrosUsuarioChatList((List<UsuarioChat>) object);
                recyclerViewAdapterOnUsuarioChatSelection.setItemList(getMembrosUsuarioChatList());
                recyclerViewAdapterOnUsuarioChatSelection.notifyDataSetChanged();
            }
        });


        return _view;
    }


    /**
     * onCreateView calls getUsuarioChatList twice, and onCreateGroup runs only after the create
     * card's checks pass.
     */
    public interface OnStatusBottomSheet {
        List<UsuarioChat> getUsuarioChatList();

        void onCreateGroup(String nomeGrupo, List<UsuarioChat> membrosGrupoList);
    }

}
