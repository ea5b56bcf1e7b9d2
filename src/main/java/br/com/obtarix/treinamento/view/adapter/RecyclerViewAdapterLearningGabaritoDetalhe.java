/*
 * Fills each row of an answer-key list with a question, the criterion chosen for it, the correct
 * criterion, and a green check or red close icon depending on whether the answer was correct. The
 * constructor receives the records and a UtilPresenter. onCreateViewHolder inflates a row,
 * onBindViewHolder copies the record at that position into it, and getItemCount reports the list
 * size. Icons are loaded through the presenter, so it must be set before any row is bound.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.EtapaModuloCursoGabaritoDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterLearningGabaritoDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterLearningGabaritoDetalhe.ViewHolder> {

    /**
     * Looks up the row's four views once when the row is inflated, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView _app_compat_text_view_questionario;
        private AppCompatTextView _app_compat_text_view_sua_resposta;
        private AppCompatTextView _app_compat_text_view_rsposta_correta;
        private AppCompatImageView _app_compat_image_view_check;

        public ViewHolder(View itemView) {
            super(itemView);

            this._app_compat_image_view_check = (AppCompatImageView) itemView.findViewById(R.id.item_recylcer_adapter_gabarito_detalhe_app_compat_image_view_check);

            this._app_compat_text_view_questionario = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_gabarito_detalhe_app_compat_text_view_questionario);
            this._app_compat_text_view_sua_resposta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_gabarito_detalhe_app_compat_text_view_sua_resposta);
            this._app_compat_text_view_rsposta_correta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_gabarito_detalhe_app_compat_text_view_resposta_correta);
        }

    }

    private UtilPresenter presenterUtil;
    private List<EtapaModuloCursoGabaritoDetalhe> etapaModuloCursoGabaritoDetalhes;

    public UtilPresenter getPresenterUtil(){
        return this.presenterUtil;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show only after the adapter
     * is notified.
     */
    public RecyclerViewAdapterLearningGabaritoDetalhe(UtilPresenter presenterUtil, List<EtapaModuloCursoGabaritoDetalhe> etapaModuloCursoGabaritoDetalhes){
        this.presenterUtil = presenterUtil;
        this.etapaModuloCursoGabaritoDetalhes = etapaModuloCursoGabaritoDetalhes;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_gabarito_detalhe, viewGroup, false);
        return new RecyclerViewAdapterLearningGabaritoDetalhe.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position comes from RecyclerView and stays within range only while getItemCount
        // matches this list.
        EtapaModuloCursoGabaritoDetalhe etapaModuloCursoGabaritoDetalhe = this.etapaModuloCursoGabaritoDetalhes.get(i);

        viewHolder._app_compat_text_view_questionario.setText(etapaModuloCursoGabaritoDetalhe.getQuestionario());
        // The second text view shows getCriterio and the third shows getCriterioCorreto.
        viewHolder._app_compat_text_view_sua_resposta.setText(etapaModuloCursoGabaritoDetalhe.getCriterio());
        viewHolder._app_compat_text_view_rsposta_correta.setText(etapaModuloCursoGabaritoDetalhe.getCriterioCorreto());

        // Both branches set an image, so a recycled row never keeps the previous record's icon.
        if (etapaModuloCursoGabaritoDetalhe.getCorreta())
           viewHolder._app_compat_image_view_check.setImageDrawable(this.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_green_24dp));
        else
            viewHolder._app_compat_image_view_check.setImageDrawable(this.getPresenterUtil().getDrawable(R.drawable.ic_close_red_24dp));
    }
    @Override
    public int getItemCount() {
        // A null list passed to the constructor would fail here with a NullPointerException.
        return this.etapaModuloCursoGabaritoDetalhes.size();
    }
}
