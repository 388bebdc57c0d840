package nl.talririx.controllers.fragments.retrieve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vtrafic.app.R
import nl.talririx.controllers.activities.retrieve.RetrieveLocationAndDirectionActivity
import nl.talririx.controllers.fragments.base.BaseFragment

/**
 * Shown when no fix came within the wait: the user retries (a new wait, event 1) or gives up
 * (event 3, the screen closes without a result).
 */
class FailedRetrievalFragment : BaseFragment() {

    override fun getPageTitle(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflater.inflate(R.layout.fragment_report_common_retrieval_failed, container, false) ?: return null
        val retrievalActivity = activity as RetrieveLocationAndDirectionActivity
        result.findViewById<View>(R.id.retryButton).setOnClickListener {
            retrievalActivity.tagRetrievalEvent(1)
            retrievalActivity.openFragment(RetrieveLocationAndDirectionFragment(), false)
        }
        result.findViewById<View>(R.id.cancelButton).setOnClickListener {
            retrievalActivity.tagRetrievalEvent(3)
            retrievalActivity.finish()
        }
        return result
    }
}
