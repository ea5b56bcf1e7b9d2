/*
 * Runs one training-stage screen: it takes the activity's stage list and inline video view through
 * view(), fills the list through adapter(), and reacts when the user picks a stage. Each pick
 * first loads the stage's progress record, or creates and inserts one. A video then plays inline
 * and resumes where it stopped, with its position saved by a repeating Handler task. A PDF
 * document opens in an external viewer, and an evaluation opens a question-by-question dialog. The
 * current progress record, the question list with its index, and the handler loop are shared by
 * these callbacks. view(), setPresenterUtil, setUsuarioLogado, setClass, setLogin and
 * setPresenterFile must all run before the user picks a stage.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Curso;
import br.com.obtarix.db.EtapaModuloCurso;
import br.com.obtarix.db.EtapaModuloCursoGabarito;
import br.com.obtarix.db.Extension;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProgressoEtapaModuloCurso;
import br.com.obtarix.db.ProgressoEtapaModuloCursoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.view.LearningStageActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterEtapaModulo;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterEtapaQuestionario;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterLearningGabaritoDetalhe;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoEtapaModuloCurso;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.player.CustomController;
import br.com.obtarix.util.view.player.VideoPlayer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class LearningStagePresenterImpl implements LearningStagePresenter {

    /**
     * Both come from the constructor. The context is used for toasts, layout managers and starting
     * the document viewer; the activity is used for intent extras, dialogs and
     * startActivityForResult.
     */
    private Activity activity;
    private Context context;

    /**
     * Filled on first use by getCurso from the launching intent, then reused.
     */
    private Curso curso;
    /**
     * Created on first use by getEstrutura. It supplies the user's directorate, branch and
     * regional ids when a new progress record is built.
     */
    private Estrutura estrutura;
    private UsuarioLogado usuarioLogado;

    private UtilPresenter presenterUtil;
    private FilePresenter presenterFile;
    private LearningStageActivity learningStageActivity;

    /**
     * Supplies the primary and primaryDark colours for the evaluation dialog's next and previous
     * buttons.
     */
    private Login login;
    /**
     * The form chosen for the current evaluation, set by the picker or directly when the stage has
     * only one form.
     */
    private Formulario formulario;
    /**
     * Paging state of dialogQ, shared by its next and previous listeners. index runs from 0 to
     * questionarios.size(), where the value size() stands for the send step after the last
     * question.
     */
    private List<Questionario> questionarios;
    private int index;

    /**
     * Both are set only by view() and stay null until it is called.
     */
    private VideoView _playerView;
    private RecyclerView _recyclerView;

    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private RecyclerViewAdapterEtapaModulo adapter;
    /**
     * Progress record of the stage selected most recently. Each selection replaces it, and the
     * dialogs, playVideo and the task calls read it.
     */
    private ProgressoEtapaModuloCurso progressoEtapaModuloCurso;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter. It drives the updateVideoTime loop.
     */
    private Handler handler = new Handler();

    public LearningStagePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Reads the parcelable extra only while the cached field is null. If the extra is absent, each
     * call reads the intent again and returns null.
     */
    @Override
    public Curso getCurso() {
        if (curso == null){
            curso = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CURSO.getValues());
        }
        return curso;
    }

    @Override
    public VideoView getPlayerView() {
        return _playerView;
    }

    @Override
    public Estrutura getEstrutura() {
        // Built lazily, so every caller shares one instance for the presenter's lifetime.
        if (estrutura == null) {
            estrutura = new Estrutura();
        }
        return estrutura;
    }

    @Override
    public LearningStageActivity getLearningStageActivity() {
        return learningStageActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    /**
     * Returns this instance, so the question adapter can call back into this presenter.
     */
    @Override
    public LearningStagePresenter getPresenter() {
        return this;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Follows the same lazy intent-extra pattern as getCurso; the area's getFormularioId is
        // used to find evaluation forms.
        if (this.areaFuncionalidade == null){
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Same lazy lookup as getAreaFuncionalidade, keyed by SUB_FUNCIONALIDADE.
        if (this.subFuncionalidade == null){
            this.subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return this.subFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RecyclerViewAdapterEtapaModulo getAdapter() {
        return adapter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public FilePresenter getFilePresenter() {
        return presenterFile;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEtapaModulo adapter) {
        this.adapter = adapter;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Returns the same Runnable instance on every call. This is what lets removeCallbacks cancel a
     * pending postDelayed of the loop.
     */
    @Override
    public Runnable getUpdateVideoTime() {
        return updateVideoTime;
    }

    /**
     * Must run before adapter(), which dereferences the recycler view without a check. A video
     * selection likewise dereferences the player view.
     */
    @Override
    public void view(RecyclerView recyclerView, VideoView _playerView) {
        this._recyclerView = recyclerView;
        this._playerView = _playerView;
    }

    @Override
    public ProgressoEtapaModuloCurso getProgressoEtapaModuloCurso() {
        return progressoEtapaModuloCurso;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    /**
     * The first call creates the adapter and attaches it with a vertical LinearLayoutManager.
     * Later calls only swap the list and notify, so scroll state and layout setup are kept.
     */
    @Override
    public void adapter(List<Object> itemList) {
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterEtapaModulo(this, itemList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(itemList);
            getAdapter().notifyDataSetChanged();
        }

        // The selection listener is set again on every call to adapter(). It casts each item to
        // EtapaModuloCurso, so the list must hold only those objects.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterEtapaModulo.OnItemSelection() {

            @Override
            public void onSelection(Object item) {
                EtapaModuloCurso etapaModuloCurso = (EtapaModuloCurso)item;

                // Reuses the progress record that is attached to the stage, if it has one.
                setProgressoEtapaModuloCurso(etapaModuloCurso.getProgressoEtapaModuloCurso());

                // A new record gets the current time for all four dates and the organisation ids
                // looked up by user id. It is inserted at once, so later update() calls and answer
                // rows have a stored record to point to.
                if (getProgressoEtapaModuloCurso() == null){
                    setProgressoEtapaModuloCurso(new ProgressoEtapaModuloCurso());
                    getProgressoEtapaModuloCurso().setAtivo(true);
                    getProgressoEtapaModuloCurso().setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                    getProgressoEtapaModuloCurso().setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                    getProgressoEtapaModuloCurso().setIdCodigo(etapaModuloCurso.getIdCodigo());
                    getProgressoEtapaModuloCurso().setDataEnvio(getPresenterUtil().getSimpleDateTimeFormat());
                    getProgressoEtapaModuloCurso().setDataRealizacao(getPresenterUtil().getSimpleDateTimeFormat());
                    // Keeps the stage's GUID unless it is null or empty; in either of those cases
                    // a fresh GUID is generated.
                    getProgressoEtapaModuloCurso().setGUID(((etapaModuloCurso.getGUID() == null || etapaModuloCurso.getGUID().equals("")) ? getPresenterUtil().getGUID() : etapaModuloCurso.getGUID()));
                    getProgressoEtapaModuloCurso().setIdDiretoria(getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                    getProgressoEtapaModuloCurso().setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                    getProgressoEtapaModuloCurso().setIdEtapaModuloCurso(etapaModuloCurso.getIdCodigo());
                    getProgressoEtapaModuloCurso().setIdFilial(getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());
                    getProgressoEtapaModuloCurso().setIdJsonRetorno(null);
                    getProgressoEtapaModuloCurso().setIdRegional(getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());
                    getProgressoEtapaModuloCurso().setIdUsuario(getUsuarioLogado().getIdUsuario());
                    getProgressoEtapaModuloCurso().setVersaoApp(getPresenterUtil().versionNameApp());
                    getProgressoEtapaModuloCurso().insert();
                }

                // Exactly one branch runs, chosen by the stage type id. A type that matches none
                // of the three still leaves the progress record created above.
                if (etapaModuloCurso.getIdTipoEtapaModuloCurso().equals(EnumTipoEtapaModuloCurso.VIDEO.getType())) {

                    // Starts inline playback and then wraps the view in a CustomController. The
                    // controller's screen button carries the stage in its tag, so a click opens it
                    // full screen through playVideo.
                    getPlayerView().setVideoURI(Uri.parse(etapaModuloCurso.getArquivo()));
                    getPlayerView().start();

                    CustomController mc = new CustomController(getActivity(), getPlayerView());
                    mc.setMediaPlayer(getPlayerView());
                    mc.setAnchorView(getPlayerView());
                    getPlayerView().setMediaController(mc);

                    mc.getScreen().setTag(etapaModuloCurso);
                    mc.getScreen().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            playVideo((EtapaModuloCurso) v.getTag());
                        }
                    });

                    // Cancels any position loop left from an earlier video before this one is set
                    // up. Otherwise onPrepared would post a second loop next to the old one.
                    if (getHandler() != null) {
                        getHandler().removeCallbacks(getUpdateVideoTime());
                    }

                    // A null saved position means start at 0. For example, tempoMillis 65000
                    // resumes 65 seconds in.
                    getPlayerView().seekTo(((getProgressoEtapaModuloCurso().getTempoMillis() != null) ? getProgressoEtapaModuloCurso().getTempoMillis().intValue() : 0));
                    // The player's tag holds this video's progress record. Every player callback
                    // and the loop read the record from the tag rather than the field, so they
                    // always write to the video that is loaded now.
                    getPlayerView().setTag(getProgressoEtapaModuloCurso());
                    getPlayerView().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On completion it stores the final position text and sets millis back
                            // to 0, so the next viewing starts from the beginning. It then marks
                            // the stage done, saves it, sends it with task code 238 and stops the
                            // loop.
                            ProgressoEtapaModuloCurso progressoEtapaModuloCurso = (ProgressoEtapaModuloCurso)getPlayerView().getTag();
                            progressoEtapaModuloCurso.setTempo(getPresenterUtil().getTimeMillisFormat(mp.getCurrentPosition(), "mm:ss"));
                            progressoEtapaModuloCurso.setTempoMillis(0);
                            progressoEtapaModuloCurso.setConcluido(true);
                            progressoEtapaModuloCurso.update();
                            MaterialTask task = getLearningStageActivity().getTask();
                            task.execute(238, getAreaFuncionalidade(), getCurso(), getUsuarioLogado(), progressoEtapaModuloCurso);
                            getHandler().removeCallbacks(getUpdateVideoTime());
                        }
                    });

                    getPlayerView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(final MediaPlayer mediaPlayer) {
                            // Starts the position loop 100 ms after preparation. It then installs
                            // the seek and info listeners and seeks again to the position saved in
                            // the tagged record.
                            ProgressoEtapaModuloCurso progressoEtapaModuloCurso = (ProgressoEtapaModuloCurso) getPlayerView().getTag();
                            getHandler().postDelayed(getUpdateVideoTime(), 100);

                            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                                @Override
                                public void onSeekComplete(MediaPlayer mp) {
                                    // After every seek, including the resume seek, the new
                                    // position is written to the record and saved at once, without
                                    // waiting for the next loop tick.
                                    ProgressoEtapaModuloCurso progressoEtapaModuloCurso = (ProgressoEtapaModuloCurso) getPlayerView().getTag();
                                    progressoEtapaModuloCurso.setTempo(getPresenterUtil().getTimeMillisFormat(mp.getCurrentPosition(), "mm:ss"));
                                    progressoEtapaModuloCurso.setTempoMillis(mp.getCurrentPosition());
                                    progressoEtapaModuloCurso.update();
                                }
                            });

                            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                                    // Only BUFFERING_START has an effect, posting the loop again
                                    // after 100 ms. Every other info code is only logged.
                                    switch (what) {

                                        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_BUFFERING_START");
                                            getHandler().postDelayed(getUpdateVideoTime(), 100);
                                            break;

                                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_BUFFERING_END");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING");
                                            break;

                                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START");
                                            break;

                                        default:
                                            Log.i(getActivity().toString(), "MediaPlayer.MEDIA_INFO_UNKNOWN");
                                    }
                                    // Returning false leaves every info event unmarked as handled.
                                    return false;
                                }
                            });

                            getPlayerView().seekTo(((progressoEtapaModuloCurso.getTempoMillis()) != null ? progressoEtapaModuloCurso.getTempoMillis().intValue() : 0));
                        }
                    });

                    getPlayerView().setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Stops the position loop. Returning false does not mark the error as
                            // handled.
                            getHandler().removeCallbacks(getUpdateVideoTime());
                            return false;
                        }
                    });

                } else if (etapaModuloCurso.getIdTipoEtapaModuloCurso().equals(EnumTipoEtapaModuloCurso.DOCUMENTO.getType())) {

                    // Only paths containing ".pdf" are handled; other documents do nothing. The
                    // MIME type comes from FilePresenter's pdf extension entry.
                    if (etapaModuloCurso.getArquivo().contains(".pdf")) {
                        Extension extension = getFilePresenter().typeExtension("pdf");
                        try {
                            Intent intent = new Intent();
                            intent.setDataAndType(Uri.parse(etapaModuloCurso.getArquivo()), extension.getType());
                            // The stage is marked done and sent with code 238 only after
                            // startActivity returns. If launching the viewer throws, the catch
                            // skips both steps and the stage stays open.
                            getContext().startActivity(intent);
                            getProgressoEtapaModuloCurso().setConcluido(true);
                            getProgressoEtapaModuloCurso().update();
                            MaterialTask task = getLearningStageActivity().getTask();
                            task.execute(238,
                                         getAreaFuncionalidade(), getCurso(), getUsuarioLogado(), getProgressoEtapaModuloCurso());

                        } catch (Exception ex) {
                            // Ignored
                        }
                    }
                } else if (etapaModuloCurso.getIdTipoEtapaModuloCurso().equals(EnumTipoEtapaModuloCurso.AVALIACAO.getType())) {

                    // The area's forms are matched by the stage's form id. More than one opens a
                    // picker, exactly one opens the questions directly, and none only shows a
                    // warning.
                    List<Formulario> formularios = getAreaFuncionalidade().getFormularioId(etapaModuloCurso.getIdFormulario());

                    if (!formularios.isEmpty()) {
                        if (formularios.size() > 1) {
                            dialogF(formularios);
                        } else {
                            setFormulario(formularios.get(0));
                            dialogQ();
                        }
                        // This flag is set only in memory here; no update() follows in this
                        // branch.
                        getProgressoEtapaModuloCurso().setReprovado(false);
                    } else {
                        toast("Não há formuários!", TastyToast.WARNING);
                    }
                }
            }

            @Override
            public void onConcluido(Object object) {
                // Sends the concluded object with task code 320, while progress updates use 238.
                MaterialTask task = getLearningStageActivity().getTask();
                task.execute(320, getAreaFuncionalidade(),
                             getCurso(), getUsuarioLogado(), object);
            }
        });
    }

    @Override
    public void setProgressoEtapaModuloCurso(ProgressoEtapaModuloCurso progressoEtapaModuloCurso) {
        this.progressoEtapaModuloCurso = progressoEtapaModuloCurso;
    }

    @Override
    public void playVideo(EtapaModuloCurso etapaModuloCurso) {
        // Stops the position loop and the inline playback first, so only the full-screen player
        // writes progress. The file path and saved millis go to VideoPlayer, and the result comes
        // back under request code 240.
        getHandler().removeCallbacks(getUpdateVideoTime());
        getPlayerView().stopPlayback();
        Intent intent;
        intent = new Intent(getContext(), VideoPlayer.class);
        intent.putExtra(EnumKeyExtra.STRING.getValues(), etapaModuloCurso.getArquivo());
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), getProgressoEtapaModuloCurso().getTempoMillis());
        getActivity().startActivityForResult(intent, 240);
    }

    // Saves the current playback position of the video periodically
    private Runnable updateVideoTime = new Runnable() {
        // Reads the progress record from the player's tag and stores the position both as mm:ss
        // text and as raw millis, saving the record on each run. It then posts itself again after
        // 200 ms, about five saves per second, until removeCallbacks stops it.
        public void run() {

            ProgressoEtapaModuloCurso progressoEtapaModuloCurso = (ProgressoEtapaModuloCurso)getPlayerView().getTag();
            Log.i("Tempo", getPresenterUtil().getTimeMillisFormat(getPlayerView().getCurrentPosition(), "mm:ss"));
            progressoEtapaModuloCurso.setTempo(getPresenterUtil().getTimeMillisFormat(getPlayerView().getCurrentPosition(), "mm:ss"));
            progressoEtapaModuloCurso.setTempoMillis(getPlayerView().getCurrentPosition());
            progressoEtapaModuloCurso.update();
            handler.postDelayed(this, 200);
        }
    };

    @Override
    public void dialogF(List<Formulario> formularios) {

        // The names are added in the same order as the forms, so the picked position indexes
        // straight back into the list, which travels as the dialog's tag.
        List<String> aux = new ArrayList<>();

        for (Formulario formulario : formularios) {
            aux.add(formulario.getNome());
        }

        MaterialDialog.Builder dialogBuilderF = new MaterialDialog.Builder(getActivity());
        dialogBuilderF.tag(formularios);
        dialogBuilderF.title("Formulários");
        dialogBuilderF.items(aux);

        dialogBuilderF.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                List<Formulario> formularios = (List<Formulario>) dialog.getTag();
                setFormulario(formularios.get(position));
                dialogQ();
            }
        });

        dialogBuilderF.show();
    }

    @Override
    public void dialogQ() {
        // Builds the evaluation dialog from a custom layout. get(0) requires the form to have at
        // least one question.
        MaterialDialog.Builder dialogBuilderQ = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialogQ = dialogBuilderQ.customView(R.layout.dialog_learning_stage_avaliacao, EnumTrueFalse.FALSE.isValue())
                .build();

        ArcView _arcView = (ArcView)dialogQ.findViewById(R.id.app_bar_default_arc_view);
        AnimatedTextView _textViewTitle = (AnimatedTextView)dialogQ.findViewById(R.id.app_bar_default_toolbar_title);
        AppCompatTextView _nome = (AppCompatTextView)dialogQ.findViewById(R.id.dialog_learning_stage_avaliacao_app_compat_text_view_nome);
        RecyclerView _recycler = (RecyclerView)dialogQ.findViewById(R.id.dialog_learning_stage_avaliacao_recycler_view);
        FloatingActionLayout _floating_action_next = (FloatingActionLayout) dialogQ.findViewById(R.id.dialog_learning_stage_avaliacao_floating_action_next);
        FloatingActionLayout _floating_action_previous = (FloatingActionLayout) dialogQ.findViewById(R.id.dialog_learning_stage_avaliacao_floating_action_previous);

        _textViewTitle.setText("Avaliação");
        // Tapping the arc view dismisses the evaluation dialog, which the view carries in its tag.
        _arcView.setTag(dialogQ);
        _arcView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
            }
        });

        // Each opening restarts at the first question of the chosen form.
        index = 0;
        questionarios = getFormulario().getQuestionario();
        Questionario questionario = questionarios.get(index);
        RecyclerViewAdapterEtapaQuestionario adapter = new RecyclerViewAdapterEtapaQuestionario(getPresenter(), questionario.getQuestionarioCriterios());
        // The adapter keeps the dialog, so the send confirmation can dismiss it later.
        adapter.setDialog(dialogQ);
        adapter.setOnItemSelection(new RecyclerViewAdapterEtapaQuestionario.OnItemSelection() {

            @Override
            public void onSelection(Object item, Object adapter) {

                // Each choice first deletes every row in the criterion's progress list. It then
                // updates the row returned by getProgressoEtapaModuloCursoQuestionario, or inserts
                // a new one if that is null.
                QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio)item;
                RecyclerViewAdapterEtapaQuestionario aux = (RecyclerViewAdapterEtapaQuestionario)adapter;
                List<ProgressoEtapaModuloCursoQuestionario> progressoEtapaModuloCursoQuestionarios = questionarioCriterio.getProgressoEtapaModuloCursoQuestionarioList();

                for (ProgressoEtapaModuloCursoQuestionario progressoEtapaModuloCursoQuestionario : progressoEtapaModuloCursoQuestionarios) {
                    progressoEtapaModuloCursoQuestionario.delete();
                }

                ProgressoEtapaModuloCursoQuestionario progressoEtapaModuloCursoQuestionario = questionarioCriterio.getProgressoEtapaModuloCursoQuestionario();

                if (progressoEtapaModuloCursoQuestionario == null) {
                    progressoEtapaModuloCursoQuestionario = new ProgressoEtapaModuloCursoQuestionario();
                    progressoEtapaModuloCursoQuestionario.setAtivo(true);
                    progressoEtapaModuloCursoQuestionario.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                    progressoEtapaModuloCursoQuestionario.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                    progressoEtapaModuloCursoQuestionario.setIdCodigo(null);
                    progressoEtapaModuloCursoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    progressoEtapaModuloCursoQuestionario.setDataPreenchimento(getPresenterUtil().getSimpleDateTimeFormat());
                    progressoEtapaModuloCursoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    // The new answer is linked to the current progress record both by its code and
                    // by its local id.
                    progressoEtapaModuloCursoQuestionario.setIdProgressoEtapaModuloCurso(getProgressoEtapaModuloCurso().getIdCodigo());
                    progressoEtapaModuloCursoQuestionario.setIdQuestionario(questionarioCriterio.getIdQuestionario());
                    progressoEtapaModuloCursoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    progressoEtapaModuloCursoQuestionario.setProgressoEtapaModuloCursoId(getProgressoEtapaModuloCurso().getId());
                    progressoEtapaModuloCursoQuestionario.insert();
                } else {
                    progressoEtapaModuloCursoQuestionario.setIdQuestionario(questionarioCriterio.getIdQuestionario());
                    progressoEtapaModuloCursoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    progressoEtapaModuloCursoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    progressoEtapaModuloCursoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    progressoEtapaModuloCursoQuestionario.update();
                }
                // Redraws the options so the choice just made shows at once.
                aux.notifyDataSetChanged();
            }
        });
        _recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recycler.setAdapter(adapter);
        // The 80 bottom padding and the 10 dp bottom padding keep the last options clear of the
        // floating buttons.
        _recycler.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recycler.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        _nome.setText(questionario.getOrdem() + " - " + questionario.getNome());
        _floating_action_next.setColorNormal(getLogin().primary());
        _floating_action_next.setColorPressed(getLogin().primaryDark());
        _floating_action_next.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_navigate_next_white_24dp));
        _floating_action_previous.setColorNormal(getLogin().primary());
        _floating_action_previous.setColorPressed(getLogin().primaryDark());
        _floating_action_previous.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_navigate_before_white_24dp));
        // Previous starts hidden because the dialog opens on the first question.
        _floating_action_previous.setVisibility(View.GONE);


        _floating_action_next.setTag(adapter);
        _floating_action_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RecyclerViewAdapterEtapaQuestionario adapterQuestionario = (RecyclerViewAdapterEtapaQuestionario) v.getTag();
                // calcula is true while a question is showing, meaning index is at most size()
                // minus 1. With three questions, clicks move index 0 to 1 to 2 to 3; at 3 the send
                // icon appears, and the next click opens the confirmation.
                boolean calcula = ((index > (questionarios.size() - 1)) ? false : true);

                if (calcula) {
                    index++;
                } else {
                    if (index == questionarios.size()) {
                        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
                        dialogBuilder.title("Envio");
                        dialogBuilder.content("Desejá enviar o Avaliação?");
                        dialogBuilder.positiveText("Sim");
                        dialogBuilder.tag(adapterQuestionario);
                        dialogBuilder.negativeText("Não");

                        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Marks the stage done and sends it with code 238, then closes the
                                // question dialog through the adapter's stored dialog.
                                RecyclerViewAdapterEtapaQuestionario adapterQuestionario = (RecyclerViewAdapterEtapaQuestionario) dialog.getTag();
                                getProgressoEtapaModuloCurso().setConcluido(true);
                                MaterialTask task = getLearningStageActivity().getTask();
                                task.execute(238, getAreaFuncionalidade(), getCurso(), getUsuarioLogado(), getProgressoEtapaModuloCurso());

                                if (adapterQuestionario.getDialog() != null) {
                                    adapterQuestionario.getDialog().dismiss();
                                }
                            }
                        });
                        dialogBuilder.show();
                    }
                }

                try {

                    // At the send step the last question stays on screen and only the next
                    // button's icon changes.
                    if (index != questionarios.size()) {

                        Questionario questionario = questionarios.get(index);
                        _nome.setText(questionario.getOrdem() + " - " + questionario.getNome());
                        adapterQuestionario.setItemList(questionario.getQuestionarioCriterios());
                        adapterQuestionario.notifyDataSetChanged();
                        _floating_action_previous.setVisibility(View.VISIBLE);
                        _floating_action_next.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_navigate_next_white_24dp));
                    } else {
                        _floating_action_previous.setVisibility(View.VISIBLE);
                        _floating_action_next.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
                    }
                } catch (IndexOutOfBoundsException ae) {
                    // Shows the exception message followed by the current index.
                    toast(ae.getMessage() + index, TastyToast.WARNING);
                }
            }
        });

        _floating_action_previous.setTag(adapter);
        _floating_action_previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RecyclerViewAdapterEtapaQuestionario adapterQuestionario = (RecyclerViewAdapterEtapaQuestionario) v.getTag();
                // At index 0 nothing moves and a warning toast shows the index. The code below
                // then redraws the first question.
                boolean calcula = ((index != 0) ? true : false);

                if (calcula) {
                    index--;
                } else {
                    toast("index" + index, TastyToast.WARNING);
                }

                try {

                    // The send step still shows the last question, so previous from it goes one
                    // question further back; with a single question there is none before it.
                    if (index == questionarios.size() - 1 && index > 0) {
                        index--;
                    }

                    // Hides previous once the first question is shown. With three questions,
                    // previous from index 1 moves to 0 and hides it.
                    if (index == 0) {
                        _floating_action_previous.setVisibility(View.GONE);
                    }

                    Questionario questionario = questionarios.get(index);
                    _nome.setText(questionario.getOrdem() + " - " + questionario.getNome());
                    adapterQuestionario.setItemList(questionario.getQuestionarioCriterios());
                    adapterQuestionario.notifyDataSetChanged();
                    // Puts back the plain next icon, since the next button may still be showing
                    // the send icon.
                    _floating_action_previous.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_navigate_before_white_24dp));
                    _floating_action_next.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_navigate_next_white_24dp));

                } catch (IndexOutOfBoundsException ae) {
                    toast(ae.getMessage() + index, TastyToast.WARNING);
                }
            }
        });

        dialogQ.show();
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        // Supplies date stamps, GUIDs, version name, time formatting, dp conversion and drawables
        // for every flow above.
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setPresenterFile(FilePresenter presenterFile) {
        this.presenterFile = presenterFile;
    }

    @Override
    public void setClass(LearningStageActivity learningStageActivity) {
        // This activity supplies the MaterialTask that every send step executes.
        this.learningStageActivity = learningStageActivity;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public void toast(String msg, int type) {
        // Always uses the long duration; type is one of TastyToast's style constants.
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * The finish flag travels in the dialog's tag. Pressing OK closes the activity only when it is
     * true.
     */
    @Override
    public void dialog(String title, String msg, boolean isfinish) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.title(title);
        dialogBuilder.content(msg);
        dialogBuilder.tag(isfinish);
        dialogBuilder.positiveText("Ok");
        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean isFinish = (Boolean) dialog.getTag();

                if (isFinish) {
                    getActivity().finish();
                }
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void dialogGabarito(EtapaModuloCursoGabarito etapaModuloCursoGabarito) {

        // Shows a stage's answer key: the percentage of correct answers with a "%" appended, the
        // total count, the count of correct answers, and its detail list in a vertical recycler.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.customView(R.layout.layout_dialog_gabarito, false);
        dialogBuilder.title("Gabarito");
        dialogBuilder.positiveText("Sair");
        MaterialDialog dialog = dialogBuilder.build();

        AppCompatTextView _porc = (AppCompatTextView) dialog.findViewById(R.id.layout_dialog_gabatiro_app_compat_text_view_porcentagem);
        AppCompatTextView _total = (AppCompatTextView) dialog.findViewById(R.id.layout_dialog_gabatiro_app_compat_text_view_total);
        AppCompatTextView _acertos = (AppCompatTextView) dialog.findViewById(R.id.layout_dialog_gabatiro_app_compat_text_view_acertos);

        _porc.setText(etapaModuloCursoGabarito.getPortentagemAcertos().toString() + "%");
        _total.setText(etapaModuloCursoGabarito.getQtdeTotal().toString());
        _acertos.setText(etapaModuloCursoGabarito.getQtdeAcertos().toString());

        RecyclerView _recyclerView = (RecyclerView)dialog.findViewById(R.id.layout_dialog_gabatiro_recycler_view);
        RecyclerViewAdapterLearningGabaritoDetalhe adapter = new RecyclerViewAdapterLearningGabaritoDetalhe(getPresenterUtil(), etapaModuloCursoGabarito.getEtapaModuloCursoGabaritoDetalheList());
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        _recyclerView.setAdapter(adapter);
        dialog.show();
    }
}
