/*
 * Hosts the main tabbed screen: onCreateView inflates the layout, binds a ViewPager to
 * TabPagerAdapter, links the TabLayout to the pager so the tabs take their titles from
 * getPageTitle, and requests a banner ad. The adapter maps positions 0 to 3 to the skins grid,
 * favourites, more apps and how-to pages, so getItem, getCount and getPageTitle must stay in step.
 */
package app.valratec.newskins.youtubers.volume;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.volume.favourites.FavouritesFragment;
import app.valratec.newskins.youtubers.volume.skinsgrid.SkinsGridFragment;
import app.valratec.newskins.youtubers.volume.ads.MoreFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class TabFragment extends Fragment {

    private ViewPager pager;
    private TabLayout tabLayout;
    private AdView adView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_volume, container, false);

        pager = (ViewPager) view.findViewById(R.id.pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        // The child fragment manager is used because the pages are nested inside this fragment,
        // which ties them to its lifecycle rather than the activity's.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        // Must run after setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // current count and titles.
        tabLayout.setupWithViewPager(pager);

        adView = (AdView)  view.findViewById(R.id.adView);
        // A new ad request is made each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        this.setHasOptionsMenu(true);

        return view;
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page fragment for the tab at the given position
        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when the page at that position has no fragment
            // yet; positions outside 0 to 3 return null, which the pager never asks for while
            // getCount returns 4.
            switch (position){
                case 0:
                    return new SkinsGridFragment();
                case 1:
                    return new FavouritesFragment();
                case 2:
                    return new MoreFragment();
                case 3:
                    return new HowToFragment();
                default:
                    return null;
            }

        }

        // number of tabs
        @Override
        public int getCount() {
            return 4;
        }

        // tab title
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return "Skins";
                case 1:
                    return "Favourites";
                case 2:
                    return "More";
                case 3:
                    return "How To";
                default:
                    return "";
            }
        }
    }
}
