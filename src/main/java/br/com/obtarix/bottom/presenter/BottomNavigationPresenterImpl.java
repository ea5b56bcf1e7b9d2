/*
 * Implements the main screen's presenter on top of the activity given to the constructor. view()
 * stores the navigation bar and the image views and builds one tab per EnumMenu constant in
 * declaration order. bottom, notifycationBotton and the avatar and logo updates then draw into
 * what it stored. getEnumMenus gives the same order on every call, so a tab's position equals its
 * enum ordinal. Background results arrive through indicators (kept for the tooltip), alert
 * (scheduled with AlarmManager) and humor (a dialog). The injected login and usuarioLogado feed
 * the colours, the logo and the alert extras.
 */
package br.com.obtarix.bottom.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import br.com.obtarix.R;
import br.com.obtarix.alert.AlertReceiver;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Alerta;
import br.com.obtarix.db.IndicadoresUsuarioLogado;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Notificacao;
import br.com.obtarix.db.NotificacaoDao;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.humor.view.HumorTimeLineActivity;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.tracker.presenter.TrackerPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter of BottomNavigationActivity. Collaborators arrive through setters; view() must run
 * before bottom(), notifycationBotton() and the avatar/logo updates.
 */
public class BottomNavigationPresenterImpl implements BottomNavigationPresenter {

    /**
     * This one activity serves as both the activity and the context for every dialog, popup and
     * system service here.
     */
    private final BottomNavigationActivity _activity;

    private UtilPresenter presenterUtil;

    private TrackerPresenterImpl presenterTracker;

    private GoogleApiHelper googleApiHelper;

    private FileAppPresenter fileAppPresenter;

    private Login login;

    private UsuarioLogado usuarioLogado;

    /**
     * Null until indicators() is called, and while null the tooltip shows the menu hint instead.
     */
    private IndicadoresUsuarioLogado indicadoresUsuarioLogado;

    private AHBottomNavigation navigationBottom;

    private AppCompatImageView avatar;

    private AppCompatImageView empresa;

    /**
     * Built by view in getEnumMenus order, so item i belongs to menu i.
     */
    private List<AHBottomNavigationItem> bottomNavigationItemList;

    public BottomNavigationPresenterImpl(BottomNavigationActivity activity) {
        this._activity = activity;
    }

    public BottomNavigationActivity getActivity() {
        return _activity;
    }

    public Context getContext() {
        return _activity;
    }

    /**
     * Builds one item per tab in getEnumMenus order, coloured with the company's colours.
     */
    @Override
    public void view(AHBottomNavigation navigationBottom, AppCompatImageView avatar, AppCompatImageView empresa) {
        this.navigationBottom = navigationBottom;
        this.avatar = avatar;
        this.empresa = empresa;

        this.bottomNavigationItemList = new ArrayList<>();
        for (BottomObtarix.EnumMenu enumMenu : getEnumMenus()) {
            bottomNavigationItemList.add(new AHBottomNavigationItem(titulo(enumMenu), icone(enumMenu)));
        }

        navigationBottom.addItems(bottomNavigationItemList);
        navigationBottom.setDefaultBackgroundColor(Color.WHITE);
        // Without a login, the active tab colour falls back to black.
        navigationBottom.setAccentColor(login != null ? login.primary() : Color.BLACK);
        navigationBottom.setInactiveColor(Color.GRAY);
        navigationBottom.setForceTint(true);
        navigationBottom.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        navigationBottom.setBehaviorTranslationEnabled(false);
    }

    /**
     * Gives the title of each tab; HOME and any constant not listed get "Início".
     */
    private String titulo(BottomObtarix.EnumMenu enumMenu) {
        switch (enumMenu) {
            case NEWS:
                return "Notícias";
            case CHAT:
                return "Chat";
            case ROTAS:
                return "Rotas";
            case SERVICOS:
                return "Serviços";
            case HOME:
            default:
                return "Início";
        }
    }

    /**
     * Gives the icon of each tab, with the same fallback to the home icon.
     */
    private int icone(BottomObtarix.EnumMenu enumMenu) {
        switch (enumMenu) {
            case NEWS:
                return R.drawable.ic_bottom_news;
            case CHAT:
                return R.drawable.ic_bottom_chat;
            case ROTAS:
                return R.drawable.ic_bottom_rotas;
            case SERVICOS:
                return R.drawable.ic_bottom_servicos;
            case HOME:
            default:
                return R.drawable.ic_home;
        }
    }

    /**
     * Selects the first tab (HOME), or CHAT when a chat notification opened the activity, which
     * makes the activity open its fragment.
     */
    @Override
    public void bottom() {
        // indexOf finds CHAT at position 2 in HOME, NEWS, CHAT, ROTAS, SERVICOS.
        navigationBottom.setCurrentItem(getBoolean() ? getEnumMenus().indexOf(BottomObtarix.EnumMenu.CHAT) : 0);
    }

    @Override
    public List<BottomObtarix.EnumMenu> getEnumMenus() {
        // Each call builds a new fixed-size list over values(), in declaration order.
        return Arrays.asList(BottomObtarix.EnumMenu.values());
    }

    @Override
    public List<AHBottomNavigationItem> getBottomNavigationItemList() {
        return bottomNavigationItemList;
    }

    @Override
    public AHBottomNavigation getNavigationBottom() {
        return navigationBottom;
    }

    /**
     * Puts on each tab the number of unread notifications of its area; no badge when none.
     */
    @Override
    public void notifycationBotton() {
        // Before view() there is no bar, so nothing is done.
        if (navigationBottom == null) return;
        List<BottomObtarix.EnumMenu> menus = getEnumMenus();
        // Both counts bound the loop, so a bar with fewer items than menus is never given a
        // position out of range.
        for (int i = 0; i < menus.size() && i < navigationBottom.getItemsCount(); i++) {
            int quantidade = 0;
            try {
                // Counts the notifications whose area equals the menu id and whose read flag is
                // false; three unread with area 7 put "3" on CHAT, position 2.
                List<Notificacao> notificacaos = ObtarixApplication.getDaoSession().getNotificacaoDao().queryBuilder()
                        .where(NotificacaoDao.Properties.Area.eq(menus.get(i).getId()))
                        .where(NotificacaoDao.Properties.IsRead.eq(EnumTrueFalse.FALSE.isValue()))
                        .list();
                quantidade = notificacaos.size();
            } catch (Exception e) {
                quantidade = 0;
            }
            // An empty string clears the badge instead of showing "0".
            navigationBottom.setNotification(quantidade > 0 ? String.valueOf(quantidade) : "", i);
        }
    }

    @Override
    public void updateAvatar() {
        // Reloads the stored user on each call and replaces the injected one, which alert then
        // packs into its extras.
        UsuarioLogado usuario = UsuarioLogado.getUsuario();
        if (usuario != null) {
            this.usuarioLogado = usuario;
            // The picture is loaded only when getIEmpty is TRUE; a null or false value leaves the
            // avatar as it is.
            if (avatar != null && Boolean.TRUE.equals(usuario.getIEmpty())) {
                Picasso.get().load(usuario.getImagem()).transform(new CircleTransform()).into(avatar);
            }
        }
    }

    @Override
    public void updateLogo() {
        // The logo loads only when a login and the image view are present and getLogoEmpty is
        // true.
        if (login != null && empresa != null && login.getLogoEmpty()) {
            Picasso.get().load(login.getLogo()).into(empresa);
        }
    }

    /**
     * Shows, under the arrow, the user's indicators when stored, else how to open the menu.
     */
    @Override
    public void tooltip(View view) {
        TextView textView = new TextView(getContext());
        // Converts 12 dp to pixels; a density of 2.0 gives 24 px on each side.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(login != null ? login.primaryDark() : Color.DKGRAY);
        StringBuilder builder = new StringBuilder();
        if (indicadoresUsuarioLogado != null) {
            builder.append(indicadoresUsuarioLogado.getLabelMeta()).append(": ").append(indicadoresUsuarioLogado.getValorMeta());
            builder.append("\n");
            builder.append(indicadoresUsuarioLogado.getLabelRealizado()).append(": ").append(indicadoresUsuarioLogado.getValorRealizado());
        } else {
            builder.append("Toque na sua foto para abrir o menu.");
        }
        textView.setText(builder);
        // Being focusable and outside-touchable with a background drawable, the popup closes on a
        // tap outside it.
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(view, 0, 0, Gravity.START);
    }

    /**
     * No logged user is stored: the data must be downloaded again, so the session is dropped and
     * the app closes on Ok.
     */
    @Override
    public void dialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The dialog is not cancelable, so Ok is the only way out.
        builder.cancelable(false);
        builder.title("Alerta!");
        builder.content("Não foi possível carregar os dados do usuário. Entre novamente para sincronizar as informações.");
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The sync flag is cleared before the dialog closes and the activity finishes.
                SessionUser.getInstance(getContext()).setSincronizado(false);
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.show();
    }

    @Override
    public void tracker() {
        // Nothing happens when no tracker was injected.
        if (presenterTracker != null) presenterTracker.alarm();
    }

    /**
     * Keeps the push token in the session. Without a configured Firebase app nothing is stored.
     */
    @Override
    public void token() {
        try {
            // The token arrives asynchronously, and only the success listener writes it; a failed
            // request stores nothing.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token ->
                    SessionUser.getInstance(getContext()).saveKeyValue(EnumSessionUser.ARG_FIREBASE_TOKEN.getEnumSessionUser(), token));
        } catch (Exception e) {
            // No Firebase app on this device/build: push is not available.
        }
    }

    /**
     * Starts sending what is pending when the device is online, as a connectivity change does.
     */
    @Override
    public void connectionListener() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection still being set up as online.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Calls the activity's receiver directly with a synthetic CONNECTIVITY_ACTION intent,
            // without waiting for a system broadcast.
            getActivity().networkIntentReceiver(getContext(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * True when the screen was opened from a chat notification.
     */
    @Override
    public boolean getBoolean() {
        Intent intent = getActivity().getIntent();
        // A missing extra reads as false.
        return intent != null && intent.getBooleanExtra(EnumKeyExtra.NOTIFICATION.getValues(), false);
    }

    @Override
    public void indicators(IndicadoresUsuarioLogado indicadoresUsuarioLogado) {
        this.indicadoresUsuarioLogado = indicadoresUsuarioLogado;
    }

    /**
     * Schedules one AlertReceiver broadcast per alert at today's hour of the alert; alerts whose
     * hour has passed or cannot be read are skipped.
     */
    @Override
    public void alert(List alertas) {
        // Each alarm carries the login and the user packed in its extras, so without either one
        // nothing is scheduled.
        if (alertas == null || alertas.isEmpty() || login == null || usuarioLogado == null) return;
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        // The code goes up before the try, so each alert gets a code equal to its list position
        // (the first uses 1, the third 3), even when it is skipped. With one shared code,
        // FLAG_UPDATE_CURRENT would reuse a single PendingIntent, and each alarm would replace the
        // one before it.
        int requestCode = 0;
        for (Object object : alertas) {
            Alerta alerta = (Alerta) object;
            requestCode++;
            try {
                // Two hour formats are tried in turn, and if both give null the alert is skipped.
                Date hora = getPresenterUtil().getHora(alerta.getHora());
                if (hora == null) hora = getPresenterUtil().getHoraMinSec(alerta.getHora());
                if (hora == null) continue;
                Calendar horaAlerta = Calendar.getInstance();
                horaAlerta.setTime(hora);
                Calendar calendar = Calendar.getInstance();
                // Only the alert's hour and minute are used, placed on today's date. An alert at
                // 14:30 read at 09:00 fires today at 14:30:00; read at 15:00 it is skipped, not
                // moved to tomorrow.
                calendar.set(Calendar.HOUR_OF_DAY, horaAlerta.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, horaAlerta.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) continue;

                Intent intent = new Intent(getContext(), AlertReceiver.class);
                intent.setAction("br.com.obtarix.db.alerta");
                intent.putExtra(EnumKeyExtra.ALERTA.getValues(), getPresenterUtil().pack(alerta));
                intent.putExtra(EnumKeyExtra.LOGIN.getValues(), getPresenterUtil().pack(login));
                intent.putExtra(EnumKeyExtra.USUARIO_LOGADO.getValues(), getPresenterUtil().pack(usuarioLogado));
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added there.
                if (Build.VERSION.SDK_INT >= 31) flags |= PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), requestCode, intent, flags);
                // set() is inexact on recent platform versions, so the broadcast may come somewhat
                // after the set time.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } catch (Exception e) {
                // An alert with an unreadable hour is not scheduled.
            }
        }
    }

    /**
     * When the day's mood question is pending (isReturn false), asks it and opens the mood screen.
     */
    @Override
    public void humor(TreatmentObtarix treatmentObtarix) {
        if (treatmentObtarix == null || treatmentObtarix.getIsReturn()) return;
        StatusHumor statusHumor = (StatusHumor) treatmentObtarix.getObject();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Humor");
        // A default question is used when the stored StatusHumor or its question is null.
        builder.content(statusHumor != null && statusHumor.getPergunta() != null ? statusHumor.getPergunta() : "Como você está hoje?");
        builder.positiveText("Responder");
        // The negative button has no handler of its own; it only closes the dialog.
        builder.negativeText("Depois");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getActivity().startActivity(new Intent(getContext(), HumorTimeLineActivity.class));
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Empty slot of a compound drawable.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setPresenterTracker(TrackerPresenterImpl presenterTracker) {
        this.presenterTracker = presenterTracker;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public FileAppPresenter getFileAppPresenter() {
        return fileAppPresenter;
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter fileAppPresenter) {
        this.fileAppPresenter = fileAppPresenter;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }
}
