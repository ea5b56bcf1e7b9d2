package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(
		active = true,
		nameInDb = "LOCALIZACAO_USUARIO_DETALHE",
		generateGettersSetters = true,
		generateConstructors = true
)
public class LocalizacaoUsuarioDetalhe implements ClusterItem {

	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	private static transient LocalizacaoUsuarioDetalheDao myDao = daoSession.getLocalizacaoUsuarioDetalheDao();

	@Id(autoincrement = true)
	private Long id;
	@SerializedName("IdUsuario")
	private Integer idUsuario;
	@SerializedName("Latitude")
	private Double latitude;
	@SerializedName("Longitude")
	private Double longitude;
	@SerializedName("StatusBateria")
	private String statusBateria;
	@SerializedName("StatusRede")
	private String statusRede;
	@SerializedName("Data")
	private String data;
	@SerializedName("Cor")
	private String cor;
	@SerializedName("Cliente")
	private String cliente;
	@SerializedName("TipoLocalizacao")
	private String tipoLocalizacao;
	@SerializedName("TipoFuncionalidade")
	private String tipoFuncionalidade;
	@SerializedName("Usuario")
	private String usuario;
	@SerializedName("ImeiPrimario")
	private String imeiPrimario;
	@SerializedName("ImeiSecundario")
	private String imeiSecundario;
	@SerializedName("NomeEquipamento")
	private String nomeEquipamento;
	@SerializedName("Imagem")
	private String imagem;
	@Expose(serialize = false)
	private byte[] byteImagem;
	@Expose(serialize = false)
	private String geocoder;
	@SerializedName("Velocidade")
	private String velocidade;
	@SerializedName("Precisao")
	private String precisao;
	@Expose
	private Long localizacaoUsuarioId;

    @Generated
    public LocalizacaoUsuarioDetalhe() {
    }

    @Generated
    public LocalizacaoUsuarioDetalhe(Long id) {
        this.id = id;
    }

    @Generated
    public LocalizacaoUsuarioDetalhe(Long id, Integer idUsuario, Double latitude, Double longitude, String statusBateria, String statusRede, String data, String cor, String cliente, String tipoLocalizacao, String tipoFuncionalidade, String usuario, String imeiPrimario, String imeiSecundario, String nomeEquipamento, String imagem, byte[] byteImagem, String geocoder, String velocidade, String precisao, Long localizacaoUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.data = data;
        this.cor = cor;
        this.cliente = cliente;
        this.tipoLocalizacao = tipoLocalizacao;
        this.tipoFuncionalidade = tipoFuncionalidade;
        this.usuario = usuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.nomeEquipamento = nomeEquipamento;
        this.imagem = imagem;
        this.byteImagem = byteImagem;
        this.geocoder = geocoder;
        this.velocidade = velocidade;
        this.precisao = precisao;
        this.localizacaoUsuarioId = localizacaoUsuarioId;
    }

    @Generated
    public Long getId() {
        return this.id;
    }

    @Generated
    public void setId(Long id) {
        this.id = id;
    }

    @Generated
    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    @Generated
    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Generated
    public Double getLatitude() {
        return this.latitude;
    }

    @Generated
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Generated
    public Double getLongitude() {
        return this.longitude;
    }

    @Generated
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Generated
    public String getStatusBateria() {
        return this.statusBateria;
    }

    @Generated
    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    @Generated
    public String getStatusRede() {
        return this.statusRede;
    }

    @Generated
    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
    }

    @Generated
    public String getData() {
        return this.data;
    }

    @Generated
    public void setData(String data) {
        this.data = data;
    }

    @Generated
    public String getCor() {
        return this.cor;
    }

    @Generated
    public void setCor(String cor) {
        this.cor = cor;
    }

    @Generated
    public String getCliente() {
        return this.cliente;
    }

    @Generated
    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    @Generated
    public String getTipoLocalizacao() {
        return this.tipoLocalizacao;
    }

    @Generated
    public void setTipoLocalizacao(String tipoLocalizacao) {
        this.tipoLocalizacao = tipoLocalizacao;
    }

    @Generated
    public String getTipoFuncionalidade() {
        return this.tipoFuncionalidade;
    }

    @Generated
    public void setTipoFuncionalidade(String tipoFuncionalidade) {
        this.tipoFuncionalidade = tipoFuncionalidade;
    }

    @Generated
    public String getUsuario() {
        return this.usuario;
    }

    @Generated
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Generated
    public String getImeiPrimario() {
        return this.imeiPrimario;
    }

    @Generated
    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    @Generated
    public String getImeiSecundario() {
        return this.imeiSecundario;
    }

    @Generated
    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    @Generated
    public String getNomeEquipamento() {
        return this.nomeEquipamento;
    }

    @Generated
    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    @Generated
    public String getImagem() {
        return this.imagem;
    }

    @Generated
    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    @Generated
    public byte[] getByteImagem() {
        return this.byteImagem;
    }

    @Generated
    public void setByteImagem(byte[] byteImagem) {
        this.byteImagem = byteImagem;
    }

    @Generated
    public String getGeocoder() {
        return this.geocoder;
    }

    @Generated
    public void setGeocoder(String geocoder) {
        this.geocoder = geocoder;
    }

    @Generated
    public String getVelocidade() {
        return this.velocidade;
    }

    @Generated
    public void setVelocidade(String velocidade) {
        this.velocidade = velocidade;
    }

    @Generated
    public String getPrecisao() {
        return this.precisao;
    }

    @Generated
    public void setPrecisao(String precisao) {
        this.precisao = precisao;
    }

    @Generated
    public Long getLocalizacaoUsuarioId() {
        return this.localizacaoUsuarioId;
    }

    @Generated
    public void setLocalizacaoUsuarioId(Long localizacaoUsuarioId) {
        this.localizacaoUsuarioId = localizacaoUsuarioId;
    }

	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. */
	@Generated
	public long insert() {
		__throwIfDetached();
		return myDao.insert(this);
	}
	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
	@Generated
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}
	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
	@Generated
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}
	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
	@Generated
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}
	@Generated
	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

	/** Returns the {@link LocalizacaoUsuarioDetalhe} of every stored {@link LocalizacaoUsuario} */
	public static List<LocalizacaoUsuarioDetalhe> getLocDetalhe() {
		List<LocalizacaoUsuarioDetalhe> aux = new ArrayList<>();
		List<LocalizacaoUsuario> localizacaoUsuarios = daoSession.getLocalizacaoUsuarioDao().queryBuilder().list();
		for (LocalizacaoUsuario localizacaoUsuario : localizacaoUsuarios) {
			aux.addAll(localizacaoUsuario.getLocalizacaoUsuarioDetalheList());
		}
		return aux;
	}

	public String cor() {
		if (cor != null && !cor.isEmpty() && cor.charAt(0) == '#') {
			return cor;
		}
		return "#FF000000";
	}

	/**
	 * Retorna os detalhes que pertencem ao mesmo usuário deste detalhe
	 * */
	public List<LocalizacaoUsuarioDetalhe> getDetalhes(List<LocalizacaoUsuarioDetalhe> detalhes) {

		List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes = new ArrayList<>();

		for (int i = 0; i < detalhes.size(); i++) {
			LocalizacaoUsuarioDetalhe localizacaoUsuarioDetalhe = detalhes.get(i);

			if (localizacaoUsuarioDetalhe.getIdUsuario().equals(this.getIdUsuario())) {
				localizacaoUsuarioDetalhes.add(localizacaoUsuarioDetalhe);
			}
		}

		return localizacaoUsuarioDetalhes;
	}




	@Override public LatLng getPosition() { return new LatLng(getLatitude(), getLongitude()); }
	@Override public String  getTitle()   { return null;                                      }
	@Override public String  getSnippet() { return null;                                      }

	/** ClusterItem (android-maps-utils 3.x) asks for a z-index; null keeps the default drawing order. */
	@Override public Float getZIndex() { return null; }
}
