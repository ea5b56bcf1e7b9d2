/*
 * Estado is a greenDAO entity for a state row, which Gson can also fill from server JSON. It holds
 * its cities as a to-many list that is loaded when first needed. The DAO session and EstadoDao are
 * static fields taken from the application when the class loads, so the static lookups work
 * without an instance. Attaching any loaded Estado replaces those fields for every instance.
 * getCidade finds a city by name within this state, falling back to all cities. It ranks
 * candidates with similarity, which turns the case-insensitive edit distance from editDistance
 * into a score between 0 and 1.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.ObjectToName;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class Estado {

    /**
     * Local database key. The server's own "Id" value goes to idCodigo instead.
     */
    private Long id;
    @SerializedName("UF")
    private String UF;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    private Long dataStatusEstadoId;
    /**
     * Gson fills this directly from "ListaCidade". While it is non-null, getCidadeList returns it
     * as is, without querying the database.
     */
    @SerializedName("ListaCidade")
    public List<Cidade> cidadeList;
    /**
     * Shared by all instances and set when the class loads. The static query methods,
     * getCidadeList and getCidade all read it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient EstadoDao myDao = daoSession.getEstadoDao();

    public Estado() {
    }

    public Estado(Long id) {
        this.id = id;
    }

    public Estado(Long id, String UF, String nome, Integer idCodigo, Boolean ativo, Long dataStatusEstadoId) {
        this.id = id;
        this.UF = UF;
        this.nome = nome;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusEstadoId = dataStatusEstadoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so attaching one entity changes the session and DAO seen by
        // every Estado. Passing null detaches all of them.
        Estado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEstadoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUF() {
        return this.UF;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataStatusEstadoId() {
        return this.dataStatusEstadoId;
    }

    public void setDataStatusEstadoId(Long dataStatusEstadoId) {
        this.dataStatusEstadoId = dataStatusEstadoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Cidade> getCidadeList() {
        if (cidadeList == null) {
            __throwIfDetached();
            CidadeDao targetDao = daoSession.getCidadeDao();
            // The query runs outside the lock, so two threads may both query. The inner check
            // keeps only the first list assigned, and every caller gets that one.
            List<Cidade> cidadeListNew = targetDao._queryEstado_CidadeList(id);
            synchronized (this) {
                if (cidadeList == null) {
                    cidadeList = cidadeListNew;
                }
            }
        }
        return cidadeList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCidadeList() {
        cidadeList = null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns the first state whose name contains the text anywhere, using SQL LIKE with % on both
     * sides. Returns null when nothing matches. A % or _ inside the text acts as a wildcard.
     */
    public static Estado getByLike(String estado) {
        List<Estado> estados = myDao.queryBuilder().where(EstadoDao.Properties.Nome.like("%" + estado + "%")).list();
        if (!estados.isEmpty())
            return estados.get(0);
        return null;
    }

    public static List<Estado> getEstado() {
        return myDao.queryBuilder().list();
    }

    /**
     * Filters on the server code idCodigo, not on the local id. The list is empty when nothing
     * matches.
     */
    public static List<Estado> getByIdEstado(Integer idCodigo) {
        return myDao.queryBuilder().where(EstadoDao.Properties.IdCodigo.eq(idCodigo)).list();
    }

    /**
     * Builds two parallel lists: the city objects and their names at the same index. Both calls to
     * getCidadeList return the same cached list unless a reset runs in between.
     */
    public ObjectToName getCidadeObjectToNameList() {
        ObjectToName objectToName = new ObjectToName();
        List<String> strings = new ArrayList<>();
        for (Cidade cidade : getCidadeList()) {
            strings.add(cidade.getNome());
        }
        objectToName.setObjects(getCidadeList());
        objectToName.setStrings(strings);
        return objectToName;
    }

    public KeyValuePair<List<Cidade>, List<String>> getKeyValuePairCidadeList() {
        // Copies into a new list, so changes to the returned pair do not touch the cached
        // cidadeList.
        List<Cidade> cidadeList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();

        for (Cidade cidade : getCidadeList()) {
            cidadeList.add(cidade);
            stringList.add(cidade.getNome());
        }

        return new KeyValuePair<>(cidadeList, stringList);
    }

    public Cidade getCidade(String cid) {
        // Placeholder result with code 0 and an empty name. It is returned when no candidate is
        // chosen or when the query throws a DaoException.
        Cidade cidade = new Cidade();
        cidade.setIdCodigo(0);
        cidade.setNome("");
        try {
            QueryBuilder<Cidade> qb = daoSession.getCidadeDao().queryBuilder();
            qb.where(CidadeDao.Properties.EstadoId.eq(getId()));
            qb.where(CidadeDao.Properties.Nome.like("%"+cid+"%"));
            List<Cidade> cidadeListQuery = qb.list();

            // A single LIKE hit is taken without a similarity check. With several hits, the first
            // whose similarity to cid is at least 0.9 wins; if none reaches 0.9, the placeholder
            // stays.
            if (cidadeListQuery.size() == 1) {
                cidade = cidadeListQuery.get(0);
            } else {
                for (Cidade cidadeQuery : cidadeListQuery) {
                    if (similarity(cidadeQuery.getNome(), cid) >= 0.9) {
                        cidade = cidadeQuery;
                        break;
                    }
                }
            }

            // No city of this state matched: fall back to searching every city
            if (cidadeListQuery.isEmpty()) {
                // This pass loads every row of the city table into memory and keeps the first with
                // similarity of at least 0.9. For example, with cid "Casas", a city named "casa"
                // scores (5 - 1) / 5 = 0.8 and is skipped.
                qb = daoSession.getCidadeDao().queryBuilder();
                List<Cidade> cidadeList = qb.list();
                for (Cidade cidades : cidadeList) {
                    if (similarity(cidades.getNome(), cid) >= 0.9) {
                        cidade = cidades;
                        break;
                    }
                }
            }

        } catch (DaoException ignored) {}
        return cidade;
    }

    public double similarity(String s1, String s2) {
        String longer = s1, shorter = s2;
        if (s1.length() < s2.length()) { // longer should always have greater length
            longer = s2; shorter = s1;
        }
        // The longer length is the most edits the distance can reach, which keeps the score
        // between 0 and 1. Both arguments must be non-null.
        int longerLength = longer.length();
        if (longerLength == 0) { return 1.0; /* both strings are zero length */ }
        // Example: "abc" against "abd" has distance 1, so the score is (3 - 1) / 3 = 0.667. A
        // 10-letter name can differ by at most one edit to reach 0.9.
        return (longerLength - editDistance(longer, shorter)) / (double) longerLength;

    }

    public int editDistance(String s1, String s2) {
        // Case is ignored by lowering both strings first, using the default locale.
        s1 = s1.toLowerCase();
        s2 = s2.toLowerCase();
        
        // Levenshtein distance kept in a single row. Before row i is processed, costs[j] holds the
        // distance between the first i - 1 characters of s1 and the first j characters of s2.
        int[] costs = new int[s2.length() + 1];
        for (int i = 0; i <= s1.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= s2.length(); j++) {
                if (i == 0)
                    costs[j] = j;
                else {
                    if (j > 0) {
                        // At this point costs[j - 1] still holds the previous row's value, which
                        // is the diagonal. On a mismatch, the cheapest of substitute, insert or
                        // delete is taken, plus one.
                        int newValue = costs[j - 1];
                        if (s1.charAt(i - 1) != s2.charAt(j - 1))
                            newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                        // Writes the current row one cell behind, so the diagonal read above is
                        // not overwritten before it is used. The last cell is written after the
                        // loop.
                        costs[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            if (i > 0)
                costs[s2.length()] = lastValue;
        }
        // Example: "kitten" and "sitting" give 3.
        return costs[s2.length()];
    }
}
