/*
 * Holds the update-check state for the about page. checkUpdate runs in viewModelScope, shows the
 * delegated loading indicator while AppRepo fetches version info, and hides it again on every
 * path. A strictly newer remote version is stored through showUpdateDialog; otherwise a toast is
 * shown. versionBean and isDownloading are Compose state, so composables reading them recompose
 * when they change.
 */
package com.zalralio.main.compose.ui.page.about

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.AppResources
import com.zalralio.main.bean.VersionBean
import com.zalralio.main.compose.utils.AppUtils
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.ext.showToast
import com.zalralio.main.repo.AppRepo
import com.zalralio.main.utils.getString
import kotlinx.coroutines.launch

class AboutViewModel(application: Application) : AndroidViewModel(application),ILoadingState by loadingState(){
    private val appRepo = AppRepo()
    var versionBean:VersionBean? by mutableStateOf(null)
        private set
    var isDownloading:Boolean by mutableStateOf(false)

    fun checkUpdate(){
        viewModelScope.launch {
            showLoading(true)
            val bean = appRepo.getVersionInfo()
            val application = getApplication<Application>()
            // A null bean or an empty ver skips the comparison and falls through to the same toast
            // shown when already up to date.
            if(bean!=null && bean.ver.isNotEmpty()){
                // Versions are compared part by part, numerically where both parts are numbers
                if(AppUtils.compareVersion(bean.ver, AppUtils.getVersion(application))>0){
                    showUpdateDialog(bean)
                }else{
                    showToast(getString(AppResources.string.new_version))
                }
                showLoading(false)
                // Leaving the coroutine here stops the fallback hide-and-toast below from running
                // a second time.
                return@launch
            }
            showLoading(false)
            showToast(getString(AppResources.string.new_version))
        }
    }

    fun showUpdateDialog(versionBean: VersionBean?){
        // Passing null clears the stored version, so readers see no pending update.
        this.versionBean = versionBean
    }
}
