package br.com.obtarix.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.login.model.enums.EnumSessionUser;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity(
		active = true,
		nameInDb = "LOGIN",
		generateGettersSetters = true,
		generateConstructors = true
)
public class Login implements Parcelable{

	private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	private static transient LoginDao myDao = daoSession.getLoginDao();

	protected Login(Parcel in) {
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readLong();
		}
		if (in.readByte() == 0) {
			idUsuario = null;
		} else {
			idUsuario = in.readInt();
		}
		if (in.readByte() == 0) {
			idEmpresa = null;
		} else {
			idEmpresa = in.readInt();
		}
		primary = in.readString();
		primaryDark = in.readString();
		accent = in.readString();
		primaryText = in.readString();
		secondaryText = in.readString();
		logo = in.readString();
		dataInicioExpediente = in.readString();
		dataFimExpediente = in.readString();
		key = in.readString();
		password = in.readString();
		byte tmpPrimeiroLogin = in.readByte();
		primeiroLogin = tmpPrimeiroLogin == 0 ? null : tmpPrimeiroLogin == 1;
		byte tmpIsAceiteTermos = in.readByte();
		isAceiteTermos = tmpIsAceiteTermos == 0 ? null : tmpIsAceiteTermos == 1;
		idioma = in.readString();

		if (in.readByte() == 0) {
			loginId = null;
		} else {
			loginId = in.readLong();
		}
	}

	public static final Creator<Login> CREATOR = new Creator<Login>() {
		@Override
		public Login createFromParcel(Parcel in) {
			return new Login(in);
		}

		@Override
		public Login[] newArray(int size) {
			return new Login[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (id == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(id);
		}
		if (idUsuario == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(idUsuario);
		}
		if (idEmpresa == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(idEmpresa);
		}
		dest.writeString(primary);
		dest.writeString(primaryDark);
		dest.writeString(accent);
		dest.writeString(primaryText);
		dest.writeString(secondaryText);
		dest.writeString(logo);
		dest.writeString(dataInicioExpediente);
		dest.writeString(dataFimExpediente);
		dest.writeString(key);
		dest.writeString(password);
		dest.writeByte((byte) (primeiroLogin == null ? 0 : primeiroLogin ? 1 : 2));
		dest.writeByte((byte) (isAceiteTermos == null ? 0 : isAceiteTermos ? 1 : 2));
		dest.writeString(idioma);
		if (loginId == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(loginId);
		}
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		Login.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getLoginDao() : null;
	}
	@Id(autoincrement = true)
	private Long id;
	@SerializedName("IdUsuario")
	private Integer idUsuario;
	@SerializedName("IdEmpresa")
	private Integer idEmpresa;
	@SerializedName("Primary")
	private String primary;
	@SerializedName("PrimaryDark")
	private String primaryDark;
	@SerializedName("Accent")
	private String accent;
	@SerializedName("PrimaryText")
	private String primaryText;
	@SerializedName("SecondaryText")
	private String secondaryText;
	@SerializedName("Logo")
	private String logo;
	@SerializedName("DataInicioExpediente")
	private String dataInicioExpediente;
	@SerializedName("DataFimExpediente")
	private String dataFimExpediente;
	private String key;
	private String password;
	@SerializedName("PrimeiroLogin")
	private Boolean primeiroLogin;
	@SerializedName("AceiteTermos")
	private Boolean isAceiteTermos;
	@SerializedName("Idioma")
	private String idioma;
	private Long loginId;

    @Generated
    public Login() {
    }

    @Generated
    public Login(Long id) {
        this.id = id;
    }

    @Generated
    public Login(Long id, Integer idUsuario, Integer idEmpresa, String primary, String primaryDark, String accent, String primaryText, String secondaryText, String logo, String dataInicioExpediente, String dataFimExpediente, String key, String password, Boolean primeiroLogin, Boolean isAceiteTermos, String idioma, Long loginId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
        this.primary = primary;
        this.primaryDark = primaryDark;
        this.accent = accent;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.logo = logo;
        this.dataInicioExpediente = dataInicioExpediente;
        this.dataFimExpediente = dataFimExpediente;
        this.key = key;
        this.password = password;
        this.primeiroLogin = primeiroLogin;
        this.isAceiteTermos = isAceiteTermos;
        this.idioma = idioma;
        this.loginId = loginId;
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
    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    @Generated
    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    @Generated
    public String getPrimary() {
        return this.primary;
    }

    @Generated
    public void setPrimary(String primary) {
        this.primary = primary;
    }

    @Generated
    public String getPrimaryDark() {
        return this.primaryDark;
    }

    @Generated
    public void setPrimaryDark(String primaryDark) {
        this.primaryDark = primaryDark;
    }

    @Generated
    public String getAccent() {
        return this.accent;
    }

    @Generated
    public void setAccent(String accent) {
        this.accent = accent;
    }

    @Generated
    public String getPrimaryText() {
        return this.primaryText;
    }

    @Generated
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    @Generated
    public String getSecondaryText() {
        return this.secondaryText;
    }

    @Generated
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @Generated
    public String getLogo() {
        return this.logo;
    }

    @Generated
    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Generated
    public String getDataInicioExpediente() {
        return this.dataInicioExpediente;
    }

    @Generated
    public void setDataInicioExpediente(String dataInicioExpediente) {
        this.dataInicioExpediente = dataInicioExpediente;
    }

    @Generated
    public String getDataFimExpediente() {
        return this.dataFimExpediente;
    }

    @Generated
    public void setDataFimExpediente(String dataFimExpediente) {
        this.dataFimExpediente = dataFimExpediente;
    }

    @Generated
    public String getKey() {
        return this.key;
    }

    @Generated
    public void setKey(String key) {
        this.key = key;
    }

    @Generated
    public String getPassword() {
        return this.password;
    }

    @Generated
    public void setPassword(String password) {
        this.password = password;
    }

    @Generated
    public Boolean getPrimeiroLogin() {
        return this.primeiroLogin;
    }

    @Generated
    public void setPrimeiroLogin(Boolean primeiroLogin) {
        this.primeiroLogin = primeiroLogin;
    }

    @Generated
    public Boolean getIsAceiteTermos() {
        return this.isAceiteTermos;
    }

    @Generated
    public void setIsAceiteTermos(Boolean isAceiteTermos) {
        this.isAceiteTermos = isAceiteTermos;
    }

    @Generated
    public String getIdioma() {
        return this.idioma;
    }

    @Generated
    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    @Generated
    public Long getLoginId() {
        return this.loginId;
    }

    @Generated
    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    public String toString(Login login) {
		return new Gson().toJson(login);
	}

	public String toJsonLogin() { return new Gson().toJson(this); }

	@ToOne(joinProperty = "loginId")
	@SerializedName("Termos")
	public Termo termo;

	/** To-one relationship, resolved on first access. */
	@Generated
	public Termo getTermo() {
		Long __key = this.loginId;
		if (termo__resolvedKey == null || !termo__resolvedKey.equals(__key)) {
			__throwIfDetached();
			TermoDao targetDao = daoSession.getTermoDao();
			Termo termoNew = targetDao.load(__key);
			synchronized (this) {
				termo = termoNew;
				termo__resolvedKey = __key;
			}
		}
		return termo;
	}
	@Generated
	private transient Long termo__resolvedKey;

	@Generated
	public void setTermo(Termo termo) {
		synchronized (this) {
			this.termo = termo;
			loginId = termo == null ? null : termo.getId();
			termo__resolvedKey = loginId;
		}
	}



	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
	@Generated
	public long insert() {
		__throwIfDetached();
		return myDao.insertOrReplace(this);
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

	/** Returns the instance of {@link Login} */
	public static Login getLogin(){
		try {
			return myDao.queryBuilder().unique();
		} catch (DaoException e){
			return null;
		}
	}

	public boolean getLogoEmpty() {
		return logo != null && !logo.isEmpty();
	}

	/* Theme */

	public int primary(){
		return parsePrimary(this.primary, "#FF299A8F");
	}

	public int primaryDark() {
		return parsePrimary(this.primaryDark, "#FF248A80");
	}

	public int accent() {
		return parsePrimary(this.accent, "#FF32978E");
	}

	public int primaryText() {
		return parsePrimary(this.primaryText, "#DE000000");
	}

	public int secondaryText() {
		return parsePrimary(this.secondaryText, "#8A000000");
	}

	private int parsePrimary(String primary, String color) {
		if (primary != null && !primary.isEmpty() && primary.charAt(0) == '#') {
			return Color.parseColor(primary);
		}
		return Color.parseColor(color);
	}

	public GradientDrawable getGradientDrawable() {
		int[] colors = {
			primaryDark(),
			primary()
		};

		return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
	}

	/** Save {@link Login json} to {@link SharedPreferences} persistent */
	public void apply(Context context) {
		try {
			SharedPreferences sharedPreferences = context.getSharedPreferences(EnumSessionUser.PREF_NAME.getEnumSessionUser(), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(EnumSessionUser.USER.getEnumSessionUser(), toString(this));
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
