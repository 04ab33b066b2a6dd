/*
 * Marker type shared by every websocket result, such as WsData and WsError.
 */
package com.zalralio.kidsguard.net.ws

interface WSResp
