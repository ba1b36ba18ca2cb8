/*
 * Shows a list of other apps fetched as JSON: onCreateView sets up the RecyclerView, a fresh list
 * and a Volley queue, then loadAds sends a GET to the ads_url string resource. On success each
 * entry becomes an AdItem, the list is wrapped in an AdsAdapter, and this fragment becomes its
 * click listener. onAdClick opens the chosen item's app URL with an ACTION_VIEW intent, and the
 * queue is stopped when the view is destroyed.
 */
package app.valratec.newskins.youtubers.volume.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valratec.newskins.youtubers.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment implements AdsAdapter.OnAdClickListener{
    private RecyclerView recyclerView;
    private AdsAdapter adapter;

    private RequestQueue requestQueue;
    private ArrayList<AdItem> ads;

    private void loadAds(){
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, getString(R.string.ads_url)
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects {"urls":[{"title":..., "im_url":[{"im":...}], "app_url":...}, ...]};
                    // only the first im_url entry of each item is used.
                    JSONArray array = response.getJSONArray("urls");
                    for (int i=0; i<array.length(); i++){

                        JSONObject object = array.getJSONObject(i);
                        String title = object.getString("title");
                        JSONArray imageUrl = object.getJSONArray("im_url");
                        JSONObject imageObject = imageUrl.getJSONObject(0);
                        String imageString = imageObject.getString("im");
                        String appUrl = object.getString("app_url");

                        // A missing key throws JSONException and ends the loop, so items added
                        // before it stay in ads but no adapter is attached and the list shows
                        // nothing.
                        ads.add(new AdItem(imageString,title,appUrl));
                    }
                    adapter = new AdsAdapter(getActivity(),ads);
                    recyclerView.setAdapter(adapter);
                    adapter.setListener(MoreFragment.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        requestQueue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ok_more, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ads = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(getActivity());

        loadAds();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue created in onCreateView; a new one is built if the view is created
        // again.
        requestQueue.stop();
    }

    @Override
    public void onAdClick(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The position comes from the adapter built on this same ads list, so it indexes the
        // clicked item directly.
        intent.setData(Uri.parse(ads.get(position).getAppUrl()));
        startActivity(intent);
    }
}
