/*
 * RecyclerView adapter for the "More" list: each row shows an AdItem's title and an image that
 * Picasso loads from its URL. Row clicks travel from the view holder to an optional
 * OnAdClickListener as an adapter position, which the owner maps back into the same list it passed
 * in. onCreateViewHolder and onBindViewHolder just delegate to createAdViewHolder and bindAd.
 */
package app.valratec.newskins.youtubers.volume.ads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdViewHolder>{

    private Context context;
    /**
     * Held by reference, not copied, so positions reported to the listener index the caller's own
     * list.
     */
    private ArrayList<AdItem> items;
    private OnAdClickListener listener;

    public AdsAdapter(Context context,ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
    }

    // item count
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAdViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        bindAd(holder,position);
    }



    public class AdViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView creatorText;

        public AdViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            creatorText = (TextView) itemView.findViewById(R.id.text_view_creator);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored; NO_POSITION is returned when
                    // the item was removed or the layout is pending, so such clicks are dropped
                    // too.
                    if (listener!=null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onAdClick(position);
                        }
                    }
                }
            });
        }
    }

    public void bindAd(AdViewHolder holder,int i){
        AdItem object = items.get(i);

        String imageUrl = object.getImageUrl();
        String title = object.getTitle();

        holder.creatorText.setText(title);

        // fit() resizes to the ImageView's measured bounds and centerCrop fills them, cropping any
        // overflow; the load is bound to the view, so a recycled holder's new request replaces the
        // old one.
        Picasso.get()
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(holder.imageView);
    }

    public void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdClickListener{
        public void onAdClick(int position);
    }

    public AdViewHolder createAdViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.ok_ads_item,parent,false);

        return new AdViewHolder(view);

    }
}
