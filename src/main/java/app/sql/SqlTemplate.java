/*
 * Runs raw queries on a helper's readable database and maps cursor rows through a RowMapper,
 * closing each cursor before returning.
 */
package app.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询模板：SQL 中的值用 ? 占位，由 args 传入。
 */
public class SqlTemplate {

    public interface RowMapper<T> {
        T mapRow(Cursor cursor, int rowNum);
    }

    private final SQLiteOpenHelper helper;

    private SqlTemplate(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static SqlTemplate getInstance(SQLiteOpenHelper helper) {
        // Each call creates a new template; none is cached.
        return new SqlTemplate(helper);
    }

    /**
     * 返回第一行，没有结果时为 null
     */
    public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] args) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            // Only row 0 is mapped. The mapper must copy values out, since the cursor closes right
            // after.
            return cursor.moveToFirst() ? rowMapper.mapRow(cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] args) {
        List<T> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                // rowNum is the cursor position, counting from 0: three rows give 0, 1 and 2.
                list.add(rowMapper.mapRow(cursor, cursor.getPosition()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
