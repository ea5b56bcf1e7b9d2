/*
 * Holds one row of status detail for display and turns raw codes and ids into display text by
 * reading local greenDAO tables and the shared status enums. Callers set a category with
 * setEnumStatusDetalhe and a Context with setContext, then call getStatusDetalhe, which returns
 * the text and records the outcome in idStatus. getEnumStatusDetalheId later turns that stored id
 * back into an enum, so it only reflects a status after getStatusDetalhe has run or idStatus was
 * set directly. The other lookup methods find clients, subordinates or functionalities by id and
 * fall back to the default_hifen string resource when nothing usable is found. The DaoSession is
 * taken from the application when each instance is created.
 */
package br.com.obtarix.perfil.model;

import android.content.Context;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AreaFuncionalidadeDao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.SubordinadoDao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusHunter;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusDetalhe {

    /**
     * Needed by the paths that return the default_hifen string; getDescricaoDetalhe and
     * getSubordinadoDetalhe read it without a null check on their fallback paths, so they need a
     * Context set first.
     */
    private Context context;
    private String titulo;
    private String descricao;
    private String descricaoTxt;
    private String imagem;
    private String status;
    /**
     * Written by getStatusDetalhe as the id of ENVIADO or NAO_ENVIADO and read by
     * getEnumStatusDetalheId.
     */
    private Integer idStatus;
    /**
     * Category that selects which status enum getStatusDetalhe compares the raw code against; if
     * it is left null, that method ends in its catch and returns the fallback text.
     */
    private EnumStatusDetalhe enumStatusDetalhe;
    private String cliente;
    private String formulario;
    private String questionario;

    /**
     * Fetched from the application once per instance at construction, by either constructor, and
     * used by every lookup method; marked transient so serialization skips it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    public StatusDetalhe() {
    }

    /**
     * Parameter order differs from field order: descricaoTxt comes before descricao, so swapping
     * the two arguments still compiles. Context and enumStatusDetalhe stay null here and must be
     * set before the lookup methods run.
     */
    public StatusDetalhe(String titulo, String descricaoTxt, String descricao, String status, Integer idStatus, String imagem) {
        this.titulo = titulo;

        this.descricaoTxt = descricaoTxt;
        this.descricao = descricao;
        this.status = status;
        this.idStatus = idStatus;
        this.imagem = imagem;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(Integer idStatus) {
        this.idStatus = idStatus;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEnumStatusDetalhe(EnumStatusDetalhe enumStatusDetalhe) {
        this.enumStatusDetalhe = enumStatusDetalhe;
    }

    public EnumStatusDetalhe getEnumStatusDetalhe() {
        return enumStatusDetalhe;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFormulario() {
        return formulario;
    }

    public void setFormulario(String formulario) {
        this.formulario = formulario;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    /**
     * Looks up the functionality whose IdTipoAreaFuncionalidade equals the given id, searching 0
     * when the id is null, and returns its name.
     */
    public String getTipoAreaFuncionalidadeDetalhe(Integer idTipoAreaFuncionalidade) {
        String statusDetalhe = "-";

        try {
            QueryBuilder<AreaFuncionalidade> areaFuncionalidade = daoSession.getAreaFuncionalidadeDao().queryBuilder();
            areaFuncionalidade.where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade != null ? idTipoAreaFuncionalidade : 0)).list();
            // unique() runs the built query and returns null on no match, which gives the
            // default_hifen string; more than one match makes greenDAO throw DaoException, caught
            // below as a literal "-", and a missing Context on the no-match path ends the same
            // way.
            AreaFuncionalidade unique = areaFuncionalidade.unique();

            return unique != null ? unique.getFuncionalidade() : getContext().getString(R.string.default_hifen);

        } catch (Exception e) {
            return statusDetalhe;
        }
    }

    /**
     * Translates a raw status code into "Enviado" or "Não enviado" according to the category in
     * enumStatusDetalhe and, as a side effect, stores the matching id (900 or 901) in idStatus.
     * Within every handled category only the code equal to that category's own ENVIADO constant
     * counts as sent; every other code, including explicitly listed ones such as FINALIZADO and
     * INICIADO, maps to not sent.
     */
    public String getStatusDetalhe(Integer status) {
        String statusDetalhe = "-";

        try {

            //AVALIACAO
            if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.AVALIACAO.getId())) {

                // Worked example: with AVALIACAO as the category, a status equal to
                // EnumStatusAvaliacao.ENVIADO.getValue() sets idStatus to 900 and returns
                // "Enviado", while one equal to FINALIZADO's value sets 901 and returns "Não
                // enviado".
                if (status.equals(EnumStatusAvaliacao.ENVIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else if (status.equals(EnumStatusAvaliacao.INICIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.ATENDIMENTO.getId())) {

                // ATENDIMENTO, AGENDA_JUSTIFICATIVA, IMAGEM_FUNCIONALIDADE_INDICADOR and
                // ATIVIDADE_IMAGEM compare against EnumStatusAlteracao types; Integer.equals
                // matches only when getType returns an Integer of equal value.
                if (status.equals(EnumStatusAlteracao.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.CLIENTE_HUNTER.getId())) {

                if (status.equals(EnumStatusHunter.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusHunter.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.PEDIDO.getId())) {

                if (status.equals(EnumStatusEnvioPedido.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusEnvioPedido.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.DESLOCAMENTO.getId())) {

                // DESLOCAMENTO compares against EnumStatusEnvioPedido, the same constants used for
                // PEDIDO just above.
                if (status.equals(EnumStatusEnvioPedido.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusEnvioPedido.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.IMAGEM.getId())) {

                // IMAGEM and TRACKER use the EnumStatusAvaliacao values like AVALIACAO but have no
                // FINALIZADO branch; that value still lands in the else and maps to not sent.
                if (status.equals(EnumStatusAvaliacao.ENVIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAvaliacao.INICIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.TRACKER.getId())) {

                if (status.equals(EnumStatusAvaliacao.ENVIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAvaliacao.INICIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.AGENDA_JUSTIFICATIVA.getId())) {

                if (status.equals(EnumStatusAlteracao.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.IMAGEM_FUNCIONALIDADE_INDICADOR.getId())) {

                if (status.equals(EnumStatusAlteracao.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA.getId())) {

                if (status.equals(EnumStatusAvaliacao.ENVIADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.ATIVIDADE_IMAGEM.getId())) {

                if (status.equals(EnumStatusAlteracao.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            }else if (getEnumStatusDetalhe().getId().equals(EnumStatusDetalhe.PROCESSO.getId())) {

                // PROCESSO takes its codes from EnumStatusEnvioProcessoAtividade, with the same
                // sent/not-sent split as the other categories.
                if (status.equals(EnumStatusEnvioProcessoAtividade.ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                    return EnumStatusDetalhe.ENVIADO.getNome();

                } else if (status.equals(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())) {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                } else {

                    setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                    return EnumStatusDetalhe.NAO_ENVIADO.getNome();

                }

            } else {

                // Categories without a branch, namely LOGISTICA, DESLOCAMENTO_APROVACAO, ENVIADO
                // and NAO_ENVIADO, return the default_hifen string, or "-" without a Context, and
                // leave idStatus unchanged.
                return getContext() != null ? getContext().getString(R.string.default_hifen) : statusDetalhe;

            }

        } catch (IllegalArgumentException e) {
            // A null status or a null category throws NullPointerException inside the branches and
            // reaches the generic catch below; both catches give the same fallback, and idStatus
            // is not touched.
            return getContext() != null ? getContext().getString(R.string.default_hifen) : statusDetalhe;
        } catch (Exception e) {
            return getContext() != null ? getContext().getString(R.string.default_hifen) : statusDetalhe;
        }

    }

    /**
     * Returns the name of the first client whose IdCodigo equals idCodigo, so duplicate codes
     * resolve to whichever row the query lists first; an empty result gives the default_hifen
     * string.
     */
    public String getDescricaoDetalhe(Integer idCodigo) {

        List<Cliente> clientes;

        try {

            clientes = daoSession.getClienteDao().queryBuilder().where(ClienteDao.Properties.IdCodigo.eq(idCodigo)).list();

            if (!clientes.isEmpty()) {

                return clientes.get(0).getNome();

            } else {

                return getContext().getString(R.string.default_hifen);
            }

        } catch (IllegalArgumentException e) {
            return getContext().getString(R.string.default_hifen);
        } catch (Exception e) {
            return getContext().getString(R.string.default_hifen);
        }
    }

    /**
     * Same client-name lookup by IdCodigo as getDescricaoDetalhe, but built around unique(): a
     * single match gives its name directly.
     */
    public String getIdClienteDetalhe(Integer idCliente) {

        StringBuilder descricao = new StringBuilder();

        QueryBuilder<Cliente> queryClientes = daoSession.getClienteDao().queryBuilder();
        List<Cliente> clientes;

        try {

            // The condition is added inside the try but stays on queryClientes, so the fallback
            // list() in the DaoException branch reruns the same filter.
            queryClientes.where(ClienteDao.Properties.IdCodigo.eq(idCliente));

            // greenDAO's unique() throws DaoException for several matches, sending control to the
            // branch that takes the first listed row. For no match it returns null, so getNome
            // throws NullPointerException and the generic catch appends the default_hifen string,
            // or "-" without a Context.
            descricao.append(queryClientes.unique().getNome());

        } catch (DaoException e) {
            clientes = queryClientes.list();

            descricao.append(clientes.get(0).getNome());

        } catch (Exception e) {

            String value = getContext() != null ? getContext().getString(R.string.default_hifen) : "-";

            descricao.append(value);

        }

        return descricao.toString();
    }

    /**
     * Resolves a subordinate's name by IdUsuario, with the same unique-then-first-row fallback as
     * getIdClienteDetalhe; no match ends in the generic catch, which reads the default_hifen
     * string from the Context without a null check.
     */
    public String getSubordinadoDetalhe(Integer idSubordinado) {

        StringBuilder descricao = new StringBuilder();
        QueryBuilder<Subordinado> querySubordinados = daoSession.getSubordinadoDao().queryBuilder();
        List<Subordinado> subordinados;

        try {

            querySubordinados.where(SubordinadoDao.Properties.IdUsuario.eq(idSubordinado)).list();

            descricao.append(querySubordinados.unique().getNome());

        } catch (DaoException e) {

            subordinados = querySubordinados.list();

            descricao.append(subordinados.get(0).getNome());

        } catch (Exception e) {

            descricao.append(getContext().getString(R.string.default_hifen));

        }

        return descricao.toString();
    }

    /**
     * Maps the stored idStatus back to an enum: only the ENVIADO id (900) gives ENVIADO, and null
     * or any other value, including an idStatus never set, gives NAO_ENVIADO, so call
     * getStatusDetalhe first when the status comes from a raw code.
     */
    public EnumStatusDetalhe getEnumStatusDetalheId() {

        if (getIdStatus() != null && getIdStatus().equals(EnumStatusDetalhe.ENVIADO.getId())) {

            return EnumStatusDetalhe.ENVIADO;

        } else {

            return EnumStatusDetalhe.NAO_ENVIADO;

        }

    }

    public String getDescricaoTxt() {
        return descricaoTxt;
    }

    public void setDescricaoTxt(String descricaoTxt) {
        this.descricaoTxt = descricaoTxt;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }
}
