/*
 * Sets up process-wide services when the app process starts: analytics, crash reporting, the saved
 * theme, a geo-IP lookup and the activity and foreground observers. It also creates a fresh
 * session state in the companion object, which holds shared statics that other screens read. The
 * setup runs in two independent try blocks, so a failure in the first does not stop the observer
 * and session setup in the second. addToRequestQueue creates its queue on first use and routes
 * each request either straight to the network queue or through a cache queue that collapses
 * requests sharing a cache key.
 */
package com.telvanex.radio.burundi.activities

import callbacks.ActivityTracker
import callbacks.ForegroundObserver
import callbacks.GeoIpHandler
import constants.BlockedWords
import dialogs.SessionState
import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.telvanex.radio.burundi.R
import com.telvanex.radio.burundi.utilities.StoreUserData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nitesh.ipinfo.lib.GeoServices
import com.android.volley.VolleyLog
import requests.QueuedRequest
import requests.RequestQueue
import java.util.LinkedList
import java.util.Queue
import startup.AppInitializer
import factory.RequestQueueFactory
import flags.AppFlags
import theme.NightModeDelegate

class MyApplication : Application() {

    var requestQueue: RequestQueue? = null
    var currentActivity: Activity? = null

    val foregroundObserver = ForegroundObserver(this)
    val activityTracker = ActivityTracker(0, this)

    override fun onCreate() {
        super.onCreate()
        // Any exception here skips the remaining steps of this block only. Lifecycle registration
        // below still runs.
        try {


            // The instance is assigned first, so code that later steps reach through the companion
            // already sees the application.
            instance = this
            analytics = FirebaseAnalytics.getInstance(this)


            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCrashlyticsCollectionEnabled(true)
            } catch (e: Exception) {
                // If enabling collection throws, the exception is reported through the same
                // Crashlytics instance.
                FirebaseCrashlytics.getInstance().recordException(e)
            }


            val setAppTheme = StoreUserData(this)

            // Only a stored value of 1 passes 2 to setNightMode. Every other value passes 1.
            val isDarkTheme = setAppTheme.getInt("select_theme_new")

            if (isDarkTheme == 1) {
                NightModeDelegate.setNightMode(2)
            } else {
                NightModeDelegate.setNightMode(1)
            }


            AppInitializer.initialize(this)

            val services = GeoServices.instance
            services.getGeoIp(GeoIpHandler(this))

            // Stays false if any earlier step in this block throws.
            initialized = AppFlags.isEnabled(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            registerActivityLifecycleCallbacks(activityTracker)

            ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver)

            // A new state with no dialog, nothing showing or pending, and lastShownTime 0.
            // showErrorDialog dereferences sessionState with !!, so it throws if this block never
            // completed.
            val state = SessionState()
            state.dialog = null
            state.showing = false
            state.pending = false
            state.lastShownTime = 0L
            sessionState = state
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addToRequestQueue(request: QueuedRequest) {
        if (requestQueue == null) {
            // Created lazily on the first call and reused by every later call.
            requestQueue = RequestQueueFactory.create(applicationContext)
        }
        val queue = requestQueue!!
        request.requestQueue = queue
        val currentRequests = queue.currentRequests
        // The shared set is locked while adding, so other code touching the same set sees
        // consistent contents.
        synchronized(currentRequests) {
            currentRequests.add(request)
        }
        // Each request gets the next number from a shared counter, for example 1, then 2, and so
        // on.
        request.sequence = queue.sequenceGenerator.incrementAndGet()
        request.addMarker("add-to-queue")
        // Requests that must not be cached skip both the cache and the duplicate-key check.
        if (!request.shouldCache) {
            queue.networkQueue.add(request)
        } else {
            val waitingRequests = queue.waitingRequests
            synchronized(waitingRequests) {
                val cacheKey = request.cacheKey
                // Trace for cache key K: the first request stores K mapped to null and goes to the
                // cache queue. The second finds K, gets a null list, creates [second] and stores
                // it. The third appends, giving [second, third].
                if (waitingRequests.containsKey(cacheKey)) {
                    // A request with the same cache key is already running; park this one.
                    var pending: Queue<QueuedRequest>? = waitingRequests[cacheKey]
                    if (pending == null) {
                        pending = LinkedList()
                    }
                    pending.add(request)
                    waitingRequests[cacheKey] = pending
                    if (VolleyLog.DEBUG) {
                        VolleyLog.v("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
                    }
                } else {
                    // A null value marks the key as in flight with no waiting requests yet.
                    waitingRequests[cacheKey] = null
                    queue.cacheQueue.add(request)
                }
            }
        }
    }


    companion object {

        /**
         * The getter is synchronized, so reads from other threads go through the class lock.
         */
        @get:Synchronized
        var instance: MyApplication? = null

        var startupDone = false

        var analytics: FirebaseAnalytics? = null

        var initialized : Boolean = false


        var sessionState : SessionState? = null


        fun containsBannedWord(text: String): Boolean {
            // Splits on single spaces only. Empty text yields no words, so the result is false.
            // Punctuation stays attached, so "bad!" does not match "bad".
            val words = text.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
            var found = false
            LOOP@ for (word in words) {
                for (s in BlockedWords.bannedWords) {
                    if (word.equals(s, ignoreCase = true)) {
                        found = true
                        // Leaves both loops at the first case-insensitive whole-word match.
                        break@LOOP
                    }
                }
            }
            return found
        }

        fun showErrorDialog(mainActivity: MainActivity) {
            // Requires both instance and sessionState to be set by onCreate; otherwise !! throws.
            sessionState!!.showDialog(mainActivity, instance!!.getString(R.string.error_loading))
        }
    }

}
