/*
 * Lets the user pick an address over up to three levels, one tab per level. Picking an entry
 * labels the current tab, drops any deeper tabs, and opens the next tab with the picked region's
 * id, with an empty list until the caller supplies it through setCities. Tapping an earlier tab
 * trims the tabs after it and resets its label. Tapping the current tab only reports a reselect.
 * Tapping the empty view asks the listener to load the list again.
 */
package com.quaratra.dahongsign.view.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quaratra.dahongsign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (province, city, district). The levels picked so far are tabs
 * at the top; the list shows the regions of the current level, which the caller loads with
 * setCities. A tab goes back to its level; an empty list can be tapped to load it again.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Picks at the last tab (index 2) add no further level.
     */
    private static final int MAX_TABS = 3;
    private final LinearLayout tabLayout;
    private final TextView emptyView;
    /**
     * A tab's position in this list always equals its index, because tabs are only added or
     * removed at the end.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Items come from setCities and are cast to CityInterface; any other element type throws
     * ClassCastException.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    /**
     * The index of the tab whose level the list is showing.
     */
    private int current;
    private OnItemClickListener onItemClickListener;
    private OnNoAddressListener onNoAddressListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emptyView = text(context.getString(R.string.address_empty));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setOnClickListener(v -> {
            if (onNoAddressListener != null) {
                onNoAddressListener.onNoAddress();
            }
        });
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // A height of 0 with weight 1 makes the list fill the space left under the tabs and the
        // empty view.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The first tab has a null id and starts with an empty list, so the empty view shows until
        // setCities is called.
        addTab(null);
        showCities(null);
    }

    /**
     * The regions of the current level.
     */
    public void setCities(ArrayList cities) {
        showCities(cities);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNoAddressListener(OnNoAddressListener onNoAddressListener) {
        this.onNoAddressListener = onNoAddressListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void showCities(List<?> list) {
        cities.clear();
        if (list != null) {
            for (Object o : list) {
                cities.add((CityInterface) o);
            }
        }
        // The empty view shows only when there is nothing to list.
        emptyView.setVisibility(cities.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    private void pick(int position) {
        CityInterface city = cities.get(position);
        int tab = current;
        // The picked name replaces the "select" label of the tab being picked.
        tabs.get(tab).view.setText(city.getCityName());
        // Picking again at an earlier level discards the deeper tabs and the choices made there.
        removeTabsAfter(tab);
        // At the last level no tab is added and current stays at 2, so another pick there only
        // renames that tab. Picking a province at tab 0 adds tab 1 with the province's id and
        // moves current to 1.
        if (tab < MAX_TABS - 1) {
            addTab(city.getCityId());
            current = tab + 1;
            // The new level's list stays empty until setCities is called for it.
            showCities(null);
        }
        if (onItemClickListener != null) {
            // tab is the level that was picked, not the level just opened.
            onItemClickListener.itemClick(this, city, tab, position);
        }
    }

    private void selectTab(int index) {
        Tab tab = tabs.get(index);
        // Tapping the tab already showing changes no state and only notifies the listener.
        if (index == current) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        removeTabsAfter(index);
        // The tab returns to its "select" label but keeps its tabId, so the listener can load that
        // level's list again from the parent region's id.
        tab.view.setText(R.string.address_select);
        current = index;
        showCities(null);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void addTab(String tabId) {
        // The new tab's index is the current number of tabs, matching its position in tabs.
        Tab tab = new Tab(tabs.size(), tabId, text(getContext().getString(R.string.address_select)));
        tab.view.setTextColor(getResources().getColor(R.color.color_EA0014));
        // The lambda captures this tab, so a click always selects its fixed index.
        tab.view.setOnClickListener(v -> selectTab(tab.index));
        tabs.add(tab);
        tabLayout.addView(tab.view);
    }

    private void removeTabsAfter(int index) {
        // With three tabs and index 0, tabs 2 and then 1 are removed from both the list and the
        // layout.
        while (tabs.size() > index + 1) {
            tabLayout.removeView(tabs.remove(tabs.size() - 1).view);
        }
    }

    private TextView text(String s) {
        TextView view = new TextView(getContext());
        // 12 dp is converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.BLACK);
        view.setText(s);
        return view;
    }

    /**
     * A public type so that listeners can read a tab's level and its parent region's id.
     */
    public static class Tab {
        private final int index;
        private final String tabId;
        private final TextView view;

        Tab(int index, String tabId, TextView view) {
            this.index = index;
            this.tabId = tabId;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }

        /**
         * The id of the region whose parts this level lists; null for the first level.
         */
        public String getTabId() {
            return tabId;
        }
    }

    public interface OnNoAddressListener {
        void onNoAddress();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since the items carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as a TextView, because every row this adapter creates is
            // one.
            TextView view = convertView == null ? text("") : (TextView) convertView;
            view.setText(cities.get(position).getCityName());
            return view;
        }
    }
}
