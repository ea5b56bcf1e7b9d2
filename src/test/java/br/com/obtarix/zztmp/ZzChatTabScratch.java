package br.com.obtarix.zztmp;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.chat.view.ChatFragment;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.start.StartPath;

// TEMPORARY scratch check by tchat helper; delete.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class ZzChatTabScratch {
    @Test
    public void chat() throws Exception {
        StartPath sp = new StartPath();
        BottomNavigationActivity main = sp.loginToMain(sp.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        br.com.obtarix.db.UsuarioChat u = new br.com.obtarix.db.UsuarioChat(); u.setIdUsuario(9901); u.setNomeUsuario("Contato Zeta"); u.setOrdem(2);
        br.com.obtarix.application.ObtarixApplication.getDaoSession().getUsuarioChatDao().insert(u);
        br.com.obtarix.db.UsuarioChat me = new br.com.obtarix.db.UsuarioChat(); me.setIdUsuario(UsuarioLogado.getUsuario().getIdUsuario()); me.setNomeUsuario("Eu mesmo"); me.setOrdem(1);
        br.com.obtarix.application.ObtarixApplication.getDaoSession().getUsuarioChatDao().insert(me);
        System.out.println("PAIR key=" + UsuarioLogado.getUsuario().getKeyValuePairUsuarioGrupo().getKey().size());
        for (int p = 0; p < 6; p++) {
            main.onTabSelected(p, false);
            StartPath.idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatFragment) {
                    for (int i = 0; i < 20; i++) { StartPath.idle(); Thread.sleep(100); }
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        View v = c.getView();
                        System.out.println("CHILD " + c.getClass().getSimpleName() + " view=" + (v != null));
                        if (v != null) System.out.println("TEXTS " + StartPath.texts(v));
                    }
                }
            }
        }
        sp.stop();
    }
}
