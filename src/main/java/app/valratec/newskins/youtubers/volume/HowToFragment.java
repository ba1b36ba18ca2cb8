/*
 * Static help page shown as the fourth tab; it inflates the ok_how_to layout without attaching it,
 * leaving that to the fragment's container.
 */
package app.valratec.newskins.youtubers.volume;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.valratec.newskins.youtubers.R;

public class HowToFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ok_how_to, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment takes part in the options menu.
        this.setHasOptionsMenu(true);
    }
}
