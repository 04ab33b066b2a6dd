/*
 * Exposes the context's preferences DataStore through a single field.
 */
package app.membership

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferenceStoreHolder(context: Context) {
    val dataStoreValue: DataStore<Preferences> = context.dataStore
}
