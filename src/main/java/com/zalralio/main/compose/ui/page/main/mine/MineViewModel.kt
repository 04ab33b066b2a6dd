/*
 * Holds the state a screen reads: user, membership and VIP flows, plus a coin count mirrored into
 * Compose state. Coin updates are collected from init for the ViewModel's whole lifetime.
 * refreshInfo starts two independent jobs, one fetching member info and one refreshing coins. Each
 * job cancels its own previous run first, so repeated calls keep only the latest request of each
 * kind.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.payment.MembershipRepository

import com.zalralio.main.Membership
import com.zalralio.main.bean.UserManager
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.ext.stateInViewModelDefault
import com.zalralio.main.repo.UserCoinRepo

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {

    private val userCoinRepo = UserCoinRepo()

    private val account: MembershipRepository = Membership.membershipClient.repository

    private var refreshJob: Job? = null

    private var refreshAccountJob: Job? = null

    val userFlow = Membership.userStateFlow

    val memberFlow = Membership.memberStateFlow

    /**
     * Starts at 0 and is written only by collectCoins, so it reads 0 until the flow first emits.
     */
    var coins by mutableIntStateOf(0)

    val vipStateFlow = stateInViewModelDefault(UserManager.vipState, false)

    val vipFailureTimeTextFlow = stateInViewModel(UserManager.vipFailureTimeTextFlow)

    init {
        collectCoins()
    }

    private fun collectCoins() {
        viewModelScope.launch {
            UserManager.userCoinsFlow.collect {
                coins = it
            }
        }
    }

    private fun refreshAccountInfo() {
        refreshAccountJob?.cancel()
        refreshAccountJob = viewModelScope.launch {
            userCoinRepo.refreshUserCoin()
        }
    }

    private fun refreshUserInfo() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Switches to the main dispatcher itself
            account.fetchMemberInfo()
        }
    }

    /**
     * Both refreshes run concurrently; neither waits for the other.
     */
    fun refreshInfo() {
        refreshUserInfo()
        refreshAccountInfo()
    }

}
