/*
 * Shows the roads of the selected country so the user can mark or unmark favorites and filter them
 * by road number. onCreate wires up the search box, the country picker, the adapter and the
 * recycler view. Every change of country, filter text or favorite calls updateAdapter, which
 * builds the item list on a background thread and hands it to the adapter on the UI thread. A
 * generation counter shared by updateAdapter and its UI callback drops results from older builds.
 * Favorites are read from the road database and written back through AppPreferences, one
 * "~"-joined string per country.
 */
package nl.talririx.controllers.activities.favoriteroads

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.vtrafic.app.R
import kotlinx.android.synthetic.main.activity_favorite_roads.*
import nl.talririx.controllers.activities.base.BaseActivity
import app.list.adapter.ItemListAdapter
import app.cache.destination.dao.RoadCache
import app.cache.destination.dao.RoadDatabase
import app.model.enums.UserCountries
import nl.talririx.fmcore.service.roadinfo.model.BaseRoad
import nl.talririx.fmcore.service.roadinfo.model.RoadBE
import app.roads.RoadList
import nl.talririx.fmcore.service.roadinfo.model.RoadNL
import app.state.RouteIds
import app.utils.LoggerProvider
import nl.talririx.interfaces.baselistitem.BaseListItem
import app.ui.list.ListItem
import app.ui.click.ItemClickListener
import app.parking.scroll.ScrollShadowListener
import app.ui.text.StringSelectionListener
import h.a.e.menu.ContextMenuHelper
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadListItem
import nl.talririx.models.listitems.reports.TitleReportListItem
import app.alerts.AppPreferences
import app.alerts.KeyboardFocus
import nl.talririx.views.CountryPickerView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class FavoriteRoadsActivity : BaseActivity(), ItemClickListener<ListItem>, CountryPickerView.SelectionListener, StringSelectionListener {

    private lateinit var roadDao: RoadDatabase
    /**
     * Starts from RouteIds.currentId and is overwritten by every onCountrySelected call. It
     * decides which country's roads and favorites are read and written.
     */
    private var selectedUserCountry: Int = RouteIds.currentId
    private var favoriteRoadsAdapter: ItemListAdapter = ItemListAdapter()
    private var roadFilter: String = ""
    /**
     * Raised on each updateAdapter call. Only the build whose captured value still matches on the
     * UI thread may set items, so a slow earlier build cannot overwrite a newer one.
     */
    private var adapterGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_roads)

        customSearch.let {
            it.listener = this
            // The text typed here becomes roadFilter, which is matched as a substring of each road
            // name.
            it.searchEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        roadDao = RoadCache(this)

        countryPickerView.let {
            it.selectionListener = this@FavoriteRoadsActivity
            val initCountry = it.selectedCountry
            // This sets selectedUserCountry to the picker's initial country and already schedules
            // a list build.
            onCountrySelected(initCountry)
            it.fixedCountries = arrayOf(0, 1)
            it.refreshList()
            // selectedUserCountry now holds the initial country from the call above, so this
            // reapplies that country after fixedCountries has been set.
            it.selectedCountry = selectedUserCountry
            RouteIds.setMode(it.selectedCountry)
            // Notifies the listener again, which schedules one more build. Thanks to the
            // generation check, only the newest build reaches the adapter.
            it.selectionListener.onCountrySelected(it.selectedCountry)
            it.collapse()
            it.refreshList()
        }

        favoriteRoadsAdapter.let {
            it.setNightMode(true)
            it.decorationEnabled = true
            it.clickListener = this@FavoriteRoadsActivity
        }

        favoriteRoadsRecyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = favoriteRoadsAdapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.addOnScrollListener(ScrollShadowListener(it, shadowBar))
        }

        setSupportActionBar(toolbar)
        val mSupportActionBar = supportActionBar
        if (mSupportActionBar != null) {
            mSupportActionBar.setDisplayHomeAsUpEnabled(false)
            mSupportActionBar.setDisplayShowTitleEnabled(false)
        }
        val menuManager = ContextMenuHelper(this).apply {
            setActivity(this@FavoriteRoadsActivity)
        }
        menuManager.inflateActionItems(R.menu.menu_close, toolbarActionClose.menu as MenuBuilder)

        // onCreate starts several builds in total; only the last one to be started is shown.
        updateAdapter()

        LoggerProvider.logEvent("Favoriete wegen")
    }

    override fun onListItemClicked(listItem: ListItem) {
        if (listItem is FavoriteRoadListItem) {
            val road = listItem.road
            // Reads the saved favorites of the current country and turns them into a mutable list
            // of road names.
            val roadCache = if (UserCountries.isNetherlands(selectedUserCountry)) roadDao.nlFavoriteRoads else roadDao.beFavoriteRoads
            val roads = convertRoadListToStringList(roadCache)
            // isChecked reflects the saved state when the list was built. A checked road is
            // removed and an unchecked one is added.
            if (listItem.isChecked) {
                roads.remove(road)
            } else {
                roads.add(road)
            }
            saveFavoriteRoads(roads)
        }
        // Runs for every click, including title items, so the checkmarks are rebuilt from the
        // newly saved favorites.
        updateAdapter()
    }

    override fun onCountrySelected(userCountry: Int) {
        selectedUserCountry = userCountry
        updateAdapter()
    }

    private fun updateAdapter() {
        // Country and filter are copied on the UI thread, so the background work uses one
        // consistent snapshot even if the fields change meanwhile.
        val generation = ++adapterGeneration
        val country = selectedUserCountry
        val filter = roadFilter
        doAsync {
            val itemList = ArrayList<BaseListItem>()
            val roadFilterUsed = !TextUtils.isEmpty(filter)
            val favoriteRoads = if (UserCountries.isNetherlands(country)) roadDao.nlFavoriteRoads else roadDao.beFavoriteRoads
            /**
             * If we have favorite-roads we should add a title-item
             */
            if (favoriteRoads.isNotEmpty()) {
                val favoriteTitle = getString(R.string.common_favorite_roads)
                itemList.add(TitleReportListItem(favoriteTitle))
                favoriteRoads.forEach {
                    val road = it.road
                    // The road and fromName are joined without a separator, e.g. "A2" + "Utrecht"
                    // + " - " + "Amsterdam" gives "A2Utrecht - Amsterdam".
                    val startEnd = road + it.fromName + " - " + it.toName
                    itemList.add(FavoriteRoadListItem(road, startEnd, true, true))
                }
                val otherTitle = getString(R.string.common_other_roads)
                itemList.add(TitleReportListItem(otherTitle))
            }
            // The full road list is built after the favorites section; the filter is applied only
            // to this list, never to the favorites.
            val roadCache = if (UserCountries.isNetherlands(country)) roadDao.getRoadsByType(RoadNL::class.java) else roadDao.getRoadsByType(RoadBE::class.java)
            val mFiltered = ArrayList<BaseRoad>()
            roadCache.forEach {
                // An empty filter keeps every road. Otherwise a plain substring match is used,
                // e.g. filter "1" keeps both "A1" and "A12".
                if (!roadFilterUsed || it.road.contains(filter)) {
                    mFiltered.add(it)
                }
            }
            // new road-list forEach
            mFiltered.forEach {
                val road = it.road
                val startEnd = road + it.fromName + " - " + it.toName
                // A favorite therefore appears twice, once in the favorites section and once,
                // checked, in the full list.
                val checked = favoriteRoads.hasName(it.road)
                itemList.add(FavoriteRoadListItem(road, startEnd, checked, false))
            }
            uiThread { if (generation == adapterGeneration) favoriteRoadsAdapter.setItems(itemList) }
        }
    }

    private fun saveFavoriteRoads(favorites: List<String>) {
        // favorites are stored as a single "~"-separated string
        val builder = StringBuilder()
        // For example, ["A1","A2","A4"] becomes "A1~A2~A4"; an empty list stores an empty string.
        if (favorites.isNotEmpty()) {
            builder.append(favorites[0])
            for (i in 1 until favorites.size) {
                builder.append("~")
                builder.append(favorites[i])
            }
        }
        val favoriteStr = builder.toString()
        // The key is chosen by the same country test that onListItemClicked used to read the list.
        AppPreferences.setString(this, if (UserCountries.isNetherlands(selectedUserCountry)) AppPreferences.favorites else AppPreferences.favoritesBe, favoriteStr)
    }

    /**
     * Keeps only the road names and returns an ArrayList, so the caller can add and remove
     * entries.
     */
    private fun convertRoadListToStringList(roadList: RoadList<out BaseRoad>): ArrayList<String> =
        ArrayList(roadList.map { it.road })

    override fun onPause() {
        // Hides the soft keyboard for the view recorded in KeyboardFocus. The stored reference may
        // already be empty, in which case nothing is done.
        KeyboardFocus.focusedView?.let {
            val view = it.get()
            if (view != null) {
                view.clearFocus()
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                    if (it is InputMethodManager) {
                        val imm = it
                        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        // Cleared in every case, so a view from this screen is not kept after it pauses.
        KeyboardFocus.focusedView = null
        super.onPause()
    }

    /**
     * Every text change from the search box triggers a new filtered build.
     */
    override fun onStringSelected(text: String) {
        roadFilter = text
        updateAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The close action finishes the activity, and the item is still passed to super.
            R.id.close -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
