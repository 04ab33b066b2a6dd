/*
 * Shows a first-launch screen where the user picks a sex and an age over a looping background
 * animation. Both choices are Compose state that starts at -1 for nothing chosen, and the submit
 * button is enabled only once both are set. On submit, each choice is shifted by one and stored on
 * UserManager. The first-launch flag is then cleared, MainActivity is started and this activity
 * finishes.
 */
package com.zalralio.main.activity

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.ui.components.AgeSelector
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.SelectableDrawable
import com.zalralio.main.compose.ui.components.SexSelector

class NewUserInfoSelectActivity : BaseComposeActivity() {

    @Composable
    override fun ComposeContent() {
        // A value of -1 marks that no choice has been made yet. SexSelector and AgeSelector read
        // these values and write new choices back through their lambdas, which triggers
        // recomposition.
        var sexValue by remember { mutableIntStateOf(-1) }
        var ageValue by remember { mutableIntStateOf(-1) }
        // derivedStateOf recomputes only when sexValue or ageValue changes. For example, sex 0
        // with age -1 gives false, while sex 0 with age 2 gives true, and that result drives the
        // button's enabled flag.
        val isSubmitEnable by remember {
            derivedStateOf {
                sexValue != -1 && ageValue != -1
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // 背景动画
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("animations/info_select_page_bg.json")
            )
            // The animation loops forever and is placed first in the Box, so the Column declared
            // after it is drawn on top.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxSize(),
                iterations = LottieConstants.IterateForever
            )
            // The Column is aligned to the bottom centre, so the form sits at the bottom edge over
            // the animation.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 标题
                Text(
                    text = stringResource(R.string.new_user_info_select_page_title),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                DTVerticalSpacer(10.dp)
                // 说明
                Text(
                    text = stringResource(R.string.new_user_info_select_page_content),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 27.dp, vertical = 0.dp),
                    color = MaterialTheme.colorScheme.onTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
                DTVerticalSpacer(20.dp)
                // 性别选择
                SexSelector(sexValue, { sexValue = it })
                DTVerticalSpacer(23.dp)
                // 年龄选择
                AgeSelector(ageValue, { ageValue = it })
                DTVerticalSpacer(47.dp)
                // 提交按钮
                DTButton(
                    stringResource(R.string.new_user_info_select_page_submit_btn_text),
                    SelectableDrawable(R.drawable.info_select_page_btn_enable_bg, R.drawable.btn_disable_bg),
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(45.dp),
                    isSubmitEnable,
                    stringResource(R.string.new_user_info_select_page_submit_btn_sub_text),
                    PaddingValues(0.dp), onClick = {
                        submitUserInfo(sexValue, ageValue)
                    }
                )
                DTVerticalSpacer(54.dp)
            }
        }
    }

    /**
     * 提交用户信息
     */
    private fun submitUserInfo(sexValue: Int, ageValue: Int) {
        // Both stored values are the selector values plus one. For example, a sex selection of 0
        // is stored as 1 and an age selection of 3 is stored as 4.
        UserManager.gender = sexValue + 1
        UserManager.age = ageValue + 1
        gotoMain()
    }

    private fun gotoMain() {
        // The first-launch flag is cleared before MainActivity is started.
        UserManager.setIsFirstTimeLaunchAppFalse()
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back from MainActivity
        // does not return here.
        finish()
    }

}
