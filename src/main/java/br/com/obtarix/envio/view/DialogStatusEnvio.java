package br.com.obtarix.envio.view;

import android.app.Activity;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.envio.presenter.DialogStatusEnvioPresenter;
import br.com.obtarix.envio.presenter.DialogStatusEnvioPresenterImpl;
import br.com.obtarix.ponto.model.EnumTipoStatusPontoEletronico;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

/**
 * Dialog-styled activity that tells the outcome of a send: a title, a message and an icon for the
 * status (SUCESSO or ERRO) given in the launching Intent. With AUTO_PLAY set the notification sound
 * plays once when it opens. The button only closes it.
 */
public class DialogStatusEnvio extends AppCompatActivity implements InitMVP {

    private DialogStatusEnvioPresenter presenter;
    private AppCompatTextView _titulo;
    private AppCompatTextView _mensagem;
    private AppCompatImageView _icon;
    private AppCompatTextView _ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_status_envio);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _titulo = findViewById(R.id.activity_dialog_status_envio_app_compat_text_view_titulo);
        _mensagem = findViewById(R.id.activity_dialog_status_envio_app_compat_text_view_mensagem);
        _icon = findViewById(R.id.activity_dialog_status_envio_app_compat_image_view_icon);
        _ok = findViewById(R.id.activity_dialog_status_envio_app_compat_text_view_ok);
    }

    @Override
    public void load() {
        presenter = new DialogStatusEnvioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));

        _titulo.setText(presenter.getTitulo());
        _mensagem.setText(presenter.getMensagem());
        // An unknown status shows the error icon, since the dialog is then opened by a failure path.
        if (presenter.getEnumTipoStatusPontoEletronico() == EnumTipoStatusPontoEletronico.SUCESSO)
            _icon.setImageResource(R.drawable.ic_send_green_24dp);
        else
            _icon.setImageResource(R.drawable.ic_warning_24dp);

        _ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void task() {
        if (presenter.getIsMedia()) {
            Ringtone ringtone = RingtoneManager.getRingtone(getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // No default sound configured gives a null ringtone, and the dialog stays silent.
            if (ringtone != null) ringtone.play();
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
