package app.parking.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * An abstract OnScrollListener class to provide endless scrolling to a RecyclerView.
 * Implement the onLoadMore method to load the next page.
 *
 *
 * The listener supports LinearLayoutManager, StaggeredGridLayoutManager and GridLayoutManager.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    var pageCount = 0
        private set
    // The total number of items in the dataset after the last load
    private var previousItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private val startingPageIndex = 0

    /**
     * Only a LinearLayoutManager can be passed in. GridLayoutManager extends it, so both use
     * findLastVisibleItemPosition.
     */
    private var layoutManager: RecyclerView.LayoutManager

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount

        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            // get maximum element within the list
            var maxPosition = 0
            for (i in lastVisibleItemPositions.indices) {
                if (i == 0) {
                    maxPosition = lastVisibleItemPositions[i]
                } else if (lastVisibleItemPositions[i] > maxPosition) {
                    maxPosition = lastVisibleItemPositions[i]
                }
            }
            lastVisibleItemPosition = maxPosition
        } else if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < this.previousItemCount) {
            this.pageCount = this.startingPageIndex
            this.previousItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousItemCount) {
            loading = false
            previousItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page is incremented before the callback, so the first request is page 1.
            pageCount++
            onLoadMore(pageCount, totalItemCount, recyclerView)
            // This is set after onLoadMore, so items added inside the callback are picked up on
            // the next scroll.
            loading = true
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

}
