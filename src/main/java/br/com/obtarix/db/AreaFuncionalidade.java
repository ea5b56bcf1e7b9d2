package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.enums.EnumStatusProcesso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity for the functionalities of an area, with queries for its forms,
 * evaluations, controllers and processes.
 */
public class AreaFuncionalidade implements Parcelable {

    private Long id;
    @SerializedName("IdArea")
    private Integer idArea;
    @SerializedName("Area")
    private String area;

    @SerializedName("IdFuncionalidade")
    private Integer idFuncionalidade;
    @SerializedName("Funcionalidade")
    private String funcionalidade;

    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("UrlFuncionalidade")
    private String urlFuncionalidade;

    @SerializedName("Ordem")
    private Integer ordem;

    /**
     * There is no SerializedName here, so the JSON key is the field name itself. Expose matters
     * only to a Gson built to require it.
     */
    @Expose
    private Long dataStatusJsonAreaId;

    /**
     * Both fields are static, so every instance shares the application session. They are set once,
     * when the class is first loaded, so the application session must already exist by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession(); //atribui manualmente a daoSession da aplicação
    private static transient AreaFuncionalidadeDao myDao = daoSession.getAreaFuncionalidadeDao();

    public AreaFuncionalidade() {
    }

    public AreaFuncionalidade(Long id) {
        this.id = id;
    }

    public AreaFuncionalidade(Long id, Integer idArea, String area,
            Integer idFuncionalidade, String funcionalidade,
            Integer idTipoAreaFuncionalidade, Integer idCodigo,
            String urlFuncionalidade, Integer ordem, Long dataStatusJsonAreaId) {
        this.id = id;
        this.idArea = idArea;
        this.area = area;
        this.idFuncionalidade = idFuncionalidade;
        this.funcionalidade = funcionalidade;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCodigo = idCodigo;
        this.urlFuncionalidade = urlFuncionalidade;
        this.ordem = ordem;
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Each nullable number is
     * preceded by a presence byte: 0 means null and no value follows, 1 means a value follows.
     * Reordering either method alone corrupts every field after the change.
     */
    protected AreaFuncionalidade(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            idArea = null;
        } else {
            idArea = in.readInt();
        }
        area = in.readString();
        if (in.readByte() == 0) {
            idFuncionalidade = null;
        } else {
            idFuncionalidade = in.readInt();
        }
        funcionalidade = in.readString();
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        urlFuncionalidade = in.readString();
        if (in.readByte() == 0) {
            ordem = null;
        } else {
            ordem = in.readInt();
        }
        if (in.readByte() == 0) {
            dataStatusJsonAreaId = null;
        } else {
            dataStatusJsonAreaId = in.readLong();
        }
    }

    /**
     * Must stay in step with the Parcel constructor. Strings go in without a presence byte because
     * writeString/readString carry null themselves. Boxed numbers get the 0/1 byte so that null is
     * not unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        if (idArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idArea);
        }
        dest.writeString(area);
        if (idFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idFuncionalidade);
        }
        dest.writeString(funcionalidade);
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        dest.writeString(urlFuncionalidade);
        if (ordem == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ordem);
        }
        if (dataStatusJsonAreaId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dataStatusJsonAreaId);
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this exact static field to rebuild instances from a Parcel.
     */
    public static final Creator<AreaFuncionalidade> CREATOR = new Creator<AreaFuncionalidade>() {
        @Override
        public AreaFuncionalidade createFromParcel(Parcel in) {
            return new AreaFuncionalidade(in);
        }

        @Override
        public AreaFuncionalidade[] newArray(int size) {
            return new AreaFuncionalidade[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdArea() {
        return idArea;
    }

    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getIdFuncionalidade() {
        return idFuncionalidade;
    }

    public void setIdFuncionalidade(Integer idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
    }

    public String getFuncionalidade() {
        return funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        this.funcionalidade = funcionalidade;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getUrlFuncionalidade() {
        return urlFuncionalidade;
    }

    public void setUrlFuncionalidade(String urlFuncionalidade) {
        this.urlFuncionalidade = urlFuncionalidade;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Long getDataStatusJsonAreaId() {
        return dataStatusJsonAreaId;
    }

    public void setDataStatusJsonAreaId(Long dataStatusJsonAreaId) {
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * @throws DaoException if the entity is detached from DAO context
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Keeps clients flagged for agenda justification that have no evaluation yet for this
     * functionality type. Input order is preserved, and an empty input gives an empty list.
     */
    public List<Cliente> getAgendaClienteList(List<Cliente> cliAgenda) {
        List<Cliente> clientes = new ArrayList<>();

        for (final Cliente cliente : cliAgenda) {
            if (cliente.getAgendaJustificativa()) {
                if (cliente.getAvaliacaoCliente(this.getIdTipoAreaFuncionalidade()) == null) {
                    clientes.add(cliente);
                }
            }
        }
        return clientes;
    }

    /**
     * Returns the functionalities of one area in ascending Ordem.
     */
    public static List<AreaFuncionalidade> getAreaFuncionalidades(Integer idArea) {

        QueryBuilder<AreaFuncionalidade> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(AreaFuncionalidadeDao.Properties.IdArea.eq(idArea));
        queryBuilder.orderAsc(AreaFuncionalidadeDao.Properties.Ordem);
        return queryBuilder.list();
    }

    /**
     * Returns every row, unfiltered and in no set order.
     */
    public static List<AreaFuncionalidade> getAreaFuncionalidades() {
        QueryBuilder<AreaFuncionalidade> queryBuilder = myDao.queryBuilder();
        return queryBuilder.list();
    }

    public boolean getIsURL() {
        return getUrlFuncionalidade() != null
                && !getUrlFuncionalidade().isEmpty()
                && (getUrlFuncionalidade().startsWith("http://") || getUrlFuncionalidade().startsWith("https://"));
    }

    /**
     * unique() throws DaoException when more than one row matches. That exception is turned into
     * null here, so null means either no embedded app or more than one for this functionality.
     */
    public AplicativoEmbarcado getAplicativoEmbarcado() {
        try {
            QueryBuilder<AplicativoEmbarcado> queryBuilder = daoSession.getAplicativoEmbarcadoDao().queryBuilder();
            queryBuilder.where(AplicativoEmbarcadoDao.Properties.IdFuncionalidade.eq(this.getIdFuncionalidade()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }
    }

    /**
     * With no ClienteFormulario rows for the client, forms are not narrowed by id or segment. All
     * forms matching the type, the user's cargo and the FlagPai value are then returned.
     */
    public List<Formulario> getFormularios(Cliente cliente, UsuarioLogado usuarioLogado, Boolean aBoolean) {

        final QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
        final QueryBuilder<ClienteFormulario> queryBuilderC = daoSession.getClienteFormularioDao().queryBuilder();
        queryBuilderC.where(ClienteFormularioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<ClienteFormulario> clienteFormularios = queryBuilderC.list();
        List<Integer> codigosIds = new ArrayList<>();
        List<Integer> segmentoIds = new ArrayList<>();
        if (!clienteFormularios.isEmpty()) {

            for (ClienteFormulario clienteFormulario : clienteFormularios) {
                if (!codigosIds.contains(clienteFormulario.getIdFormulario())) {
                    codigosIds.add(clienteFormulario.getIdFormulario());
                }

                if (!segmentoIds.contains(clienteFormulario.getIdSegmento())) {
                    segmentoIds.add(clienteFormulario.getIdSegmento());
                }

            }


            // The two IN lists are independent. A form passes if its id appears in any row and its
            // segment appears in any row, even if no single row pairs them. For example, rows
            // (form 1, segment A) and (form 2, segment B) also admit form 1 in segment B.
            queryBuilderF.where(FormularioDao.Properties.IdCodigo.in(codigosIds));
            queryBuilderF.where(FormularioDao.Properties.IdSegmento.in(segmentoIds));
        }
        queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderF.where(FormularioDao.Properties.IdCargo.eq(usuarioLogado.getIdCargo()));
        queryBuilderF.where(FormularioDao.Properties.FlagPai.eq(aBoolean));
        List<Formulario> formularios = queryBuilderF.list();
        // Removals go to a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        List<Formulario> auxF = new ArrayList<>(formularios);

        for (Formulario formulario : formularios) {
            if (formulario.isRealizadoSemana(cliente.getIdCodigo())) { // verifica se já foi realizado na semana
                auxF.remove(formulario);
            }
            // A form already removed by the weekly check is simply not found again, so the second
            // remove is harmless.
            if (formulario.isRealizadoDia(cliente.getIdCodigo())) { // verifica se já foi realizado no dia
                auxF.remove(formulario);
            }
        }
        return auxF;
    }

    /**
     * unique() returns null when nothing matches and throws DaoException when more than one
     * evaluation matches. Unlike getAplicativoEmbarcado, nothing is caught here.
     */
    public Avaliacao getAvaliacaoIdSubordinado(Integer idUsuario) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(idUsuario));
        return queryBuilder.unique();
    }

    public Avaliacao getAvaliacao(final Integer clienteId) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(clienteId));
        return queryBuilder.unique();
    }

    /**
     * Filters by type only, so more than one evaluation of this type makes unique() throw.
     */
    public Avaliacao getAvaliacao() {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilder.unique();
    }


    public Avaliacao getAvaliacao(final Integer clienteId, final Integer subordinadoId) {
        final QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.IdCliente.eq(clienteId));
        queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinadoId));
        return queryBuilder.unique();
    }


    public Avaliacao getAvaliacao(Controlador controlador) {
        QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
        queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    public List<Formulario> getFormulariosTipo(Integer cargoId, Integer idTipoFormulario) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(FormularioDao.Properties.IdCargo.eq(cargoId));
        queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        List<Formulario> list = queryBuilder.list();
        return list;
    }

    public List<Formulario> getFormularioId(Integer idCodigo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(idCodigo));

        List<Formulario> list = queryBuilder.list();

        return list;
    }

    public List<Formulario> getFormularioIdCargo(Integer idCodigo, Integer idCargo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(FormularioDao.Properties.IdCargo.eq(idCargo));

        List<Formulario> list = queryBuilder.list();

        return list;
    }

    public List<Formulario> getFormularioId(Integer... idCodigo) {

        QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();

        queryBuilder.where(FormularioDao.Properties.IdCodigo.in(idCodigo));

        List<Formulario> list = queryBuilder.list();

        return list;
    }

    /**
     * Resetting first makes the activity reload its form links rather than reuse a list cached
     * earlier.
     */
    public List<Formulario> getFormularios(Integer cargoId, Atividade atividade) {

        List<Integer> aux = new ArrayList<>();

        atividade.resetAtividadeFormularioList();

        List<AtividadeFormulario> atividadeFormularios = atividade.getAtividadeFormularioList();

        for (AtividadeFormulario atividadeFormulario : atividadeFormularios) {
            aux.add(atividadeFormulario.getIdFormulario());
        }

        QueryBuilder<Formulario> queryBuilderF = daoSession.getFormularioDao().queryBuilder();
        queryBuilderF.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderF.where(FormularioDao.Properties.IdCargo.eq(cargoId));
        queryBuilderF.where(FormularioDao.Properties.IdCodigo.in(aux));

        return queryBuilderF.list();
    }


    /**
     * Only active controllers of this functionality type are returned.
     */
    public List<Controlador> getControlador() {
        QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
        queryBuilderC.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(ControladorDao.Properties.Ativo.eq(true));
        List<Controlador> controladores = queryBuilderC.list();
        return controladores;
    }

    public List<Controlador> getControlador(Cliente cliente, Formulario formulario, Integer codigo) {

        QueryBuilder<Controlador> queryBuilderC = daoSession.getControladorDao().queryBuilder();
        queryBuilderC.where(ControladorDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(ControladorDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderC.where(ControladorDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderC.where(ControladorDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderC.where(ControladorDao.Properties.Codigo.eq(codigo));
        queryBuilderC.where(ControladorDao.Properties.Ativo.eq(true));
        List<Controlador> controladores = queryBuilderC.list();
        return controladores;
    }

    /**
     * Unlike the other queries, this one is not filtered by functionality type and returns every
     * activity.
     */
    public List<Atividade> getLogOPAtividade() {
        QueryBuilder<Atividade> queryBuilderA = daoSession.getAtividadeDao().queryBuilder();
        return queryBuilderA.list();
    }


    public List<Processo> getLogOPProcesso() {
        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderP.list();
    }


    /**
     * Merges two queries on the same type and status code. The first also requires the not-sent
     * status, so its rows also satisfy the second query. Duplicates are then dropped before
     * sorting.
     */
    public List<Processo> getControleProcesso(EnumStatusProcesso enumStatusProcesso) {
        List<Processo> processoList = new ArrayList<>();

        QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.Status.eq(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())); // nao enviado

        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));

        processoList.addAll(queryBuilderP.list()); // primeira condicao

        queryBuilderP = daoSession.getProcessoDao().queryBuilder();
        queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilderP.where(ProcessoDao.Properties.IdStatusProcesso.eq(enumStatusProcesso.getType()));
        processoList.addAll(queryBuilderP.list()); // segunda condicao

        List<Processo> processos = new ArrayList<>();


        // Deduplication uses Processo.equals through contains, so two results are merged only when
        // equals treats them as the same. Each contains scans the list, so the cost grows with the
        // square of the result size.
        for (Processo processo : processoList) {
            if (!processos.contains(processo)) {
                processos.add(processo);
            }

        }

        // Sorts newest start time first, with a null start time last. For example, start times
        // 10:00, null and 12:00 come out as 12:00, 10:00, null.
        Comparator<Processo> comparator = new Comparator<Processo>() {
            @Override
            public int compare(Processo p1, Processo p2) {
                if (p1.getHoraInicio() == null && p2.getHoraInicio() == null) {
                    return 0;
                }
                if (p1.getHoraInicio() == null) {
                    return 1;
                }
                if (p2.getHoraInicio() == null) {
                    return -1;
                }
                return p2.getHoraInicio().compareTo(p1.getHoraInicio());
            }

        };

        processos.sort(comparator);

        return processos;
    }

    /**
     * Returns a List<Atendimento> typed as Object, so callers must cast it.
     */
    public Object getAtendimentos() {
        QueryBuilder<Atendimento> queryBuilderP = daoSession.getAtendimentoDao().queryBuilder();
        queryBuilderP.where(AtendimentoDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilderP.list();
    }

}
