/*
 * Holds one ranking entry (user, position, points and flags) that is read from JSON through Gson
 * annotations, passed between Android components as a Parcelable, and backed by greenDAO through
 * RankingDao. Two child lists hang off it: nested Ranking entries and RankingTab entries. Each
 * list is loaded from the database on first get unless it is already filled, for example by Gson,
 * and the reset methods clear it. The parcel format is positional, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Ranking implements Parcelable {

	/**
	 * The JSON "Id" lands here, separate from the id field below.
	 */
	@Expose
	@SerializedName("Id")
	private Integer idCodigo;

	@Expose
	@SerializedName("IdUsuario")
	private Integer idUsuario;

	@Expose
	@SerializedName("Usuario")
	private String usuario;

	@Expose
	@SerializedName("Imagem")
	private String imagem;

	@Expose
	@SerializedName("Cargo")
	private String cargo;

	@Expose
	@SerializedName("Filial")
	private String filial;

	@Expose
	@SerializedName("Posicao")
	private Integer posicao;

	@Expose
	@SerializedName("Pontos")
	private Integer pontos;

	@Expose
	@SerializedName("IdTipoRanking")
	private Integer idTipoRanking;

	@Expose
	@SerializedName("IdTipoNivel")
	private Integer idTipoNivel;

	@Expose
	@SerializedName("Ativo")
	private Boolean ativo;

	@Expose
	private Long rankingId;

	/**
	 * Gson can fill this public list directly from "ListaRanking"; once it is non-null,
	 * getRankingList returns it without querying.
	 */
	@Expose
	@SerializedName("ListaRanking")
	public List<Ranking> rankingList;

	@Expose
	@SerializedName("ListaTab")
	public List<RankingTab> rankingTabList;


	/** Used to resolve relations */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

	/** Used for active entity operations. */
	private transient RankingDao myDao = daoSession.getRankingDao();

	private Long id;

	public Ranking() {
	}

	public Ranking(Long id) {
		this.id = id;
	}

	/**
	 * The argument order differs from the field declaration order: id, the text fields, the
	 * numbers, ativo, then idCodigo, idUsuario, idTipoNivel and rankingId. Callers must follow
	 * this signature.
	 */
	public Ranking(Long id, String usuario, String imagem, String cargo, String filial, Integer posicao, Integer pontos, Integer idTipoRanking, Boolean ativo, Integer idCodigo, Integer idUsuario, Integer idTipoNivel, Long rankingId) {
		this.id = id;
		this.usuario = usuario;
		this.imagem = imagem;
		this.cargo = cargo;
		this.filial = filial;
		this.posicao = posicao;
		this.pontos = pontos;
		this.idTipoRanking = idTipoRanking;
		this.ativo = ativo;
		this.idCodigo = idCodigo;
		this.idUsuario = idUsuario;
		this.idTipoNivel = idTipoNivel;
		this.rankingId = rankingId;
	}

	@Override
	public int describeContents() {return 0;}

	/**
	 * Each nullable number is written as a presence byte: 0 for null, or 1 followed by the value.
	 * For example, posicao 5 gives byte 1 then int 5, while a null posicao gives only byte 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(id);
		}
		dest.writeString(usuario);
		dest.writeString(imagem);
		dest.writeString(cargo);
		dest.writeString(filial);
		if (posicao == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(posicao);
		}
		if (pontos == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(pontos);
		}
		if (idTipoRanking == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idTipoRanking);
		}
		// ativo fits in one byte: 0 for null, 1 for true, 2 for false.
		dest.writeByte((byte) (ativo == null ? 0 : ativo ? 1 : 2));
		if (idCodigo == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idCodigo);
		}
		if (idUsuario == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idUsuario);
		}
		if (idTipoNivel == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idTipoNivel);
		}
		if (rankingId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(rankingId);
		}
		// Only rankingList goes into the parcel, each element through its own writeToParcel;
		// rankingTabList is not written.
		dest.writeTypedList(rankingList);
	}

	/**
	 * Reads the fields in exactly the write order; a mismatch would shift every later field.
	 */
	protected Ranking(Parcel in) {
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readLong();
		}
		usuario = in.readString();
		imagem = in.readString();
		cargo = in.readString();
		filial = in.readString();
		if (in.readByte() == 0) {
			posicao = null;
		} else {
			posicao = in.readInt();
		}
		if (in.readByte() == 0) {
			pontos = null;
		} else {
			pontos = in.readInt();
		}
		if (in.readByte() == 0) {
			idTipoRanking = null;
		} else {
			idTipoRanking = in.readInt();
		}
		byte tmpAtivo = in.readByte();
		// Byte 0 gives null, and any other byte gives whether it equals 1, so 2 reads back as
		// false.
		ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
		if (in.readByte() == 0) {
			idCodigo = null;
		} else {
			idCodigo = in.readInt();
		}
		if (in.readByte() == 0) {
			idUsuario = null;
		} else {
			idUsuario = in.readInt();
		}
		if (in.readByte() == 0) {
			idTipoNivel = null;
		} else {
			idTipoNivel = in.readInt();
		}
		if (in.readByte() == 0) {
			rankingId = null;
		} else {
			rankingId = in.readLong();
		}
		// Rebuilds the nested list with this class's CREATOR, so nesting recurses to whatever
		// depth was written.
		rankingList = in.createTypedArrayList(CREATOR);
	}

	public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
		@Override
		public Ranking createFromParcel(Parcel in) {return new Ranking(in);}
		@Override
		public Ranking[] newArray(int size) {return new Ranking[size];}
	};

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		// Passing null detaches the entity: myDao becomes null, and delete, update, refresh and
		// any relation getter that has to query then throw DaoException.
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getRankingDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getFilial() {
		return filial;
	}

	public void setFilial(String filial) {
		this.filial = filial;
	}

	public Integer getPosicao() {
		return posicao;
	}

	public void setPosicao(Integer posicao) {
		this.posicao = posicao;
	}

	public Integer getPontos() {
		return pontos;
	}

	public void setPontos(Integer pontos) {
		this.pontos = pontos;
	}

	public Integer getIdTipoRanking() {
		return idTipoRanking;
	}

	public void setIdTipoRanking(Integer idTipoRanking) {
		this.idTipoRanking = idTipoRanking;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public Integer getIdCodigo() {
		return idCodigo;
	}

	public void setIdCodigo(Integer idCodigo) {
		this.idCodigo = idCodigo;
	}

	public Integer getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Integer getIdTipoNivel() {
		return idTipoNivel;
	}

	public void setIdTipoNivel(Integer idTipoNivel) {
		this.idTipoNivel = idTipoNivel;
	}

	public Long getRankingId() {
		return rankingId;
	}

	public void setRankingId(Long rankingId) {
		this.rankingId = rankingId;
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<RankingTab> getRankingTabList() {
		// Loads only when the list is null. The query runs outside the lock, and the result is
		// stored only if no other thread stored one in the meantime, so concurrent callers end up
		// sharing one list.
		if (rankingTabList == null) {
			__throwIfDetached();
			RankingTabDao targetDao = daoSession.getRankingTabDao();
			List<RankingTab> rankingTabListNew = targetDao._queryRanking_RankingTabList(id);
			synchronized (this) {
				if(rankingTabList == null) {
					rankingTabList = rankingTabListNew;
				}
			}
		}
		return rankingTabList;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetRankingTabList() {
		// Synchronized like the store inside the getter, so a reset cannot interleave with a
		// concurrent assignment.
		rankingTabList = null;
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<Ranking> getRankingList() {
		// Same lazy pattern for nested Ranking rows linked to this entity's id; a list already set
		// by Gson or the parcel is returned as is.
		if (rankingList == null) {
			__throwIfDetached();
			RankingDao targetDao = daoSession.getRankingDao();
			List<Ranking> rankingListNew = targetDao._queryRanking_RankingList(id);
			synchronized (this) {
				if(rankingList == null) {
					rankingList = rankingListNew;
				}
			}
		}
		return rankingList;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetRankingList() {
		rankingList = null;
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
	public void delete() {
		// The check runs first, so a detached entity fails with DaoException instead of a
		// NullPointerException on myDao.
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
	 * Attachment is judged by myDao alone. Field initialization sets it from the application's
	 * session at construction, and __setDaoSession can later replace or clear it.
	 */
	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

}
