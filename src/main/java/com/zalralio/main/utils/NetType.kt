package com.zalralio.main.utils

enum class NetType {
	OFF,//没有网络
	WAP,//手机网络
	WIFI;//wifi网络
}
