/*
 * Reads the administrative hierarchy from a single `area` table. Each row links to its parent
 * through f_parent: provinces have f_parent 0, cities point at a province's f_id, and counties
 * point at a city's f_id. Every method builds SQL plus bound string arguments and hands them to
 * SqlTemplate with a RowMapper. Each mapper copies the same four columns, f_id, f_name, f_parent
 * and f_order, into a City, County or Province bean. queryProvinces also fills each province's
 * city list by calling queryCityByProvinceId for every province row.
 */
package app.region;

import android.content.Context;
import android.database.Cursor;

import app.db.DatabaseHelper;
import app.sql.SqlTemplate;
import app.sql.SqlTemplate.RowMapper;

import com.dormera.composition.bean.City;
import com.dormera.composition.bean.County;
import com.dormera.composition.bean.Province;

import java.util.List;

/**
 * 描述:   地域数据存取
 */
public class RegionRepository {

    /**
     * Lazily created shared instance; getInstance has to be called before any query can run.
     */
    private static RegionRepository instance;

    /**
     * Static, so the helper taken from the first context is the one every query uses.
     */
    private static DatabaseHelper dbHelper;

    private RegionRepository(Context context) {
        // Only the context of the first getInstance call reaches the helper; contexts passed on
        // later calls are ignored.
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public static RegionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new RegionRepository(context);
        }
        return instance;
    }

    /**
     * 根据市级行政区域代码,查询市级行政区域信息
     */
    public City queryCityById(String cityCode) {

        // Matches on f_id alone, with no check of the row's level, so a province or county id also
        // maps into a City. Columns are looked up by name, so the column order returned by select
        // * does not matter.
        return SqlTemplate.getInstance(dbHelper)
                .queryForObject(new RowMapper<City>() {
                    @Override
                    public City mapRow(Cursor cursor, int rowNum) {
                        City city = new City();
                        city.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        city.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        city.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        city.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return city;
                    }
                }, "select * from area where f_id=?", new String[]{cityCode});
    }

    /**
     * 根据省级id获取市级List
     */
    public List<City> queryCityByProvinceId(Integer province_id) {
        // The id is turned into text by concatenation, so a null Integer is bound as the string
        // "null". The result is every row whose parent is that province, for example all cities
        // with f_parent 1 for province 1.
        return SqlTemplate.getInstance(dbHelper)
                .queryForList(new RowMapper<City>() {
                    @Override
                    public City mapRow(Cursor cursor, int rowNum) {
                        City city = new City();
                        city.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        city.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        city.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        city.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return city;
                    }
                }, "select * from area where f_parent=?", new String[]{province_id + ""});
    }

    /**
     * 根据市级id获取区级List
     */
    public List<County> queryCountyByCityId(Integer city_id) {
        // Uses the same SQL as queryCityByProvinceId; only the mapped bean type differs, and the
        // caller's id decides which level comes back.
        return SqlTemplate.getInstance(dbHelper)
                .queryForList(new RowMapper<County>() {
                    @Override
                    public County mapRow(Cursor cursor, int rowNum) {
                        County county = new County();
                        county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return county;
                    }
                }, "select * from area where f_parent=?", new String[]{city_id + ""});
    }

    /**
     * 根据区级行政区域代码,查询区级行政区域信息
     */
    public County queryCountyById(String countyCode) {
        // Looks up a single row by f_id and, like queryCityById, does not check that the row is at
        // county level.
        return SqlTemplate.getInstance(dbHelper)
                .queryForObject(new RowMapper<County>() {
                    @Override
                    public County mapRow(Cursor cursor, int rowNum) {
                        County county = new County();
                        county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return county;
                    }
                }, "select * from area where f_id=?", new String[]{countyCode});
    }

    /**
     * 根据区县名,查询区级行政区域信息
     */
    public County queryCountyByName(String countyName) {
        // Exact match on f_name at any level, so a city or province with the same name matches
        // too. If several rows share the name, which one is returned is decided by
        // SqlTemplate.queryForObject.
        return SqlTemplate.getInstance(dbHelper)
                .queryForObject(new RowMapper<County>() {
                    @Override
                    public County mapRow(Cursor cursor, int rowNum) {
                        County county = new County();
                        county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return county;
                    }
                }, "select * from area where f_name=?", new String[]{countyName});
    }

    /**
     * 根据省级id获取其下所有区级List
     */
    public List<County> queryCountyByProvinceId(Integer province_id) {
        // Walks down two levels with a subquery. For province 1 with cities 10 and 11, the inner
        // select yields 10 and 11, and the outer select returns every row whose f_parent is 10 or
        // 11.
        return SqlTemplate.getInstance(dbHelper)
                .queryForList(new RowMapper<County>() {
                    @Override
                    public County mapRow(Cursor cursor, int rowNum) {
                        County county = new County();
                        county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return county;
                    }
                }, "select * from area where f_parent in (select f_id from area where f_parent = ?)",
                        new String[]{province_id + ""});
    }


    /**
     * 根据省级行政区域代码查询,查询省级行政区域信息
     */
    public Province queryProvinceById(String province_id) {
        // Single-row lookup by f_id; citylist is not filled here, unlike in queryProvinces.
        return SqlTemplate.getInstance(dbHelper)
                .queryForObject(new RowMapper<Province>() {
                    @Override
                    public Province mapRow(Cursor cursor, int rowNum) {
                        Province user = new Province();
                        user.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        user.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        user.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        user.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return user;
                    }
                }, "select * from area where f_id=?", new String[]{province_id});
    }

    /**
     * 获取省级List
     */
    public List<Province> queryProvinces() {
        // Provinces are the rows whose f_parent is "0". Each mapped row starts a nested city
        // query, so n provinces cost 1 + n queries. The cities themselves carry no county lists.
        return SqlTemplate.getInstance(dbHelper)
                .queryForList(new RowMapper<Province>() {
                    @Override
                    public Province mapRow(Cursor cursor, int rowNum) {
                        Province province = new Province();
                        province.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
                        // Has to come after setF_id, because the city query reads the id back from
                        // the bean.
                        province.setCitylist(queryCityByProvinceId(province.getF_id()));
                        province.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
                        province.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
                        province.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
                        return province;
                    }
                }, "select * from area where f_parent=?", new String[]{"0"});
    }





}
