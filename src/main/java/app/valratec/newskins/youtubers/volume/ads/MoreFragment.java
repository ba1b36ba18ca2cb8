package app.valratec.newskins.youtubers.volume.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valratec.newskins.youtubers.R;

import com.a.a.a.h;
import com.a.a.a.k;
import com.a.a.m;
import com.a.a.n;
import com.a.a.s;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends f implements AdsAdapter.OnAdClickListener{
    private RecyclerView recyclerView;
    private AdsAdapter adapter;

    private m requestQueue;
    private ArrayList<AdItem> ads;

    private void loadAds(){
        // method 0 = GET
        h request = new h(0, "http://203.0.113.10/adsTab.json"
                , null, new n.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("urls");
                    for (int i=0; i<array.length(); i++){

                        JSONObject object = array.getJSONObject(i);
                        String title = object.getString("title");
                        JSONArray imageUrl = object.getJSONArray("im_url");
                        JSONObject imageObject = imageUrl.getJSONObject(0);
                        String imageString = imageObject.getString("im");
                        String appUrl = object.getString("app_url");

                        ads.add(new AdItem(imageString,title,appUrl));
                    }
                    adapter = new AdsAdapter(e(),ads);
                    recyclerView.setAdapter(adapter);
                    adapter.setListener(MoreFragment.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new n.a_2() {
            @Override
            public void a(s error) {
                error.printStackTrace();
            }
        });

        requestQueue.a(request);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ok_more, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(e()));

        ads = new ArrayList<>();
        requestQueue = k.a(e());

        loadAds();

        return view;
    }

    @Override
    public void onAdClick(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ads.get(position).getAppUrl()));
        a(intent);
    }
}
