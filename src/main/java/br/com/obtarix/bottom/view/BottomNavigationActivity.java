package br.com.obtarix.bottom.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.bottom.model.BottomTask;
import br.com.obtarix.bottom.presenter.BottomNavigationPresenter;
import br.com.obtarix.bottom.presenter.BottomNavigationPresenterImpl;
import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiver;
import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiverCallback;
import br.com.obtarix.chat.view.ChatFragment;
import br.com.obtarix.chat.view.ConversaChatFragment;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.IndicadoresUsuarioLogado;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.firebase.presenter.FirebaseMessagingReceiver;
import br.com.obtarix.firebase.presenter.FirebaseReceiverCallback;
import br.com.obtarix.menu.view.HomeFragment;
import br.com.obtarix.news.view.NewsFragment;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.view.RotasFragment;
import br.com.obtarix.servico.view.ServicosFragment;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.presenter.TrackerPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.face.FaceCameraActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Classe principal em para ligar as views, e as funcionalidades disponibilizada para o usuario.
 * E base para o desenvolvimento da interface de usuario.
 */
public class BottomNavigationActivity extends AppBaseObtarixActivity implements InitMVP
        , IAsyncTaskRunner<Object>, AHBottomNavigation.OnTabSelectedListener
        , View.OnClickListener, FirebaseReceiverCallback, NetworkBottomReceiverCallback, PostChangeCallback {

    /* Inicializa a presenter do menu lateral */
    private BottomNavigationPresenter presenter;
    /* Inicializa a biblioteca de lista de bottons de navegacao. */
    private AHBottomNavigation _navigationBottom;
    /* Responsavel por colocar o nome do usuario na toolbar. */
    private TextView _name_avatar;
    /* Responsavel por mostra a foto de perfil do usuario na atividade. */
    private AppCompatImageView _avatar;
    /* Responsavel por mostrar a logo da empresa. */
    private AppCompatImageView _empresa;
    /* Inicia a toolbar para aplicar o fundo personalizado. */
    private Toolbar _toolbar;
    /* Inicializa as seta indicativa da navegação do bottom navigation. */
    private ImageView _arrow;
    /*Linear layout da seta. */
    private LinearLayout _arrow_ll;
    /* Linear layout do avatar. */
    private LinearLayout _avatar_ll;
    /* Linear layout da empresa. */
    private LinearLayout _empresa_ll;
    /* Classe asyncTask responsavel por inicializa-lo e manipulalo. */
    private BottomTask task;
    /* Observa as mudança a aplicação de dados no servidor. */
    private PostChangeReceiver pReceiver;
    /* Observa a mudança de status da rede de dados ou internet, assim envia tudo necessario a funcioanar offline.  */
    private NetworkBottomReceiver nReceiver;
    /* Escuta as notificaçõe de um aplicativo. */
    private FirebaseMessagingReceiver fReceiver;

    /* Responsavel por mostra ao usuario o reconhecimento facial pode ser necessário ao usuario. */
    private MaterialDialog dialogR;

    public BottomNavigationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /* Chamada da instancia da classe pai. */
        super.onCreate(savedInstanceState);
        /* Responsavel por contruir a view no Scree. */
       setContentView(R.layout.activity_bottom_navigation);

       // Startup is gated in order: automatic date/time first, then the active shift. If either
       // fails, init, load and task never run, so presenter and the three receivers stay null.
       // onResume and onPause rely on their null checks for that case.
       if (!isTimeAutomatic()) {
           // The dialog's Ok button kills the process, so the app cannot be used until the check
           // passes.
           dialog(getString(R.string.bottom_navigation_activity_date_time));
       }
       else if (!turno()) {
           dialog(getString(R.string.bottom_navigation_activity_turno_ativo));
       }
       else {
           /* Inicializa dos tudo que esta na view.  */
           init();
           /* Carrega todos os dados par aview. */
           load();
           /* Inicia a chamado de todos os task que são necessarios. */
           task();
       }
    }

    @Override
    protected void onStart() {
        /* Chamada da instancia da classe pai. */
        super.onStart();
    }

    @Override
    protected void onResume() {
        /* Chamada da instancia da classe pai. */
        super.onResume();
        /* Evento executado quando a classe ActivityAba e mostrada ao usuario. */
        if (presenter != null) {
            // This runs on every resume, including the first one right after load(), so call
            // history and menu status are requested again each time the screen returns.
            presenter.notifycationBotton();
            /* Carrega o avatar do usuario que esta logado no BottomNavigation. */
            presenter.updateAvatar();
            /* Carrega a logo do menu lateral, da ActivityAba. */
            presenter.updateLogo();
            callHistory();
            // Code 298 is answered in taskCompleted, where it decides whether the menu icon blinks
            // with an alert.
            envioStatus();
        }
        /* Verifica se o objeto a postChangeReceiver não esta nulo. */
        if (pReceiver != null) {
            /* O postChangeReceiver observa o envio dos dados no servidor, assim sempre que o envio
             * acontece a classe é notificada, assim podendo executar toda a classe que por sua vez, envia todos os dados
             * que estão guardados todos os dados no celular. */
            pReceiver.registerReceiver(this);
        }
        /* Verifica se o objeto a NetworkReceiver não esta nulo. */
        if (nReceiver != null) {
            /* O NetworkReceiver observa mudança de status da rede de sinal do celular, assim sempre que o status muda
              * a classe é chamada para observar a mudança. */
            nReceiver.registerReceiver(this);
        }
        /* Verifica se o objeto a fReceiver não esta nulo. */
        if (fReceiver != null) {
            /* O fReceiver observa as notificaçõe da firebase do servidor, assim sempre que o app recebe uma notificação
              * a classe é chamada para obeservar. */
            fReceiver.registerReceiver(this);
        }
    }

    /**
     * Requests the status of functional areas for the menu icon, on the thread pool so it can run
     * beside other tasks.
     */
    private void envioStatus() {
        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, new AreaFuncionalidade());
    }

    @Override
    protected void onDestroy() {
        /* Chamada da instancia da classe pai. */
        super.onDestroy();
    }

    /**
     * Receivers are unregistered before super.onPause, mirroring registration in onResume, so they
     * only listen while the screen is visible.
     */
    @Override
    protected void onPause() {
        /* Evento executado quando a classe e tirada do visto do usuario. */
        /* Verifica se o postChangeReceiver não esta nulo. */
        if (pReceiver != null) {
            /* O postChangeReceiver observa o envio dos dados no servidor, assim sempre que o envio
             * acontece a classe é notificada, assim podendo executar toda a classe que por sua vez, envia todos os dados
             * que estão guardados todos os dados no celular. Nesse ponto de activity, já não  é necessario a observação. */
            pReceiver.unregisterReceiver(this);
        }
        /* Verifica se o NetworkReceiver não esta nulo. */
        if (nReceiver != null) {
            /* O NetworkReceiver observa mudança de status da rede de sinal do celular, assim sempre que o status muda
             * a classe é chamada para observar a mudança. Nesse ponto de activity, já não  é necessario a observação. */
            nReceiver.unregisterReceiver(this);
        }
        /* Verifica se o fReciver não esta nulo. */
        if (fReceiver != null) {
            /* O fReceiver observa as notificaçõe da firebase do servidor, assim sempre que o app recebe uma notificação
             * a classe é chamada para obeservar. Nesse ponto de activity, já não  é necessario a observação. */
            fReceiver.unregisterReceiver(this);
        }
        /* Chamada da instancia da classe pai. */
        super.onPause();
    }

    /* Inicia todas as instancias necessaria na view.  */
    @Override
    public void init() {
        // init must run before load: load hands _navigationBottom, _avatar and _empresa to the
        // presenter, and into() writes _name_avatar.
        _navigationBottom = findViewById(R.id.activity_principal_navigation);
        _name_avatar = findViewById(R.id.bottom_navigation_name);
        _arrow = findViewById(R.id.bottom_navigation_arrow);
        _empresa = findViewById(R.id.bottom_navigation_empresa);
        _avatar = findViewById(R.id.bottom_navigation_image_view_avatar);
        _arrow_ll = findViewById(R.id.bottom_navigation_arrow_ll);
        _empresa_ll = findViewById(R.id.bottom_navigation_empresa_ll);
        _avatar_ll = findViewById(R.id.bottom_navigation_image_view_avatar_ll);
        _toolbar = findViewById(R.id.bottom_navigation_toolbar);

        /* Coloca um evento para Bottom Navigation. */
        _navigationBottom.setOnTabSelectedListener(this);
        /* Define o fundo do menu. */
        _toolbar.setBackground(super.getLogin().getGradientDrawable());
        /* Coloca uma evento de click no avatar. */
        _avatar_ll.setOnClickListener(this);
        /* Coloca uma evento de click na seta. */
        _arrow_ll.setOnClickListener(this);
        /* Carega a animação de seta. */
        _arrow.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.blink));
    }

    /* Carrega todos os objeto necessario para view.  */
    @Override
    public void load() {
        /* Inicializa a presenter do menu lateral. */
        presenter = new BottomNavigationPresenterImpl(this);
        /* Inicializa a postIReceiver. */
        pReceiver = new PostChangeReceiver(this);
        /* Inicializa a networkReceiver. */
        nReceiver = new NetworkBottomReceiver(this);
        /* Inicializa a firebaseMessagingReceiver. */
        fReceiver = new FirebaseMessagingReceiver(this);
        /* Preenche o presenterUtil. */
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        /* Preenche o presenterTracker. */
        presenter.setPresenterTracker(new TrackerPresenterImpl(getBaseContext(), getActivity()));
        /* Preenche o googleApiHelper. */
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        /* Preenche o presenterFileApp. */
        presenter.setFileAppPresenter(new FileAppPresenterImpl(getContext()));
        /* Define a imagem do bottom. */
        setImageViewMenuIcon(presenter.getPresenterUtil().getDrawable(R.drawable.ic_menu_circle_white));
        /* Preenche o login. */
        presenter.setLogin(super.getLogin());
        /* Preenche o usuario logado. */
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        /* Popula menu e deixa pronto para ser executado */
        presenter.view(_navigationBottom, _avatar, _empresa);

        /* Mostra ao usuario as informações do usuario. */
        into();

        /* Serve para rastrear o usuario em background. */
        tracker();

        /* Inicializa o background para atualizar o token, caso seja necessario. */
        token();

        /* Abre o chat, caso seja necessario. */
        notifyC();

        /* Carrega os alertas do usuario. */
        alert();

        /* Inicializa a task para efetuar o sincronismo. */
        sync();

        /* Efetua o cadastro da cerca eletronica, caso seja necessario. */
        electronicFence();

        /* Carrega o historico de chamadas do usuario. */
        callHistory();

        /* Inicializa a task para o reconhecimento facial, caso seja necessario. */
        rekognition();
    }

    /** Metodo requisito para sempre ficar rodando o aplicativo em segundo plano para sempre estar
     * capturando os dados dos usuario.  */
    private void batteryOptimizations() {
        // isIgnoringBatteryOptimizations exists only from API 23, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* Cria a intent. */
            Intent intent = new Intent();
            /* Verifica o nome so seu aplicativo. */
            String packageName = getPackageName();
            /* Instancia a batery do celula */
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            /* Verifica se tem permissão. */
            boolean isIgnoringBatteryOption = powerManager.isIgnoringBatteryOptimizations(packageName);
            /* Verifica se e true ou false. */
            if (!isIgnoringBatteryOption) {
                /* Pede a permissão ao usuario. */
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                /* Preenche e execultar a intent.  */
                intent.setData(Uri.parse("package:" + packageName));
                // Opens the system prompt asking to exempt this package from battery optimization.
                // It is only shown while the package is not yet exempt.
                startActivity(intent);
            }
        }
    }

    private void rekognition() {
        task = getTask();
        // Code 306 checks for an existing facial registration, and the result is handled in
        // taskCompleted.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 306, super.getUsuarioLogado());
    }

    private void callHistory() {
        if (presenter.getUsuarioLogado() != null) {
            task = getTask();
            // The presenter itself is the task argument, so setLogin and setUsuarioLogado must
            // already have been applied.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 139, presenter);
        }
    }

    private void electronicFence() {
        task = getTask();
        // Unlike the other loaders, this runs with no argument and no logged-user check.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 135);
    }

    private void sync() {
        // sync, token, alert and callHistory are skipped when the presenter has no logged user.
        // presenter.setUsuarioLogado must therefore run before them in load.
        if (presenter.getUsuarioLogado() != null) presenter.connectionListener();
    }

    private void alert() {
        if (presenter.getUsuarioLogado() != null) {
            task = getTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 120);
        }
    }

    private void notifyC() {
        // The chat fragment opens directly when the presenter reports true, without waiting for a
        // tab selection.
        if (presenter.getBoolean()) super.beginTransaction(new ChatFragment());
    }

    private void token() {
        if (presenter.getUsuarioLogado() != null) presenter.token();
    }

    private void tracker() {
        presenter.tracker();
    }

    /**
     * The greeting is the greeting string, a newline, then the user name. With no logged user the
     * presenter's dialog is shown instead.
     */
    private void into() {
        UsuarioLogado usuario = getUsuarioLogado();
        if (usuario != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.bottom_navigation_ola));
            builder.append("\n");
            builder.append(usuario.getNome());
            _name_avatar.setText(builder);
            // The avatar is loaded, cropped round, only when getIEmpty() returns true, and the
            // company logo only when getLogoEmpty() returns true.
            if (usuario.getIEmpty()) Picasso.get().load(usuario.getImagem()).transform(new CircleTransform()).into(_avatar);
        }
        else presenter.dialog();
        if (super.getLogin().getLogoEmpty()) {
            Picasso.get().load(super.getLogin().getLogo()).into(_empresa);
        }
    }

    /* Inicia a chamada para efetuar o tratamento background que é necessario a aplicação.  */
    @Override
    public void task() {
        /* Inicia a task */
        task = getTask();
        /* Executa a task com a descrição do que deve ser feito. */
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 57);
        /* Inicia a task */
        task = getTask();
        /* Executa a task com a descrição do que deve ser feito. */
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 188);
        // Codes 57 and 188 run concurrently and may finish in either order. presenter.bottom() and
        // the status bar colour do not wait for them.
        presenter.bottom();
        super.windowStatusBarColor(super.getLogin().primaryDark());
    }

    /**
     * Returns this with its concrete type, used as the runner for the send notifier.
     */
    public BottomNavigationActivity getActivitty() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Inicializa a Classe para executar asyncTask, Evento inicializado antes de executar o asyncTask.
     */
    @Override
    public void taskStarting() {

    }

    /**
     * Trata as informações resposta do backGround ou tread.
     * @param obj -> Lista com o tipo da task na primeira posição e o resultado na segunda.
     */
    @Override
    public void taskCompleted(Object obj) {
        /* Recebe a lista vindo de uma computação em background. */
        List<Object> objects = (List<Object>) obj;
        /* Recebe o tipo do asynTask executado. */
        Integer type = (Integer) objects.get(0);

        /* Efetua a chamada através do tipo da requisição. */
        switch (type) {

            /* Tratamento dos envios pendentes, que inicia o serviço de envio para cada item. */
            case 23:
            // Codes 23, 214 and 309 share this handler. One PostIntentService is started per
            // PostIService item, and an empty list starts none.
            case 214:
            case 309:
                /* Recebe o objeto respota da task. */
                TreatmentObtarix treatmentEnvio = (TreatmentObtarix) objects.get(1);
                /* Checa se o valor é diferente de null. */
                if (treatmentEnvio != null && treatmentEnvio.getObject() != null) {
                    List<PostIService> classId = (List<PostIService>) treatmentEnvio.getObject();
                    for (PostIService postIService : classId) {
                        /* Responsavel por guardar o nome da classe para encontralo depois que o envio for efetuado. */
                        ClassId classIds = new ClassId(postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson());
                        Intent intent = new Intent(getContext(), PostIntentService.class);
                        /* Intent para ser executada para servir como serviço de backgound. */
                        intent.putExtra("INTENT_OBJECT", classIds);
                        /* Verifica a versão do android, caso seja oreo, deve utolilido o startForegroundService. */
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getContext().startForegroundService(intent);
                        else getContext().startService(intent);
                    }
                }
                break;
            /* Tratamento dos indicadores do usuario logado. */
            case 57:
                /* Recebe o objeto. */
                IndicadoresUsuarioLogado indicators = (IndicadoresUsuarioLogado) objects.get(1);
                // A null indicators result leaves the current indicators unchanged.
                if (indicators != null) presenter.indicators(indicators);
                break;
            /* Tratamento dos alertas do usuario. */
            case 120:
                /* Recebe a lista de alertas. */
                List alertList = (List) objects.get(1);
                // The list is passed on as-is, even when null or empty.
                presenter.alert(alertList);
                break;
            /* Tratamento do humor do usuario. */
            case 188:
                TreatmentObtarix treatmentHistory = (TreatmentObtarix) objects.get(1);
                // The result is passed on even when null.
                presenter.humor(treatmentHistory);
                break;
            /* Tratamento do status das areas de funcionalidade, que define o icone do menu. */
            case 298:
                Map<String, List<StatusDetalhe>> areaFuncionalidadeMap = (Map<String, List<StatusDetalhe>>) objects.get(1);
                // Only a non-null empty map means nothing is pending. That case stops the blink
                // and restores the plain menu icon. A null or non-empty map shows the blinking
                // alert icon.
                if (areaFuncionalidadeMap != null && areaFuncionalidadeMap.isEmpty()) {
                    getBottomNavigationImageViewMenuIcon().clearAnimation();
                    getBottomNavigationImageViewMenuIcon().setImageResource(R.drawable.ic_menu_circle_white);
                }
                else {
                    getBottomNavigationImageViewMenuIcon().startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
                    getBottomNavigationImageViewMenuIcon().setImageResource(R.drawable.ic_alert_24dp);
                }
                break;
            /* Verifica se o usuario ja possui o cadastro facial. */
            case 306:
                TreatmentObtarix tFaceStorage = (TreatmentObtarix) objects.get(1);
                // getIsReturn() false means no facial registration exists yet, and the mandatory
                // registration dialog is shown.
                if (!tFaceStorage.getIsReturn()) {
                    dialogRekognition();
                }
                break;
            /* Resposta do envio do cadastro facial. */
            case 307:
                TreatmentObtarix postFaceStorage = (TreatmentObtarix) objects.get(1);
                if (!postFaceStorage.getIsReturn()) {
                    // getIsReturn() false is the success outcome for the upload. The dialog stored
                    // in dialogR by dialogRekognition is closed only here, because that dialog has
                    // no other way to close.
                    if (dialogR != null) {
                        dialogR.dismiss();
                    }
                }
                else {
                    // A true getIsReturn() means the registration was not stored. This alert
                    // relaunches the camera with the same request code, so a new result reaches
                    // onActivityResult and runs 307 again.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.cancelable(false);
                    builder.autoDismiss(false);
                    builder.title("Alerta!");
                    builder.content("Seu cadastro não foi registrado, tente novamente!");
                    builder.positiveText("Tentar novamente");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(getActivity(), FaceCameraActivity.class);
                            intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
                            startActivityForResult(intent, EnumRequestCode.FACE_DETECTOR.getValue());
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Não implementado, evento de mudança de processo de background.
     * @param integers -> Não implementado, porém e o evento de publicaçã da mudação.
     */
    @Override
    public void taskProgressUpdate(Integer[] integers) {

    }

    /**
     * Não implementado, evento de cancelamento asyncTask.
     */
    @Override
    public void onCancelled() {

    }

    /**
     * Dialog que mostra a mensagem para o usuario cadastrar sua face, através de reconhecimento facial.
     */
    public void dialogRekognition() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Cadastro Facial");
        // With autoDismiss and cancelable both false, the user cannot back out or tap away. The
        // dialog stays until case 307 reports success.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.content("Cadastro da biometria facial obrigatório.");
        // The label is "." drawn in white, so the face icon set below is what the button shows.
        builder.positiveText(".");
        builder.positiveColor(Color.WHITE);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Intent intent = new Intent(getActivity(), FaceCameraActivity.class);
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
                startActivityForResult(intent, EnumRequestCode.FACE_DETECTOR.getValue());
            }
        });

        MaterialDialog dialogR = builder.build();
        MDButton button = dialogR.getActionButton(DialogAction.POSITIVE);
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the face icon
        // sits to the right and the other three slots get presenter.getDrawable().
        button.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable() , presenter.getPresenterUtil().getDrawable(R.drawable.ic_face_rekognition), presenter.getDrawable());
        // The dialog is kept in the field so case 307 can dismiss it after a successful upload. It
        // is non-cancelable and its button does not dismiss it.
        this.dialogR = dialogR;
        this.dialogR.show();
    }

    public void dialog(String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.title("Alerta!");
        builder.content(content);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The dialog is dismissed before the process is killed. The app ends on Ok, which
                // is how the startup checks in onCreate block use of the app.
                dialog.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.show();
    }

    /**
     * Tratamento de retorno de outras Activitys, quando uma activity tem que se comunicar com a outra para executar
     * uma mudança dentro da atividade ou até mesmo recriação de uma activity.
     * @param requestCode O REQUEST_CODE que a activity passou ao ser chamada, nesse caso é passado o valor através de um enum.
     * @param resultCode O RESULT_CODE que define que houve sucesso ou insucesso na outra activity.
     * @param data A intent com a informação vinda da outra activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful FACE_DETECTOR result starts the upload. A cancelled camera leaves the
        // registration dialog open. The returned intent is passed on as the upload data.
        if (resultCode == RESULT_OK && requestCode == EnumRequestCode.FACE_DETECTOR.getValue()) {
            task = getTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 307, new CameraPresenterImpl(getContext(), getActivity()), getUsuarioLogado(), data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar and arrow areas share this listener, and each branch is chosen by its view
            // id.
            case R.id.bottom_navigation_image_view_avatar_ll:
                /* Responsavel pela chamada ActivityAba do menu lateral. */
                startActivity(new Intent(this, MenuActivity.class));
                break;
            case R.id.bottom_navigation_arrow_ll:
                // The blink started in init is stopped once the user taps the arrow, then the
                // tooltip is shown.
                _arrow.clearAnimation();
                presenter.tooltip(_arrow);
                break;
        }
    }

    /**
     * A new BottomTask is built on every call because an AsyncTask instance can be executed only
     * once; running it a second time throws IllegalStateException. The task field ends up holding
     * only the most recent one.
     */
    public BottomTask getTask() {
        return new BottomTask(new ProgressBarAsyncNotifier<>(
                this
                , getString(R.string.bottom_navigation_activity_aguarde)
                , getString(R.string.bottom_navigation_activity_carregando)));
    }

    /**
     * A separate notifier with this activity as the runner is used, so send results also arrive in
     * taskCompleted. The notifier is non-cancelable and has progress visibility turned off for
     * sends started by network changes.
     */
    public EnvioTask getEnvioTask() {
        ProgressBarAsyncNotifier<Object> asyncNotifier = new ProgressBarAsyncNotifier<>(
                getActivitty()
                , getString(R.string.bottom_navigation_activity_envio)
                , getString(R.string.bottom_navigation_activity_enviando));
        asyncNotifier.setCancelable(false);
        asyncNotifier.setIsVisibleProgress(false);
        return new EnvioTask(asyncNotifier);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // A position outside getEnumMenus(), a failed cast or a fragment error returns false,
        // which reports the selection as not handled. Any tab selection, including a reselection,
        // creates a new fragment.
        try {
            /* Instancia o menu item */
            BottomObtarix.EnumMenu bottomObtarix = presenter.getEnumMenus().get(position);
            /* Selecao */
            switch (bottomObtarix) {
                case HOME:
                    super.beginTransaction(new HomeFragment());
                    break;
                case NEWS:
                    super.beginTransaction(new NewsFragment());
                    break;
                case CHAT:
                    super.beginTransaction(new ChatFragment());
                    break;
                case ROTAS:
                    super.beginTransaction(new RotasFragment());
                    break;
                case SERVICOS:
                    super.beginTransaction(new ServicosFragment());
                    break;
                default:
                    return false;
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    @Override
    public void onFireBaseIntentReceiver(Intent intent) {
        /* Cria uma list com os fragmentos dessa activity. */
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Badges are refreshed first. When a chat or news fragment is attached, its data is
        // reloaded and the menu items are rebuilt. removeAllItems clears the badges, so
        // notifycationBotton runs again after addItems.
        presenter.notifycationBotton();
        /* Verifica se o fragmento e igual ao fragmento de ChatFragment. */
        for (Fragment fragment : fragments) {
            /* Verifica se o fragmento esta aberto no bottomNavigation. */
            if (fragment instanceof ChatFragment) {
                ChatFragment chatFragment = (ChatFragment) fragment;
                // The pager item at CONVERSA_CHAT_FRAGMENT must be a ConversaChatFragment, or this
                // cast throws.
                ConversaChatFragment conversaChatFragment = (ConversaChatFragment) chatFragment.getViewPagerAdapter().getItem(BottomNavigationPresenter.CONVERSA_CHAT_FRAGMENT);
                conversaChatFragment.task();
                /* Limpa todos os icones que estão no menu. */
                presenter.getNavigationBottom().removeAllItems();
                /* Adiciona novamente os itens do menu. */
                presenter.getNavigationBottom().addItems(presenter.getBottomNavigationItemList());
                presenter.notifycationBotton();
            }
            else if (fragment instanceof NewsFragment) {
                NewsFragment newsFragment = (NewsFragment) fragment;
                newsFragment.task();
                /* Limpa todos os icones que estão no menu. */
                presenter.getNavigationBottom().removeAllItems();
                /* Adiciona novamente os itens do menu. */
                presenter.getNavigationBottom().addItems(presenter.getBottomNavigationItemList());
                presenter.notifycationBotton();
            }
        }
    }

    @Override
    public void networkIntentReceiver(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // A missing ConnectivityManager or a null active network counts as offline, so nothing is
        // sent. isConnectedOrConnecting also treats a network still connecting as online.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
        }
        if (isConnected) {
            // Each send code gets its own EnvioTask, since an instance runs once. On the thread
            // pool these run concurrently, so completion order is not the call order. Codes 23,
            // 214 and 309 come back to the shared case in taskCompleted.
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 309);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 23);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 59);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 310);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 76);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 103);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 87);
            // Code 124 is the only one here given an argument, the LOGIN sync type.
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 124, EnumTipoSincronismo.LOGIN);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 138);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 123);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 160);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 165);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 175);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 214);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 229);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 232);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 129);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 276);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 278);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 263);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 353);
            getEnvioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 406);
        }
    }

    /**
     * Task assincrona, capaz de monitorar todas atualizações faz no servidor e deleta arquivos do json no celular.
     * Essa task e assincrona e é chamada sempre que um novo elemento e enviado para o servidor e retornado.
     * O elemento retornado no intent dentro do objeto.
     *
     * @param intent Intent do PostChangeReceiver, caracteristicas apenas e chamada.
     */
    @Override
    public void onPostChanged(Intent intent) {
        /* Retorna a chave ou a acao que ocorreu no envio do servidor. */
        String action = intent.getAction();
        /* Informa que a informação será enviada ao servidor. */
        if ("SYNC_START".equals(action)) {

        }
        /* Informa que a informação foi enviada ao servidor. */
        else if ("SYNC_FINISH".equals(action)) {

        }
        /* Informa que o envio foi cancela por algum motivo ou pelo usuario. */
        else if ("SYNC_CANCEL".equals(action)) {

        }
        /* Informa que a tentativa de renvio, ou seja, a tentativa anterior de envio falhou, e esta sendo refeita a tentativa do envio. */
        else if ("SYNC_RETRY".equals(action)) {

        }
        /* Resposta do servidor, com sucesso ou falha. */
        else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            String json = null;
            Throwable t = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            /* Caso o recebimento fosse cem por cento, essa intent sera chamada.
             * Informa que foi tudo um successo. */
            if ("SYNC_SUCCESS".equals(action)) {
                /* O retorno 200 é o valor que o webservice retorna como representação de success. */
                switch (intent.getIntExtra("INTENT_STATUS_CODE", 0)) {
                    // Only a SYNC_SUCCESS broadcast with status 200 is acted on. A missing status
                    // reads as 0 and is ignored. SYNC_FAILURE and the other actions change
                    // nothing.
                    case 200:
                        /* Caso não houve a mudança de obtejo, ou seja, a classe não foi descaracterizada. */
                        if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                            /* Recebe a resposta do body do servidor. */
                            byte[] data = intent.getByteArrayExtra("INTENT_DATA");
                            // Any exception in here ends handling with no row updated. That
                            // includes a null body, JSON without the "Mensagem" or "Sucesso" keys
                            // (JSONObject throws JSONException for absent keys), and a row no
                            // longer in the database. The body is decoded with the platform
                            // default charset.
                            try {
                                /* Recebe o array de data e coloca num json. */
                                json = new String(data);

                                /* Caso o Json seja valido, é esito para trabalhar o mesmo. */
                                if (presenter.getPresenterUtil().isJSONValid(json)) {
                                    /* Inicia o objeto json, com a string que chegou do servidor. */
                                    JSONObject jsonObject = new JSONObject(json);
                                    /* Recebe a mensagem enviada pelo servidor. */
                                    String message = jsonObject.getString("Mensagem");
                                    /* Recebe o status do envio. */
                                    Boolean isStatus = jsonObject.getBoolean("Sucesso");

                                    /* Caso o status foi true, sem falhas. */
                                    if (isStatus) {
                                        /* Objeto personalizado usado para saber qual foi a classe que enviou para o servidor. */
                                        ClassId classIds = intent.getParcelableExtra("INTENT_OBJECT");
                                        /* Seleciona o dao session para instanciar a classe procedimentoDao, e salvar ou obter informação no banco de dados. */
                                        DaoSession daoSession = ObtarixApplication.getDaoSession();

                                        // The match uses the fully qualified class name that
                                        // taskCompleted copied from PostIService.getClassName(),
                                        // so a renamed entity class no longer matches.
                                        if (classIds.getNome().equals(Avaliacao.class.getName())) {
                                            Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classIds.getId());
                                            avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                            // update() writes the new status and refresh() reloads
                                            // the entity from the database.
                                            avaliacao.update();
                                            avaliacao.refresh();
                                            // After the row is marked ENVIADO its stored JSON file
                                            // is deleted. Avaliacao and AvaliacaoImagem both use
                                            // the AVALIACAO file type.
                                            presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, json, avaliacao.getId());
                                        }
                                        else if (classIds.getNome().equals(AvaliacaoImagem.class.getName())) {
                                            AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classIds.getId());
                                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                            avaliacaoImagem.update();
                                            avaliacaoImagem.refresh();
                                            presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, json, avaliacaoImagem.getId());
                                        }
                                        else if (classIds.getNome().equals(Tracker.class.getName())) {
                                            // Tracker rows only get their status updated; no JSON
                                            // file is deleted for them.
                                            Tracker tracker = daoSession.getTrackerDao().load(classIds.getId());
                                            tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                            tracker.update();
                                            tracker.refresh();
                                        }
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                        break;
                }
            }
        }
    }
}
