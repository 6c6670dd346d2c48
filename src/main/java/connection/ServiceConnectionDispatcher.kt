/*
 * Adapts one ServiceConnection class to several owners, choosing behaviour by the fixed type and
 * casting the untyped target to match it. Types 1 to 3 bind the radio player service: on connect
 * they store the PlayerBinder's service and set the shared bound flag, and start playback if a
 * play request was waiting. On disconnect they clear both. Types 4, 5 and every other value log
 * the event and post a connect or disconnect task to the target's handler. Type 0 checks the
 * binder for a local invalidation service interface.
 */
package connection

import ads.ConnectRunnable
import ads.DisconnectRunnable
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import bound.BoundConnectedTask
import bound.BoundDisconnectedTask
import bound.BoundServiceClient
import com.telvanex.radio.burundi.activities.ActivityCategoryDetails
import com.telvanex.radio.burundi.activities.ActivitySearch
import com.telvanex.radio.burundi.activities.MainActivity
import com.telvanex.radio.burundi.services.RadioPlayerService
import com.telvanex.radio.burundi.utilities.Constants
import com.google.android.gms.internal.ads.zzfwe
import player.PlayerBinder
import remote.RemoteConnectedTask
import remote.RemoteDisconnectedTask
import remote.RemoteServiceClient

// Routes connection callbacks to the owner selected by [type].
class ServiceConnectionDispatcher(val type : Int, val target : Any?) : ServiceConnection {

    // The third argument is ignored.
    constructor(type : Int, target : Any?, extra : Int) : this(type, target)

    override fun onServiceConnected(name : ComponentName?, binder : IBinder?) {
        // The type never changes after construction, so connect and disconnect take matching
        // branches. A target of the wrong class throws ClassCastException here.
        when (this.type) {
            0 -> {
                val client = this.target as RoomInvalidationClient

                val transactionId = InvalidationServiceStub.transactionId
                if (binder != null) {
                    // A local object comes back only when the service is in the same process.
                    // Otherwise the raw binder is set as a new proxy's remote.
                    val local: IInterface? = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                    if (local != null && local is InvalidationService) {
                        val service = local as InvalidationService
                    } else {
                        InvalidationServiceProxy().remote = binder
                    }
                }
                throw NullPointerException()
            }
            1 -> {
                // A binder that is not a PlayerBinder throws ClassCastException.
                val playerService = (binder as PlayerBinder).service
                val activity = this.target as ActivityCategoryDetails
                activity.playerService = playerService
                // Types 1 to 3 share this one flag, so the latest connect or disconnect of any of
                // them decides its value.
                Constants.isServiceBound = true

            }
            2 -> {
                val service: RadioPlayerService? = (binder as PlayerBinder).service
                val search = this.target as ActivitySearch
                search.playerService = service
                Constants.isServiceBound = true
                // Lets a play request made before binding finished start once the service arrives.
                // Clearing the flag stops it from replaying on a later reconnect.
                if (search.playPending) {
                    service!!.startPlayback()
                    search.playPending = false
                }

            }
            3 -> {
                // Stored on MainActivity's companion rather than on the target instance, so the
                // disconnect branch clears that same shared field.
                MainActivity.playerService = (binder as PlayerBinder).service
                Constants.isServiceBound = true
                val mainActivity = this.target as MainActivity
                if (mainActivity.playPending) {
                    mainActivity.playPending = false
                    MainActivity.playerService!!.startPlayback()
                }

            }
            4 -> {
                val adsConnection = this.target as zzfwe
                adsConnection.logger!!.info("ServiceConnectionImpl.onServiceConnected(%s)", *arrayOf(name))
                // Work is posted rather than run inline, so it runs on the handler's thread. The
                // task receives this dispatcher and the binder.
                adsConnection.handler()!!.post(ConnectRunnable(this, binder))
            }
            5 -> {
                val remoteClient = this.target as RemoteServiceClient
                remoteClient.logger!!.info("ServiceConnectionImpl.onServiceConnected(%s)", *arrayOf(name))
                // Same pattern as type 4, with the remote client's own logger, handler and task
                // class.
                remoteClient.handler()!!.post(RemoteConnectedTask(this, binder))
            }
            else -> {
                val boundClient = this.target as BoundServiceClient
                boundClient.logger!!.info("ServiceConnectionImpl.onServiceConnected(%s)", *arrayOf(name))
                // Reached for any type outside 0 to 5, including negative values.
                boundClient.handler()!!.post(BoundConnectedTask(this, binder))
            }
        }
    }

    override fun onServiceDisconnected(name : ComponentName?) {
        when (this.type) {
            0 -> {
                val client = this.target as RoomInvalidationClient

                throw NullPointerException()
            }
            1 -> {
                // The flag is cleared before the reference, matching the reverse of the connect
                // order.
                Constants.isServiceBound = false
                val activity = this.target as ActivityCategoryDetails
                activity.playerService = null
            }
            2 -> {
                Constants.isServiceBound = false
                val search = this.target as ActivitySearch
                search.playerService = null
            }
            3 -> {
                Constants.isServiceBound = false
                MainActivity.playerService = null
            }
            4 -> {
                val adsConnection = this.target as zzfwe
                adsConnection.logger!!.info("ServiceConnectionImpl.onServiceDisconnected(%s)", *arrayOf(name))
                // Posted to the same handler as the connect task. Posts to one handler run in
                // order, so disconnect handling cannot overtake an earlier connect.
                adsConnection.handler()!!.post(DisconnectRunnable(1, this))
            }
            5 -> {
                val remoteClient = this.target as RemoteServiceClient
                remoteClient.logger!!.info("ServiceConnectionImpl.onServiceDisconnected(%s)", *arrayOf(name))
                remoteClient.handler()!!.post(RemoteDisconnectedTask(1, this))
            }
            else -> {
                val boundClient = this.target as BoundServiceClient
                boundClient.logger!!.info("ServiceConnectionImpl.onServiceDisconnected(%s)", *arrayOf(name))
                boundClient.handler()!!.post(BoundDisconnectedTask(1, this))
            }
        }
    }
}
