/*
 * Fills the window's content area with a TabFragment on first creation.
 */
package app.valratec.newskins.youtubers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.valratec.newskins.youtubers.volume.TabFragment;

// Launcher screen: hosts the tabs.
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores that fragment itself; adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new TabFragment())
                    .commit();
        }
    }
}
