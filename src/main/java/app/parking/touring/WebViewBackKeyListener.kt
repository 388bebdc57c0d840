/*
 * Makes the back key step back through a WebView's history while it has earlier pages, consuming
 * only that key-down. Otherwise it returns false so normal back handling runs.
 */
package app.parking.touring

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

object WebViewBackKeyListener : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            val webView = view as WebView
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return false
    }
}
