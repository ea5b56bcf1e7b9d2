/*
 * Supplies the saving code with one structure object, created with the presenter, and with the
 * logged-in user's superior id. getEstrutura returns that same object each time; getIdSupervisor
 * asks it for the logged-in user, then reads that user's Subordinado row through the application's
 * DAO session.
 */
package br.com.obtarix.business;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.SubordinadoDao;
import br.com.obtarix.db.UsuarioLogado;

public class LoadObjectPresenterImpl implements LoadObjectPresenter {

    /**
     * Created together with the presenter, so every getEstrutura call returns this one instance.
     */
    private final Estrutura estrutura = new Estrutura();

    public LoadObjectPresenterImpl() {
    }

    @Override
    public Estrutura getEstrutura() {
        return estrutura;
    }

    /**
     * The superior of the logged-in user, read from the Subordinado row of that user; null when the
     * structure has none.
     */
    @Override
    public Integer getIdSupervisor() {
        UsuarioLogado usuarioLogado = estrutura.getUsuarioLogado();
        if (usuarioLogado == null) {
            return null;
        }
        // limit(1) reads at most one row; a user with no Subordinado row gives an empty list and
        // so a null supervisor.
        List<Subordinado> list = ObtarixApplication.getDaoSession().getSubordinadoDao().queryBuilder()
                .where(SubordinadoDao.Properties.IdUsuario.eq(usuarioLogado.getIdUsuario())).limit(1).list();
        return list.isEmpty() ? null : list.get(0).getIdSuperior();
    }
}
