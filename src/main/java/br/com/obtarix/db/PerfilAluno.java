package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.performace.model.AlunoIndicador;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity mapped to table "PERFIL_ALUNO".
 */
public class PerfilAluno implements Parcelable {

    private Long id;
    @SerializedName("IdAluno")
    private Integer idAluno;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Foto")
    private String foto;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("Idade")
    private String idade;

    public PerfilAluno() {
    }


    /**
     * Reads must follow writeToParcel exactly, field by field. A presence byte of 0 means null and
     * no value follows; 1 means the value follows.
     */
    protected PerfilAluno(Parcel in) {
        byte tmpId = in.readByte();
        id = tmpId == 0 ? null : in.readLong();
        byte tmpIdAluno = in.readByte();
        idAluno = tmpIdAluno == 0 ? null : in.readInt();
        nome = in.readString();
        foto = in.readString();
        byte tmpIdCodigo = in.readByte();
        idCodigo = tmpIdCodigo == 0 ? null : in.readInt();
        byte tmpAtivo = in.readByte();
        // ativo uses one tri-state byte: 0 is null, 1 is true, 2 is false. It has no separate
        // presence byte.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        idade = in.readString();
    }

    public PerfilAluno(Long id) {
        this.id = id;
    }

    public PerfilAluno(Long id, Integer idAluno, String nome, String foto, Integer idCodigo, Boolean ativo, String idade) {
        this.id = id;
        this.idAluno = idAluno;
        this.nome = nome;
        this.foto = foto;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idade = idade;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes only the seven column fields. The relationship lists and the DAO session are not
     * parceled, so an unparceled copy reloads its lists lazily by id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (idAluno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idAluno);
        }
        dest.writeString(nome);
        dest.writeString(foto);
        if (idCodigo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCodigo);
        }
        // The encoding is 0 for null, 1 for true and 2 for false, matching the decoder in the
        // Parcel constructor.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(idade);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the constructor that mirrors
     * writeToParcel.
     */
    public static final Creator<PerfilAluno> CREATOR = new Creator<PerfilAluno>() {
        @Override
        public PerfilAluno createFromParcel(Parcel in) {
            return new PerfilAluno(in);
        }

        @Override
        public PerfilAluno[] newArray(int size) {
            return new PerfilAluno[size];
        }
    };

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and every active operation and
        // unloaded relation getter then throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPerfilAlunoDao() : null;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getIdade() {
        return idade;
    }

    public void setIdade(String idade) {
        this.idade = idade;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaPerfilAlunoApp")
    public List<PerformanceAluno> performanceAlunoList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PerformanceAluno> getPerformanceAlunoList() {
        // Only null triggers a query. A list already filled by Gson from "ListaPerfilAlunoApp",
        // even an empty one, is returned as is.
        if (performanceAlunoList == null) {
            __throwIfDetached();
            PerformanceAlunoDao targetDao = daoSession.getPerformanceAlunoDao();
            List<PerformanceAluno> performanceAlunoListNew = targetDao._queryPerfilAluno_PerformanceAlunoList(id);
            // The query runs outside the lock. If two threads race, the first to assign wins and
            // the other result is discarded, so all callers then share one list.
            synchronized (this) {
                if(performanceAlunoList == null) {
                    performanceAlunoList = performanceAlunoListNew;
                }
            }
        }
        return performanceAlunoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPerformanceAlunoList() {
        performanceAlunoList = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaPerformanceAlunoIndicador")
    public List<PerformanceAlunoIndicador> performanceAlunoIndicadorList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PerformanceAlunoIndicador> getPerformanceAlunoIndicadorList() {
        // Cached by this entity's id. This is separate from the
        // getPerformanceAlunoIndicadorList(long) overload, which filters by IdCodigo and never
        // caches.
        if (performanceAlunoIndicadorList == null) {
            __throwIfDetached();
            PerformanceAlunoIndicadorDao targetDao = daoSession.getPerformanceAlunoIndicadorDao();
            List<PerformanceAlunoIndicador> performanceAlunoIndicadorListNew = targetDao._queryPerfilAluno_PerformanceAlunoIndicadorList(id);
            synchronized (this) {
                if(performanceAlunoIndicadorList == null) {
                    performanceAlunoIndicadorList = performanceAlunoIndicadorListNew;
                }
            }
        }
        return performanceAlunoIndicadorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPerformanceAlunoIndicadorList() {
        performanceAlunoIndicadorList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaAntopometricaAlunoIndicador")
    public List<AntopometricaAlunoIndicador> antopometricaAlunoIndicadorList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AntopometricaAlunoIndicador> getAntopometricaAlunoIndicadorList() {
        if (antopometricaAlunoIndicadorList == null) {
            __throwIfDetached();
            AntopometricaAlunoIndicadorDao targetDao = daoSession.getAntopometricaAlunoIndicadorDao();
            List<AntopometricaAlunoIndicador> antopometricaAlunoIndicadorListNew = targetDao._queryPerfilAluno_AntopometricaAlunoIndicadorList(id);
            synchronized (this) {
                if(antopometricaAlunoIndicadorList == null) {
                    antopometricaAlunoIndicadorList = antopometricaAlunoIndicadorListNew;
                }
            }
        }
        return antopometricaAlunoIndicadorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAntopometricaAlunoIndicadorList() {
        antopometricaAlunoIndicadorList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaTecnicaAlunoIndicador")
    public List<TecnicaAlunoIndicado> tecnicaAlunoIndicadoList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TecnicaAlunoIndicado> getTecnicaAlunoIndicadoList() {
        if (tecnicaAlunoIndicadoList == null) {
            __throwIfDetached();
            TecnicaAlunoIndicadoDao targetDao = daoSession.getTecnicaAlunoIndicadoDao();
            List<TecnicaAlunoIndicado> tecnicaAlunoIndicadoListNew = targetDao._queryPerfilAluno_TecnicaAlunoIndicadoList(id);
            synchronized (this) {
                if(tecnicaAlunoIndicadoList == null) {
                    tecnicaAlunoIndicadoList = tecnicaAlunoIndicadoListNew;
                }
            }
        }
        return tecnicaAlunoIndicadoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTecnicaAlunoIndicadoList() {
        tecnicaAlunoIndicadoList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaFisicaAlunoIndicador")
    public List<FisicaAlunoIndicador> fisicaAlunoIndicadorList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FisicaAlunoIndicador> getFisicaAlunoIndicadorList() {
        if (fisicaAlunoIndicadorList == null) {
            __throwIfDetached();
            FisicaAlunoIndicadorDao targetDao = daoSession.getFisicaAlunoIndicadorDao();
            List<FisicaAlunoIndicador> fisicaAlunoIndicadorListNew = targetDao._queryPerfilAluno_FisicaAlunoIndicadorList(id);
            synchronized (this) {
                if(fisicaAlunoIndicadorList == null) {
                    fisicaAlunoIndicadorList = fisicaAlunoIndicadorListNew;
                }
            }
        }
        return fisicaAlunoIndicadorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetFisicaAlunoIndicadorList() {
        fisicaAlunoIndicadorList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaObservacoesMedicas")
    public List<ObservacaoMedica> observacaoMedicaList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ObservacaoMedica> getObservacaoMedicaList() {
        if (observacaoMedicaList == null) {
            __throwIfDetached();
            ObservacaoMedicaDao targetDao = daoSession.getObservacaoMedicaDao();
            List<ObservacaoMedica> observacaoMedicaListNew = targetDao._queryPerfilAluno_ObservacaoMedicaList(id);
            synchronized (this) {
                if(observacaoMedicaList == null) {
                    observacaoMedicaList = observacaoMedicaListNew;
                }
            }
        }
        return observacaoMedicaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetObservacaoMedicaList() {
        observacaoMedicaList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @SerializedName("ListaTipoTabPerformance")
    public List<TipoTabPerformance> tipoTabPerformanceList;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TipoTabPerformance> getTipoTabPerformanceList() {
        if (tipoTabPerformanceList == null) {
            __throwIfDetached();
            TipoTabPerformanceDao targetDao = daoSession.getTipoTabPerformanceDao();
            List<TipoTabPerformance> tipoTabPerformanceListNew = targetDao._queryPerfilAluno_TipoTabPerformanceList(id);
            synchronized (this) {
                if(tipoTabPerformanceList == null) {
                    tipoTabPerformanceList = tipoTabPerformanceListNew;
                }
            }
        }
        return tipoTabPerformanceList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTipoTabPerformanceList() {
        tipoTabPerformanceList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException when detached, which happens only after __setDaoSession(null), since
        // field initializers attach every instance.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same rule as delete(): this fails only when myDao was cleared by __setDaoSession(null).
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Overwrites every column field of this object with the stored row for its id.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Runs for every constructor, including the Parcel and no-arg ones used for unparceling and
     * JSON, so each instance starts bound to the application session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PerfilAlunoDao myDao = daoSession.getPerfilAlunoDao();

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Builds a new list on every call, so changing it never touches the cached relationship. It
     * triggers the lazy load, so it may throw DaoException when detached and not yet loaded.
     */
    public List<AlunoIndicador> getAlunoIndicadorAntopometrica() {
        List<AlunoIndicador> alunoIndicadora = new ArrayList<>();
        for (AntopometricaAlunoIndicador antopometricaAlunoIndicador : getAntopometricaAlunoIndicadorList()) {
            AlunoIndicador alunoIndicador = new AlunoIndicador();
            alunoIndicador.setIdAluno(antopometricaAlunoIndicador.getIdAluno());
            alunoIndicador.setIndicador(antopometricaAlunoIndicador.getIndicador());
            alunoIndicador.setValor(antopometricaAlunoIndicador.getValor());
            alunoIndicador.setIdCodigo(antopometricaAlunoIndicador.getIdCodigo());
            alunoIndicador.setAtivo(antopometricaAlunoIndicador.getAtivo());
            alunoIndicador.setIdIndicador(antopometricaAlunoIndicador.getIdIndicador());
            alunoIndicador.setIdTipoQuestionario(antopometricaAlunoIndicador.getIdTipoQuestionario());
            alunoIndicador.setSulfixo(antopometricaAlunoIndicador.getSulfixo());
            alunoIndicadora.add(alunoIndicador);
        }
        return alunoIndicadora;
    }
    /**
     * Same mapping as getAlunoIndicadorAntopometrica, over the technique list; descricao is not
     * copied.
     */
    public List<AlunoIndicador> getAlunoIndicadorTecnicaAluno() {
        List<AlunoIndicador> alunoIndicadora = new ArrayList<>();
        for (TecnicaAlunoIndicado tecnicaAlunoIndicado : getTecnicaAlunoIndicadoList()) {
            AlunoIndicador alunoIndicador = new AlunoIndicador();
            alunoIndicador.setIdAluno(tecnicaAlunoIndicado.getIdAluno());
            alunoIndicador.setIndicador(tecnicaAlunoIndicado.getIndicador());
            alunoIndicador.setValor(tecnicaAlunoIndicado.getValor());
            alunoIndicador.setIdCodigo(tecnicaAlunoIndicado.getIdCodigo());
            alunoIndicador.setAtivo(tecnicaAlunoIndicado.getAtivo());
            alunoIndicador.setIdIndicador(tecnicaAlunoIndicado.getIdIndicador());
            alunoIndicador.setIdTipoQuestionario(tecnicaAlunoIndicado.getIdTipoQuestionario());
            alunoIndicador.setSulfixo(tecnicaAlunoIndicado.getSulfixo());
            alunoIndicadora.add(alunoIndicador);
        }
        return alunoIndicadora;
    }
    /**
     * Same mapping as getAlunoIndicadorAntopometrica, over the physical list; descricao is not
     * copied.
     */
    public List<AlunoIndicador> getAlunoIndicadorFisicaAluno() {
        List<AlunoIndicador> alunoIndicadora = new ArrayList<>();
        for (FisicaAlunoIndicador fisicaAlunoIndicador : getFisicaAlunoIndicadorList()) {
            AlunoIndicador alunoIndicador = new AlunoIndicador();
            alunoIndicador.setIdAluno(fisicaAlunoIndicador.getIdAluno());
            alunoIndicador.setIndicador(fisicaAlunoIndicador.getIndicador());
            alunoIndicador.setValor(fisicaAlunoIndicador.getValor());
            alunoIndicador.setIdCodigo(fisicaAlunoIndicador.getIdCodigo());
            alunoIndicador.setAtivo(fisicaAlunoIndicador.getAtivo());
            alunoIndicador.setIdIndicador(fisicaAlunoIndicador.getIdIndicador());
            alunoIndicador.setIdTipoQuestionario(fisicaAlunoIndicador.getIdTipoQuestionario());
            alunoIndicador.setSulfixo(fisicaAlunoIndicador.getSulfixo());
            alunoIndicadora.add(alunoIndicador);
        }
        return alunoIndicadora;
    }
    /**
     * The Integer argument is unboxed to long when calling the overload, so null throws
     * NullPointerException. Unlike the other converters, this one also copies descricao.
     */
    public List<AlunoIndicador> getAlunoIndicadorPerformance( Integer tipoTabAvaliacaoPerformance) {
        List<AlunoIndicador> alunoIndicadora = new ArrayList<>();
        for (PerformanceAlunoIndicador performanceAlunoIndicador : getPerformanceAlunoIndicadorList(tipoTabAvaliacaoPerformance)) {
            AlunoIndicador alunoIndicador = new AlunoIndicador();
            alunoIndicador.setIdAluno(performanceAlunoIndicador.getIdAluno());
            alunoIndicador.setIndicador(performanceAlunoIndicador.getIndicador());
            alunoIndicador.setValor(performanceAlunoIndicador.getValor());
            alunoIndicador.setIdCodigo(performanceAlunoIndicador.getIdCodigo());
            alunoIndicador.setAtivo(performanceAlunoIndicador.getAtivo());
            alunoIndicador.setIdIndicador(performanceAlunoIndicador.getIdIndicador());
            alunoIndicador.setIdTipoQuestionario(performanceAlunoIndicador.getIdTipoQuestionario());
            alunoIndicador.setSulfixo(performanceAlunoIndicador.getSulfixo());
            alunoIndicador.setDescricao(performanceAlunoIndicador.getDescricao());
            alunoIndicadora.add(alunoIndicador);
        }
        return alunoIndicadora;
    }

    /**
     * Not cached and not tied to this entity's id; it filters rows by the IdCodigo column only. It
     * skips __throwIfDetached, so a null daoSession gives a NullPointerException here instead of a
     * DaoException.
     */
    public List<PerformanceAlunoIndicador> getPerformanceAlunoIndicadorList(long idCodigo) {
        QueryBuilder<PerformanceAlunoIndicador> qb = daoSession.getPerformanceAlunoIndicadorDao().queryBuilder();
        qb.where(PerformanceAlunoIndicadorDao.Properties.IdCodigo.eq(idCodigo));
        return qb.list();
    }

}
