/*
 * Maps UsuarioCanal entities to the USUARIO_CANAL SQLite table for greenDAO. It creates and drops
 * the table, binds an entity's six fields into statements and rebuilds entities from cursor rows.
 * Column position is the shared contract: the Property ordinal, the createTable column order, the
 * 1-based bind index and the cursor offset all name the same column, so a new or reordered field
 * must change all four together. It also loads the UsuarioCanal rows that point at one
 * DataStatusJsonUsuarioCanal, through a cached, parameterised query.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class UsuarioCanalDao extends AbstractDao<UsuarioCanal, Long>
{

	public static final String TABLENAME = "USUARIO_CANAL";

	/**
	 * Properties of entity UsuarioCanal.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 is the primary key column _id; each ordinal is the column's offset from the
		 * row start that readEntity adds to its cursor offset.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
		public final static Property IdCanal = new Property(2, Integer.class, "idCanal", false, "ID_CANAL");
		public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
		/**
		 * Stored as INTEGER 1 or 0, since SQLite has no boolean column type.
		 */
		public final static Property IsAtivo = new Property(4, Boolean.class, "isAtivo", false, "IS_ATIVO");
		public final static Property DataStatusJsonUsuarioCanalId = new Property(5, Long.class, "dataStatusJsonUsuarioCanalId", false, "DATA_STATUS_JSON_USUARIO_CANAL_ID");
	};

	/**
	 * Built once, on first use by the relationship query below, and then shared; creation is
	 * guarded by synchronizing on this DAO.
	 */
	private Query<UsuarioCanal> dataStatusJsonUsuarioCanal_UsuarioCanalListQuery;

	public UsuarioCanalDao(DaoConfig config) {
		super(config);
	}
	
	public UsuarioCanalDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true, running this on an existing schema does nothing instead of
		// failing.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// An _id declared INTEGER PRIMARY KEY is SQLite's rowid alias, which lets
		// updateKeyAfterInsert copy the insert row id straight into the entity.
		db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_CANAL\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"ID_USUARIO\" INTEGER," + // 1: idUsuario
				"\"ID_CANAL\" INTEGER," + // 2: idCanal
				"\"ID_CODIGO\" INTEGER," + // 3: idCodigo
				"\"IS_ATIVO\" INTEGER," + // 4: isAtivo
				"\"DATA_STATUS_JSON_USUARIO_CANAL_ID\" INTEGER);"); // 5: dataStatusJsonUsuarioCanalId
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_CANAL\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, UsuarioCanal entity) {
		// The statement is reused, so clearing first makes a null field, which is left unbound, go
		// in as NULL instead of keeping the previous entity's value.
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			// Bind indexes are 1-based, so each is the Property ordinal plus one.
			stmt.bindLong(1, id);
		}
 
		Integer idUsuario = entity.getIdUsuario();
		if (idUsuario != null) {
			stmt.bindLong(2, idUsuario);
		}
 
		Integer idCanal = entity.getIdCanal();
		if (idCanal != null) {
			stmt.bindLong(3, idCanal);
		}
 
		Integer idCodigo = entity.getIdCodigo();
		if (idCodigo != null) {
			stmt.bindLong(4, idCodigo);
		}
 
		Boolean isAtivo = entity.getIsAtivo();
		if (isAtivo != null) {
			// true binds 1 and false binds 0; null stays unbound and is stored as NULL.
			stmt.bindLong(5, isAtivo ? 1L: 0L);
		}
 
		Long dataStatusJsonUsuarioCanalId = entity.getDataStatusJsonUsuarioCanalId();
		if (dataStatusJsonUsuarioCanalId != null) {
			stmt.bindLong(6, dataStatusJsonUsuarioCanalId);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, UsuarioCanal entity) {
		// Same layout and null handling as the DatabaseStatement overload above; the two must stay
		// identical.
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		Integer idUsuario = entity.getIdUsuario();
		if (idUsuario != null) {
			stmt.bindLong(2, idUsuario);
		}
 
		Integer idCanal = entity.getIdCanal();
		if (idCanal != null) {
			stmt.bindLong(3, idCanal);
		}
 
		Integer idCodigo = entity.getIdCodigo();
		if (idCodigo != null) {
			stmt.bindLong(4, idCodigo);
		}
 
		Boolean isAtivo = entity.getIsAtivo();
		if (isAtivo != null) {
			stmt.bindLong(5, isAtivo ? 1L: 0L);
		}
 
		Long dataStatusJsonUsuarioCanalId = entity.getDataStatusJsonUsuarioCanalId();
		if (dataStatusJsonUsuarioCanalId != null) {
			stmt.bindLong(6, dataStatusJsonUsuarioCanalId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}    

	/** @inheritdoc */
	@Override
	public UsuarioCanal readEntity(Cursor cursor, int offset) {
		// Each column has its own null check, so a nullable field comes back as null rather than
		// 0.
		UsuarioCanal entity = new UsuarioCanal( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
			cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCanal
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isAtivo
			cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusJsonUsuarioCanalId
		);
		return entity;
	}
	 
	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, UsuarioCanal entity, int offset) {
		// Refills an existing instance in place, column for column like the constructor-based
		// readEntity above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
		entity.setIdCanal(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
		entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setIsAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setDataStatusJsonUsuarioCanalId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
	 }
	
	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(UsuarioCanal entity, long rowId) {
		// Copying the new row id into the entity lets later update, refresh and delete calls find
		// the same row.
		entity.setId(rowId);
		return rowId;
	}
	
	/** @inheritdoc */
	@Override
	public Long getKey(UsuarioCanal entity) {
		if(entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(UsuarioCanal entity) {
		return entity.getId() != null;
	}

	/** @inheritdoc */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
	
	/** Internal query to resolve the "usuarioCanalList" to-many relationship of DataStatusJsonUsuarioCanal. */
	public List<UsuarioCanal> _queryDataStatusJsonUsuarioCanal_UsuarioCanalList(Long dataStatusJsonUsuarioCanalId) {
		// Building under the lock ensures only one Query object is created even when threads race
		// here.
		synchronized (this) {
			if (dataStatusJsonUsuarioCanal_UsuarioCanalListQuery == null) {
				QueryBuilder<UsuarioCanal> queryBuilder = queryBuilder();
				// eq(null) only reserves parameter slot 0; the real foreign key is supplied on
				// each call by setParameter.
				queryBuilder.where(Properties.DataStatusJsonUsuarioCanalId.eq(null));
				dataStatusJsonUsuarioCanal_UsuarioCanalListQuery = queryBuilder.build();
			}
		}
		// forCurrentThread gives the calling thread its own copy, so setting the parameter does
		// not disturb a concurrent caller.
		Query<UsuarioCanal> query = dataStatusJsonUsuarioCanal_UsuarioCanalListQuery.forCurrentThread();
		query.setParameter(0, dataStatusJsonUsuarioCanalId);
		return query.list();
	}

}
