/*
 * Retrofit implements these declarations. Each call returns a cold RxJava Single that sends
 * nothing until subscribed, then emits one parsed reply or one error. A network or HTTP failure
 * arrives as an error, but a reply carrying an error code arrives as success until handleApiError
 * is chained.
 */
package ua.quatatra.tmmclient.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ua.quatatra.tmmclient.network.models.BaseResponse
import ua.quatatra.tmmclient.network.models.messages.MessageCountResponse
import ua.quatatra.tmmclient.network.models.messages.MessageResponse
import ua.quatatra.tmmclient.network.models.messages.MessagesListResponse
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageRequest
import ua.quatatra.tmmclient.network.models.terminal.TerminalIdRequest

/**
 * The JSON part of the server (BuildConfig.URL_MAIN). The session ticket goes in the query, as in
 * the XML part.
 */
interface APIService {

    /**
     * data is nullable, so a reply without it still parses.
     */
    @GET("messages/count")
    fun getMessageCount(@Query("ticket") ticket: String): Single<MessageCountResponse>

    @GET("messages")
    fun getMessagesList(@Query("ticket") ticket: String, @Query("page") page: Int): Single<MessagesListResponse>

    /**
     * The body is {"messageId": n}; the reply's data holds the whole message.
     */
    @POST("messages/message")
    fun getMessage(@Query("ticket") ticket: String, @Body request: OwnerMessageRequest): Single<MessageResponse>

    /**
     * Only code and message come back.
     */
    @POST("messages/read")
    fun setMessageRead(@Query("ticket") ticket: String, @Body request: OwnerMessageRequest): Single<BaseResponse>

    @POST("terminals/unlockBillAcceptor")
    fun unlockTerminalBillAcceptor(@Query("ticket") ticket: String, @Body request: TerminalIdRequest): Single<BaseResponse>
}
