/*
 * ListView adapter for the favourites list, built from two parallel arrays: titles[i] labels row
 * i, and imageIds[i] is a drawable resource that Glide loads into it. getCount uses imageIds, so
 * titles must be at least as long. getItem and getItemId return null and 0, so callers work from
 * the position alone.
 */
package app.valratec.newskins.youtubers.volume.favourites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.R;

import com.bumptech.glide.Glide;

public class FavouritesAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private int[] imageIds;


    public FavouritesAdapter(Context context, String[] titles, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        this.titles = titles;
        Log.e("Image count", getCount() + "");

    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {

        View gridView;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, hence the suppressed
        // ViewHolder lint; with a null parent the layout params of the item's root are not
        // applied.
        gridView = inflater.inflate(R.layout.ok_favourite_item, null);

        ImageView listImage = (ImageView) gridView.findViewById(R.id.listimage);
        TextView listText = (TextView) gridView.findViewById(R.id.list_content);

        listText.setText(titles[position]);


        Glide.with(context)
                .load(imageIds[position])
                .into(listImage);

        return gridView;
    }
}
