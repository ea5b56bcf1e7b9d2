package br.com.obtarix.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;

/**
 * Maps StatusJsonErros rows to and from the database with a Long key. The two readers here rely on
 * the entity's columns sitting side by side in the cursor, starting at a given offset, in the same
 * order as the StatusJsonErros constructor's parameters.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /**
     * Reads only the primary key, which must come from the same column that readEntity passes as
     * the first constructor argument. If the key column moves, both methods have to change
     * together.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null, so it does not turn into 0. An entity not yet
        // stored then stays distinct from one whose key really is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds one StatusJsonErros from 164 consecutive columns, from offset + 0 to offset + 163.
     * The offset lets the entity's columns start anywhere in a wider cursor row. For example, with
     * offset 5 the key is read from column 5 and the last field from column 168, so a following
     * block of columns would begin at offset + 164.
     */
    @Override
    public StatusJsonErros readEntity(Cursor cursor, int offset) {
        // Argument order is the only link between columns and fields, since no column names are
        // used. Inserting, removing or reordering a column shifts every later index and silently
        // fills the wrong fields without any error. The column types run as follows. Column 0 is
        // the Long key, as in readKey. Column 1 is a String. Column 2 is a Boolean stored as a
        // short, so any nonzero value such as 1 or -1 gives true and only 0 gives false. Column 3
        // is an Integer, and columns 4 through 163 are all Long. Every argument is guarded by
        // isNull, so a NULL column reaches the constructor as null rather than as 0, false or an
        // empty value. The constructor therefore has to accept null for each of the 164
        // parameters. The cursor must also have at least offset + 164 columns, or reading the
        // trailing indices fails.
        StatusJsonErros entity = new StatusJsonErros(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27),
                cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34),
                cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35),
                cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36),
                cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38),
                cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41),
                cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47),
                cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48),
                cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49),
                cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50),
                cursor.isNull(offset + 51) ? null : cursor.getLong(offset + 51),
                cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52),
                cursor.isNull(offset + 53) ? null : cursor.getLong(offset + 53),
                cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54),
                cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55),
                cursor.isNull(offset + 56) ? null : cursor.getLong(offset + 56),
                cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getLong(offset + 58),
                cursor.isNull(offset + 59) ? null : cursor.getLong(offset + 59),
                cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60),
                cursor.isNull(offset + 61) ? null : cursor.getLong(offset + 61),
                cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62),
                cursor.isNull(offset + 63) ? null : cursor.getLong(offset + 63),
                cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64),
                cursor.isNull(offset + 65) ? null : cursor.getLong(offset + 65),
                cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66),
                cursor.isNull(offset + 67) ? null : cursor.getLong(offset + 67),
                cursor.isNull(offset + 68) ? null : cursor.getLong(offset + 68),
                cursor.isNull(offset + 69) ? null : cursor.getLong(offset + 69),
                cursor.isNull(offset + 70) ? null : cursor.getLong(offset + 70),
                cursor.isNull(offset + 71) ? null : cursor.getLong(offset + 71),
                cursor.isNull(offset + 72) ? null : cursor.getLong(offset + 72),
                cursor.isNull(offset + 73) ? null : cursor.getLong(offset + 73),
                cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74),
                cursor.isNull(offset + 75) ? null : cursor.getLong(offset + 75),
                cursor.isNull(offset + 76) ? null : cursor.getLong(offset + 76),
                cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77),
                cursor.isNull(offset + 78) ? null : cursor.getLong(offset + 78),
                cursor.isNull(offset + 79) ? null : cursor.getLong(offset + 79),
                cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80),
                cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81),
                cursor.isNull(offset + 82) ? null : cursor.getLong(offset + 82),
                cursor.isNull(offset + 83) ? null : cursor.getLong(offset + 83),
                cursor.isNull(offset + 84) ? null : cursor.getLong(offset + 84),
                cursor.isNull(offset + 85) ? null : cursor.getLong(offset + 85),
                cursor.isNull(offset + 86) ? null : cursor.getLong(offset + 86),
                cursor.isNull(offset + 87) ? null : cursor.getLong(offset + 87),
                cursor.isNull(offset + 88) ? null : cursor.getLong(offset + 88),
                cursor.isNull(offset + 89) ? null : cursor.getLong(offset + 89),
                cursor.isNull(offset + 90) ? null : cursor.getLong(offset + 90),
                cursor.isNull(offset + 91) ? null : cursor.getLong(offset + 91),
                cursor.isNull(offset + 92) ? null : cursor.getLong(offset + 92),
                cursor.isNull(offset + 93) ? null : cursor.getLong(offset + 93),
                cursor.isNull(offset + 94) ? null : cursor.getLong(offset + 94),
                cursor.isNull(offset + 95) ? null : cursor.getLong(offset + 95),
                cursor.isNull(offset + 96) ? null : cursor.getLong(offset + 96),
                cursor.isNull(offset + 97) ? null : cursor.getLong(offset + 97),
                cursor.isNull(offset + 98) ? null : cursor.getLong(offset + 98),
                cursor.isNull(offset + 99) ? null : cursor.getLong(offset + 99),
                cursor.isNull(offset + 100) ? null : cursor.getLong(offset + 100),
                cursor.isNull(offset + 101) ? null : cursor.getLong(offset + 101),
                cursor.isNull(offset + 102) ? null : cursor.getLong(offset + 102),
                cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103),
                cursor.isNull(offset + 104) ? null : cursor.getLong(offset + 104),
                cursor.isNull(offset + 105) ? null : cursor.getLong(offset + 105),
                cursor.isNull(offset + 106) ? null : cursor.getLong(offset + 106),
                cursor.isNull(offset + 107) ? null : cursor.getLong(offset + 107),
                cursor.isNull(offset + 108) ? null : cursor.getLong(offset + 108),
                cursor.isNull(offset + 109) ? null : cursor.getLong(offset + 109),
                cursor.isNull(offset + 110) ? null : cursor.getLong(offset + 110),
                cursor.isNull(offset + 111) ? null : cursor.getLong(offset + 111),
                cursor.isNull(offset + 112) ? null : cursor.getLong(offset + 112),
                cursor.isNull(offset + 113) ? null : cursor.getLong(offset + 113),
                cursor.isNull(offset + 114) ? null : cursor.getLong(offset + 114),
                cursor.isNull(offset + 115) ? null : cursor.getLong(offset + 115),
                cursor.isNull(offset + 116) ? null : cursor.getLong(offset + 116),
                cursor.isNull(offset + 117) ? null : cursor.getLong(offset + 117),
                cursor.isNull(offset + 118) ? null : cursor.getLong(offset + 118),
                cursor.isNull(offset + 119) ? null : cursor.getLong(offset + 119),
                cursor.isNull(offset + 120) ? null : cursor.getLong(offset + 120),
                cursor.isNull(offset + 121) ? null : cursor.getLong(offset + 121),
                cursor.isNull(offset + 122) ? null : cursor.getLong(offset + 122),
                cursor.isNull(offset + 123) ? null : cursor.getLong(offset + 123),
                cursor.isNull(offset + 124) ? null : cursor.getLong(offset + 124),
                cursor.isNull(offset + 125) ? null : cursor.getLong(offset + 125),
                cursor.isNull(offset + 126) ? null : cursor.getLong(offset + 126),
                cursor.isNull(offset + 127) ? null : cursor.getLong(offset + 127),
                cursor.isNull(offset + 128) ? null : cursor.getLong(offset + 128),
                cursor.isNull(offset + 129) ? null : cursor.getLong(offset + 129),
                cursor.isNull(offset + 130) ? null : cursor.getLong(offset + 130),
                cursor.isNull(offset + 131) ? null : cursor.getLong(offset + 131),
                cursor.isNull(offset + 132) ? null : cursor.getLong(offset + 132),
                cursor.isNull(offset + 133) ? null : cursor.getLong(offset + 133),
                cursor.isNull(offset + 134) ? null : cursor.getLong(offset + 134),
                cursor.isNull(offset + 135) ? null : cursor.getLong(offset + 135),
                cursor.isNull(offset + 136) ? null : cursor.getLong(offset + 136),
                cursor.isNull(offset + 137) ? null : cursor.getLong(offset + 137),
                cursor.isNull(offset + 138) ? null : cursor.getLong(offset + 138),
                cursor.isNull(offset + 139) ? null : cursor.getLong(offset + 139),
                cursor.isNull(offset + 140) ? null : cursor.getLong(offset + 140),
                cursor.isNull(offset + 141) ? null : cursor.getLong(offset + 141),
                cursor.isNull(offset + 142) ? null : cursor.getLong(offset + 142),
                cursor.isNull(offset + 143) ? null : cursor.getLong(offset + 143),
                cursor.isNull(offset + 144) ? null : cursor.getLong(offset + 144),
                cursor.isNull(offset + 145) ? null : cursor.getLong(offset + 145),
                cursor.isNull(offset + 146) ? null : cursor.getLong(offset + 146),
                cursor.isNull(offset + 147) ? null : cursor.getLong(offset + 147),
                cursor.isNull(offset + 148) ? null : cursor.getLong(offset + 148),
                cursor.isNull(offset + 149) ? null : cursor.getLong(offset + 149),
                cursor.isNull(offset + 150) ? null : cursor.getLong(offset + 150),
                cursor.isNull(offset + 151) ? null : cursor.getLong(offset + 151),
                cursor.isNull(offset + 152) ? null : cursor.getLong(offset + 152),
                cursor.isNull(offset + 153) ? null : cursor.getLong(offset + 153),
                cursor.isNull(offset + 154) ? null : cursor.getLong(offset + 154),
                cursor.isNull(offset + 155) ? null : cursor.getLong(offset + 155),
                cursor.isNull(offset + 156) ? null : cursor.getLong(offset + 156),
                cursor.isNull(offset + 157) ? null : cursor.getLong(offset + 157),
                cursor.isNull(offset + 158) ? null : cursor.getLong(offset + 158),
                cursor.isNull(offset + 159) ? null : cursor.getLong(offset + 159),
                cursor.isNull(offset + 160) ? null : cursor.getLong(offset + 160),
                cursor.isNull(offset + 161) ? null : cursor.getLong(offset + 161),
                cursor.isNull(offset + 162) ? null : cursor.getLong(offset + 162),
                cursor.isNull(offset + 163) ? null : cursor.getLong(offset + 163)
        );
        // The entity is returned as a new object on every call, and nothing here caches it or ties
        // it to a session.
        return entity;
    }

}
