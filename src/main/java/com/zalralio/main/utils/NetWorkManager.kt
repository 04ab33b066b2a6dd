/*
 * Keeps a cached network type in a lazily created singleton and answers connectivity questions
 * from it. The constructor seeds netType from the system's active network. After that it changes
 * only when a caller invokes one of the onChange overloads, or when isNetworkConnectedSystem finds
 * no mobile or Wi-Fi network. isNetworkConnected and isWifiConnected therefore report the last
 * recorded state, while the companion's ...System methods query ConnectivityManager directly.
 */
package com.zalralio.main.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.zalralio.main.App

/**
 * 监听网络的变化
 * 判断网络状态通过 NetWorkManager.getInstance().isNetworkConnected() 进行判断
 */
class NetWorkManager private constructor() {

	/**
	 * The WAP starting value is overwritten by init straight away.
	 */
	private var netType: NetType = NetType.WAP

	init {
		initNetWork()
	}

	companion object {
		/**
		 * SYNCHRONIZED makes concurrent first calls share one instance. Construction reads
		 * App.instance, which therefore must be ready before the first getInstance.
		 */
		private val instance: Lazy<NetWorkManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			NetWorkManager()
		}

		fun getInstance(): NetWorkManager {
			return instance.value
		}

		/**
		 * 判断系统当前DataConnection网络是否存在并可用
		 */
		fun isNetworkConnectedSystem(): Boolean {
			val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
				.let { it as ConnectivityManager }
			// Any type other than mobile or Wi-Fi, Ethernet included, falls through to the false
			// path.
			val type = manager.activeNetworkInfo?.type
			if (type != null) {
				if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI) {
					return true
				}
			}
			// Records OFF in the cached state as a side effect. The true path leaves the cached
			// state unchanged.
			getInstance().netType = NetType.OFF
			return false
		}

		/**
		 * 系统wifi状态
		 */
		fun isWifiConnectedSystem(context: Context): Boolean {
			val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
				.let { it as ConnectivityManager }
			if (manager.activeNetworkInfo != null) {
				if (manager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
					return true
				}
			}
			return false
		}
	}


	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	fun onChange(network: Network?, networkCapabilities: NetworkCapabilities?) {
		// Only validated networks update the state. Null or unvalidated capabilities leave netType
		// as it was, so losing the network is not recorded through this overload.
		if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
			netType = when {
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
				networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.WAP
				else -> NetType.OFF
			}
		}
	}

	fun onChange() {
		//获取手机的连接服务管理器，这里是连接管理器类
		val cm = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
			.let { it as ConnectivityManager }
		val activeNetwork = cm.activeNetworkInfo
		// 判断结果保存到当前的 netType
		if (activeNetwork != null && activeNetwork.isAvailable) {
			val type = activeNetwork.type
			when (type) {
				ConnectivityManager.TYPE_MOBILE -> {
					netType = NetType.WAP
				}
				ConnectivityManager.TYPE_WIFI -> {
					netType = NetType.WIFI
				}
				// Ethernet is stored as WAP, so it counts as connected but not as Wi-Fi.
				ConnectivityManager.TYPE_ETHERNET -> {
					netType = NetType.WAP
				}
				else -> {
					//未知网络
					return
				}
			}
		} else {
			//无网络连接
			netType = NetType.OFF
		}
	}

	/**
	 * 初始化时判断有没有网络
	 */
	private fun initNetWork() {
		// Wi-Fi is checked first. After that, any available active network counts as WAP, and a
		// missing or unavailable one as OFF.
		netType = if (isWifiConnectedSystem(App.instance)) {
			NetType.WIFI
		} else if ((App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable != true) {
			NetType.OFF
		} else {
			NetType.WAP
		}
	}

	/**
	 * 判断有无网络 。
	 *
	 * @return true 有网, false 没网.
	 */
	fun isNetworkConnected(): Boolean {
		return netType != NetType.OFF
	}

	/**
	 * 判断wifi 是否连接状态
	 *
	 * @return true wifi 已连接,  false wifi 没有连接.
	 */
	fun isWifiConnected(): Boolean {
		return netType == NetType.WIFI
	}

	/**
	 * Returns "1" or "0" as text, based on the cached state.
	 */
	fun isWifiState(): String {
		return if (isWifiConnected()) {
			"1"
		} else {
			"0"
		}
	}
}
