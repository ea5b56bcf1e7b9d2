package br.com.obtarix.treatment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import br.com.obtarix.util.enums.EnumKeyExtra;

/**
 * Shown in place of a feature the app cannot open (PADRAO, or a feature type it does not know):
 * a full-screen message instead of a crash. The int given to instance picks the message.
 */
public class TreatmentFragment extends Fragment {

    /** Feature not available in this version. */
    public static final int INDISPONIVEL = 0;

    private static final String[] MENSAGENS = {
            "Funcionalidade indisponível nesta versão do aplicativo.\nEntre em contato com o suporte."
    };

    public static Fragment instance(int tipo) {
        TreatmentFragment fragment = new TreatmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EnumKeyExtra.INTEGER.getValues(), tipo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int tipo = getArguments() != null ? getArguments().getInt(EnumKeyExtra.INTEGER.getValues(), INDISPONIVEL) : INDISPONIVEL;
        if (tipo < 0 || tipo >= MENSAGENS.length) tipo = INDISPONIVEL;

        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps must not reach the screen underneath.
        linearLayout.setClickable(true);

        TextView textView = new TextView(inflater.getContext());
        textView.setText(MENSAGENS[tipo]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        linearLayout.addView(textView);
        return linearLayout;
    }
}
