/*
 * Declares the backend API for Retrofit. Each method builds a GET request whose relative path
 * resolves against the Retrofit base URL, which must therefore end in a slash, and whose query
 * comes from the map given. Each returns a cold Flowable: the request is sent only on subscribe, a
 * second subscribe sends it again, and the converted reply is emitted once. Reply types come from
 * the bean package, and the ones shown here extend BaseBean. The exceptions are get, which hands
 * back the raw body, and get_address.
 */
package com.meldalia.pssp.http;

import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.bean.ActivityEnrollInfoBean;
import com.meldalia.pssp.bean.ActivityInfoBean;
import com.meldalia.pssp.bean.ActivityListBean;
import com.meldalia.pssp.bean.ActivityMyActivityBean;
import com.meldalia.pssp.bean.AddressDefaultBean;
import com.meldalia.pssp.bean.AddressListBean;
import com.meldalia.pssp.bean.AppVersionBean;
import com.meldalia.pssp.bean.BooksCategoryBean;
import com.meldalia.pssp.bean.BooksInfoBean;
import com.meldalia.pssp.bean.BooksListBean;
import com.meldalia.pssp.bean.BooksNextBean;
import com.meldalia.pssp.bean.CollectListBean;
import com.meldalia.pssp.bean.ConsumerGradeInfoBean;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.bean.ConsumerIntegralDetailsBean;
import com.meldalia.pssp.bean.ConsumerSignBean;
import com.meldalia.pssp.bean.ConsumerSignListBean;
import com.meldalia.pssp.bean.CustomerServiceInfoBean;
import com.meldalia.pssp.bean.FollowListBean;
import com.meldalia.pssp.bean.GoodsInfoBean;
import com.meldalia.pssp.bean.GoodsListBean;
import com.meldalia.pssp.bean.LiveBean;
import com.meldalia.pssp.bean.LiveGiftListBean;
import com.meldalia.pssp.bean.LiveListBean;
import com.meldalia.pssp.bean.LiveListMyBean;
import com.meldalia.pssp.bean.LiveRecordBean;
import com.meldalia.pssp.bean.LiveSubscribeBean;
import com.meldalia.pssp.bean.LiveSubscribeListBean;
import com.meldalia.pssp.bean.LivegiftSendBean;
import com.meldalia.pssp.bean.LoginBean;
import com.meldalia.pssp.bean.MessageBean;
import com.meldalia.pssp.bean.MessageListBean;
import com.meldalia.pssp.bean.MonkInfoBean;
import com.meldalia.pssp.bean.MonkListBean;
import com.meldalia.pssp.bean.OrderInfoBean;
import com.meldalia.pssp.bean.OrderListBean;
import com.meldalia.pssp.bean.OssTokenBean;
import com.meldalia.pssp.bean.PagePageHomeBean;
import com.meldalia.pssp.bean.PayBean;
import com.meldalia.pssp.bean.PerceptionInfoBean;
import com.meldalia.pssp.bean.PerceptionListBean;
import com.meldalia.pssp.bean.RecentBean;
import com.meldalia.pssp.bean.RecentListBean;
import com.meldalia.pssp.bean.VideoBannerBean;
import com.meldalia.pssp.bean.VideoInfoBean;
import com.meldalia.pssp.bean.VideoInfoListBean;
import com.meldalia.pssp.bean.VideoListBean;
import com.meldalia.pssp.bean.WxloginBean;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend, one GET per method: path = method name, the caller's map as the query.
 */
public interface HttpService {

    /**
     * A full URL replaces the base URL, and a relative one resolves against it; the body comes
     * back unconverted, as with the e-book text ReadActivity shows.
     */
    @GET
    Flowable<ResponseBody> get(@Url String url);

    /**
     * Sends no query; only BaseBean's fields are parsed, since OssTokenBean adds none.
     */
    @GET("oss_getToken")
    Flowable<OssTokenBean> oss_getToken();

    @GET("appVersion")
    Flowable<AppVersionBean> appVersion(@QueryMap Map<String, String> map);

    /**
     * WxloginBean is a LoginBean, so both sign-in calls hand back the same fields and can share
     * handling.
     */
    @GET("wxlogin")
    Flowable<WxloginBean> wxlogin(@QueryMap Map<String, String> map);

    @GET("login")
    Flowable<LoginBean> login(@QueryMap Map<String, String> map);

    /**
     * Typed BaseBean, so register yields nothing beyond the common fields.
     */
    @GET("register")
    Flowable<BaseBean> register(@QueryMap Map<String, String> map);

    /**
     * Takes no query; one reply fills every home section and the MQTT settings.
     */
    @GET("page_pageHome")
    Flowable<PagePageHomeBean> page_pageHome();

    @GET("customerService_info")
    Flowable<CustomerServiceInfoBean> customerService_info();

    /**
     * The reply carries total next to this page's rows.
     */
    @GET("recent_list")
    Flowable<RecentListBean> recent_list(@QueryMap Map<String, String> map);

    @GET("live")
    Flowable<LiveBean> live(@QueryMap Map<String, String> map);

    @GET("livegift_list")
    Flowable<LiveGiftListBean> livegift_list();

    @GET("livegift_send")
    Flowable<LivegiftSendBean> livegift_send(@QueryMap Map<String, String> map);

    @GET("live_list_my")
    Flowable<LiveListMyBean> live_list_my(@QueryMap Map<String, String> map);

    @GET("live_list")
    Flowable<LiveListBean> live_list(@QueryMap Map<String, String> map);

    @GET("live_star")
    Flowable<BaseBean> live_star(@QueryMap Map<String, String> map);

    @GET("live_record")
    Flowable<LiveRecordBean> live_record(@QueryMap Map<String, String> map);

    @GET("consumer_info")
    Flowable<ConsumerInfoBean> consumer_info(@QueryMap Map<String, String> map);

    @GET("consumer")
    Flowable<BaseBean> consumer(@QueryMap Map<String, String> map);

    @GET("consumer_integralDetails")
    Flowable<ConsumerIntegralDetailsBean> consumer_integralDetails(@QueryMap Map<String, String> map);

    @GET("consumer_signList")
    Flowable<ConsumerSignListBean> consumer_signList(@QueryMap Map<String, String> map);

    /**
     * consumer_sign, consumer_grade_info and consumer_share take no map, so they send no query
     * parameters.
     */
    @GET("consumer_sign")
    Flowable<ConsumerSignBean> consumer_sign();

    @GET("message_list")
    Flowable<MessageListBean> message_list(@QueryMap Map<String, String> map);

    @GET("activity_my_activity")
    Flowable<ActivityMyActivityBean> activity_my_activity(@QueryMap Map<String, String> map);

    @GET("order_list")
    Flowable<OrderListBean> order_list(@QueryMap Map<String, String> map);

    @GET("message")
    Flowable<MessageBean> message(@QueryMap Map<String, String> map);

    @GET("opinion")
    Flowable<BaseBean> opinion(@QueryMap Map<String, String> map);

    @GET("order_info")
    Flowable<OrderInfoBean> order_info(@QueryMap Map<String, String> map);

    @GET("consumer_grade_info")
    Flowable<ConsumerGradeInfoBean> consumer_grade_info();

    @GET("consumer_share")
    Flowable<BaseBean> consumer_share();

    @GET("livesubscribe_list")
    Flowable<LiveSubscribeListBean> livesubscribe_list(@QueryMap Map<String, String> map);

    @GET("recent")
    Flowable<RecentBean> recent(@QueryMap Map<String, String> map);

    @GET("livesubscribe")
    Flowable<LiveSubscribeBean> livesubscribe(@QueryMap Map<String, String> map);

    @GET("collect_list")
    Flowable<CollectListBean> collect_list(@QueryMap Map<String, String> map);

    /**
     * collect, follow and star each have a _p variant under its own path; all six parse only
     * BaseBean.
     */
    @GET("collect")
    Flowable<BaseBean> collect(@QueryMap Map<String, String> map);

    @GET("collect_p")
    Flowable<BaseBean> collect_p(@QueryMap Map<String, String> map);

    @GET("follow_list")
    Flowable<FollowListBean> follow_list(@QueryMap Map<String, String> map);

    @GET("follow")
    Flowable<BaseBean> follow(@QueryMap Map<String, String> map);

    @GET("follow_p")
    Flowable<BaseBean> follow_p(@QueryMap Map<String, String> map);

    @GET("star")
    Flowable<BaseBean> star(@QueryMap Map<String, String> map);

    @GET("star_p")
    Flowable<BaseBean> star_p(@QueryMap Map<String, String> map);

    @GET("monk_info")
    Flowable<MonkInfoBean> monk_info(@QueryMap Map<String, String> map);

    @GET("monk_list")
    Flowable<MonkListBean> monk_list(@QueryMap Map<String, String> map);

    @GET("books_list")
    Flowable<BooksListBean> books_list(@QueryMap Map<String, String> map);

    @GET("books_info")
    Flowable<BooksInfoBean> books_info(@QueryMap Map<String, String> map);

    /**
     * No parameters: the banner list is the same for every request the client sends.
     */
    @GET("video_banner")
    Flowable<VideoBannerBean> video_banner();

    @GET("video_list")
    Flowable<VideoListBean> video_list(@QueryMap Map<String, String> map);

    @GET("video_info")
    Flowable<VideoInfoBean> video_info(@QueryMap Map<String, String> map);

    @GET("perception_list")
    Flowable<PerceptionListBean> perception_list(@QueryMap Map<String, String> map);

    @GET("perception_info")
    Flowable<PerceptionInfoBean> perception_info(@QueryMap Map<String, String> map);

    @GET("perception_share")
    Flowable<BaseBean> perception_share(@QueryMap Map<String, String> map);

    @GET("books_category")
    Flowable<BooksCategoryBean> books_category();

    @GET("books_next")
    Flowable<BooksNextBean> books_next(@QueryMap Map<String, String> map);

    /**
     * video_infoList and video_followList parse into the same VideoInfoListBean, so both replies
     * must share one shape.
     */
    @GET("video_infoList")
    Flowable<VideoInfoListBean> video_infoList(@QueryMap Map<String, String> map);

    @GET("video_followList")
    Flowable<VideoInfoListBean> video_followList(@QueryMap Map<String, String> map);

    @GET("video_record_time")
    Flowable<BaseBean> video_record_time(@QueryMap Map<String, String> map);

    @GET("activity_list")
    Flowable<ActivityListBean> activity_list(@QueryMap Map<String, String> map);

    @GET("activity_info")
    Flowable<ActivityInfoBean> activity_info(@QueryMap Map<String, String> map);

    @GET("activity_enroll")
    Flowable<BaseBean> activity_enroll(@QueryMap Map<String, String> map);

    @GET("activity_enroll_info")
    Flowable<ActivityEnrollInfoBean> activity_enroll_info(@QueryMap Map<String, String> map);

    @GET("goods_list")
    Flowable<GoodsListBean> goods_list(@QueryMap Map<String, String> map);

    @GET("goods_info")
    Flowable<GoodsInfoBean> goods_info(@QueryMap Map<String, String> map);

    @GET("pay")
    Flowable<PayBean> pay(@QueryMap Map<String, String> map);

    @GET("address_list")
    Flowable<AddressListBean> address_list(@QueryMap Map<String, String> map);

    /**
     * Parsed straight into AddressListBean.Data rather than into AddressListBean, so the top level
     * of the reply must have Data's shape.
     */
    @GET("get_address")
    Flowable<AddressListBean.Data> get_address(@QueryMap Map<String, String> map);

    /**
     * Adding, changing and deleting addresses also go out as GET requests, with their fields in
     * the query string.
     */
    @GET("post_address")
    Flowable<BaseBean> post_address(@QueryMap Map<String, String> map);

    @GET("put_address")
    Flowable<BaseBean> put_address(@QueryMap Map<String, String> map);

    @GET("address_delete")
    Flowable<BaseBean> address_delete(@QueryMap Map<String, String> map);

    @GET("address_changeDefault")
    Flowable<BaseBean> address_changeDefault(@QueryMap Map<String, String> map);

    @GET("address_default")
    Flowable<AddressDefaultBean> address_default(@QueryMap Map<String, String> map);
}
