/*
 * Sets up a titled four-column grid menu, and setMenu replaces its title and items.
 */
package app.home3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airtime.ListenerDispatcher;

import app.resources12.ViewIds;

import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter;
import com.galviza.jalrevo.ui.viewhandler.MenuModelViewHandler;

import java.util.ArrayList;

public final class HomeMenuSection {
    public final TextView titleText;
     public final HomePageGridMenuAdapter menuAdapter;
     public MenuModelViewHandler.OnMenuItemClickListener itemClickListener;
     /**
      * This same list is handed to the adapter as dataList, so whatever it holds is what the grid
      * shows once notified.
      */
     public final ArrayList items;

    public HomeMenuSection(View view) {
        this.titleText = view.findViewById(ViewIds.tvTitle);
        RecyclerView menuList = view.findViewById(ViewIds.functionList);
        this.items = new ArrayList<>();
        HomePageGridMenuAdapter adapter = new HomePageGridMenuAdapter(view.getContext());
        adapter.wrapHeight = true;
        adapter.showAll = true;
        adapter.dataList = items;
        this.menuAdapter = adapter;
        // Four columns; the decoration adds a bottom offset under every item.
        menuList.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        menuList.setAdapter(adapter);
        menuList.addItemDecoration(new BottomSpacingDecoration());
        // Item clicks are routed to a ListenerDispatcher built with this section and code 28.
        adapter.itemClickListener = new ListenerDispatcher(this, 28);
    }

    public void setMenu(String title, ArrayList menuItems) {
        this.titleText.setText(title);
        // Clears and refills in place rather than swapping the list, so the adapter's reference
        // stays valid; a null menuItems makes addAll throw after the list is already cleared.
        this.items.clear();
        this.items.addAll(menuItems);
        this.menuAdapter.notifyDataSetChanged();
    }
}
