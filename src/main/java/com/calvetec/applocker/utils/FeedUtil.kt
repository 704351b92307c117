/*
 * Fetches news-feed posts from a lazily built Retrofit service and reports impressions of the
 * posts that were shown. Each request is launched in the caller's lifecycle coroutine scope and
 * reads the JWT stored under "JWT_TOKEN" through SpUtil. The response body and request URL go to
 * an OnFeedResponseListener, and that URL is what addPostImpression expects as its uri. Exceptions
 * thrown while preparing a request are printed and logged to Firebase Analytics as
 * "feed_api_crash" rather than rethrown.
 */
package com.calvetec.applocker.utils

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.api.NewsFeedApi
import com.calvetec.applocker.model.FeedResponseModel
import com.calvetec.applocker.model.Post
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.ImpressionsListModel
import com.calvetec.newsfeedsdk.model.PostImpressionsModel
import com.calvetec.newsfeedsdk.model.PostView
import com.calvetec.newsfeedsdk.utils.SpUtil
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FeedUtil {

    /**
     * Shared by every request. It stays null while APIClient yields no Retrofit instance, and then
     * each call becomes a no-op through the safe calls.
     */
    private var apiInterface: NewsFeedApi? = null


    /**
     * onResponse only ever receives a non-null body. onFailure only fires for Retrofit transport
     * failures, so an error status with an empty body triggers neither callback.
     */
    interface OnFeedResponseListener{
        fun onResponse(response: FeedResponseModel,uri: String)
        fun onFailure()
    }

    /**
     * Builds the service on first use and reuses it afterwards. Creation is retried on each call
     * while it is still null.
     */
    internal fun getApiInterface():NewsFeedApi?{
        if (apiInterface==null) {
            val retrofit = APIClient().getClient()
            apiInterface = retrofit?.create(NewsFeedApi::class.java)
        }
        return apiInterface
    }

    fun getSinglePost(
        lifecycle: Lifecycle, isVideo: Boolean, context: Context,
        onFeedResponseListener: OnFeedResponseListener
    ) {
        // enqueue returns at once, so the catch below only sees failures from building the call,
        // such as the !! on a null SpUtil instance. The listener can still fire after this
        // coroutine has finished.
        lifecycle.coroutineScope.launch {
            try {
                // The same isVideo value fills two parameters of the request.
                val getPostCall = getApiInterface()?.getSinglePost(
                    SpUtil.getSpUtilInstance()!!.getString(
                        "JWT_TOKEN"
                    ),
                    "in",
                    isVideo,
                    isVideo
                )
                getPostCall?.enqueue(object : Callback<FeedResponseModel> {
                    override fun onResponse(
                        call: Call<FeedResponseModel>,
                        response: Response<FeedResponseModel>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            // Passes the final request URL, query included, so impressions can be
                            // tied to the exact request that produced these posts.
                            onFeedResponseListener.onResponse(body, call.request().url.toString())
                        }
                    }

                    override fun onFailure(call: Call<FeedResponseModel>, t: Throwable) {
                        onFeedResponseListener.onFailure()
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
                val fa = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                // The key depends on the app name; for example, "Locker" gives "Locker_error".
                bundle.putString(
                    "${MyApp.currentAppName}_error",
                    e.localizedMessage
                )
                fa.logEvent("feed_api_crash", bundle)
            }
        }
    }

    /**
     * Follows the same path as getSinglePost but calls getMultiplePost, with identical listener
     * and error handling.
     */
    fun getMultiplePosts(lifecycle: Lifecycle, isVideo: Boolean, context: Context,
                         onFeedResponseListener: FeedUtil.OnFeedResponseListener) {
        lifecycle.coroutineScope.launch {
            try {
                val getPostCall = getApiInterface()?.getMultiplePost(
                    SpUtil.getSpUtilInstance()!!.getString(
                        "JWT_TOKEN"
                    ),
                    "in", isVideo, isVideo
                )
                getPostCall?.enqueue(object : Callback<FeedResponseModel> {
                    override fun onResponse(
                        call: Call<FeedResponseModel>,
                        response: Response<FeedResponseModel>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            onFeedResponseListener.onResponse(body, call.request().url.toString())
                        }
                    }

                    override fun onFailure(call: Call<FeedResponseModel>, t: Throwable) {
                        onFeedResponseListener.onFailure()
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
                val fa = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                bundle.putString(
                    "${MyApp.currentAppName}_error",
                    e.localizedMessage
                )
                fa.logEvent("feed_api_crash", bundle)
            }
        }
    }

    /**
     * Returns the Job so callers can join or cancel it. The upload is grouped as one
     * PostImpressionsModel holding the uri, every post as a PostView and the current time. An
     * empty postList still sends an entry with an empty view list.
     */
    fun addPostImpression(lifecycle: Lifecycle, response: FeedResponseModel, context: Context, uri: String): Job =
        lifecycle.coroutineScope.launch {
            try {
                val impressionsListModel = ImpressionsListModel(
                    listOf(
                        PostImpressionsModel(
                            uri,
                            response.postList.map { post: Post -> post.toPostView() },
                            System.currentTimeMillis()
                        )
                    )
                )
                // The value returned by addApplockPostImpressions is not used here.
                getApiInterface()?.addApplockPostImpressions(
                    SpUtil.getSpUtilInstance()!!.getString(
                        "JWT_TOKEN"
                    ), FeedSdk.getUserId(), impressionsListModel
                )
            } catch (e: Exception) {
                e.printStackTrace()
                val fa = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                bundle.putString(
                    "${MyApp.currentAppName}_error",
                    e.localizedMessage
                )
                fa.logEvent("feed_api_crash", bundle)
            }
        }

    /**
     * Only the first country and language are kept, falling back to "" when a list is empty.
     * feed_type fills both the positional slot and feedType.
     */
    internal fun Post.toPostView(): PostView = PostView(
        mlCountry.firstOrNull() ?: "",
        feed_type,
        isVideo,
        mlLanguage.firstOrNull() ?: "",
        postId = postId,
        postSource = post_source,
        publisherId = publisherId,
        isShortVideo = isShortVideo,
        feedType = feed_type
    )
}
