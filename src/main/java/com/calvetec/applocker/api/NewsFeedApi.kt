/*
 * Declares the Retrofit endpoints for the news feed. There are two GET calls that fetch several
 * posts or a single post for a country code; each returns a Call that the caller must enqueue or
 * execute. A suspending POST sends a batch of impressions. Every request carries the authorization
 * value as a header, and the impressions request also sends the user id as a header.
 */
package com.calvetec.applocker.api

import com.calvetec.applocker.model.FeedResponseModel
import com.calvetec.newsfeedsdk.model.ImpressionsListModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NewsFeedApi {

    /**
     * Both video flags default to false, so they are sent as false unless the caller sets them.
     */
    @GET("app-lock-get-multiple-posts")
    fun getMultiplePost(
        @Header("Authorization") authorization: String,
        @Query("country_code") countryCode: String,
        @Query("is_video") isVideo: Boolean = false,
        @Query("short_video") isReel: Boolean = false
    ): Call<FeedResponseModel>

    @GET("app-lock-get-single-post")
    fun getSinglePost(
        @Header("Authorization") authorization: String,
        @Query("country_code") countryCode: String,
        @Query("is_video") isVideo: Boolean = false,
        @Query("short_video") isReel: Boolean = false
    ): Call<FeedResponseModel>

    @POST("post-impressions")
    suspend fun addApplockPostImpressions(
        @Header("Authorization") authorization: String,
        @Header("user_id") userId: String,
        @Body impressions_list: ImpressionsListModel
    ): Response<Any>
}
