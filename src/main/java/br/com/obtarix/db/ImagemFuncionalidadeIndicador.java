package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.query.QueryBuilder;

@Entity
public class ImagemFuncionalidadeIndicador {

    @Expose
    @SerializedName("ObjetoGUID")
    private String objetoGUID;

    @Expose
    @SerializedName("IdFuncionalidade")
    private Integer IdFuncionalidade;

    @Expose
    @SerializedName("IdArea")
    private Integer IdArea;

    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer IdTipoIndicador;

    @Expose
    @SerializedName("Imagem")
    private String imagem;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    @Expose
    @SerializedName("TabelaPrimeiroNivelGUID")
    private String tabelaPrimeiroNivelGUID;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;


    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated(hash = 528559876)
    private transient ImagemFuncionalidadeIndicadorDao myDao = daoSession.getImagemFuncionalidadeIndicadorDao();

    @Id(autoincrement = true)
    private Long id;

    @Generated(hash = 1388233726)
    public ImagemFuncionalidadeIndicador() {
    }

    public ImagemFuncionalidadeIndicador(Long id) {
        this.id = id;
    }

    @Generated(hash = 1007813857)
    public ImagemFuncionalidadeIndicador(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, String dataRealizacao, Integer idCodigo, Integer IdArea, Integer IdFuncionalidade, Integer IdTipoIndicador,
                                         String imagem, String objetoGUID,  String observacao, String tabelaPrimeiroNivelGUID, Integer status ) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.dataRealizacao = dataRealizacao;
        this.idCodigo = idCodigo;
        this.IdArea = IdArea;
        this.IdFuncionalidade = IdFuncionalidade;
        this.IdTipoIndicador = IdTipoIndicador;
        this.imagem = imagem;
        this.objetoGUID = objetoGUID;
        this.observacao = observacao;
        this.tabelaPrimeiroNivelGUID = tabelaPrimeiroNivelGUID;
        this.status = status;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getDataRealizacao() {
        return this.dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdArea() {
        return this.IdArea;
    }

    public void setIdArea(Integer IdArea) {
        this.IdArea = IdArea;
    }

    public Integer getIdFuncionalidade() {
        return this.IdFuncionalidade;
    }

    public void setIdFuncionalidade(Integer IdFuncionalidade) {
        this.IdFuncionalidade = IdFuncionalidade;
    }

    public Integer getIdTipoIndicador() {
        return this.IdTipoIndicador;
    }

    public void setIdTipoIndicador(Integer IdTipoIndicador) {
        this.IdTipoIndicador = IdTipoIndicador;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getObjetoGUID() {
        return this.objetoGUID;
    }

    public void setObjetoGUID(String objetoGUID) {
        this.objetoGUID = objetoGUID;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getTabelaPrimeiroNivelGUID() {
        return this.tabelaPrimeiroNivelGUID;
    }

    public void setTabelaPrimeiroNivelGUID(String tabelaPrimeiroNivelGUID) {
        this.tabelaPrimeiroNivelGUID = tabelaPrimeiroNivelGUID;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 784351875)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void deleteRespostaFacilitiesCronogramaTarefasQuestionario() {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = this.daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdTipoIndicador.eq(this.getIdTipoIndicador()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.GUID.eq(this.getTabelaPrimeiroNivelGUID()));

        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarios) {
            respostaFacilitiesCronogramaTarefasQuestionario.delete();
        }
    }

    public void deleteRespostaFacilitiesCronogramaTarefasQuestionarioLastList() {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = this.daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdTipoIndicador.eq(this.getIdTipoIndicador()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.GUID.eq(this.getTabelaPrimeiroNivelGUID()));

        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        if(!respostaFacilitiesCronogramaTarefasQuestionarios.isEmpty()) {
            for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarios) {
                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList = respostaFacilitiesCronogramaTarefasQuestionario.getImagemFuncionalidadeIndicadorList();
                if(imagemFuncionalidadeIndicadorList.size() <= 1) {
                    respostaFacilitiesCronogramaTarefasQuestionario.delete();
                }
            }
        }
    }

    public Cliente getClienteDB() {
        try {
            List<Cliente> clientes = daoSession.getClienteDao().queryBuilder().where(ClienteDao.Properties.IdCodigo.eq(this.getIdCodigo())).list();
            if(!clientes.isEmpty()) {
                return clientes.get(0);
            } else {
                return null;
            }
        } catch (Exception exception) {
            return null;
        }
    }
}
