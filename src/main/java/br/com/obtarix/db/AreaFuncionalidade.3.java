package br.com.obtarix.db;

import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.lead.model.EnumTipoDocumento;
import br.com.obtarix.util.enums.EnumTipoExtensao;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Besides being a parcelable record, this class serves as a query helper over the shared
 * DaoSession. Most lookups return a List behind Object, so callers cast to the entity list they
 * expect.
 */
public class AreaFuncionalidade implements Parcelable {

    /**
     * This field is shared by every instance and read once, when the class is first loaded.
     * ObtarixApplication must therefore have its session ready before this class is first touched.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Returns a List of Cliente behind Object. A ferista or terceiro sees every client. Anyone
     * else sees the clients linked to them through UsuarioCliente. Only when no such link exists
     * does it fall back to the combined clients of the users returned by getSubordinados. The
     * result may be empty.
     */
    public Object getLocalCoaching(Subordinado subordinado) {
        if (subordinado.getFerista() || subordinado.getTerceiro()) {
            QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
            return queryBuilderC.list();
        } else {
            List<Integer> integers = new ArrayList<>();
            QueryBuilder<UsuarioCliente> queryBuilderUC = daoSession.getUsuarioClienteDao().queryBuilder();
            queryBuilderUC.where(UsuarioClienteDao.Properties.IdUsuario.eq(subordinado.getIdUsuario()));
            List<UsuarioCliente> usuarioClientes = queryBuilderUC.list();
            if(!usuarioClientes.isEmpty()){
                for (UsuarioCliente usuarioCliente : usuarioClientes) {
                    integers.add(usuarioCliente.getIdCliente());
                }

                QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
                // SQLite builds commonly cap a statement at 999 bound parameters, and the IN
                // clause below binds one parameter per id, so 1000 or more ids would exceed that
                // cap.
                if (integers.size() > 999) {
                    // large id lists are queried one id at a time
                    List<Cliente> clientes = new ArrayList<>();
                    for (Object object : integers) {
                        clientes.addAll(daoSession.getClienteDao().queryBuilder()
                                .where(ClienteDao.Properties.IdCodigo.eq(object)).list());
                    }
                    return clientes;
                } else {
                    return queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(integers)).list();
                }
            } else {
                List<Subordinado> subordinados = (List<Subordinado>) getSubordinados(subordinado.getIdUsuario());
                List<Cliente> clientesAux = new ArrayList<>();

                if(!subordinados.isEmpty()){
                    for (Subordinado subs : subordinados) {
                        List<Cliente> clientes = (List<Cliente>) getCliente(subs.getIdUsuario());
                        for (Cliente cliente : clientes) {
                            // contains relies on Cliente.equals, so a client reached through
                            // several subordinates is kept once only as far as that equality
                            // treats the copies as the same. The check is linear, so the loop
                            // grows quadratically with the number of clients.
                            if(!clientesAux.contains(cliente)){
                                clientesAux.add(cliente);
                            }
                        }
                    }
                }
                return clientesAux;
            }
        }
    }

    public Object getPlanoAcao() {
        QueryBuilder<PlanoAcao> queryBuilder = daoSession.getPlanoAcaoDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getCurso() {
        QueryBuilder<Curso> queryBuilder = daoSession.getCursoDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Returns one flat mixed list: each module is inserted once, just before the first stage that
     * belongs to it, followed by the stages themselves. For example, stages A1, A2 and B1 give [A,
     * A1, A2, B, B1]. No ordering is applied, so if stages of one module are not contiguous, the
     * later ones follow other modules without their header repeated.
     */
    public Object getEtapaModulo(Integer idCodigo) {
        List<Integer> aux = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        QueryBuilder<EtapaModuloCurso> queryBuilder = daoSession.getEtapaModuloCursoDao().queryBuilder();
        queryBuilder.where(EtapaModuloCursoDao.Properties.IdCurso.eq(idCodigo));

        List<EtapaModuloCurso> etapaModuloCursos = queryBuilder.list();
        for (EtapaModuloCurso etapaModuloCurso : etapaModuloCursos) {
            if (!aux.contains(etapaModuloCurso.getIdModulo())) {
                aux.add(etapaModuloCurso.getIdModulo());
                objects.add(etapaModuloCurso.getModulo());
            }
            objects.add(etapaModuloCurso);
        }

        return objects;
    }

    public Object getTurmas() {
        QueryBuilder<Turma> queryBuilder = daoSession.getTurmaDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getAlunos(Integer idTurma) {
        QueryBuilder<Aluno> queryBuilder = daoSession.getAlunoDao().queryBuilder();
        queryBuilder.where(AlunoDao.Properties.IdTurma.eq(idTurma));
        return queryBuilder.list();
    }

    public Object getAlunoList(Turma turma) {
        QueryBuilder<Aluno> queryBuilder = daoSession.getAlunoDao().queryBuilder();
        // A student is returned once per agenda row linking them to the class's agenda.
        queryBuilder.join(AlunoDao.Properties.IdCodigo, AgendaAlunoSportsApp.class, AgendaAlunoSportsAppDao.Properties.IdAluno)
                .where(AgendaAlunoSportsAppDao.Properties.IdAgendaSports.eq(turma.getIdAgendaSports()));
        return queryBuilder.list();
    }

    /**
     * This filters on this instance's area type, so it must be called on a populated instance.
     */
    public Object getAreaSubFuncionalidade() {
        QueryBuilder<SubFuncionalidade> queryBuilder = daoSession.getSubFuncionalidadeDao().queryBuilder();
        queryBuilder.where(SubFuncionalidadeDao.Properties.IdTipoFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        return queryBuilder.list();
    }

    public Object getAreaSubFuncionalidade(List<Integer> idTipoSubFuncionalidade) {
        QueryBuilder<SubFuncionalidade> queryBuilder = daoSession.getSubFuncionalidadeDao().queryBuilder();
        // Every id becomes one bound parameter, so the 999-parameter concern handled in
        // getLocalCoaching applies here too.
        queryBuilder.where(SubFuncionalidadeDao.Properties.IdTipoSubFuncionalidade.in(idTipoSubFuncionalidade));
        return queryBuilder.list();
    }

    public Object getTurmaByCliente(Integer idCliente) {
        QueryBuilder<Turma> queryBuilder = daoSession.getTurmaDao().queryBuilder();
        queryBuilder.where(TurmaDao.Properties.IdCliente.eq(idCliente));
        return queryBuilder.list();
    }

    public AvaliacaoImagem getAvaliacaoImagem(Integer idCodigo,  Integer idUsuarioLogado, Integer idSubordinado) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        // No exception is caught here, so a DaoException from unique() reaches the caller whenever
        // the filters match more than one image. The same holds for the other unique() lookups in
        // this class.
        return queryBuilder.unique();
    }

    public AvaliacaoImagem getAvaliacaoImagem(Cliente cliente, Formulario formulario, Questionario questionario) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        return queryBuilder.unique();
    }

    public AvaliacaoImagem getAvaliacaoImagemGUIDAvaliacao(Integer idCodigo,  Integer idUsuarioLogado, Integer idSubordinado, String GUIDAvaliacao) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.GUIDAvaliacao.eq(GUIDAvaliacao));
        return queryBuilder.unique();
    }

    public AvaliacaoImagem getAvaliacaoImagemControlador(Formulario formulario, Questionario questionario, Controlador controlador) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    public AvaliacaoImagem getAvaliacaoImagemControladorCriterio(Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Controlador controlador) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.unique();
    }

    public List<AvaliacaoImagem> getAvaliacaoImagems(Integer idUsuarioLogado, Integer idSubordinado, Object... objects) {
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()));
        // objects are bound as one IN list, so the number of codes counts against the statement's
        // parameter cap.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.in(objects));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdUsuarioLogado.eq(idUsuarioLogado));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(idSubordinado));
        return queryBuilder.list();
    }

    public Chamada getChamadaGUID(String GUID) {
        QueryBuilder<Chamada> queryBuilder = daoSession.getChamadaDao().queryBuilder();
        queryBuilder.where(ChamadaDao.Properties.GUIDCheckFuncionalidade.eq(GUID));
        return queryBuilder.unique();
    }

    public List<Valor> getIdDominio(Integer type) {
        QueryBuilder<Valor> queryBuilder = daoSession.getValorDao().queryBuilder();
        queryBuilder.where(ValorDao.Properties.IdDominio.eq(type));
        return queryBuilder.list();
    }

    /**
     * unique() throws DaoException when more than one profile matches the student. Catching it
     * here means null stands for both "no profile" and "more than one profile".
     */
    public Object getPerformanceAluno(Aluno aluno) {
        try {
            QueryBuilder<PerfilAluno> queryBuilder = daoSession.getPerfilAlunoDao().queryBuilder();
            queryBuilder.where(PerfilAlunoDao.Properties.IdAluno.eq(aluno.getIdCodigo()));
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public AvaliacaoPerformance getAvaliacaoPerformance(Integer idCliente, String GUID, Integer idTurma) {
        QueryBuilder<AvaliacaoPerformance> queryBuilder = daoSession.getAvaliacaoPerformanceDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.GUIDCheckFuncionalidade.eq(GUID));
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceDao.Properties.IdTurma.eq(idTurma));
        return queryBuilder.unique();
    }

    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno(Integer idCliente, Integer idTurma, Integer idAluno) {
        QueryBuilder<AvaliacaoPerformanceAluno> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdTurma.eq(idTurma));
        queryBuilder.where(AvaliacaoPerformanceAlunoDao.Properties.IdAluno.eq(idAluno));
        return queryBuilder.unique();
    }

    public AvaliacaoPerformanceAlunoIndicador getAvaliacaoPerformanceAlunoIndicador(Integer idCliente, Integer turmaId, Integer alunoId, Integer idIndicador) {
        QueryBuilder<AvaliacaoPerformanceAlunoIndicador> queryBuilder = daoSession.getAvaliacaoPerformanceAlunoIndicadorDao().queryBuilder();
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdTurma.eq(turmaId));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdAluno.eq(alunoId));
        queryBuilder.where(AvaliacaoPerformanceAlunoIndicadorDao.Properties.IdIndicadorPerformance.eq(idIndicador));
        return queryBuilder.unique();
    }

    public List<Filtro> getFiltro() {
        QueryBuilder<Filtro> queryBuilder = daoSession.getFiltroDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getLeadsPropertyOrder(Integer idTipoFaseLead, Property property, String order) {
        QueryBuilder<Lead> queryBuilder = daoSession.getLeadDao().queryBuilder();

        // 0 means "all phases". The value is unboxed, so null must not be passed.
        if (idTipoFaseLead != 0) {
            queryBuilder.where(LeadDao.Properties.IdTipoFaseLead.eq(idTipoFaseLead));
        }

        // The order string is appended after the column in ORDER BY, for example "ASC" or "DESC".
        queryBuilder.orderCustom(property, order);
        return queryBuilder.list();
    }

    public Object getHistoricoLeadAgendado() {
        QueryBuilder<HistoricoLeadAgendado> queryBuilder = daoSession.getHistoricoLeadAgendadoDao().queryBuilder();
        return queryBuilder.list();
    }

    public Object getHistoricoLeadAgendado(String data) {
        QueryBuilder<HistoricoLeadAgendado> queryBuilder = daoSession.getHistoricoLeadAgendadoDao().queryBuilder();
        // This is a substring match on the stored value. Any % or _ inside data also acts as a
        // wildcard.
        queryBuilder.where(HistoricoLeadAgendadoDao.Properties.DataAgendamento.like("%" + data + "%"));
        return queryBuilder.list();
    }

    public Object getLeadArquivo(Integer idLead) {
        QueryBuilder<LeadArquivo> queryBuilder = daoSession.getLeadArquivoDao().queryBuilder();
        queryBuilder.where(LeadArquivoDao.Properties.IdLead.eq(idLead));
        return queryBuilder.list();
    }

    public Object getProdutoLeadArquivo(Integer idProdutoLead) {
        QueryBuilder<ProdutoLeadArquivo> queryBuilder = daoSession.getProdutoLeadArquivoDao().queryBuilder();
        queryBuilder.where(ProdutoLeadArquivoDao.Properties.IdProdutoLead.eq(idProdutoLead));
        return queryBuilder.list();
    }

    public Object getCalculoMeta() {
        QueryBuilder<RelatorioCalculoMeta> queryBuilder = daoSession.getRelatorioCalculoMetaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Image keeps jpg, jpeg and png. Document keeps every extension that is neither image nor
     * video. Video keeps mp4 and avi. Any other type adds no condition and returns every file. The
     * value is compared with equals, so it must not be null.
     */
    public Object getTypeProdutoLeadArquivo(Integer extensao) {
        QueryBuilder<ProdutoLeadArquivo> queryBuilder = daoSession.getProdutoLeadArquivoDao().queryBuilder();

        if (extensao.equals(EnumTipoDocumento.IMAGEM.getType())) {
            queryBuilder.whereOr(ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.JPG.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.JPEG.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.PNG.getExtension()));
        } else if (extensao.equals(EnumTipoDocumento.DOCUMENTO.getType())) {
            // Under SQL NOT IN, a row whose extension is NULL does not match, so such files appear
            // under none of the three types.
            queryBuilder.where(ProdutoLeadArquivoDao.Properties.Extensao.notIn(EnumTipoExtensao.JPG.getExtension(),
                    EnumTipoExtensao.JPEG.getExtension(),
                    EnumTipoExtensao.PNG.getExtension(),
                    EnumTipoExtensao.MP4.getExtension(),
                    EnumTipoExtensao.AVI.getExtension()));
        } else if (extensao.equals(EnumTipoDocumento.VIDEO.getType())) {
            queryBuilder.whereOr(ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.MP4.getExtension()),
                    ProdutoLeadArquivoDao.Properties.Extensao.eq(EnumTipoExtensao.AVI.getExtension()));
        }

        return queryBuilder.list();
    }

    public Object getObjetoProduto(Integer produtoTipo) {
        QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
        queryBuilder.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(produtoTipo));
        return queryBuilder.list();
    }

    /**
     * Returns a List of Material behind Object. A client with no flag, where null and 0 mean the
     * same, gets every material. So does a flag with no linked materials. Any failure yields the
     * empty list from above rather than an exception.
     */
    public Object getMaterialBandeira(Cliente cliente) {
        List<Material> materialList = new ArrayList<>();
        try {
            QueryBuilder<Material> queryBuilder;
            List<Material> materialList1;
            if (cliente.getIdBandeira() == null || cliente.getIdBandeira().equals(0)) {
                materialList1 = daoSession.getMaterialDao().queryBuilder().list();
            } else {
                queryBuilder = daoSession.getMaterialDao().queryBuilder();
                queryBuilder.join(MaterialDao.Properties.IdCodigo, MaterialBandeira.class, MaterialBandeiraDao.Properties.IdMaterial)
                        .where(MaterialBandeiraDao.Properties.IdBandeira.eq(cliente.getIdBandeira()));
                List<Material> materials = queryBuilder.list();

                if (materials.isEmpty()) {
                    materialList1 = daoSession.getMaterialDao().queryBuilder().list();
                } else {
                    materialList1 = materials;
                }
            }
            return materialList1;
        } catch (DaoException e) {
            return materialList;
        } catch (Exception e) {
            return materialList;
        }
    }

    public Object getSolicitacaoMaterial() {
        QueryBuilder<SolicitacaoMaterial> queryBuilder = daoSession.getSolicitacaoMaterialDao().queryBuilder();
        return queryBuilder.list();
    }
}
