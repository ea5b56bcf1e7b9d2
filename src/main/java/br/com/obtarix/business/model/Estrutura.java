package br.com.obtarix.business.model;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.SubordinadoDao;
import br.com.obtarix.db.UsuarioDiretoria;
import br.com.obtarix.db.UsuarioDiretoriaDao;
import br.com.obtarix.db.UsuarioFilial;
import br.com.obtarix.db.UsuarioFilialDao;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.UsuarioRegional;
import br.com.obtarix.db.UsuarioRegionalDao;

/**
 * The organisational structure of a user (directorate, region, branch) and the logged-in user,
 * read from the local database.
 */
public class Estrutura {

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * The logged-in user: the single UsuarioLogado row, or null when nobody is logged in.
     */
    public UsuarioLogado getUsuarioLogado() {
        List<UsuarioLogado> usuarios = daoSession.getUsuarioLogadoDao().queryBuilder().limit(1).list();
        return usuarios.isEmpty() ? null : usuarios.get(0);
    }

    public UsuarioDiretoria getUsuarioDiretoria(Integer idUsuario) {
        List<UsuarioDiretoria> list = daoSession.getUsuarioDiretoriaDao().queryBuilder()
                .where(UsuarioDiretoriaDao.Properties.IdUsuario.eq(idUsuario)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public UsuarioRegional getUsuarioRegional(Integer idUsuario) {
        List<UsuarioRegional> list = daoSession.getUsuarioRegionalDao().queryBuilder()
                .where(UsuarioRegionalDao.Properties.IdUsuario.eq(idUsuario)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public UsuarioFilial getUsuarioFilial(Integer idUsuario) {
        List<UsuarioFilial> list = daoSession.getUsuarioFilialDao().queryBuilder()
                .where(UsuarioFilialDao.Properties.IdUsuario.eq(idUsuario)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The superior of the logged-in user, from that user's Subordinado row; null when there is none.
     */
    public Integer getIdSupervisor() {
        UsuarioLogado usuarioLogado = getUsuarioLogado();
        if (usuarioLogado == null) {
            return null;
        }
        List<Subordinado> list = daoSession.getSubordinadoDao().queryBuilder()
                .where(SubordinadoDao.Properties.IdUsuario.eq(usuarioLogado.getIdUsuario())).limit(1).list();
        return list.isEmpty() ? null : list.get(0).getIdSuperior();
    }
}
