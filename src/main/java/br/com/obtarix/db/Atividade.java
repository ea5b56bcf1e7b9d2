/*
 * Stores one activity record that Gson reads from JSON, using the keys in the SerializedName
 * annotations, and that greenDAO also persists locally. Each constructor runs the field
 * initializers, which take the DaoSession from ObtarixApplication and its AtividadeDao. So
 * instances start out attached, and __setDaoSession can rebind or detach them. The
 * insert/delete/update/refresh methods go through that DAO, and the query helpers read related
 * ProcessoAtividadeQuestionario, ProcessoAtividade and CameraStatus tables filtered by a
 * controller GUID. getVisibleProcessoAtividadeQuestionario turns a ProcessoAtividade's
 * questionnaires into KeyGroup label/value pairs, merging entries that share a label.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Atividade {

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("Descricao")
    private String descricao;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("IdTipoAtividade")
    private Integer idTipoAtividade;

    /**
     * The JSON key "Id" lands here, not in the local key `id`.
     * getEmptyProcessoAtividadeQuestionario and getProcessoAtividade match other tables against
     * this value.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    @SerializedName("StatusAtividade")
    private Integer statusAtividade;

    @Expose
    @SerializedName("Ordem")
    private Integer ordem;

    @Expose
    @SerializedName("Inicial")
    private Boolean inicial;

    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;

    @Expose
    @SerializedName("Controlador")
    private String controlador;

    /**
     * With no SerializedName, Gson uses the JSON name "id". This local key is what the to-many
     * query and the CameraStatus filter use.
     */
    @Expose
    private Long id;

    @Expose
    private Long dataStatusAtividadeId;

    /**
     * Gson may fill this from "ListaAtividadeFormulario". When it is non-null,
     * getAtividadeFormularioList returns it as is and never queries.
     */
    @Expose
    @SerializedName("ListaAtividadeFormulario")
    public List<AtividadeFormulario> atividadeFormularioList;

	

    /**
     * Transient, so Gson neither writes nor reads these two fields. daoSession must be declared
     * first, because the myDao initializer dereferences it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient AtividadeDao myDao = daoSession.getAtividadeDao();


    public Atividade() {
    }

    public Atividade(Long id) {
        this.id = id;
    }

    /**
     * Leaves atividadeFormularioList null, so the first getAtividadeFormularioList call loads it
     * from the database.
     */
    public Atividade(Long id, String nome, String descricao, Integer idEmpresa, Integer idTipoAtividade, Integer idCodigo, Boolean ativo, Integer statusAtividade, Integer ordem, Boolean inicial, Integer idProcesso, String controlador, Long dataStatusAtividadeId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idEmpresa = idEmpresa;
        this.idTipoAtividade = idTipoAtividade;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.statusAtividade = statusAtividade;
        this.ordem = ordem;
        this.inicial = inicial;
        this.idProcesso = idProcesso;
        this.controlador = controlador;
        this.dataStatusAtividadeId = dataStatusAtividadeId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, after which every call guarded by __throwIfDetached
        // throws DaoException.
        myDao = daoSession != null ? daoSession.getAtividadeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdTipoAtividade() {
        return idTipoAtividade;
    }

    public void setIdTipoAtividade(Integer idTipoAtividade) {
        this.idTipoAtividade = idTipoAtividade;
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

    public Integer getStatusAtividade() {
        return statusAtividade;
    }

    public void setStatusAtividade(Integer statusAtividade) {
        this.statusAtividade = statusAtividade;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Boolean getInicial() {
        return inicial;
    }

    public void setInicial(Boolean inicial) {
        this.inicial = inicial;
    }

    public Integer getIdProcesso() {
        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Long getDataStatusAtividadeId() {
        return dataStatusAtividadeId;
    }

    public void setDataStatusAtividadeId(Long dataStatusAtividadeId) {
        this.dataStatusAtividadeId = dataStatusAtividadeId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AtividadeFormulario> getAtividadeFormularioList() {
        // The query runs outside the lock and only the first result is stored under it. Two
        // threads may both query, but both then return the same stored list.
        if (atividadeFormularioList == null) {
            // The guard checks myDao while the next line uses daoSession, so this relies on
            // __setDaoSession keeping the two in step.
            __throwIfDetached();
            AtividadeFormularioDao targetDao = daoSession.getAtividadeFormularioDao();
            List<AtividadeFormulario> atividadeFormularioListNew = targetDao._queryAtividade_AtividadeFormularioList(id);
            synchronized (this) {
                if(atividadeFormularioList == null) {
                    atividadeFormularioList = atividadeFormularioListNew;
                }
            }
        }
        return atividadeFormularioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAtividadeFormularioList() {
        // Synchronized on the same monitor as the assignment in getAtividadeFormularioList, so a
        // reset cannot interleave with that store.
        atividadeFormularioList = null;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao becomes null only through __setDaoSession(null); the field initializer otherwise
     * always sets it.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    /**
     * The successive where calls are ANDed, so rows must match all four values at once. This
     * entity's own fields play no part, and each argument is dereferenced, so none may be null.
     */
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador){
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        return queryBuilderQ.list();
    }

    /**
     * Matches rows linked to this activity through idCodigo, instead of by form type and form id
     * as in getProcessoAtividadeQuestionario.
     */
    public List<ProcessoAtividadeQuestionario> getEmptyProcessoAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Controlador controlador){
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderB = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderB.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderB.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(Atividade.this.getIdCodigo()));
        queryBuilderB.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        return queryBuilderB.list();
    }

    /**
     * Each questionnaire's value is the first that applies: Resposta, RespostaAcao, Criterio, an
     * image count, or its items joined. The result is then regrouped by questionnaire label.
     */
    public List<KeyGroup> getVisibleProcessoAtividadeQuestionario(ProcessoAtividade processoAtividade) {
        List<KeyGroup> keyGroups = new ArrayList<>();
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios;
        try {
            // This query has no where clause, so the count covers every AtividadeImagem row in the
            // table, not just this activity's.
            QueryBuilder<AtividadeImagem> queryBuilderI = daoSession.getAtividadeImagemDao().queryBuilder();
            List<AtividadeImagem> atividadeImagems = queryBuilderI.list();
            // Reads the already-loaded public field directly instead of going through a lazy
            // getter, so the list must be set before this call.
            processoAtividadeQuestionarios = processoAtividade.processoAtividadeQuestionarioList;
            if (!processoAtividadeQuestionarios.isEmpty()) {
                for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                    List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItems = processoAtividadeQuestionario.processoAtividadeQuestionarioItemList;
                    KeyGroup keyGroup = new KeyGroup();
                    keyGroup.setKey(processoAtividadeQuestionario.getQuestionario());
                    if (processoAtividadeQuestionario.getResposta() != null) {
                        keyGroup.setValue(processoAtividadeQuestionario.getResposta());

                    } else if (processoAtividadeQuestionario.getRespostaAcao() != null) {
                        keyGroup.setValue(processoAtividadeQuestionario.getRespostaAcao());

                    } else if (processoAtividadeQuestionario.getCriterio() != null) {
                        keyGroup.setValue(processoAtividadeQuestionario.getCriterio());

                    } else if (!atividadeImagems.isEmpty()) {
                        // Singular or plural text by count: 1 image gives "1 inserida." and 3 give
                        // "3 inseridas.".
                        keyGroup.setValue(atividadeImagems.size() > 1 ? atividadeImagems.size()+" inseridas." : atividadeImagems.size()+ " inserida.");

                    } else if (!processoAtividadeQuestionarioItems.isEmpty()) {
                        StringBuilder builder = new StringBuilder();

                        // Each item contributes IdItem, else Resposta, else its local id,
                        // separated by ", ". For example, items with IdItem 4 and then Resposta
                        // "Sim" produce "4, Sim".
                        for (int size = 0; size < processoAtividadeQuestionarioItems.size(); size++) {
                            ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = processoAtividadeQuestionarioItems.get(size);
                            if (processoAtividadeQuestionarioItem.getIdItem() != null) {
                                builder.append(processoAtividadeQuestionarioItem.getIdItem());

                            } else if (processoAtividadeQuestionarioItem.getResposta() != null) {
                                builder.append(processoAtividadeQuestionarioItem.getResposta());

                            } else
                                builder.append(processoAtividadeQuestionarioItem.getId().toString());

                            if (size != processoAtividadeQuestionarioItems.size() - 1) {
                                builder.append(", ");
                            }
                        }
                        keyGroup.setValue(builder.toString());

                    } else if (!atividadeImagems.isEmpty()) {
                        keyGroup.setValue("Registro realizado.");

                    } else
                        keyGroup.setValue("Informações cadastradas.");

                    keyGroups.add(keyGroup);

                }
            }

            // Merges values that share a questionnaire label. HashMap iteration means the output
            // order need not follow the input order.
            Map<String, List<String>> groupedString = new HashMap<>();

            for (KeyGroup keyGroup : keyGroups) {
                String key = keyGroup.getKey();
                if (groupedString.get(key) == null) {
                    groupedString.put(key, new ArrayList<String>());
                }

                groupedString.get(key).add(keyGroup.getValue());
            }

            keyGroups = new ArrayList<>();

            for (Map.Entry<String, List<String>> listEntry : groupedString.entrySet()) {
                StringBuilder builder = new StringBuilder();
                List<String> values = listEntry.getValue();
                for (int size = 0; size < values.size(); size++) {
                    String value = values.get(size);
                    builder.append(value);
                    if (size != values.size() - 1) {
                        builder.append(", ");
                    }
                }
                // The label gains a trailing space. For example, two entries labelled "Q" with
                // values "Sim" and "2 inseridas." become one KeyGroup("Q ", "Sim, 2 inseridas.").
                keyGroups.add(new KeyGroup(listEntry.getKey()+" ",builder.toString()));            }

        } catch (DaoException daoE) {
            daoE.getMessage();

        } catch (IllegalArgumentException e) {
            e.getMessage();
        }

        return keyGroups;
    }

    /**
     * Removes every CameraStatus row whose AtividadeId equals this entity's local id, deleting the
     * rows one at a time through each row's own delete.
     */
    public void deleteCameraStatus(){
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.AtividadeId.eq(getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for(CameraStatus cameraStatus : cameraStatusList){
            cameraStatus.delete();
        }
    }

    /**
     * greenDAO's unique() returns null when nothing matches and throws when several rows match.
     * The catch also returns null, so null can mean none, duplicates, or any other failure,
     * including a null controlador.
     */
    public ProcessoAtividade getProcessoAtividade(Controlador controlador){
        try{
            QueryBuilder<ProcessoAtividade> queryBuilder = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilder.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(getIdCodigo()));
            queryBuilder.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            return queryBuilder.unique();
        }catch(Exception e){
            return null;
        }

    }



}
