/*
 * Defines the SQLite schema at version 5: a table of per-app records and a key/value stat table.
 * Android calls onCreate for a fresh database and onUpgrade when the stored version is lower. Each
 * upgrade step adds the columns that later versions introduced, so both paths reach the same
 * columns. The public constants name the database, its tables and columns for callers.
 */
package com.lorlebex.wifisdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * sqlite database helper
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * The file name of the database in the app's private database directory. Changing it opens a
     * new, empty database instead of upgrading the old one.
     */
    public static final String DATABASE_NAME = "lorlebex_sdk.db";
    public static final String TABLE_APPINFO = "table_appinfo";
    public static final String COLUMN_ID = "_id";
    /**
     * Declared UNIQUE in the schema, so two rows with the same md5 conflict, and the caller's
     * conflict mode decides whether the insert fails or replaces.
     */
    public static final String COLUMN_MD5 = "md5";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_APK_PATH = "apk_path";
    public static final String COLUMN_CERT_SHA1 = "cert_sha1";
    public static final String COLUMN_APK_SIZE = "apk_size";
    public static final String COLUMN_RISK_SCORE = "risk_score";
    public static final String COLUMN_RISK_CATEGORY = "risk_category";
    public static final String COLUMN_VIRUS_NAME = "virus_name";
    public static final String COLUMN_UPLOAD = "upload";
    public static final String COLUMN_DEEP_SCAN = "deep_scan";

    public static final String COLUMN_INTENTS = "intents";
    public static final String COLUMN_FEATURES = "features";
    public static final String COLUMN_PROVIDERS = "providers";
    public static final String COLUMN_APP_PERMISSIONS = "app_permissions";
    public static final String COLUMN_HMC = "hmc";
    public static final String COLUMN_NETWORKS = "networks";

    public static final String COLUMN_VERSION_CODE = "version_code";
    public static final String COLUMN_VERSION_NAME = "version_name";

    public static final String COLUMN_SOURCE = "source";
    public static final String TABLE_EXTRA_INFO_STAT = "table_extra_info_stat";

    /**
     * Key of a row in table_extra_info_stat. It is UNIQUE, so each field name appears at most
     * once.
     */
    public static final String COLUMN_STAT_FIELD = "stat_field";
    public static final String COLUMN_STAT_VALUE = "stat_value";

    public static final String COLUMN_DEEP_SCAN_FINISHED = "deep_scan_finished";
    public static final String COLUMN_VECT = "vect";



    /**
     * Version 5 is the schema version. Raising it makes SQLiteOpenHelper call onUpgrade on the
     * next open, with the stored version as oldVersion.
     */
    public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, 5);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
        // The full current schema, so a fresh install needs no upgrade steps. It must list every
        // column the upgrade steps add, or new and upgraded installs would have different tables.
        String sql = "CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,deep_scan_finished INT,source TEXT,vect TEXT)";
        db.execSQL(sql);
        String sql2 = "CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )";
        db.execSQL(sql2);
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String message = "old: " + oldVersion + ", new: " + newVersion;
        // Each block runs when the stored version is older than it, and the blocks run in
        // ascending order, so an old database gets every later step. Example: oldVersion 3 skips
        // the first two blocks and adds source and vect.
        if(oldVersion < 2){
            // update table_appinfo
            String sql = "ALTER TABLE table_appinfo ADD COLUMN cert_sha1 TEXT";
            db.execSQL(sql);
        }

        if(oldVersion < 3){
            // update table_appinfo
            String sql = "ALTER TABLE table_appinfo ADD COLUMN upload INT";
            db.execSQL(sql);
            sql = "ALTER TABLE table_appinfo ADD COLUMN deep_scan INT";
            db.execSQL(sql);
            sql = "ALTER TABLE table_appinfo ADD COLUMN version_code INT";
            db.execSQL(sql);
            sql = "ALTER TABLE table_appinfo ADD COLUMN version_name TEXT";
            db.execSQL(sql);
            sql = "ALTER TABLE table_appinfo ADD COLUMN deep_scan_finished INT";
            db.execSQL(sql);
        }

        if(oldVersion < 4){
            // update table_appinfo
            String sql = "ALTER TABLE table_appinfo ADD COLUMN source TEXT";
            db.execSQL(sql);
        }

        if(oldVersion < 5){
            // update table_appinfo
            String sql = "ALTER TABLE table_appinfo ADD COLUMN vect TEXT";
            db.execSQL(sql);
        }

        // create the tables if they are missing
        String sql = "CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,deep_scan_finished INT,source TEXT,vect TEXT)";
        db.execSQL(sql);
        String sql2 = "CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )";
        db.execSQL(sql2);
    }
}
