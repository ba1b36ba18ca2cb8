/*
 * Lists the user's favourite skins: loadFavourites reads every imageindex from the Favourites
 * table into favouriteIndices, onCreateView maps each index to a name and an icon through the
 * YoutuberSkins arrays, and a FavouritesAdapter shows them. Names, icons and indices share one
 * order, so a list position is also an index into favouriteIndices, which is how a tap finds the
 * skin to open in ActivitySkinStealers.
 */
package app.valratec.newskins.youtubers.volume.favourites;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer.ActivitySkinStealers;

public class FavouritesFragment extends Fragment {

    SQLiteDatabase database;

    /**
     * Filled in row order by loadFavourites, so the table can hold at most 60 rows before the
     * writes run past the end.
     */
    int[] favouriteIndices = new int[60];
    int favouriteCount = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_favourite,container,false);

        LinearLayout bannerLayout = (LinearLayout) view.findViewById(R.id.bannerLayout);
        // Any views the layout placed in the banner container are removed.
        bannerLayout.removeAllViews();

        loadFavourites();

        String[] names = new String[favouriteCount];
        int[] icons = new int[favouriteCount];

        for (int i=0; i<favouriteCount; i++){
            names[i] = YoutuberSkins.skinNames[favouriteIndices[i]];
            icons[i] = YoutuberSkins.iconDrawables[favouriteIndices[i]];
        }

        FavouritesAdapter favouritesAdapter = new FavouritesAdapter(getContext(),names,icons);

        ListView list = (ListView) view.findViewById(R.id.fav_list);

        list.setAdapter(favouritesAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // open the selected skin
                ActivitySkinStealers.skinIndex = favouriteIndices[position];
                Intent intent = new Intent(getContext(), ActivitySkinStealers.class);
                startActivity(intent);

            }
        });


        return view;
    }

    public void loadFavourites(){
        FavouritesDbHelper favouritesDbHelper = new FavouritesDbHelper(getContext());
        database=favouritesDbHelper.getReadableDatabase();

        String[] projection = {"imageindex"};

        Cursor cursor = database.query("Favourites",projection,null,null,null,null,null);

        if(cursor!=null && (cursor.moveToFirst())){
            int i =0;
            do{
                favouriteIndices[i] = cursor.getInt(0);
                i++;
            }while (cursor.moveToNext());

            // i counts the rows read; for example, three rows leave indices in slots 0 to 2 and
            // favouriteCount at 3.
            favouriteCount = i;
        } else {
            favouriteCount = 0;
        }

        cursor.close();

        database.close();

    }

}
