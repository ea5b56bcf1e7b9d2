/*
 * Presenter behind the profile menu. It holds the menu screen's views, helper presenters, logged
 * user and login, builds the item list, and answers each item with a dialog, a new screen or a
 * background task. Background jobs are EnvioTask or PerfilTask instances made for each call:
 * PerfilTask comes from MenuActivity.getTask, and EnvioTask's notifier is bound to the
 * MenuActivity. updateBase and logoff go through confirm, store a Sincronismo record, then start
 * EnvioTask code 124 with the sync type. taskEnvio, force, updateBase and updateStructure check
 * connectivity through ConnectivityManager first.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Sincronismo;
import br.com.obtarix.db.Termo;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.estrutura.view.DialogEstruturaFragment;
import br.com.obtarix.humor.view.HumorTimeLineActivity;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.login.view.VerificacaoStatusRedeActivity;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.perfil.model.PerfilTask;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterMenu;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterSobre;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterStatusDetalhe;
import br.com.obtarix.perfil.view.view.ContaPerfilActivity;
import br.com.obtarix.perfil.view.view.HelpTwoActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.receiver.TrackerAlarmReceiver;
import br.com.obtarix.turno.model.NotificationTurnoReceiver;
import br.com.obtarix.turno.model.TurnoReceiver;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.ViewTextActivity;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.imageview.GalleryView;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Presenter of the profile menu (MenuActivity). Collaborators arrive through setters; objs() must
 * run before any item that starts a task, since the tasks report to the MenuActivity.
 */
public class MenuPresenterImpl implements MenuPresenter {

    /**
     * Fixed at construction; every dialog, intent and system-service lookup here goes through the
     * context and activity.
     */
    private final Context _context;

    private final Activity _activity;

    /**
     * Set by objs(); getEnvioTask and every PerfilTask launch dereference it.
     */
    private MenuActivity menuActivity;

    private RecyclerView recyclerView;

    /**
     * Header view handed over by view(); updateAvatar draws into it only when it is an ImageView.
     */
    private GalleryView galleryView;

    private UtilPresenter presenterUtil;

    private RecyclerViewAdapterMenu adapterMenu;

    private CameraPresenter cameraPresenter;

    private FileAppPresenter fileAppPresenter;

    private GoogleApiHelper googleApiHelper;

    /**
     * Replaced in updateAvatar by the stored UsuarioLogado when one exists.
     */
    private UsuarioLogado usuarioLogado;

    /**
     * Replaced in changeSucess by Login.getLogin() whenever that returns non-null.
     */
    private Login login;

    public MenuPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    /**
     * Both views are only stored; adapter() and updateAvatar read them later, so view() has to
     * come before either.
     */
    @Override
    public void view(RecyclerView recyclerView, GalleryView galleryView) {
        this.recyclerView = recyclerView;
        this.galleryView = galleryView;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public GalleryView getGalleryView() {
        return galleryView;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Lists the items; STATUS_REDE opens the network status screen and TESTE_VELOCIDADE_INTERNET
     * the speed test page.
     */
    @Override
    public void adapter(List<EnumItemMenu> itemMenu) {
        // Each call builds a new adapter that replaces the earlier one, and the adapter is given
        // this presenter.
        setAdapterMenu(new RecyclerViewAdapterMenu(this, itemMenu));
        getAdapterMenu().setOnItemSelection(new RecyclerViewAdapterMenu.OnItemSelection() {
            @Override
            public void asyncNetworking(EnumItemMenu itemMenu) {
                getActivity().startActivity(new Intent(getContext(), VerificacaoStatusRedeActivity.class));
            }

            @Override
            public void testExternal() {
                // Opens the speed test page in WebViewActivity with the toolbar title "Web" and
                // the ON_TOUCH and WEB_SETTINGS extras set to true.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(EnumKeyExtra.STRING.getValues(), "https://fast.com/pt/");
                intent.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Web");
                intent.putExtra(EnumKeyExtra.ON_TOUCH.getValues(), true);
                intent.putExtra(EnumKeyExtra.WEB_SETTINGS.getValues(), true);
                getActivity().startActivity(intent);
            }
        });
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(getAdapterMenu());
    }

    @Override
    public void setAdapterMenu(RecyclerViewAdapterMenu adapterMenu) {
        this.adapterMenu = adapterMenu;
    }

    @Override
    public RecyclerViewAdapterMenu getAdapterMenu() {
        return adapterMenu;
    }

    @Override
    public void dialogError(TreatmentObtarix treatmentObtarix) {
        // A null message ends up as an empty body, because dialog() turns null into "".
        dialog("Erro", treatmentObtarix.getMensagem());
    }

    @Override
    public void setCameraPresenter(CameraPresenterImpl presenterUtil) {
        this.cameraPresenter = presenterUtil;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    /**
     * Shows the current position; "Configurações" opens the device location settings to improve
     * the accuracy.
     */
    @Override
    public void gps() {
        // The position is null when no GoogleApiHelper was set or the helper threw; the text then
        // says the position is not available.
        LatLng latLng = getLatLong();
        StringBuilder content = new StringBuilder();
        content.append("Para calibrar o GPS, ative a localização em alta precisão e movimente o aparelho em forma de oito.");
        content.append(UtilPresenter.LINE).append(UtilPresenter.LINE);
        if (latLng != null) {
            content.append("Posição atual: ").append(latLng.latitude).append(", ").append(latLng.longitude);
        } else {
            content.append("Posição atual não disponível.");
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getContext().getString(R.string.enum_item_menu_calibra_gps));
        builder.content(content);
        builder.positiveText("Configurações");
        builder.negativeText("Fechar");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Opens the system location settings screen.
                getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.show();
    }

    @Override
    public void dialog(String title, String description) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        // A null description becomes an empty body, so the builder never gets null content.
        builder.content(description == null ? "" : description);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void toast(String text, int type) {
        // Always long duration; type picks the TastyToast style.
        TastyToast.makeText(getActivity(), text, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter filePresenter) {
        this.fileAppPresenter = filePresenter;
    }

    @Override
    public FileAppPresenter getFileAppPresenter() {
        return fileAppPresenter;
    }

    /**
     * "Enviar agora": sends every pending record (results reach MenuActivity.taskCompleted) and then
     * shows the send status list (PerfilTask 180).
     */
    @Override
    public void taskEnvio() {
        // When offline, only the network dialog is shown and no task starts.
        if (!isConnected()) {
            networking("Sem conexão com a internet.");
            return;
        }
        // envio only starts the sends on the thread pool and returns at once. Task 180 is started
        // with execute(), AsyncTask's serial executor, so nothing here waits for the sends to
        // finish.
        envio(true);
        PerfilTask task = getMenuActivity().getTask(getContext().getString(R.string.menu_activity_aguarde), getContext().getString(R.string.menu_activity_status_envio));
        task.execute(180);
    }

    private void envio(boolean isVisible) {
        // Each code gets its own EnvioTask started separately on the thread pool, so the sends run
        // side by side and finish in any order; isVisible decides whether their progress bars
        // show.
        Integer[] codigos = {309, 23, 214, 59, 310, 76, 103, 87, 138, 123, 160, 165, 175, 229, 232, 129, 276, 278, 263, 353, 406};
        for (Integer codigo : codigos) {
            getEnvioTask(isVisible).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, codigo);
        }
    }

    /**
     * A new task is made for each call because an AsyncTask runs once; its non-cancelable notifier
     * is bound to the MenuActivity.
     */
    private EnvioTask getEnvioTask(boolean isVisible) {
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(getMenuActivity(),
                getContext().getString(R.string.menu_activity_envio), getContext().getString(R.string.menu_activity_descricao_task));
        notifier.setCancelable(false);
        notifier.setIsVisibleProgress(isVisible);
        return new EnvioTask(notifier);
    }

    /**
     * A null ConnectivityManager or no active network counts as offline; a network that is still
     * connecting counts as online.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Downloads the whole base again: records the sync, then MenuActivity (case 124) ends the
     * session, clears the database (111) and opens the structure download.
     */
    @Override
    public void updateBase() {
        // The lambda runs only after "Sim", so connectivity is checked at that moment, not when
        // the dialog opens.
        confirm(getContext().getString(R.string.enum_item_menu_atualizacao_base),
                "Todos os dados do aparelho serão baixados novamente. Deseja continuar?",
                () -> {
                    if (!isConnected()) {
                        networking("Sem conexão com a internet.");
                        return;
                    }
                    // The sync record is stored before task 124 starts, and the task starts
                    // whatever sincronismo returns.
                    sincronismo(EnumTipoSincronismo.ATUALIZAR_BASE);
                    getEnvioTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 124, EnumTipoSincronismo.ATUALIZAR_BASE);
                });
    }

    /**
     * Pending records were found when the menu opened: they are sent in the background.
     */
    @Override
    public void force() {
        // When offline nothing happens and no dialog appears; the sends run with isVisible false,
        // so no progress bars show.
        if (isConnected()) envio(false);
    }

    @Override
    public void networking(String text) {
        // Every offline message and the network checks list reuse the network-status menu label as
        // the title.
        dialog(getContext().getString(R.string.enum_item_menu_status_rede), text);
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    /**
     * Opens the terms of use or the privacy policy that came with the login.
     */
    @Override
    public void termos(String type) {
        // A missing login or a missing Termo leaves texto null, which ends in the info toast.
        Termo termo = getLogin() != null ? getLogin().getTermo() : null;
        String texto = null;
        if (termo != null) {
            // Only the exact name POLITICA_PRIVACIDADE picks the privacy text; any other type
            // string, null included, gets the terms of use.
            texto = EnumItemMenu.POLITICA_PRIVACIDADE.name().equals(type) ? termo.getPoliticaPrivacidadeApp() : termo.getTermosUsoApp();
        }
        if (texto == null || texto.isEmpty()) {
            toast("Texto não disponível.", TastyToast.INFO);
            return;
        }
        String titulo = EnumItemMenu.POLITICA_PRIVACIDADE.name().equals(type)
                ? getContext().getString(R.string.enum_item_menu_politica_privacidade)
                : getContext().getString(R.string.enum_item_menu_termo_uso);
        Intent intent = new Intent(getContext(), ViewTextActivity.class);
        intent.putExtra(EnumKeyExtra.TITULO.getValues(), titulo);
        intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), texto);
        getActivity().startActivity(intent);
    }

    /**
     * Version of the app and the two legal texts.
     */
    @Override
    public void about() {
        // A mutable list of the two legal items, shown as a list inside the dialog.
        List<EnumItemMenu> itens = new ArrayList<>(Arrays.asList(EnumItemMenu.TERMO_USO, EnumItemMenu.POLITICA_PRIVACIDADE));
        RecyclerViewAdapterSobre adapterSobre = new RecyclerViewAdapterSobre(itens);
        // The one-slot array lets the item callback reach the dialog that show() returns later;
        // the callback checks for null in case the slot is still empty.
        final MaterialDialog[] dialogs = new MaterialDialog[1];
        adapterSobre.setOnItemSelection(obj -> {
            // The About dialog closes before termos opens the text screen or shows its toast.
            if (dialogs[0] != null) dialogs[0].dismiss();
            termos(((EnumItemMenu) obj).name());
        });
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getContext().getString(R.string.enum_item_menu_sobre));
        builder.content("Versão " + getPresenterUtil().versionNameApp());
        builder.adapter(adapterSobre, new LinearLayoutManager(getContext()));
        builder.positiveText("Fechar");
        dialogs[0] = builder.show();
    }

    @Override
    public void destroyUserSession() {
        // Ends the stored session through the SessionUser singleton.
        SessionUser.getInstance(getContext()).destroyUserSession();
    }

    /**
     * Lists the network checks (a true key is a check that passed).
     */
    @Override
    public void dialogAsyncNetworking(List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            // Items are read as raw KeyValuePair, and a nested pair gives its own value. For
            // example, (true, (1, "Servidor")) becomes "✅ Servidor" and a line break.
            for (Object item : list) {
                KeyValuePair<?, ?> keyValuePair = (KeyValuePair<?, ?>) item;
                Object value = keyValuePair.getValue();
                if (value instanceof KeyValuePair) value = ((KeyValuePair<?, ?>) value).getValue();
                builder.append(Boolean.TRUE.equals(keyValuePair.getKey()) ? "✅ " : "❌ ").append(value).append(UtilPresenter.LINE);
            }
        }
        // A null list gives an empty body in the network dialog.
        networking(builder.toString());
    }

    /**
     * Cancels the tracker alarm (the same PendingIntent TrackerPresenterImpl sets).
     */
    @Override
    public void cancelAlarmManager() {
        Intent intentReceiver = new Intent(getContext(), TrackerAlarmReceiver.class);
        // Extras take no part in PendingIntent matching, so the 0 value does not decide which
        // alarm is found; the receiver component and request code 0 do.
        intentReceiver.putExtra(EnumKeyExtra.LONG.getValues(), 0);
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must be created with a mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(getContext(), 0, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(getContext(), 0, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // cancel removes any alarm whose PendingIntent matches; when none is set, nothing happens.
        if (alarmManager != null) alarmManager.cancel(pendingIntent);
    }

    /**
     * Cancels the shift-end alarm and its reminder (set by ExpedientePresenterImpl).
     */
    @Override
    public void cancelTurno() {
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // The same requirement, written as API 31 with the immutable flag; both receivers use
        // request code 0 and no extras.
        if (Build.VERSION.SDK_INT >= 31) flags |= PendingIntent.FLAG_IMMUTABLE;
        // Each receiver needs its own cancel, because the two PendingIntents differ by component.
        alarmManager.cancel(PendingIntent.getBroadcast(getContext(), 0, new Intent(getContext(), TurnoReceiver.class), flags));
        alarmManager.cancel(PendingIntent.getBroadcast(getContext(), 0, new Intent(getContext(), NotificationTurnoReceiver.class), flags));
    }

    @Override
    public void objs(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public MenuActivity getMenuActivity() {
        return menuActivity;
    }

    @Override
    public List<EnumItemMenu> getItemMenu() {
        // A fresh mutable list on every call, always in this fixed order.
        return new ArrayList<>(Arrays.asList(
                EnumItemMenu.ENVIO,
                EnumItemMenu.ATUALIZACAO_ESTRUTURA,
                EnumItemMenu.ATUALIZACAO_BASE,
                EnumItemMenu.CONTA_E_PERFIL,
                EnumItemMenu.ALTERAR_SENHA,
                EnumItemMenu.HUMOR,
                EnumItemMenu.CALIBRA_GPS,
                EnumItemMenu.STATUS_REDE,
                EnumItemMenu.TESTE_VELOCIDADE_INTERNET,
                EnumItemMenu.INFO_APP,
                EnumItemMenu.AJUDA,
                EnumItemMenu.SOBRE,
                EnumItemMenu.SAIR));
    }

    /**
     * Stores one not-yet-sent sync record of the given type, which EnvioTask 124 posts
     * (InsertSincronismo). False when it could not be stored.
     */
    @Override
    public Boolean sincronismo(EnumTipoSincronismo enumTipoSincronismo) {
        try {
            // Local time with no zone or milliseconds; the one value is reused for the inclusion,
            // update and send dates.
            String agora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());
            Sincronismo sincronismo = new Sincronismo();
            sincronismo.setAtivo(true);
            // With no login the user id is stored as null instead of failing.
            sincronismo.setIdUsuario(getLogin() != null ? getLogin().getIdUsuario() : null);
            sincronismo.setIdTipoSincronismo(enumTipoSincronismo.getType());
            sincronismo.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
            sincronismo.setDataInclusao(agora);
            sincronismo.setDataAtualizacao(agora);
            sincronismo.setDataEnvio(agora);
            sincronismo.setModelo(Build.MODEL);
            // The manufacturer goes into the device-name field and the model into the model field.
            sincronismo.setNomeAparelho(Build.MANUFACTURER);
            sincronismo.setVersaoSOAparelho(Build.VERSION.RELEASE);
            sincronismo.setVersaoApp(getPresenterUtil().versionNameApp());
            LatLng latLng = getLatLong();
            if (latLng != null) {
                sincronismo.setLatitude(latLng.latitude);
                sincronismo.setLongitude(latLng.longitude);
            }
            // Any exception while building or inserting is swallowed and reported as false,
            // including one from an unset presenterUtil or a null sync type.
            sincronismo.insert();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows, per group, the records not sent yet.
     */
    @Override
    public void dialogS(Map<String, List<StatusDetalhe>> sDialog) {
        List<StatusDetalhe> statusDetalhes = new ArrayList<>();
        if (sDialog != null) {
            // Groups are flattened into one list: map keys are dropped and order follows the map's
            // iteration.
            for (List<StatusDetalhe> list : sDialog.values()) statusDetalhes.addAll(list);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getContext().getString(R.string.enum_item_menu_envio));
        // A null map, an empty map or all-empty groups give the text message instead of a list.
        if (statusDetalhes.isEmpty()) {
            builder.content("Não há dados pendentes de envio.");
        } else {
            builder.adapter(new RecyclerViewAdapterStatusDetalhe(getContext(), statusDetalhes), new LinearLayoutManager(getContext()));
        }
        builder.positiveText("Fechar");
        builder.show();
    }

    @Override
    public void humor() {
        getActivity().startActivity(new Intent(getContext(), HumorTimeLineActivity.class));
    }

    @Override
    public void startLogin() {
        Intent intent = new Intent(getContext(), LoginObtarixActivity.class);
        // Clearing the task leaves the login as the only screen, and finish() also closes this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public void account() {
        getActivity().startActivity(new Intent(getContext(), ContaPerfilActivity.class));
    }

    /**
     * Asks for confirmation, records the LOGOUT sync and sends it; MenuActivity (case 124) then ends
     * the session, clears the database (110) and returns to the login.
     */
    @Override
    public void logoff() {
        confirm(getContext().getString(R.string.enum_item_menu_sair), "Deseja sair do aplicativo?", () -> {
            sincronismo(EnumTipoSincronismo.LOGOUT);
            getEnvioTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 124, EnumTipoSincronismo.LOGOUT);
        });
    }

    @Override
    public void startStructure() {
        Intent intent = new Intent(getContext(), CarregamentoEstruturaActivity.class);
        // The field is used only when Login.getLogin() returns null.
        intent.putExtra(EnumKeyExtra.LOGIN.getValues(), Login.getLogin() != null ? Login.getLogin() : getLogin());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Puts the user's photo on the profile header (when the header view shows images).
     */
    @Override
    public void updateAvatar() {
        // The stored user replaces the field when one exists; otherwise the user set earlier is
        // kept.
        UsuarioLogado usuario = UsuarioLogado.getUsuario();
        if (usuario != null) setUsuarioLogado(usuario);
        Object view = getGalleryView();
        // Draws only when getIEmpty() is TRUE, a null counting as false, and the header view is an
        // ImageView.
        if (getUsuarioLogado() != null && Boolean.TRUE.equals(getUsuarioLogado().getIEmpty()) && view instanceof ImageView) {
            com.squareup.picasso.Picasso.get().load(getUsuarioLogado().getImagem()).transform(new CircleTransform()).into((ImageView) view);
        }
    }

    @Override
    public void changeSucess() {
        // PerfilTask 257 already stored the new password in the Login and the session.
        login = Login.getLogin() != null ? Login.getLogin() : login;
        toast(getContext().getString(R.string.menu_presenterimpl_senha_alterada), TastyToast.SUCCESS);
    }

    @Override
    public void dialogEstrutura(TreatmentObtarix treatmentObtarix) {
        // With the return flag set an error dialog appears; otherwise the message is toasted as a
        // success.
        if (treatmentObtarix.getIsReturn()) dialogError(treatmentObtarix);
        else toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
    }

    /**
     * Asks the current password, the new one and its repetition; PerfilTask 257 posts them
     * (AlterarSenhaUsuario) and MenuActivity shows the outcome.
     */
    @Override
    public void changePassword() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.login_activity_alterar_senha);
        builder.customView(R.layout.dialog_alterar_senha, false);
        builder.positiveText(R.string.login_activity_alterar);
        builder.negativeText("Cancelar");
        // A failed field check keeps the dialog open.
        builder.autoDismiss(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                TextInputEditText atual = (TextInputEditText) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_atual);
                TextInputEditText nova = (TextInputEditText) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_nova);
                TextInputEditText repetir = (TextInputEditText) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_repetir);

                // All three fields go to emptyError; only when it returns false does the task
                // start and the dialog close.
                boolean isEmpty = getPresenterUtil().emptyError(getContext().getString(R.string.login_activity_obrigatorio), atual, nova, repetir);
                if (!isEmpty) {
                    PerfilTask task = getMenuActivity().getTask(getContext().getString(R.string.login_presenter_impl_atualizacao), getContext().getString(R.string.login_presenter_impl_carregando));
                    // The arguments come in this order: code 257, login, current password, new
                    // password, repeated password.
                    task.execute(257, getLogin(), atual.getText().toString(), nova.getText().toString(), repetir.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Refreshes the user's photo from the server (PerfilTask 300).
     */
    @Override
    public void load() {
        // Runs on the thread pool with the current user; a null user is passed as it is.
        PerfilTask task = getMenuActivity().getTask(getContext().getString(R.string.menu_activity_aguarde), getContext().getString(R.string.menu_activity_carregando));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 300, getUsuarioLogado());
    }

    /**
     * Downloads the structure again in a dialog (EstruturaTask 140), after recording the sync.
     */
    @Override
    public void updateStructure(EnumItemMenu enumItemMenu) {
        if (!isConnected()) {
            networking("Sem conexão com a internet.");
            return;
        }
        // The dialog is shown before the sync record is stored, so it opens even when storing the
        // record fails.
        DialogEstruturaFragment dialog = DialogEstruturaFragment.newInstance();
        // The cast requires the activity to be an AppCompatActivity; the fragment's own tag, which
        // is null before the fragment is added, becomes the transaction tag.
        dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), dialog.getTag());
        sincronismo(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA);
    }

    /**
     * Version of the app and data of the device.
     */
    @Override
    public void infoApp() {
        StringBuilder builder = new StringBuilder();
        builder.append("Versão do aplicativo: ").append(getPresenterUtil().versionNameApp()).append(UtilPresenter.LINE);
        builder.append("Aparelho: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(UtilPresenter.LINE);
        builder.append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")").append(UtilPresenter.LINE);
        // The user line is added only when a user is set.
        if (getUsuarioLogado() != null) {
            builder.append("Usuário: ").append(getUsuarioLogado().getNome()).append(UtilPresenter.LINE);
        }
        dialog(getContext().getString(R.string.enum_item_menu_info_app), builder.toString());
    }

    @Override
    public void ajuda() {
        getActivity().startActivity(new Intent(getContext(), HelpTwoActivity.class));
    }

    @Override
    public LatLng getLatLong() {
        try {
            // Any exception from the helper becomes null, so callers only have to handle null.
            return getGoogleApiHelper() != null ? getGoogleApiHelper().getLatLong() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void confirm(String title, String content, final Runnable onYes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Sim");
        builder.negativeText("Não");
        // The confirm button takes the login's primary colour, or black when there is no login.
        builder.positiveColor(getLogin() != null ? getLogin().primary() : Color.BLACK);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The dialog closes before the action runs, so any dialog or task the action opens
                // appears on its own.
                dialog.dismiss();
                onYes.run();
            }
        });
        builder.show();
    }
}
