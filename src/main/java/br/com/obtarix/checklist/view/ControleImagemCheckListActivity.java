/*
 * Shows a vehicle outline for one checklist criterion and lets the user place, drag and save
 * coloured lettered markers on it. The entities it works on (area, form, questionnaire, criterion,
 * controller) come from the launching Intent, are read once and are cached in fields. onCreate
 * runs init (find views), then load (presenter, background and stored markers), then task (button
 * listeners), in that order. Saving renders the marker container to PNG bytes and hands them to
 * ControleCheckListTask with code 407. When that task completes, taskCompleted returns the
 * entities to the caller and closes the screen.
 */
package br.com.obtarix.checklist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListTipo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.PontosLayoutParams;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.dizai.view.DialogFragmentCheckListImagem;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoPasso;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ControleImagemCheckListActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    /**
     * View references filled by init(); every later method assumes init() has already run.
     */
    private AppCompatTextView _app_compat_image_text_titulo;
    private CardView _card_view_add;
    private CardView _card_view_gravar;
    private CardView _card_view_sair;
    private RelativeLayout _add_image_ll;

    /**
     * The container captured as the saved image; it holds the background and, if the layout nests
     * them, the markers added to _add_image_ll.
     */
    private RelativeLayout _image_all_rl;
    private AppCompatImageView _app_compat_image_view_background;

    /**
     * Cached Intent extras, loaded lazily by the private getters below. Read them through those
     * getters, never directly.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private Controlador controlador;

    /**
     * Set in load() before onBackground() runs, because drawables, colours, dimensions and GUIDs
     * are all resolved through it.
     */
    private UtilPresenter utilPresenter;

    private void setPresenterUtil(UtilPresenter value){
        this.utilPresenter = value;
    }

    public UtilPresenter getUtilPresenter() {
        return this.utilPresenter;
    }

    /**
     * Holds the marker-type dialog so the selection callback can dismiss it. It is assigned before
     * show(), so it is set by the time a row can be picked.
     */
    private MaterialDialog materialDialog;

    private OnStatusCheckListImagem onStatusCheckListImagem;

    public interface OnStatusCheckListImagem{

    }

    public void setOnStatusCheckListImagem(OnStatusCheckListImagem onStatusCheckListImagem) {
        this.onStatusCheckListImagem = onStatusCheckListImagem;
    }

    public static DialogFragmentCheckListImagem newInstance() {
        return new DialogFragmentCheckListImagem();
    }

    @Override
    public void taskStarting() {

    }

    /**
     * Expects result to be a List whose first element is an Integer code. Only 407, the code the
     * save button passes to the task, is handled: it returns RESULT_OK with a success message and
     * all five entities, then finishes. Any other code does nothing.
     */
    @Override
    public void taskCompleted(Object result) {
        // A result that is not a List, or whose first element is not an Integer, fails here with a
        // ClassCastException.
        Integer key = (Integer) ((List) result).get(0);

        switch (key){
            case 407:
                Intent intent = new Intent();
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                intent.putExtra(EnumKeyExtra.TITULO.getValues(), getQuestionarioCriterio().getCriterio());
                intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Sucesso.");
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
                intent.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), getQuestionario());
                intent.putExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues(), getQuestionarioCriterio());

                // The entities go back through the getters, so they are the same cached instances
                // read from the launching Intent.
                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Each of these getters reads its Parcelable extra on the first call and caches it. If the
     * extra is absent it returns null and tries the Intent again on the next call.
     */
    private QuestionarioCriterio getQuestionarioCriterio() {
        if (questionarioCriterio == null) {
            this.questionarioCriterio = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues());
        }

        return questionarioCriterio;
    }

    private Questionario getQuestionario() {
        if (questionario == null) {
            this.questionario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.QUESTIONARIO.getValues());
        }

        return this.questionario;
    }

    private Formulario getFormulario() {
        if (formulario == null) {
            this.formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }

        return this.formulario;
    }

    private AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }

        return this.areaFuncionalidade;
    }

    private Controlador getControlador() {
        if (controlador == null) {
            this.controlador = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CONTROLADOR.getValues());
        }

        return this.controlador;
    }

    /**
     * Forces landscape, then runs init, load and task in that order: load touches the views found
     * by init, and task attaches listeners to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_controle_check_list_image);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        this.init();
        this.load();
        task();
    }

    /**
     * Releases the forced landscape lock when the activity leaves the foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    }

    @Override
    public void init() {
        _app_compat_image_text_titulo = (AppCompatTextView) findViewById(R.id.activity_controle_check_list_app_compat_image_text_titulo);
        _card_view_add = (CardView) findViewById(R.id.activity_controle_check_list_adicionar_pontos);
        _card_view_gravar = (CardView) findViewById(R.id.activity_controle_check_list_card_view_gravar);
        _card_view_sair = (CardView) findViewById(R.id.activity_controle_check_list_card_view_cancelar);
        _add_image_ll = (RelativeLayout) findViewById(R.id.activity_controle_check_list_add_image_ll);

        _image_all_rl = (RelativeLayout) findViewById(R.id.activity_controle_check_list_background_all);

        _app_compat_image_view_background = (AppCompatImageView) findViewById(R.id.activity_controle_check_list_app_compat_image_view_background);
    }

    /**
     * The presenter must exist before onBackground(), which uses it for the drawables and for the
     * markers drawn by reloadPoints().
     */
    @Override
    public void load() {
        setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));

        onBackground();
    }

    /**
     * Picks the background drawable from the criterion type and, for the four side views, from the
     * questionnaire's step. It then sets the title and draws the stored markers.
     */
    private void onBackground() {
        // If the criterion type id matches no enum constant, the lookup yields null and the
        // layout's default background is kept.
        EnumTipoCriterio enumTipoCriterio = EnumTipoCriterio.getEnumTipoCriterio(this.getQuestionarioCriterio().getIdTipoCriterio());

        if (enumTipoCriterio != null) {
            switch (enumTipoCriterio) {
                case PASSAGEIRO:
                    _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_1));
                    break;
                case MOTORISTA:
                    _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_2));
                    break;
                // Front, rear, left and right views each use one image per vehicle kind:
                // empilhadeira, rebocador, carrinho elétrico, else the generic vehicle. For
                // example, LADO_DIREITO with step REBOCADOR loads check_list_modelo_rebocador_2.
                case DIANTEIRO:
                    if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.EMPILHADEIRA.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_empinhadeira_3));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.REBOCADOR.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_rebocador_3));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.CARRINHO_ELETRICO.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_carrinho_eletrico_3));
                    } else {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_3));
                    }
                    break;
                case TRASEIRA:
                    if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.EMPILHADEIRA.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_empinhadeira_4));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.REBOCADOR.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_rebocador_4));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.CARRINHO_ELETRICO.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_carrinho_eletrico_4));
                    } else {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_4));
                    }
                    break;
                // TETO, PASSAGEIRO and MOTORISTA ignore the step. PASSAGEIRO and MOTORISTA reuse
                // the generic left and right vehicle images.
                case TETO:
                    _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_5));
                    break;
                case LADO_ESQUERDO:
                    if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.EMPILHADEIRA.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_empinhadeira_1));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.REBOCADOR.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_rebocador_1));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.CARRINHO_ELETRICO.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_carrinho_eletrico_1));
                    } else {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_1));
                    }
                    break;
                case LADO_DIREITO:
                    if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.EMPILHADEIRA.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_empinhadeira_2));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.REBOCADOR.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_rebocador_2));
                    } else if (this.getQuestionario().getIdPasso().equals(EnumTipoPasso.CARRINHO_ELETRICO.getType())) {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_carrinho_eletrico_2));
                    } else {
                        _app_compat_image_view_background.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.check_list_modelo_veiculo_2));
                    }
                    break;
            }
        }

        _app_compat_image_text_titulo.setText(this.getQuestionarioCriterio().getCriterio());

        reloadPoints();
    }

    /**
     * Rebuilds one draggable marker view for each stored PontosLayoutParams of this form,
     * questionnaire, criterion and controller.
     */
    private void reloadPoints() {
        // Screen size is read once here. Every marker's drag handler captures it as the upper
        // bound for touch coordinates.
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        final int screenWidth = displaymetrics.widthPixels;
        final int screenHeight = displaymetrics.heightPixels;

        List<PontosLayoutParams> pontosLayoutParamsList = getAreaFuncionalidade().getPontosLayoutParamsList(this.getFormulario(), this.getQuestionario(), this.getQuestionarioCriterio(), this.getControlador());
        for (final PontosLayoutParams pontosLayoutParams : pontosLayoutParamsList) {

            RelativeLayout relativeLayout = new RelativeLayout(this.getContext());
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            // Stored margins may be null; a null margin places the marker at 0 on that axis.
            layoutParams.leftMargin = pontosLayoutParams.getLeftMargin() != null ? pontosLayoutParams.getLeftMargin() : 0;
            layoutParams.topMargin = pontosLayoutParams.getTopMargin() != null ? pontosLayoutParams.getTopMargin() : 0;
            relativeLayout.setLayoutParams(layoutParams);

            AppCompatImageView appCompatImageView = new AppCompatImageView(this.getContext());

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(2, getUtilPresenter().getColor(R.color.grey_200));
            // Stored markers hold their colour as a string, converted here. Newly added markers
            // instead take the colour straight from a colour resource.
            shape.setColor(getUtilPresenter().getColorToHex(pontosLayoutParams.getCor()));

            appCompatImageView.setImageDrawable(shape);
            appCompatImageView.setLayoutParams(new LinearLayout.LayoutParams((int) getUtilPresenter().getDimension(R.dimen.dp_30), (int) getUtilPresenter().getDimension(R.dimen.dp_30)));

            // Both the 30dp circle and the 30dp centred text are added to the same RelativeLayout
            // with no positioning rules, so the letter sits on top of the circle.
            final AppCompatTextView appCompatTextView = new AppCompatTextView(this.getContext());
            appCompatTextView.setText(pontosLayoutParams.getDescricao());
            appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);
            appCompatTextView.setGravity(Gravity.CENTER);
            appCompatTextView.setTextColor(getUtilPresenter().getColor(R.color.white));
            appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams((int) getUtilPresenter().getDimension(R.dimen.dp_30), (int) getUtilPresenter().getDimension(R.dimen.dp_30)));

            // The entity is kept as the view's tag, and the touch handler reads it back to persist
            // new margins.
            relativeLayout.setTag(pontosLayoutParams);

            // Dragging moves the point and stores its new position
            relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                // Returning true for every event, ACTION_DOWN included, claims the gesture so
                // later ACTION_MOVE events reach this view. Other actions are consumed without
                // changing anything.
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    final PontosLayoutParams _pontosLayoutParams = (PontosLayoutParams) relativeLayout.getTag();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                    int x_cord;
                    int y_cord;

                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_MOVE:
                            x_cord = (int) event.getRawX();
                            y_cord = (int) event.getRawY();

                            // Raw screen coordinates are capped only at the screen width and
                            // height. There is no lower bound, so a touch at x=10 gives leftMargin
                            // -15.
                            if (x_cord > screenWidth) {
                                x_cord = screenWidth;
                            }
                            if (y_cord > screenHeight) {
                                y_cord = screenHeight;
                            }

                            // Margins are offset from the finger: a raw touch at (500, 300) sets
                            // leftMargin 475 and topMargin 225.
                            layoutParams.leftMargin = x_cord - 25;
                            layoutParams.topMargin = y_cord - 75;

                            _pontosLayoutParams.setLeftMargin(layoutParams.leftMargin);
                            _pontosLayoutParams.setTopMargin(layoutParams.topMargin);

                            // Each ACTION_MOVE event calls update() and then refresh() on the
                            // tagged entity, so the position is written on every move and not only
                            // when the drag ends.
                            _pontosLayoutParams.update();
                            _pontosLayoutParams.refresh();

                            relativeLayout.setLayoutParams(layoutParams);
                            break;
                    }
                    return true;
                }
            });

            relativeLayout.addView(appCompatImageView);
            relativeLayout.addView(appCompatTextView);
            // Markers are added in list order, so later ones are drawn above earlier ones where
            // they overlap.
            _add_image_ll.addView(relativeLayout);
        }
    }

    /**
     * Wires the three buttons: leave, add a marker, and save the rendered image.
     */
    @Override
    public void task() {

        // Leaving returns RESULT_OK with a fixed title and message, and returns none of the
        // entities that the save path returns.
        _card_view_sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                intent.putExtra(EnumKeyExtra.TITULO.getValues(), "CheckList");
                intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "treatmentObtarix.getMensagem()");

                setResult(RESULT_OK, intent);

                finish();
            }
        });

        _card_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Pontos");
                builder.positiveText("Sair");

                // Nine marker types. Each entry is ((type id, colour resource), (letter shown on
                // the marker, label in the list)). For example, "Pneu" has id 3, orange_600 and
                // the letter "P".
                List<KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>>> keyValuePairs = new ArrayList<>();
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(1, R.color.red_600),
                        new KeyValuePair<>("R", "Risco")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(2, R.color.green_600),
                        new KeyValuePair<>("F", "Falta")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(3, R.color.orange_600),
                        new KeyValuePair<>("P", "Pneu")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(4, R.color.purple_600),
                        new KeyValuePair<>("A", "Amassado")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(5, R.color.blue_600),
                        new KeyValuePair<>("G", "Ferrugem")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(6, R.color.yellow_600),
                        new KeyValuePair<>("T", "Trincado")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(7, R.color.teal_600),
                        new KeyValuePair<>("M", "Massa")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(8, R.color.lime_600),
                        new KeyValuePair<>("Q", "Quebrado")));
                keyValuePairs.add(new KeyValuePair<>(new KeyValuePair<>(9, R.color.cyan_600),
                        new KeyValuePair<>("D", "Manchado")));

                // The adapter shows the nine types and reports the tapped entry through
                // onSelected.
                RecyclerViewAdapterControleCheckListTipo recyclerViewAdapterControleCheckListTipo = new RecyclerViewAdapterControleCheckListTipo(keyValuePairs);

                recyclerViewAdapterControleCheckListTipo.setOnStatusCheckListTipo(new RecyclerViewAdapterControleCheckListTipo.OnStatusCheckListTipo() {
                    @Override
                    public void onSelected(final KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>> keyValuePair) {
                        PontosLayoutParams pontosLayoutParams = new PontosLayoutParams();
                        // The foreign keys come from the cached Intent entities. These are the
                        // same keys reloadPoints() passes when it lists markers, so the new marker
                        // is found again on the next load.
                        pontosLayoutParams.setIdFormulario(getFormulario().getIdCodigo());

                        pontosLayoutParams.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                        pontosLayoutParams.setIdIdCriterio(getQuestionarioCriterio().getIdCriterio());
                        pontosLayoutParams.setIdIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                        pontosLayoutParams.setControlador(getControlador().getGUID());

                        pontosLayoutParams.setIdQuestionario(getQuestionario().getIdCodigo());

                        // The colour resource is stored as a colour string, the form
                        // reloadPoints() reads back through getColorToHex.
                        pontosLayoutParams.setCor(getUtilPresenter().getIntColorToStringColor(keyValuePair.getKey().getValue()));
                        // The type id (1 to 9) becomes the entity's code, and the letter becomes
                        // its description.
                        pontosLayoutParams.setIdCodigo(keyValuePair.getKey().getKey());
                        pontosLayoutParams.setDescricao(keyValuePair.getValue().getKey());
                        // Inserted before the view exists and with no margins set, so the new
                        // marker appears at the container's top-left until it is dragged.
                        pontosLayoutParams.insert();

                        final DisplayMetrics displaymetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        final int screenWidth = displaymetrics.widthPixels;
                        final int screenHeight = displaymetrics.heightPixels;

                        final RelativeLayout relativeLayout = new RelativeLayout(getContext());
                        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());

                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.OVAL);
                        shape.setStroke(2, getUtilPresenter().getColor(R.color.grey_200));
                        // The circle colour is resolved directly from the resource here, not from
                        // the string just stored.
                        shape.setColor(getUtilPresenter().getColor(keyValuePair.getKey().getValue()));

                        appCompatImageView.setImageDrawable(shape);
                        appCompatImageView.setLayoutParams(new LinearLayout.LayoutParams((int) getUtilPresenter().getDimension(R.dimen.dp_30), (int) getUtilPresenter().getDimension(R.dimen.dp_30)));

                        final AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
                        appCompatTextView.setText(keyValuePair.getValue().getKey());
                        appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);
                        appCompatTextView.setGravity(Gravity.CENTER);
                        appCompatTextView.setTextColor(getUtilPresenter().getColor(R.color.white));
                        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams((int) getUtilPresenter().getDimension(R.dimen.dp_30), (int) getUtilPresenter().getDimension(R.dimen.dp_30)));

                        // The tag makes the drag handler below update this same inserted entity.
                        relativeLayout.setTag(pontosLayoutParams);

                        // Dragging moves the point and stores its new position
                        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                final PontosLayoutParams _pontosLayoutParams = (PontosLayoutParams) relativeLayout.getTag();
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                                int x_cord;
                                int y_cord;

                                switch (event.getActionMasked()) {
                                    case MotionEvent.ACTION_MOVE:
                                        x_cord = (int) event.getRawX();
                                        y_cord = (int) event.getRawY();

                                        if (x_cord > screenWidth) {
                                            x_cord = screenWidth;
                                        }
                                        if (y_cord > screenHeight) {
                                            y_cord = screenHeight;
                                        }

                                        // Same offset and upper cap as the markers built in
                                        // reloadPoints().
                                        layoutParams.leftMargin = x_cord - 25;
                                        layoutParams.topMargin = y_cord - 75;

                                        _pontosLayoutParams.setLeftMargin(layoutParams.leftMargin);
                                        _pontosLayoutParams.setTopMargin(layoutParams.topMargin);

                                        _pontosLayoutParams.update();
                                        _pontosLayoutParams.refresh();

                                        relativeLayout.setLayoutParams(layoutParams);
                                        break;
                                }
                                return true;
                            }
                        });

                        relativeLayout.addView(appCompatImageView);
                        relativeLayout.addView(appCompatTextView);
                        _add_image_ll.addView(relativeLayout);

                        // The dialog is closed only after the marker view has been added.
                        materialDialog.dismiss();
                    }

                    // Lets the adapter turn colour resource ids into colour values through the
                    // presenter.
                    @Override
                    public int getColor(int idColor) {
                        return getUtilPresenter().getColor(idColor);
                    }
                });

                // The dialog is built before it is shown, so materialDialog is set before the user
                // can select a row.
                builder.adapter(recyclerViewAdapterControleCheckListTipo, new LinearLayoutManager(getActivity()));
                materialDialog = builder.build();
                materialDialog.show();
            }
        });

        // Renders the container to PNG, finds or creates the image record for this criterion, and
        // sends both to the background task.
        _card_view_gravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The drawing cache must be on for getDrawingCache() to return a bitmap. The
                // branch below handles a null result.
                _image_all_rl.setDrawingCacheEnabled(true);
                Bitmap b = _image_all_rl.getDrawingCache();

                if (b != null) {
                    try {
                        // Copies the cached bitmap so the image stays usable after the cache is
                        // switched off at the end of this handler.
                        Bitmap bitmap = Bitmap.createBitmap(_image_all_rl.getDrawingCache());

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                        // Reuses the existing image record for this form, questionnaire, criterion
                        // and controller when there is one.
                        AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControladorCriterio(
                                getFormulario(),
                                getQuestionario(),
                                getQuestionarioCriterio(),
                                getControlador());

                        // When there is no record yet, a new one is created with status INICIADO
                        // and a fresh GUID, then inserted before the task runs.
                        if (avaliacaoImagem == null) {
                            avaliacaoImagem = new AvaliacaoImagem();

                            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());

                            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());

                            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
                            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio().getIdCriterio());

                            avaliacaoImagem.setControlador(getControlador().getGUID());

                            avaliacaoImagem.insert();
                        }

                        // The bytes are copied out of the stream before the bitmap is recycled and
                        // the stream closed below.
                        byte[] byteArray = stream.toByteArray();

                        ControleCheckListTask controleCheckListTask = getTask();
                        // Code 407 is the first task argument, and taskCompleted checks for it.
                        // The executor lets the task run in parallel with other AsyncTasks.
                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 407,
                                getUtilPresenter(),
                                avaliacaoImagem,
                                byteArray);

                        // Safe to recycle here because the task was given the byte array, not the
                        // bitmap.
                        bitmap.recycle();
                        stream.close();
                    } catch (IOException e) {
                    }
                } else {
                    TastyToast.makeText(getContext(), "Não há ponto(s) adicionado(s).", TastyToast.LENGTH_LONG, TastyToast.INFO);
                }
                // The cache is switched off in both branches, so each save renders the current
                // markers afresh.
                _image_all_rl.setDrawingCacheEnabled(false);
            }
        });
    }

    /**
     * Builds a new task with its own progress notifier on every call, since an AsyncTask instance
     * can be executed only once.
     */
    public ControleCheckListTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this,
                "Aguarde",
                "Carregando dados...");

        // The progress dialog cannot be cancelled, so the user waits until the task finishes.
        progressBarAsyncNotifier.setCancelable(false);

        return new ControleCheckListTask(progressBarAsyncNotifier);
    }

    /**
     * Both getContext and getActivity return this activity, for the presenter, dialogs and views
     * that ask for them.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shows a long TastyToast whose style is given by type.
     */
    public void toast(String msg, int type) {
        TastyToast.makeText(getActivity(), msg, TastyToast.LENGTH_LONG, type).show();
    }

    /**
     * Shows a simple information dialog with a single "Ok" button.
     */
    public void dialogInfo(String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }
}
