/*
 * Shows a bottom-anchored logo and tip text for two seconds, then opens either the new-user
 * selection screen or the main screen and finishes itself. While the splash is visible, onCreate
 * starts a home-data preload through HomeRepo. The delayed navigation runs inside a
 * LaunchedEffect. It passes through singleLaunch, whose synchronized flag lets only the first call
 * to launchApp start an activity.
 */
package com.zalralio.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.page.main.home.HomeRepo

import kotlinx.coroutines.delay

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseComposeActivity() {
    /**
     * Set by singleLaunch and never reset, so this instance navigates at most once.
     */
    private var isLaunched = false
    private val homeRepo = HomeRepo()

    @Composable
    override fun ComposeContent() {
        // Keyed on Unit, so the effect runs once when ComposeContent enters composition. If the
        // composable leaves composition before the delay ends, the coroutine is cancelled and
        // launchApp is not reached.
        LaunchedEffect(Unit) {
            // Two seconds, in milliseconds.
            delay(2000)
            launchApp()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 90.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.splash_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(239.dp)
                    .height(76.dp)
            )
            DTVerticalSpacer(4.dp)
            Text(
                text = stringResource(R.string.splash_page_tips),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 37.dp),
                color = MaterialTheme.colorScheme.onSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Starts the home-data preload as soon as the activity is created, so it overlaps the splash
     * delay; nothing here reads its result.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //预加载首页数据
        homeRepo.preloadHomeData()
    }

    private fun launchApp() {
        // The first-launch check picks the new-user selection screen; any later launch goes
        // straight to MainActivity.
        val targetActivity = if (UserManager.isFirstTimeLaunchApp()) {
            NewUserInfoSelectActivity::class.java
        } else {
            MainActivity::class.java
        }
        singleLaunch {
            startActivity(Intent(this, targetActivity))
            // Finishing removes the splash from the back stack, so back from the target screen
            // does not return here.
            finish()
        }
    }
    
    /**
     * Locks on the activity instance, so the check and set of isLaunched happen as one step across
     * threads. The first caller runs action; every later caller returns without running it.
     */
    @Synchronized
    private fun singleLaunch(action: () -> Unit) {
        if (isLaunched) {
            return
        }
        isLaunched = true
        action()
    }
}
