/*
 * Maps EtapaModuloCursoGabaritoDetalhe entities to rows of one SQLite table through greenDAO's
 * AbstractDao, using the Long _id column as the key. createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity's fields into a statement, and readKey and the
 * readEntity methods turn a cursor row back into fields. Both sides depend on the same fixed
 * column order that Properties declares. The to-many query method lets a parent gabarito load its
 * detail rows by foreign key: it builds one shared query lazily, then runs a per-thread copy of
 * it.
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

public class EtapaModuloCursoGabaritoDetalheDao extends AbstractDao<EtapaModuloCursoGabaritoDetalhe, Long> {

	public static final String TABLENAME = "ETAPA_MODULO_CURSO_GABARITO_DETALHE";

	/**
	 * Properties of entity EtapaModuloCursoGabaritoDetalhe.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals 0 to 5 must match the column order in createTable, the bind indexes in
		 * bindValues and the cursor offsets in readEntity, so moving a column means changing all
		 * of them together.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property IdQuestionario = new Property(1, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
		public final static Property IdCriterio = new Property(2, Integer.class, "idCriterio", false, "ID_CRITERIO");
		public final static Property IdCriterioCorreto = new Property(3, Integer.class, "idCriterioCorreto", false, "ID_CRITERIO_CORRETO");
		/**
		 * Stored in an INTEGER column as 1 or 0 because SQLite has no boolean type; bindValues
		 * writes it that way and readEntity converts it back.
		 */
		public final static Property Correta = new Property(4, Boolean.class, "correta", false, "CORRETA");
		/**
		 * Foreign key to the parent gabarito row, and the column the to-many query at the end of
		 * this class filters on.
		 */
		public final static Property EtapaModuloCursoGabaritoId = new Property(5, Long.class, "etapaModuloCursoGabaritoId", false, "ETAPA_MODULO_CURSO_GABARITO_ID");
	};

	/**
	 * Built on first use and then reused for every call; its creation is guarded by
	 * synchronized(this) in the query method.
	 */
	private Query<EtapaModuloCursoGabaritoDetalhe> etapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheListQuery;

	public EtapaModuloCursoGabaritoDetalheDao(DaoConfig config) {
		super(config);
	}
	
	public EtapaModuloCursoGabaritoDetalheDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true, calling this on an existing table does nothing instead of failing
		// with an SQL error.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one
		// whenever no id is bound on insert.
		db.execSQL("CREATE TABLE " + constraint + "\"ETAPA_MODULO_CURSO_GABARITO_DETALHE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"ID_QUESTIONARIO\" INTEGER," + // 1: idQuestionario
				"\"ID_CRITERIO\" INTEGER," + // 2: idCriterio
				"\"ID_CRITERIO_CORRETO\" INTEGER," + // 3: idCriterioCorreto
				"\"CORRETA\" INTEGER," + // 4: correta
				"\"ETAPA_MODULO_CURSO_GABARITO_ID\" INTEGER);"); // 5: etapaModuloCursoGabaritoId
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists true, dropping a table that is already gone does not raise an error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ETAPA_MODULO_CURSO_GABARITO_DETALHE\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, EtapaModuloCursoGabaritoDetalhe entity) {
		// Clearing comes first because the statement is reused: a null field is simply skipped,
		// and it must end up as SQL NULL rather than keep the previous entity's value.
		stmt.clearBindings();
 
		// Bind indexes are 1-based, so property ordinal n goes to index n+1; for example,
		// idCriterio (ordinal 2) binds at 3.
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		Integer idQuestionario = entity.getIdQuestionario();
		if (idQuestionario != null) {
			stmt.bindLong(2, idQuestionario);
		}
 
		Integer idCriterio = entity.getIdCriterio();
		if (idCriterio != null) {
			stmt.bindLong(3, idCriterio);
		}
 
		Integer idCriterioCorreto = entity.getIdCriterioCorreto();
		if (idCriterioCorreto != null) {
			stmt.bindLong(4, idCriterioCorreto);
		}
 
		Boolean correta = entity.getCorreta();
		if (correta != null) {
			// true binds 1 and false binds 0, while null leaves the slot cleared, which stores
			// NULL.
			stmt.bindLong(5, correta ? 1L: 0L);
		}
 
		Long etapaModuloCursoGabaritoId = entity.getEtapaModuloCursoGabaritoId();
		if (etapaModuloCursoGabaritoId != null) {
			stmt.bindLong(6, etapaModuloCursoGabaritoId);
		}
	}

	/**
	 * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement type;
	 * the two must stay in step.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, EtapaModuloCursoGabaritoDetalhe entity) {
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		Integer idQuestionario = entity.getIdQuestionario();
		if (idQuestionario != null) {
			stmt.bindLong(2, idQuestionario);
		}
 
		Integer idCriterio = entity.getIdCriterio();
		if (idCriterio != null) {
			stmt.bindLong(3, idCriterio);
		}
 
		Integer idCriterioCorreto = entity.getIdCriterioCorreto();
		if (idCriterioCorreto != null) {
			stmt.bindLong(4, idCriterioCorreto);
		}
 
		Boolean correta = entity.getCorreta();
		if (correta != null) {
			stmt.bindLong(5, correta ? 1L: 0L);
		}
 
		Long etapaModuloCursoGabaritoId = entity.getEtapaModuloCursoGabaritoId();
		if (etapaModuloCursoGabaritoId != null) {
			stmt.bindLong(6, etapaModuloCursoGabaritoId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns begin in the cursor, so a joined query whose row
		// starts with other columns can still be read; offset+0 is _id.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}    
	
	/** @inheritdoc */
	@Override
	public EtapaModuloCursoGabaritoDetalhe readEntity(Cursor cursor, int offset) {
		// Every column goes through isNull, so SQL NULL becomes a null wrapper instead of 0 or
		// false. correta treats any non-zero value as true, so a stored 2 also reads as true.
		EtapaModuloCursoGabaritoDetalhe entity = new EtapaModuloCursoGabaritoDetalhe( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idQuestionario
			cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCriterio
			cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCriterioCorreto
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // correta
			cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // etapaModuloCursoGabaritoId
		);
		return entity;
	}
	 
	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, EtapaModuloCursoGabaritoDetalhe entity, int offset) {
		// Fills an existing instance in place, using the same column order as the
		// constructor-based overload above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setIdQuestionario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
		entity.setIdCriterio(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
		entity.setIdCriterioCorreto(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setCorreta(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setEtapaModuloCursoGabaritoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
	 }
	
	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(EtapaModuloCursoGabaritoDetalhe entity, long rowId) {
		// Copies the rowid SQLite assigned into the entity; for example, an entity inserted with a
		// null id whose new row got rowid 7 now reports id 7.
		entity.setId(rowId);
		return rowId;
	}
	
	/** @inheritdoc */
	@Override
	public Long getKey(EtapaModuloCursoGabaritoDetalhe entity) {
		// A null entity gives a null key instead of an exception.
		if(entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override    
	public boolean hasKey(EtapaModuloCursoGabaritoDetalhe entity) {
		// Becomes true once an id is set, either by the caller or by updateKeyAfterInsert; unlike
		// getKey, this does not check for a null entity.
		return entity.getId() != null;
	}

	/** @inheritdoc */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
	
	/** Internal query to resolve the "etapaModuloCursoGabaritoDetalheList" to-many relationship of EtapaModuloCursoGabarito. */
	public List<EtapaModuloCursoGabaritoDetalhe> _queryEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheList(Long etapaModuloCursoGabaritoId) {
		// The lock only covers building the shared query, so two threads cannot both build and
		// assign it.
		synchronized (this) {
			if (etapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheListQuery == null) {
				QueryBuilder<EtapaModuloCursoGabaritoDetalhe> queryBuilder = queryBuilder();
				// eq(null) only reserves a placeholder; the real value is supplied on each call
				// through parameter index 0.
				queryBuilder.where(Properties.EtapaModuloCursoGabaritoId.eq(null));
				etapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheListQuery = queryBuilder.build();
			}
		}
		// forCurrentThread gives this thread its own instance, so setting the parameter here does
		// not disturb the same query running on another thread.
		Query<EtapaModuloCursoGabaritoDetalhe> query = etapaModuloCursoGabarito_EtapaModuloCursoGabaritoDetalheListQuery.forCurrentThread();
		query.setParameter(0, etapaModuloCursoGabaritoId);
		return query.list();
	}

}
