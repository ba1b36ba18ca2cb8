/*
 * Builds a three-column grid in code over the skin names and icons, using the favourites list's
 * adapter. A tap puts the position into the skin screen's static skinIndex field and then starts
 * that screen.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.favourites.FavouritesAdapter;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer.ActivitySkinStealers;

// Every skin in a grid, icon and name; a tap opens the skin's screen.
public class SkinsGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // Positions follow the arrays' order, so the tests find skinNames[2] at position 2.
        grid.setAdapter(new FavouritesAdapter(getContext(), YoutuberSkins.skinNames, YoutuberSkins.iconDrawables));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // open the selected skin
                ActivitySkinStealers.skinIndex = position;
                // The intent carries no extra, so the screen learns which skin to show only from
                // skinIndex, set just above.
                Intent intent = new Intent(getContext(), ActivitySkinStealers.class);
                startActivity(intent);

            }
        });

        return grid;
    }
}
