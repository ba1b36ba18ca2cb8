/*
 * SQLite helper for the local database file Demo.db at schema version 1; onCreate makes the
 * Favourites table keyed by a text _id with an integer imageindex column, which FavouritesFragment
 * reads back. onUpgrade does nothing.
 */
package app.valratec.newskins.youtubers.volume.favourites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouritesDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Demo.db";


    public FavouritesDbHelper(Context context){
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String SQL_CREATE_FAVOURITES_TABLE="CREATE TABLE "+"Favourites"+" ( "+"_id"+" TEXT PRIMARY KEY,"+
                "imageindex"+" INTEGER"+" )";


        db.execSQL(SQL_CREATE_FAVOURITES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
