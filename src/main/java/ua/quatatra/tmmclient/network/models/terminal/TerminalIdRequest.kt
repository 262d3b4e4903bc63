/*
 * Gson-mapped object with a single integer field written as "terminalId".
 */
package ua.quatatra.tmmclient.network.models.terminal

import com.google.gson.annotations.SerializedName

class TerminalIdRequest(
    @SerializedName("terminalId")
    val terminalId: Int
)
