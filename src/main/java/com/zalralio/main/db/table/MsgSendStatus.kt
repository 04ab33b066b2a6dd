package com.zalralio.main.db.table

/**
 * Sending=0,
Success=1,
Failed=2,
 */
enum class MsgSendStatus{
    /**
     * The send_status column default "Success" is spelled as a constant name here, so keep them
     * matching.
     */
    Sending,
    Success,
    Failed,
}
