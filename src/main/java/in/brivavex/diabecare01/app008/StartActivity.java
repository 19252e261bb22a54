/*
 * Lists the module titles from resources and opens the tapped one. The tapped position indexes
 * MODULES, so the title array must keep the same order and have no more entries than MODULES has.
 */
package in.brivavex.diabecare01.app008;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The start screen: lists the app's modules by title and opens the one tapped.
 */
public class StartActivity extends SherlockListActivity {
    // In the order of the module_titles array.
    static final Class[] MODULES = {
        Html19051.class, Html19055.class, Html19056.class, Html19057.class, Html19215.class,
        Website209207.class, Website209213.class, Website209334.class, Website209336.class,
        Facebook38138.class, Flickr4173.class, Youtube106694.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.module_titles)));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // The YouTube module is opened through its own runIntent rather than as an activity.
        if (MODULES[position] == Youtube106694.class) {
            new Youtube106694().runIntent(this);
        } else {
            // A title beyond the end of MODULES would throw ArrayIndexOutOfBoundsException here.
            startActivity(new Intent(this, MODULES[position]));
        }
    }
}
