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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Each public method passes its map to the HttpService method of the same name and wraps the
 * result with applySchedulers. Callers therefore subscribe and receive results on the main thread
 * without choosing schedulers. The maps are passed through unchecked.
 */
public class HttpAction {

    //通过内部类的形式实现单例模式
    private static class HttpActionHolder {
        /**
         * The holder class is initialized on the first getInstance call. JVM class initialization
         * creates the instance once, even with concurrent first calls.
         */
        private static HttpAction instance = new HttpAction();
    }

    public static HttpAction getInstance() {
        return HttpActionHolder.instance;
    }


    /**
     * 直接get 带有自定义的请求头
     *
     * @param url
     * @return
     */
    public Flowable<ResponseBody> get(String url) {
        // The url is passed through unchanged. The Authorization header is added by the OkHttp
        // interceptor in HttpClient, not here.
        return applySchedulers(HttpClient.getHttpService().get(url));
    }

    /**
     * @param jsonObject
     * @return 获取到POST的body
     */
    private RequestBody getBody(JSONObject jsonObject) {
        // Serializes the whole JSON object as a UTF-8 JSON request body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * 控制需要返回的结果流的操作事件和操作线程
     *
     * @param upstream 实际上游的结果流
     * @param <T>
     * @return
     */
    private <T> Flowable<T> applySchedulers(Flowable<T> upstream) {
        // The request and its disposal both run on the io scheduler, so cancelling does not block
        // the main thread. observeOn comes last, so onNext and onError arrive on the Android main
        // thread where views can be updated, as PointsDetailsFragment does.
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //============================================结尾是接口===========================================

    /**
     * 获取oss参数
     */
    public Flowable<OssTokenBean> oss_getToken() {
        // No parameters are sent. The only per-user data on the request is the Authorization
        // header, and only when a token is stored.
        return applySchedulers(HttpClient.getHttpService().oss_getToken());
    }

    /**
     * App检查更新
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<AppVersionBean> appVersion(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().appVersion(map));
    }

    /**
     * 微信登录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<WxloginBean> wxlogin(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().wxlogin(map));
    }

    /**
     * 登陆
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LoginBean> login(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().login(map));
    }

    /**
     * 用户注册
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> register(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().register(map));
    }

    /**
     * 首页
     */
    public Flowable<PagePageHomeBean> page_pageHome() {
        return applySchedulers(HttpClient.getHttpService().page_pageHome());
    }

    /**
     * 获取客服信息
     */
    public Flowable<CustomerServiceInfoBean> customerService_info() {
        return applySchedulers(HttpClient.getHttpService().customerService_info());
    }

    /**
     * 观看记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<RecentListBean> recent_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().recent_list(map));
    }

    /**
     * 根据直播查询单个直播信息
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveBean> live(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().live(map));
    }

    /**
     * 直播礼物列表
     */
    public Flowable<LiveGiftListBean> livegift_list() {
        return applySchedulers(HttpClient.getHttpService().livegift_list());
    }

    /**
     * 赠送礼物
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LivegiftSendBean> livegift_send(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().livegift_send(map));
    }

    /**
     * 观看直播
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveListMyBean> live_list_my(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().live_list_my(map));
    }

    /**
     * 直播列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveListBean> live_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().live_list(map));
    }

    /**
     * 直播点赞
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> live_star(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().live_star(map));
    }

    /**
     * 直播记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveRecordBean> live_record(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().live_record(map));
    }

    /**
     * 获取用户信息
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<ConsumerInfoBean> consumer_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().consumer_info(map));
    }

    /**
     * 修改用户
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> consumer(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().consumer(map));
    }

    /**
     * 用户积分明细
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<ConsumerIntegralDetailsBean> consumer_integralDetails(Map<String, String> map) {
        // PointsDetailsFragment sends consumerId, pageNum and pageSize in this map.
        return applySchedulers(HttpClient.getHttpService().consumer_integralDetails(map));
    }

    /**
     * 查询签到记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<ConsumerSignListBean> consumer_signList(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().consumer_signList(map));
    }

    /**
     * 签到
     *
     * @return the flowable
     */
    public Flowable<ConsumerSignBean> consumer_sign() {
        // No parameters are sent. The only per-user data on the request is the Authorization
        // header HttpClient adds when a token is stored.
        return applySchedulers(HttpClient.getHttpService().consumer_sign());
    }

    /**
     * 消息列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<MessageListBean> message_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().message_list(map));
    }

    /**
     * 我的活动
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<ActivityMyActivityBean> activity_my_activity(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_my_activity(map));
    }

    /**
     * 我的订单
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<OrderListBean> order_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().order_list(map));
    }

    /**
     * 消息删除
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<MessageBean> message(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().message(map));
    }

    /**
     * 意见反馈
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> opinion(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().opinion(map));
    }

    /**
     * 根据id查询订单
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<OrderInfoBean> order_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().order_info(map));
    }

    /**
     * 个人中心等级信息
     *
     * @return the flowable
     */
    public Flowable<ConsumerGradeInfoBean> consumer_grade_info() {
        // Same as consumer_sign: the only per-user data sent is the Authorization header.
        return applySchedulers(HttpClient.getHttpService().consumer_grade_info());
    }

    /**
     * 用户分享
     *
     * @return the flowable
     */
    public Flowable<BaseBean> consumer_share() {
        // No map is sent. The result is only the common BaseBean.
        return applySchedulers(HttpClient.getHttpService().consumer_share());
    }

    /**
     * 预约记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveSubscribeListBean> livesubscribe_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().livesubscribe_list(map));
    }

    /**
     * 浏览记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<RecentBean> recent(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().recent(map));
    }

    /**
     * 根据直播查询直播预约
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<LiveSubscribeBean> livesubscribe(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().livesubscribe(map));
    }

    /**
     * 收藏列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<CollectListBean> collect_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().collect_list(map));
    }

    /**
     * 收藏
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> collect(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().collect(map));
    }

    /**
     * 取消收藏
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> collect_p(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().collect_p(map));
    }

    /**
     * 圈子
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<FollowListBean> follow_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().follow_list(map));
    }

    /**
     * 关注法师
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> follow(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().follow(map));
    }

    /**
     * 取消关注
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> follow_p(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().follow_p(map));
    }

    /**
     * 点赞圈子
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> star(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().star(map));
    }

    /**
     * 取消点赞
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> star_p(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().star_p(map));
    }

    /**
     * 圈子详情
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<MonkInfoBean> monk_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().monk_info(map));
    }

    /**
     * 发布圈子列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<MonkListBean> monk_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().monk_list(map));
    }

    /**
     * 书籍列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BooksListBean> books_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().books_list(map));
    }

    /**
     * 书籍详情
     *
     * @param map the map
     * @return the books detail
     */
    public Flowable<BooksInfoBean> books_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().books_info(map));
    }

    /**
     * 随缘Banner
     *
     * @return the flowable
     */
    public Flowable<VideoBannerBean> video_banner() {
        return applySchedulers(HttpClient.getHttpService().video_banner());
    }

    /**
     * 随缘视频列表
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<VideoListBean> video_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().video_list(map));
    }

    /**
     * 详情作品
     *
     * @param map
     * @return video_info video_info
     */
    public Flowable<VideoInfoBean> video_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().video_info(map));
    }

    /**
     * 有情众生列表
     */
    public Flowable<PerceptionListBean> perception_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().perception_list(map));
    }


    /**
     * 有情众生详情
     */
    public Flowable<PerceptionInfoBean> perception_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().perception_info(map));
    }


    public Flowable<BaseBean> perception_share(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().perception_share(map));
    }

    /**
     * 根据一级读取二级列表
     */
    public Flowable<BooksCategoryBean> books_category() {
        return applySchedulers(HttpClient.getHttpService().books_category());
    }

    /**
     * 获取书籍下一级
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BooksNextBean> books_next(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().books_next(map));
    }

    /**
     * 随缘展列表
     *
     * @param map the map
     * @return the video info list
     */
    public Flowable<VideoInfoListBean> video_infoList(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().video_infoList(map));
    }

    /**
     * 随缘精选列表
     *
     * @param map the map
     * @return the video info list
     */
    public Flowable<VideoInfoListBean> video_followList(Map<String, String> map) {
        // Returns the same VideoInfoListBean type as video_infoList, so both lists share one
        // response shape.
        return applySchedulers(HttpClient.getHttpService().video_followList(map));
    }

    /**
     * 视频记录
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<BaseBean> video_record_time(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().video_record_time(map));
    }

    /**
     * 活动列表
     */
    public Flowable<ActivityListBean> activity_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_list(map));
    }

    /**
     * 活动详情
     */
    public Flowable<ActivityInfoBean> activity_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_info(map));
    }

    /**
     * 活动报名
     */
    public Flowable<BaseBean> activity_enroll(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_enroll(map));
    }

    /**
     * 活动报名详情
     */
    public Flowable<ActivityEnrollInfoBean> activity_enroll_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().activity_enroll_info(map));
    }

    /**
     * 商品列表
     *
     * @param map
     * @return goods_list
     */
    public Flowable<GoodsListBean> goods_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_list(map));
    }

    /**
     * 商品详情
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<GoodsInfoBean> goods_info(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_info(map));
    }

    /**
     * 获取支付跳转
     *
     * @param map the map
     * @return the flowable
     */
    public Flowable<PayBean> pay(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().pay(map));
    }

    /**
     * This and the following address calls follow the same pattern of delegating and then applying
     * schedulers.
     */
    public Flowable<AddressListBean> address_list(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().address_list(map));
    }

    /**
     * Emits AddressListBean.Data directly rather than a wrapper bean. The service must declare the
     * same type.
     */
    public Flowable<AddressListBean.Data> get_address(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().get_address(map));
    }

    public Flowable<BaseBean> post_address(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().post_address(map));
    }

    public Flowable<BaseBean> put_address(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().put_address(map));
    }

    public Flowable<BaseBean> address_delete(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().address_delete(map));
    }

    public Flowable<BaseBean> address_changeDefault(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().address_changeDefault(map));
    }

    public Flowable<AddressDefaultBean> address_default(Map<String, String> map) {
        return applySchedulers(HttpClient.getHttpService().address_default(map));
    }
}
