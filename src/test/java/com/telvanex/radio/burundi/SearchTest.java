package com.telvanex.radio.burundi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import app.radio.browse.SearchFragment;

import com.telvanex.radio.burundi.activities.ActivitySearch;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import connection.ServiceConnectionDispatcher;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFiltersByNameAndARowTappedBeforeBindingPlaysOnceBound() throws Exception {
        TestHost.boot();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, RadioPlayerService.class));
        ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        SearchFragment fragment = (SearchFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(TestHost.waitFor(() -> fragment.adapter.getItemCount() == 8));

        SearchView box = activity.findViewById(R.id.search_box);
        box.setQuery("fm", false);
        List<String> titles = new ArrayList<>();
        for (Object radio : fragment.adapter.radios) {
            titles.add(((Radio) radio).title);
        }
        assertEquals(List.of("Isanganiro FM", "Rema FM"), titles);
        box.setQuery("", false);
        assertEquals(8, fragment.adapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.search_list);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        assertTrue(activity.playPending);
        new ServiceConnectionDispatcher(2, activity).onServiceConnected(null, RadioPlayerService.instance.onBind(null));
        assertTrue(TestHost.waitFor(RadioPlayerService::isPlaying));
        assertEquals("Isanganiro FM", RadioPlayerService.currentRadio.title);
    }
}
