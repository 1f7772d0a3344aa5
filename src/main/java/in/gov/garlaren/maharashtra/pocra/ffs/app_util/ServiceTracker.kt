package `in`.gov.garlaren.maharashtra.pocra.ffs.app_util

import android.content.Context
import `in`.co.appinventor.services_api.settings.AppSettings

/**
 * The start and stop actions EndlessService takes in its intent.
 */
enum class Actions {
    START,
    STOP
}

/**
 * Whether EndlessService is running, as it last recorded.
 */
enum class ServiceState {
    STARTED,
    STOPPED
}

/**
 * Records the service state in the settings (kSERVICE_STATE).
 */
fun setServiceState(context: Context, state: ServiceState) {
    AppSettings.getInstance().setValue(context, "kSERVICE_STATE", state.name)
}
