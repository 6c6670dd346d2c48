package startup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider

object AppInitializer {

    // Runs androidx.startup's provider over the manifest's initializers (ProcessLifecycleOwner's
    // among them), where the host has not created it.
    fun initialize(context: Context) {
        // Throws NameNotFoundException if the manifest declares no InitializationProvider.
        // GET_META_DATA loads the initializer entries the provider reads.
        val info = context.packageManager.getProviderInfo(
            ComponentName(context, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        InitializationProvider().attachInfo(context, info)
    }
}
