/*
 * Holds one endpoint definition parsed from JSON by Gson and stored through greenDAO, and can
 * expand it into a request URL for a logged-in user. The CRUD shortcuts forward to a DAO fetched
 * statically from the application's DaoSession when the class loads. getUrlConfig joins a fixed
 * service base with the endpoint address and method name, then fills user, company and date
 * placeholders; the date comes from getDataInclusao, which reads Sincronismo rows. getRegra
 * reports whether an active rule of one specific type exists.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.enums.EnumTrueFalse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class MetodoEstrutura {

    /**
     * Local database key; it is not mapped to a JSON name, as the server's identifier arrives in
     * idCodigo under "Id".
     */
    @Expose
    private Long id;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("Endereco")
    private String endereco;
    @SerializedName("NomeMetodo")
    private String nomeMetodo;
    @SerializedName("IdTipoMetodo")
    private Integer idTipoMetodo;
    @SerializedName("URLServico")
    private String URLServico;
    /**
     * Filled from the JSON "Id" field, kept apart from the local key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    private Long dataStatusMetodoEstruturaId;

    public MetodoEstrutura() {
    }

    public MetodoEstrutura(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the field order, from local id through dataStatusMetodoEstruturaId.
     */
    public MetodoEstrutura(Long id, String descricao, String endereco, String nomeMetodo, Integer idTipoMetodo, String URLServico, Integer idCodigo, Boolean ativo, Long dataStatusMetodoEstruturaId) {
        this.id = id;
        this.descricao = descricao;
        this.endereco = endereco;
        this.nomeMetodo = nomeMetodo;
        this.idTipoMetodo = idTipoMetodo;
        this.URLServico = URLServico;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusMetodoEstruturaId = dataStatusMetodoEstruturaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNomeMetodo() {
        return nomeMetodo;
    }

    public void setNomeMetodo(String nomeMetodo) {
        this.nomeMetodo = nomeMetodo;
    }

    public Integer getIdTipoMetodo() {
        return idTipoMetodo;
    }

    public void setIdTipoMetodo(Integer idTipoMetodo) {
        this.idTipoMetodo = idTipoMetodo;
    }

    public String getURLServico() {
        return URLServico;
    }

    public void setURLServico(String URLServico) {
        this.URLServico = URLServico;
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

    public Long getDataStatusMetodoEstruturaId() {
        return dataStatusMetodoEstruturaId;
    }

    public void setDataStatusMetodoEstruturaId(Long dataStatusMetodoEstruturaId) {
        this.dataStatusMetodoEstruturaId = dataStatusMetodoEstruturaId;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. */
    public void insert() {
        // Uses insertOrReplace, so an entity whose id already exists overwrites that row instead
        // of failing.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is a static field set at class load, so this throws only if the session returned
        // no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient MetodoEstruturaDao myDao = daoSession.getMetodoEstruturaDao();

    /**
     * Returns the dataInclusao of the first Sincronismo row of the given type, falling back to
     * LOGIN rows and then to today's date.
     */
    public String getDataInclusao(Integer idTipoSincronismo) {
        List<Sincronismo> sincronismoList = daoSession
                .getSincronismoDao()
                .queryBuilder()
                .where(SincronismoDao.Properties.IdTipoSincronismo.eq(idTipoSincronismo))
                .list();

        // No row of the requested type: a LOGIN synchronisation row is tried instead.
        if (sincronismoList.isEmpty()) {
            sincronismoList = daoSession
                    .getSincronismoDao()
                    .queryBuilder()
                    .where(SincronismoDao.Properties.IdTipoSincronismo.eq(EnumTipoSincronismo.LOGIN.getType()))
                    .list();
        }

        // With neither kind of row, today's date in the default time zone is used, e.g.
        // "2024-03-05".
        if (sincronismoList.isEmpty())
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        else
            return sincronismoList.get(0).getDataInclusao();

    }

    public boolean getRegra() {
        QueryBuilder<Regra> regraQueryBuilder = daoSession.getRegraDao().queryBuilder();
        regraQueryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.EXIBIR_APENAS_CLIENTES_AGENDADOS.getType()));
        // Both where calls apply, so a row must match the type and the active flag.
        regraQueryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        return !regraQueryBuilder.list().isEmpty();
    }

    public String getUrlConfig(UsuarioLogado usuarioLogado) {
        StringBuilder url = new StringBuilder();
        // Overwrites any URLServico stored on the entity with the fixed base, so the stored value
        // is never used here.
        setURLServico(EnumFixedURLMethods.HTTP_URL_SERVICE.getType());
        try {
            url.append(this.getURLServico());
            url.append(this.getEndereco());
            // Each placeholder spelling is replaced: {IDUSUARIO}, {IdUsuario} and {idUsuario} all
            // become the user id, so nomeMetodo "M/{IdUsuario}" with user 7 yields "M/7";
            // getDataInclusao runs its queries for every date spelling even when none is present.
            url.append(
                    this.getNomeMetodo().
                            replace("{IDUSUARIO}", usuarioLogado.getIdUsuario().toString()).
                            replace("{IDEMPRESA}", usuarioLogado.getIdEmpresa().toString()).
                            replace("{IDSUPERIOR}", usuarioLogado.getIdUsuario().toString()).
                            replace("{IdUsuario}", usuarioLogado.getIdUsuario().toString()).
                            replace("{IdEmpresa}", usuarioLogado.getIdEmpresa().toString()).
                            replace("{IdSuperior}", usuarioLogado.getIdUsuario().toString()).
                            replace("{idUsuario}", usuarioLogado.getIdUsuario().toString()).
                            replace("{idEmpresa}", usuarioLogado.getIdEmpresa().toString()).
                            replace("{idSuperior}", usuarioLogado.getIdUsuario().toString()).
                            replace("{idUsuario}", usuarioLogado.getIdUsuario().toString()).
                            replace("{idEmpresa}", usuarioLogado.getIdEmpresa().toString()).
                            replace("{idsuperior}", usuarioLogado.getIdUsuario().toString()).
                            replace("{Data}", this.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType())).
                            replace("{DATA}", this.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType())).
                            replace("{data}", this.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType()))
            );
        } catch (Exception e) {
        }
        // If anything above throws, such as a null nomeMetodo or user id, the exception is
        // swallowed and only the part appended so far is returned, e.g. base plus endereco.
        return url.toString();
    }

}
