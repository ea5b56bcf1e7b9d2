/*
 * Drives the EPI questionnaire form by binding a list of Questionario to a RecyclerView through
 * RecyclerViewAdapterEpiFormulario and answering its item callbacks with MaterialDialog prompts.
 * Answers are recorded on the EstoqueEpi read from the activity's intent, under a RespostaMidiaEPI
 * record that getOrInsertRespostaMidiaEPI fetches from the stock item or creates and inserts on
 * demand. Because of that, the helper presenter and logged user must be set before any answer is
 * stored. The expected order is view(), setPresenterUtil() and setUsuarioLogado(), then adapter(),
 * which also keeps the list that status() scores as not filled, incomplete or complete. Signatures
 * are drawn on a GestureOverlayView and passed to the activity's EpiTask as PNG bytes.
 */
package br.com.obtarix.epi.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.RespostaMidiaEPI;
import br.com.obtarix.db.RespostaMidiaEPIQuestionarioResposta;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.epi.model.EpiTask;
import br.com.obtarix.epi.view.EpiFormularioActivity;
import br.com.obtarix.epi.view.adapter.RecyclerViewAdapterEpiFormulario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "Convert2Lambda", "unused", "ResultOfMethodCallIgnored"})
public class EpiFormularioPresenterImpl implements EpiFormularioPresenter {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private UtilPresenter utilPresenter;
    private EpiFormularioActivity epiFormularioActivity;
    private UsuarioLogado usuarioLogado;
    private RecyclerViewAdapterEpiFormulario adapterEpiFormulario;
    private AreaFuncionalidade areaFuncionalidade;
    private Login login;
    // The last list passed to adapter(); status() iterates it, so it stays null until adapter()
    // has run.
    private List<Questionario> questionarios;
    private EstoqueEpi estoqueEpi;
    // Overwritten on every getOrInsertRespostaMidiaEPI() call with whatever record the stock item
    // currently holds.
    private RespostaMidiaEPI respostaMidiaEPI;

    // Only context and activity are set here; every other field comes from a setter, from view(),
    // or from the lazy intent getters.
    public EpiFormularioPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Drawable getDrawable() {
        // No drawable is provided; callers always receive null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return this.searchView;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.utilPresenter;
    }

    @Override
    public EpiFormularioActivity getEpiFormularioActivity() {
        return this.epiFormularioActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public RecyclerViewAdapterEpiFormulario getAdapter() {
        return this.adapterEpiFormulario;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {

        // The intent is read only while the cached value is null, so a missing extra is looked up
        // again on each call instead of being remembered.
        if (this.areaFuncionalidade == null) {

            this.areaFuncionalidade = this.activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        }

        return this.areaFuncionalidade;

    }

    @Override
    public EstoqueEpi getEstoqueEpi() {

        // Same lazy pattern as the area: the stock item is parsed from the intent once and reused
        // afterwards.
        if (this.estoqueEpi == null) {

            this.estoqueEpi = this.activity.getIntent().getParcelableExtra(EnumKeyExtra.ESTOQUE_EPI.getValues());

        }

        return this.estoqueEpi;

    }

    // Must run before adapter(), which configures and dereferences both views.
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void setClass(EpiFormularioActivity epiFormularioActivity) {
        this.epiFormularioActivity = epiFormularioActivity;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEpiFormulario recyclerViewAdapterEpiFormulario) {
        this.adapterEpiFormulario = recyclerViewAdapterEpiFormulario;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public EpiFormularioPresenter getEpiFormularioPresenter() {
        return this;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void toast(String message, int type) {
        // The type is a TastyToast style constant such as WARNING or INFO, as the signature
        // callbacks pass; the duration is always the long one.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public EnumStatusExecucao status() {

        // Holds one entry per mandatory questionnaire, but entries are only added when at least
        // one answer exists.
        List<Boolean> obrigatorios = new ArrayList<>();
        // Holds the distinct ids of mandatory questionnaires that have at least one answer; the
        // contains check keeps several answers to one questionnaire from counting twice.
        List<Integer> preenchido = new ArrayList<>();

        // Runs before the answer list is fetched, so the list below is read after the reset; both
        // calls may create and insert the response record if the stock item lacks one.
        this.getOrInsertRespostaMidiaEPI().resetRespostaMidiaEPIQuestionarioRespostaList();

        List<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPIQuestionarioRespostas = this.getOrInsertRespostaMidiaEPI().getRespostaMidiaEPIQuestionarioRespostaList();

        // With no answers the loop is skipped, both lists stay empty and the result is
        // NAO_PREENCHIMENTO even when mandatory questions exist.
        if (!respostaMidiaEPIQuestionarioRespostas.isEmpty()) {

            // Precondition: adapter() must already have stored the questionnaire list when answers
            // are present.
            for (Questionario questionario : questionarios) {

                if (questionario.getObrigatorio()) {

                    obrigatorios.add(questionario.getObrigatorio());

                    for (RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta : respostaMidiaEPIQuestionarioRespostas) {

                        if (questionario.getIdCodigo().equals(respostaMidiaEPIQuestionarioResposta.getIdQuestionario())) {

                            if (!preenchido.contains(questionario.getIdCodigo())) {

                                preenchido.add(questionario.getIdCodigo());

                            }

                        }

                    }

                }

            }

        }

        EnumStatusExecucao enumStatusExecucao;

        // Answers exist but no questionnaire is mandatory, so the form counts as complete.
        if (obrigatorios.isEmpty() && !respostaMidiaEPIQuestionarioRespostas.isEmpty()) {

            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;

        } else if (obrigatorios.size() == 0 && preenchido.size() == 0) {

            // Reached only when there are no answers at all, because answers without mandatory
            // items already matched the first branch.
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;

        } else {

            // Example: three mandatory questionnaires with answers for two of them give sizes 3
            // and 2, so the result is PREENCHIMENTO_INCOMPLETO; answering the third gives 3 and 3
            // and PREENCHIMENTO_COMPLETO.
            if (obrigatorios.size() == preenchido.size()) {

                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;

            } else {

                if (preenchido.size() >= obrigatorios.size()) {

                    enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;

                } else {

                    // Fewer mandatory questionnaires answered than exist leaves the form
                    // incomplete.
                    enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;

                }

            }

        }

        return enumStatusExecucao;

    }

    @Override
    public void dialogEstoqueEpiResult(String title, String message, boolean finish) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        // With autoDismiss off, Ok does not close the dialog on its own, so the callback decides;
        // cancelable(false) also blocks back presses and outside taps.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Ok");
        // The finish flag travels on the dialog's tag and is unboxed again in the Ok callback.
        builder.tag(finish);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                boolean isFinish = (boolean) dialog.getTag();

                if (isFinish) {

                    // Result code 152 goes back to the activity that started this screen, then the
                    // screen closes.
                    getActivity().setResult(152);
                    getActivity().finish();

                } else {

                    dialog.dismiss();

                }

            }
        });
        builder.show();

    }

    @Override
    public RespostaMidiaEPI getOrInsertRespostaMidiaEPI() {

        // Re-read from the stock item on every call, so the field only mirrors what EstoqueEpi
        // currently returns.
        this.respostaMidiaEPI = this.getEstoqueEpi().getRespostaMidiaEPI();

        // With no record, a new active one is built from the helper presenter's timestamp and
        // GUID, the logged user's company and user ids, and the stock item's media, material and
        // stock ids, then inserted; setPresenterUtil() and setUsuarioLogado() must have run first.
        if (this.respostaMidiaEPI == null) {

            this.respostaMidiaEPI = new RespostaMidiaEPI();
            this.respostaMidiaEPI.setAtivo(true);
            this.respostaMidiaEPI.setDataAtualizacao(this.utilPresenter.getSimpleDateTimeFormat());
            this.respostaMidiaEPI.setDataInclusao(this.utilPresenter.getSimpleDateTimeFormat());
            this.respostaMidiaEPI.setGUID(this.utilPresenter.getGUID());
            this.respostaMidiaEPI.setIdEmpresa(this.getUsuarioLogado().getIdEmpresa());
            this.respostaMidiaEPI.setIdMidia(this.getEstoqueEpi().getIdMidia());
            this.respostaMidiaEPI.setIdMaterial(this.getEstoqueEpi().getIdMaterial());
            this.respostaMidiaEPI.setIdUsuario(this.getUsuarioLogado().getIdUsuario());
            this.respostaMidiaEPI.setIdEstoqueEPI(this.getEstoqueEpi().getIdEstoqueEPI());

            this.respostaMidiaEPI.insert();

        }

        return this.respostaMidiaEPI;

    }

    @Override
    public void adapter(final List<Questionario> questionarios) {

        this.questionarios = questionarios;

        // The first call creates the adapter and sets up the RecyclerView once; later calls only
        // swap the list and refresh, so the layout manager and item decoration are not added
        // again.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterEpiFormulario(this, questionarios));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());

        } else {

            this.getAdapter().setItemList(questionarios);
            this.getAdapter().notifyDataSetChanged();

        }

        // The listener is replaced on every call; each text change is sent to the adapter's
        // filter, and returning false leaves the default SearchView handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }

        });

        // onPadrao and onAssinatura open dialogs for the tapped questionnaire.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterEpiFormulario.OnItemSelection() {

            @Override
            public void onPadrao(final Questionario questionario) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                // The questionnaire travels on the dialog's tag and is read back in onSelection.
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.items(questionario.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                        Questionario questionario = (Questionario) dialog.getTag();

                        // The picked position indexes getQuestionarioCriterios(), so
                        // getCriteriosName() must list the names in the same order.
                        QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(position);

                        boolean isTipoCriterioDemaisQuestionarios = (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));

                        // A PADRAO criterion is stored through EstoqueEpi against the response
                        // record, which is created if absent.
                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {

                            getEstoqueEpi().setRespostaMidiaEPIQuestionarioResposta(getPresenterUtil(), getOrInsertRespostaMidiaEPI(), questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                        }

                        // Redraws every row so the new answer shows.
                        getAdapter().notifyDataSetChanged();

                    }
                });
                builder.show();

            }

            @Override
            public void onTexto(Questionario questionario, String resposta) {

            }

            @Override
            public void onMultiplaEscolha(Questionario questionario) {

            }

            @Override
            public void onNumerico(Questionario questionario, String resposta) {

            }

            @Override
            public void onFoto(Questionario questionario) {

            }

            @Override
            public void onData(Questionario questionario, String resposta) {

            }

            @Override
            public void onMask(Questionario questionario, String resposta) {

            }

            @Override
            public void onGeolocalizacao(Questionario questionario, String resposta) {

            }

            @Override
            public void onSimOuNao(Questionario questionario, Object tag) {

            }

            @Override
            public void onQuestionarioItem(Questionario questionario, final QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {

            }

            @Override
            public void onAssinatura(final Questionario questionario) {

                // Builds the signature dialog from dialog_signature with three buttons: Sair
                // closes it, Limpar wipes the drawing and the stored signature, and Ok saves the
                // drawing.
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Assinatura");
                builder.customView(R.layout.dialog_signature, false);
                builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
                builder.neutralText("Sair");
                builder.neutralColor(Color.WHITE);
                builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                builder.positiveText("Ok");
                builder.positiveColor(Color.WHITE);
                builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                builder.negativeText("Limpar");
                builder.negativeColor(Color.WHITE);
                // With auto-dismiss off, Limpar leaves the dialog open for a new signature, while
                // Sair and Ok dismiss it explicitly.
                builder.autoDismiss(false);
                builder.cancelable(false);
                builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // Both the Limpar and Ok callbacks expect the dialog tag to hold the
                        // overlay and questionnaire pair prepared below.
                        KeyValuePair<GestureOverlayView, Questionario> keyValuePair = (KeyValuePair<GestureOverlayView, Questionario>) dialog.getTag();
                        Questionario questionario = keyValuePair.getValue();
                        GestureOverlayView gestureOverlayView = keyValuePair.getKey();

                        // The overlay's tag holds the preview image view; it is set after build().
                        AppCompatImageView appCompatImageView = (AppCompatImageView) gestureOverlayView.getTag();
                        appCompatImageView.setVisibility(View.GONE);

                        gestureOverlayView.setVisibility(View.VISIBLE);
                        // A fade offset of 1 ms makes the animated clear vanish at once; the large
                        // offset then keeps new strokes on screen while drawing continues.
                        gestureOverlayView.setFadeOffset(1);
                        gestureOverlayView.clear(true);
                        gestureOverlayView.setFadeOffset(999999);

                        // Removes the stored signature image and answer for this questionnaire, if
                        // present, then calls the activity's task().
                        ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = getEstoqueEpi().getEstoqueEpiImagem(getAreaFuncionalidade(), getOrInsertRespostaMidiaEPI(), questionario);

                        if (imagemFuncionalidadeIndicador != null) {

                            imagemFuncionalidadeIndicador.delete();

                        }

                        RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta = getEstoqueEpi().getRespostaMidiaEPIQuestionarioResposta(questionario);

                        if (respostaMidiaEPIQuestionarioResposta != null) {

                            respostaMidiaEPIQuestionarioResposta.delete();

                        }

                        getEpiFormularioActivity().task();

                    }
                });
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        KeyValuePair<GestureOverlayView, Questionario> keyValuePair = (KeyValuePair<GestureOverlayView, Questionario>) dialog.getTag();
                        GestureOverlayView gestureOverlayView = keyValuePair.getKey();
                        Questionario questionario = keyValuePair.getValue();
                        // The drawing cache must be enabled before getDrawingCache() can return
                        // the overlay's pixels; it is disabled again before dismissing.
                        gestureOverlayView.setDrawingCacheEnabled(true);

                        // Computed before saving: true when no signature image is stored yet, and
                        // used to pick the toast when nothing was drawn.
                        boolean isImagem = (getEstoqueEpi().getEstoqueEpiImagem(getAreaFuncionalidade(), getOrInsertRespostaMidiaEPI(), questionario) == null);

                        // Only a gesture of positive length counts as a new signature.
                        if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {

                            try {

                                // Bitmap.createBitmap copies the cache, so the copy can be
                                // recycled after compressing; PNG is lossless, so the quality
                                // value 100 has no effect.
                                Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                                EpiTask epiTask = getEpiFormularioActivity().getTask();
                                // The PNG bytes go to the activity's EpiTask with code 65,
                                // together with this presenter and the questionnaire.
                                epiTask.execute(65, getEpiFormularioPresenter(), questionario, outputStream.toByteArray());

                                bitmap.recycle();
                                // Closing a ByteArrayOutputStream has no effect; the catch exists
                                // only for the checked IOException.
                                outputStream.close();

                            } catch (IOException ignored) {
                            }

                            dialog.dismiss();

                        } else {

                            // Nothing was drawn: warn when no signature is stored, otherwise
                            // report that one already exists.
                            if (isImagem) {

                                toast("Não há assinatura.", TastyToast.WARNING);

                            } else {

                                toast("Assinatura já registrada!", TastyToast.INFO);

                            }

                        }

                        gestureOverlayView.setDrawingCacheEnabled(false);
                        dialog.dismiss();

                    }
                });

                // Built rather than shown directly, so the custom view can be wired up before
                // display.
                MaterialDialog materialDialog = builder.build();

                if (materialDialog.getCustomView() != null) {

                    // Sets 2 dp horizontal padding and keeps the layout's own top and bottom
                    // padding.
                    materialDialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), materialDialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), materialDialog.getCustomView().getPaddingBottom());

                    GestureOverlayView gestureOverlayView = materialDialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
                    final AppCompatImageView appCompatImageView = materialDialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);

                    // The overlay and the preview image hold each other in their tags so each
                    // listener can reach its counterpart.
                    appCompatImageView.setTag(gestureOverlayView);
                    // Tapping the stored signature preview hides it and reveals the overlay for
                    // redrawing.
                    appCompatImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GestureOverlayView gestureOverlayView = (GestureOverlayView) v.getTag();
                            ((AppCompatImageView) v).setVisibility(View.GONE);
                            gestureOverlayView.setVisibility(View.VISIBLE);
                        }
                    });

                    gestureOverlayView.setTag(appCompatImageView);
                    gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            // Any touch on the overlay hides the preview image.
                            GestureOverlayView gestureOverlayView = (GestureOverlayView) v;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) v.getTag();
                            appCompatImageView.setVisibility(View.GONE);
                            gestureOverlayView.setVisibility(View.VISIBLE);

                            int action = event.getActionMasked();

                            // Basic touch actions go on to the gesture overlay; others are consumed here
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_MOVE:
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_OUTSIDE:
                                    return false;
                                default:
                                    return true;
                            }

                        }

                    });

                    // An existing signature is shown in place of the overlay as a bitmap decoded
                    // from its base64 image; otherwise the empty overlay is shown and the preview
                    // is cleared.
                    ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = getEstoqueEpi().getEstoqueEpiImagem(getAreaFuncionalidade(), getOrInsertRespostaMidiaEPI(), questionario);

                    if (imagemFuncionalidadeIndicador != null) {

                        gestureOverlayView.setVisibility(View.GONE);
                        appCompatImageView.setVisibility(View.VISIBLE);
                        appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(imagemFuncionalidadeIndicador.getImagem()));

                    } else {

                        gestureOverlayView.setVisibility(View.VISIBLE);
                        appCompatImageView.setVisibility(View.GONE);
                        appCompatImageView.setImageBitmap(null);

                    }

                    // The Limpar and Ok callbacks cast dialog.getTag() to this pair type.
                    KeyValuePair<GestureOverlayView, Questionario> keyValuePair = new KeyValuePair<>(gestureOverlayView, questionario);
                    builder.tag(keyValuePair);

                }

                materialDialog.show();

            }
        });

    }

    @Override
    public void setRespostaMidiaEPIQuestionarioResposta(Questionario questionario, byte[] image) {

        // Stores the image bytes as the questionnaire's answer through EstoqueEpi, together with
        // the functional area and the response record, which is created and inserted if absent.
        this.getEstoqueEpi().setRespostaMidiaEPIQuestionarioResposta(getPresenterUtil(), getAreaFuncionalidade(), getOrInsertRespostaMidiaEPI(), questionario, image);

    }

    @Override
    public void legend() {

        // Registers three legend entries with the helper presenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.STATUS_COACHING_NEXT);

    }

}
