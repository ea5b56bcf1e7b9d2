/*
 * Shows one student's name above a one-column list of statistic labels with counts. The student
 * arrives as a Parcelable argument set by newInstance and is read back in init. The counts are
 * fixed literals built in init rather than loaded, and load and task do nothing.
 */
package br.com.obtarix.performace.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterEstatistica;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.util.LinkedHashMap;

public class EstatisticaFragment extends AppBaseObtarixFragment {

    /**
     * Creating the fragment this way stores the student under the same key init reads. If the
     * fragment is created any other way, getArguments() returns null and init throws
     * NullPointerException.
     */
    public static EstatisticaFragment newInstance(Aluno aluno) {

        EstatisticaFragment estatisticaFragment = new EstatisticaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.ALUNO.getValues(), aluno);
        estatisticaFragment.setArguments(bundle);

        return estatisticaFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_avaliacao_performance_estatistica;
    }

    @Override
    public void init() {

        AppCompatImageView appCompatImageView = (AppCompatImageView) super.getView()
                .findViewById(R.id.fragment_avaliacao_estatistica_app_compat_image_view_avatar);

        AppCompatTextView appCompatTextView = (AppCompatTextView) super.getView()
                .findViewById(R.id.fragment_avaliacao_estatistica_app_compat_text_view_nome);

        AppCompatTextView appCompatTextView1 = (AppCompatTextView) super.getView()
                .findViewById(R.id.fragment_avaliacao_estatistica_app_compat_text_view_posicao);

        // Reads back the Aluno that newInstance stored under EnumKeyExtra.ALUNO. A null student
        // makes the setText call below throw.
        Aluno aluno = getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());

        appCompatTextView.setText(aluno.getNome());

        RecyclerView recyclerView = (RecyclerView) super.getView()
                .findViewById(R.id.fragment_avaliacao_estatistica_recycler_view);

        // A LinkedHashMap keeps insertion order, so iterating it yields the goal count first and
        // the converted-penalty count last.
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put("Gol", "14");
        data.put("Falta", "5");
        data.put("Cart\u00e3o Vermelho", "0");
        data.put("Cart\u00e3o Amarelo", "3");
        data.put("P\u00eanaltis Batidos", "7");
        data.put("P\u00eanaltis Convertido", "4");

        RecyclerViewAdapterEstatistica adapter = new RecyclerViewAdapterEstatistica(data);
        // A span count of 1 makes the grid a single column, one label and count per row.
        recyclerView.setLayoutManager(new GridLayoutManager(super.getContext(), 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void load() {

    }

    @Override
    public void task() {

    }
}
