// Stand-in for LitePal's LitePalSupport: a model saved as one row of its class's table (the id field is the row id).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class LitePalSupport {
    private long baseObjId;

    /**
     * Inserts the row, or updates it once saved. A model with an id field set above 0 is stored
     * under that id; otherwise the new row id is written back into the id field.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.table(getClass());
            List<Field> fields = LitePal.columns(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : fields) {
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                } else {
                    LitePal.putValue(values, field.getName().toLowerCase(Locale.US), field.get(this));
                }
            }
            long givenId = idField == null ? 0 : ((Number) idField.get(this)).longValue();
            String table = LitePal.tableName(getClass());
            if (baseObjId > 0 && (givenId <= 0 || givenId == baseObjId)) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                return true;
            }
            if (givenId > 0) {
                values.put("id", givenId);
            }
            long rowId = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) {
                return false;
            }
            baseObjId = rowId;
            if (idField != null && givenId <= 0) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(this, (int) rowId);
                } else {
                    idField.set(this, rowId);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Set by LitePal when it reads the row back. */
    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
