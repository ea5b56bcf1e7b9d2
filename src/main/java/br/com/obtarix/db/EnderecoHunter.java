/*
 * Holds an address record that moves three ways. Gson maps it to and from JSON through the
 * SerializedName keys. Parcelable writes and reads it as a flat sequence so it can be passed
 * between Android components. Instance methods insert, update, delete or refresh it through a
 * static EnderecoHunterDao. A static lookup finds the address for a given owner and type, and
 * helper methods resolve its Estado and Cidade through the shared DaoSession. The parcel writer
 * and the Parcel constructor must visit the fields in the same order with the same null flags.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class EnderecoHunter implements Parcelable {
    /**
     * Static and set at class load, so ObtarixApplication must already hold a DaoSession when this
     * class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Must follow daoSession, since static initializers run top to bottom and this line
     * dereferences it.
     */
    private static transient EnderecoHunterDao myDao = daoSession.getEnderecoHunterDao();
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<EnderecoHunter> CREATOR = new Creator<EnderecoHunter>() {
        @Override
        public EnderecoHunter createFromParcel(Parcel in) {
            return new EnderecoHunter(in);
        }

        @Override
        public EnderecoHunter[] newArray(int size) {
            return new EnderecoHunter[size];
        }
    };
    private Long id;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Bairro")
    private String bairro;
    @Expose
    @SerializedName("CEP")
    private String CEP;
    @Expose
    @SerializedName("Complemento")
    private String complemento;
    @Expose
    @SerializedName("IdCidade")
    private Integer idCidade;
    @Expose
    @SerializedName("IdTipoEndereco")
    private Integer idTipoEndereco;
    @Expose
    @SerializedName("Logradouro")
    private String logradouro;
    @Expose
    @SerializedName("Numero")
    private String numero;
    @Expose
    @SerializedName("Cidade")
    private String cidade;
    /**
     * These fields have no SerializedName, so Gson uses their Java names.
     */
    @Expose(serialize = false)
    private String estado;
    @Expose(serialize = false)
    private Integer idEstado;
    @Expose
    @SerializedName("UF")
    private String uf;
    @Expose(serialize = false)
    private Long clienteHunterId;

    public EnderecoHunter() {
    }

    public EnderecoHunter(Long id) {
        this.id = id;
    }

    public EnderecoHunter(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bairro, String CEP, String complemento, Integer idCidade, Integer idTipoEndereco, String logradouro, String numero, String cidade, String estado, Integer idEstado, String uf, Long clienteHunterId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bairro = bairro;
        this.CEP = CEP;
        this.complemento = complemento;
        this.idCidade = idCidade;
        this.idTipoEndereco = idTipoEndereco;
        this.logradouro = logradouro;
        this.numero = numero;
        this.cidade = cidade;
        this.estado = estado;
        this.idEstado = idEstado;
        this.uf = uf;
        this.clienteHunterId = clienteHunterId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; each nullable number is
     * preceded by a flag byte, 0 for null and 1 for a value that follows.
     */
    protected EnderecoHunter(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // The byte encodes three states: 0 gives null, 1 gives true, and 2 or any other value
        // gives false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        bairro = in.readString();
        CEP = in.readString();
        complemento = in.readString();
        if (in.readByte() == 0) {
            idCidade = null;
        } else {
            idCidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoEndereco = null;
        } else {
            idTipoEndereco = in.readInt();
        }
        logradouro = in.readString();
        numero = in.readString();
        cidade = in.readString();
        estado = in.readString();
        if (in.readByte() == 0) {
            idEstado = null;
        } else {
            idEstado = in.readInt();
        }
        uf = in.readString();
        if (in.readByte() == 0) {
            clienteHunterId = null;
        } else {
            clienteHunterId = in.readLong();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCEP() {
        return CEP;
    }

    public void setCEP(String CEP) {
        this.CEP = CEP;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public Integer getIdCidade() {
        return idCidade;
    }

    public void setIdCidade(Integer idCidade) {
        this.idCidade = idCidade;
    }

    public Integer getIdTipoEndereco() {
        return idTipoEndereco;
    }

    public void setIdTipoEndereco(Integer idTipoEndereco) {
        this.idTipoEndereco = idTipoEndereco;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public Integer getIdEstado() {
        return idEstado;
    }

    public void setIdEstado(Integer idEstado) {
        this.idEstado = idEstado;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public Long getClienteHunterId() {
        return clienteHunterId;
    }

    public void setClienteHunterId(Long clienteHunterId) {
        this.clienteHunterId = clienteHunterId;
    }

    /**
     * insertOrReplace returns the row id; when id is already set, an existing row with that _id is
     * replaced instead of causing a constraint failure.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Removes the row by its key, so id must be non-null for the row to be found.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes every column to the row whose _id equals id, so id must be set.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every field from the stored row with the same id, overwriting unsaved changes in
     * this object.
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
     * Matches on owner id and address type rather than on the row key; unique returns null when
     * nothing matches and throws DaoException when more than one row does.
     */
    public static EnderecoHunter getById(Long idCliente, int type) {
        return myDao.queryBuilder()
                .where(EnderecoHunterDao.Properties.ClienteHunterId.eq(idCliente), EnderecoHunterDao.Properties.IdTipoEndereco.eq(type))
                .unique();
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the null flag byte first, then the value only when present, mirroring the reads
        // in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        // true is written as 1 and false as 2 so that 0 can stand for null; the reader turns 1
        // back into true and 2 into false.
        dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idCodigo == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCodigo);
        }
        dest.writeString(bairro);
        dest.writeString(CEP);
        dest.writeString(complemento);
        if (idCidade == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idCidade);
        }
        if (idTipoEndereco == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idTipoEndereco);
        }
        dest.writeString(logradouro);
        dest.writeString(numero);
        dest.writeString(cidade);
        dest.writeString(estado);
        if (idEstado == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idEstado);
        }
        dest.writeString(uf);
        if (clienteHunterId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(clienteHunterId);
        }
    }

    /**
     * Despite sharing a name with the getter, this looks up an Estado by the uf argument and never
     * reads this object's fields.
     */
    public Estado getEstado(String uf) {
        // Fallback returned on no match or a lookup error, with idCodigo 0 and an empty name.
        Estado estado = new Estado();
        estado.setIdCodigo(0);
        estado.setNome("");

        try {
            QueryBuilder qb = daoSession.getEstadoDao().queryBuilder();
            // LIKE with wildcards on both sides matches any UF containing the argument, so a
            // one-letter argument can match many rows.
            qb.where(EstadoDao.Properties.UF.like("%" + uf + "%"));

            // unique throws DaoException when more than one row matches; the catch below turns
            // that into the fallback.
            Estado estadoU = (Estado) qb.unique();

            if (estadoU != null) {
                return estadoU;
            } else {
                return estado;
            }
        } catch (DaoException e) {
            return estado;
        }
    }

    /**
     * Finds the Estado whose IdCodigo equals this address's idEstado; it returns null when none
     * matches or the query throws, including when more than one row matches.
     */
    public Estado getEstadoTag() {
        try {
            QueryBuilder<Estado> queryBuilder = daoSession.getEstadoDao().queryBuilder();
            queryBuilder.where(EstadoDao.Properties.IdCodigo.eq(this.idEstado));

            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same pattern as getEstadoTag, matching idCidade against Cidade's IdCodigo and
     * returning null on no match or any exception.
     */
    public Cidade getCidadeTag() {
        try {
            QueryBuilder<Cidade> queryBuilder = daoSession.getCidadeDao().queryBuilder();
            queryBuilder.where(CidadeDao.Properties.IdCodigo.eq(this.idCidade));

            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }
}
