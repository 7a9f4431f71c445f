/*
 * Client-side facade over the AppInterface Retrofit service for app version, home page, search,
 * products, coupons, orders, after-sale, invoices and the message centre. Each method only shapes
 * its arguments and passes the resulting observable, with the caller's Observer, to ApiSubscribe
 * from ApiBase, so the observer handles the response. Arguments take one of three forms: plain
 * parameters, a TreeMap of string query values that leaves empty optional filters out, or a JSON
 * body built with Gson and wrapped by createRequestBody. getInstance returns one shared object,
 * and clearInstance discards it so the next call rebuilds it against the user base URL.
 */
package com.obrirel.lekang.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.AppVersionInfo;
import com.obrirel.lekang.entity.CategoryParentType;
import com.obrirel.lekang.entity.CategorySubType;
import com.obrirel.lekang.entity.Coupon;
import com.obrirel.lekang.entity.GoodsEstimate;
import com.obrirel.lekang.entity.Invoice;
import com.obrirel.lekang.entity.InvoiceDetail;
import com.obrirel.lekang.entity.MyMessageCenter;
import com.obrirel.lekang.entity.MyMessageDetail;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderAfterSaleList;
import com.obrirel.lekang.entity.MyOrderDetail;
import com.obrirel.lekang.entity.MyOrderStatus;
import com.obrirel.lekang.entity.OrderConfirmTime;
import com.obrirel.lekang.entity.PostSaleType;
import com.obrirel.lekang.entity.ProductDetail;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.entity.ProductSku;
import com.obrirel.lekang.entity.SearchItem;
import com.obrirel.lekang.entity.post.PostApplySale;
import com.obrirel.lekang.entity.post.PostDeleteMsg;
import com.obrirel.lekang.entity.post.PostOrderConfirm;
import com.obrirel.lekang.entity.post.PostOrderSubmit;
import com.obrirel.lekang.entity.post.PostProductComment;
import com.obrirel.lekang.entity.response.ResponseHome;
import com.obrirel.lekang.entity.response.ResponseHomeDialog;
import com.obrirel.lekang.entity.response.ResponseOrderConfirm;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.entity.response.ResponsePersonCenterCouponNumber;
import com.obrirel.lekang.entity.response.ResponsePersonCenterOrderNumber;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;
import java.util.TreeMap;

public class AppApi extends ApiBase {

    public AppInterface appApiInterface;
    /**
     * Built lazily. volatile makes the fully constructed AppApi visible to threads that read it
     * outside the synchronized block in getInstance.
     */
    private static volatile AppApi instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an AppApi.
     */
    public static AppApi getInstance() {
        if (instance == null) {
            synchronized (AppApi.class) {
                if (instance == null) {
                    instance = new AppApi();
                }
            }
        }
        return instance;
    }

    public AppApi() {
        super(Domain.BASE_URL_USER);
        // Each AppApi builds its own AppInterface proxy, and AddressApi builds another one from
        // the same interface type and base URL.
        appApiInterface = retrofit.create(AppInterface.class);
    }

    public static void clearInstance(){
        // This only clears the static reference, so code still holding the old AppApi keeps using
        // it and its proxy until it calls getInstance again.
        instance = null;
    }


    /**
     * app更新接口
     */
    public void getAppVersion(Observer<BaseDataResponse<AppVersionInfo>> observer) {
        ApiSubscribe(appApiInterface.getAppVersion(), observer);
    }

    /**
     * 获取服务热线
     */
    public void getHotLine(Observer<BaseDataResponse<String>> observer) {
        ApiSubscribe(appApiInterface.getHotLine(), observer);
    }

    /**
     * 获取首页弹框推荐商品数据
     */
    public void getHomeSystemRecommendDialog(Observer<BaseDataResponse<ResponseHomeDialog>> observer) {
        ApiSubscribe(appApiInterface.getHomeSystemRecommendDialog(), observer);
    }

    /**
     * 上传推送的registrationId到后台
     *
     * @param registrationId 推送注册id
     */
    public void registrationPushId(String registrationId, Observer<BaseResponse> observer) {

        // JsonObject.addProperty stores a null registrationId as JSON null rather than leaving the
        // key out.
        JsonObject json = new JsonObject();
        json.addProperty("registrationId", registrationId);
        ApiSubscribe(appApiInterface.registrationId(createRequestBody(json)), observer);
    }

    /**
     * 发送意见反馈
     *
     * @param content 意见内容
     * @param images  图片链接
     */
    public void postFeedback(String content, String images, Observer<BaseResponse> observer) {
        JsonObject json = new JsonObject();
        json.addProperty("content", content);
        json.addProperty("imgUrls", images);
        ApiSubscribe(appApiInterface.postFeedback(createRequestBody(json)), observer);
    }

    /**
     * 获取首页的数据
     */
    public void getHomePageData(Observer<BaseDataResponse<ResponseHome>> observer) {
        ApiSubscribe(appApiInterface.getHomePageData(), observer);
    }

    /**
     * 获取首页的热销推荐数据
     *
     * @param groupId  推荐商品组id（为空时不传）
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public void getHomePageRecommend(String groupId, int pageNo, int pageSize, Observer<BaseListResponse<List<ProductList>>> observer) {
        // TreeMap keeps the query keys in alphabetical order, so groupId "g1" with page 2 and size
        // 10 gives {groupId=g1, pageNo=2, pageSize=10}.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and zero-length text, so either one leaves
        // groupId out of the request instead of sending a blank value.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        ApiSubscribe(appApiInterface.getHomePageRecommend(map), observer);
    }

    /**
     * 获取商品分类列表：一级分类
     */
    public void getProductCategoryParent(Observer<BaseDataResponse<List<CategoryParentType>>> observer) {
        ApiSubscribe(appApiInterface.getProductCategoryParent(), observer);
    }

    /**
     * 获取商品分类列表：二级分类
     *
     * @param pid 一级分类id
     */
    public void getProductCategoryChild(String pid, Observer<BaseDataResponse<List<CategorySubType>>> observer) {
        ApiSubscribe(appApiInterface.getProductCategoryChild(pid), observer);
    }

    /**
     * 获取首页搜索的热搜词信息
     */
    public void getSearchHotWord(Observer<BaseDataResponse<List<SearchItem>>> observer) {
        ApiSubscribe(appApiInterface.getSearchHotWord(), observer);
    }

    /**
     * 搜索
     *
     * @param keyWord    搜索关键词
     * @param type       排序方式
     * @param isDownWay  是否降序排序
     * @param pageNo     页码
     * @param pageSize   页面大小
     */
    public void getSearchByCondition(String keyWord, int type, boolean isDownWay,
                                     int pageNo, int pageSize, Observer<BaseListResponse<List<ProductList>>> observer) {
        // Unlike the optional filters in the other methods, keyWord is added with no emptiness
        // check, so the key is present even when the keyword is null or blank.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("keyWord", keyWord);
        map.put("type", String.valueOf(type));
        // The boolean becomes the sort-direction text: true gives "DESC" and false gives "ASC".
        // type is sent as its decimal string, so 3 becomes "3".
        map.put("way", isDownWay ? "DESC" : "ASC");
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        ApiSubscribe(appApiInterface.getSearchByCondition(map), observer);
    }

    /**
     * 获取商品的SKU列表
     *
     * @param productNo 商品编号
     */
    public void getProductSkuList(String productNo, Observer<BaseDataResponse<List<ProductSku>>> observer) {
        ApiSubscribe(appApiInterface.getProductSkuList(productNo), observer);
    }

    /**
     * 获取相似商品的数据
     *
     * @param productNo 商品编号
     */
    public void getProductSpuSimilar(String productNo, Observer<BaseDataResponse<List<ProductList>>> observer) {
        ApiSubscribe(appApiInterface.getProductSpuSimilar(productNo), observer);
    }

    /**
     * 获取优惠券列表的数据
     *
     * @param pageNo   页码
     * @param pageSize 页面大小
     * @param status   优惠券状态
     */
    public void getCoupons(int pageNo, int pageSize, int status, Observer<BaseListResponse<List<Coupon>>> observer) {
        ApiSubscribe(appApiInterface.getCoupons(pageNo, pageSize, status), observer);
    }

    /**
     * 获取"我的"页面中优惠券的数量
     */
    public void postPersonCenterCouponNumber(Observer<BaseDataResponse<ResponsePersonCenterCouponNumber>> observer) {
        // The request carries no caller input, because createRequestBody gets an empty string
        // instead of a JSON object.
        ApiSubscribe(appApiInterface.postPersonCenterCouponNumber(createRequestBody("")), observer);
    }

    /**
     * 获取当前用户的邀请码
     */
    public void getInvitationCode(Observer<BaseDataResponse<String>> observer) {
        ApiSubscribe(appApiInterface.getInvitationCode(), observer);
    }

    /**
     * 确定订单是否支付成功
     *
     * @param orderNo 订单编号
     */
    public void payResult(String orderNo, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.payResult(orderNo), observer);
    }

    /**
     * 商品评价接口
     */
    public void postProductComment(PostProductComment postProductComment, Observer<BaseResponse> observer) {
        // A new default Gson serializes the comment object by reflection, and fields that are null
        // are left out of the body.
        ApiSubscribe(appApiInterface.postProductComment(createRequestBody(new Gson().toJson(postProductComment))), observer);
    }

    /**
     * 获取商品的评价列表
     *
     * @param productNo 商品编号
     * @param pageNo    页码
     * @param pageSize  页面大小
     */
    public void getProductComments(String productNo, int pageNo, int pageSize, Observer<BaseListResponse<List<GoodsEstimate>>> observer) {
        // The second argument is always 0 here, so callers cannot choose it; only the product
        // number and the paging vary.
        ApiSubscribe(appApiInterface.getProductComments(productNo, 0, pageNo, pageSize), observer);
    }

    /**
     * 通过商品编号，获取商品详情
     *
     * @param productNo 商品编号
     */
    public void getProductDetail(String productNo, Observer<BaseDataResponse<ProductDetail>> observer) {
        ApiSubscribe(appApiInterface.getProductDetail(productNo), observer);
    }

    /**
     * 确定订单
     */
    public void postOrderConfirm(PostOrderConfirm postOrderConfirm, Observer<BaseDataResponse<ResponseOrderConfirm>> observer) {
        ApiSubscribe(appApiInterface.postOrderConfirm(createRequestBody(new Gson().toJson(postOrderConfirm))), observer);
    }

    /**
     * 提交订单
     */
    public void postOrderSubmit(PostOrderSubmit postOrderSubmit, Observer<BaseDataResponse<ResponseOrderSubmit>> observer) {
        // The submit reply has the same ResponseOrderSubmit type that postOrderRepay returns, so
        // one observer type can handle both.
        ApiSubscribe(appApiInterface.postOrderSubmit(createRequestBody(new Gson().toJson(postOrderSubmit))), observer);
    }

    /**
     * 取消订单
     *
     * @param orderNo 订单编号
     */
    public void postOrderCancel(String orderNo, Observer<BaseResponse> observer) {
        // The order number is the only property of the JSON body, for example {"orderNo":"A1"}.
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        ApiSubscribe(appApiInterface.postOrderCancel(createRequestBody(json)), observer);
    }

    /**
     * 再次购买订单
     *
     * @param orderNo 订单编号
     */
    public void postOrderBuyAgain(String orderNo, Observer<BaseResponse> observer) {
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        ApiSubscribe(appApiInterface.postOrderBuyAgain(orderNo), observer);
    }

    /**
     * 获取预计发货时间表
     */
    public void getOrderSendRule(Observer<BaseDataResponse<List<OrderConfirmTime>>> observer) {
        ApiSubscribe(appApiInterface.getOrderSendRule(), observer);
    }

    /**
     * 获取订单详情数据
     */
    public void getOrderDetail(String orderNo, Observer<BaseDataResponse<MyOrderDetail>> observer) {
        ApiSubscribe(appApiInterface.getOrderDetail(orderNo), observer);
    }

    /**
     * 查询订单流程
     *
     * @param orderNo  订单编号
     */
    public void getOrderFlows(String orderNo, Observer<BaseDataResponse<List<MyOrderStatus>>> observer) {
        // A fixed 0 is passed as the second argument, so callers supply only the order number.
        ApiSubscribe(appApiInterface.getOrderFlows(orderNo, 0), observer);
    }

    /**
     * 修改物流配送时间
     *
     * @param ruleId 配送时间id
     */
    public void modifySendRule(String orderNo, String ruleId, Observer<BaseResponse> observer) {
        // Both ids go into one JSON body as string properties.
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        json.addProperty("ruleId", ruleId);
        ApiSubscribe(appApiInterface.modifySendRule(createRequestBody(json)), observer);
    }

    /**
     * 删除订单操作
     */
    public void deleteOrderByNo(String orderNo, Observer<BaseResponse> observer) {
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        ApiSubscribe(appApiInterface.deleteOrderByNo(orderNo), observer);
    }

    /**
     * 获取"我的"页面中订单数量
     */
    public void postPersonCenterOrderNumber(Observer<BaseDataResponse<ResponsePersonCenterOrderNumber>> observer) {
        ApiSubscribe(appApiInterface.postPersonCenterOrderNumber(createRequestBody("")), observer);
    }

    /**
     * 获取我的订单列表
     *
     * @param orderStatus 订单状态（为空时不传）
     * @param pageNo      页码
     * @param pageSize    页面大小
     */
    public void getOrders(String orderStatus, int pageNo, int pageSize, Observer<BaseListResponse<List<MyOrder>>> observer) {
        // Follows the same TreeMap pattern as getHomePageRecommend: pageNo and pageSize are always
        // sent, and orderStatus only when it is non-empty. A null status with page 1 and size 20
        // yields {pageNo=1, pageSize=20}.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(orderStatus)) {
            map.put("orderStatus", orderStatus);
        }
        ApiSubscribe(appApiInterface.getOrders(map), observer);
    }

    /**
     * 获取发票列表
     *
     * @param invoiceState 发票状态
     */
    public void getOrdersByInvoiceState(String invoiceState, int pageNo, int pageSize, Observer<BaseListResponse<List<Invoice>>> observer) {
        // Unlike getOrders, invoiceState goes straight through as a parameter with no emptiness
        // check.
        ApiSubscribe(appApiInterface.getOrdersByInvoiceState(invoiceState, pageNo, pageSize), observer);
    }

    /**
     * 获取售后列表
     *
     * @param status   售后状态（为空时不传）
     * @param pageNo   页码
     * @param pageSize 页面大小
     */
    public void getSalesOrders(String status, int pageNo, int pageSize, Observer<BaseListResponse<List<MyOrderAfterSaleList>>> observer) {
        // TreeMap sorts the keys again: pageNo, pageSize, then status when one is given.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        ApiSubscribe(appApiInterface.getSalesOrders(map), observer);
    }

    /**
     * 获取售后类型：申请售后前
     */
    public void getSaleTypes(Observer<BaseDataResponse<List<PostSaleType>>> observer) {
        ApiSubscribe(appApiInterface.getSaleTypes(), observer);
    }

    /**
     * 取消售后
     *
     * @param postSaleNo 订单售后编号
     */
    public void getSaleCancel(String postSaleNo, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.getSaleCancel(postSaleNo), observer);
    }

    /**
     * 发送申请售后
     */
    public void postSaleApply(PostApplySale postApplySale, Observer<BaseResponse> observer) {
        // As with the other object bodies, default Gson leaves null fields of the application out
        // of the JSON.
        ApiSubscribe(appApiInterface.postSaleApply(createRequestBody(new Gson().toJson(postApplySale))), observer);
    }

    /**
     * 订单再次支付
     */
    public void postOrderRepay(String orderNo, String payType, Observer<BaseDataResponse<ResponseOrderSubmit>> observer) {
        // Both values go into one JSON body as strings, and the reply type is the same as for
        // postOrderSubmit.
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        json.addProperty("payType", payType);
        ApiSubscribe(appApiInterface.postOrderRepay(createRequestBody(json)), observer);
    }

    /**
     * 获取发票的详情信息
     */
    public void getInvoiceDetail(String invoiceNo, Observer<BaseDataResponse<InvoiceDetail>> observer) {
        ApiSubscribe(appApiInterface.getInvoiceDetail(invoiceNo), observer);
    }

    /**
     * 发送邮箱
     */
    public void getInvoiceSendEmail(String invoiceNo, String email, Observer<BaseResponse> observer) {
        // invoiceNo and email are passed as separate service parameters rather than as a JSON
        // body.
        ApiSubscribe(appApiInterface.getInvoiceSendEmail(invoiceNo, email), observer);
    }

    /**
     * 消息中心获取未读信息
     */
    public void getUnreadMessage(Observer<BaseDataResponse<Boolean>> observer) {
        ApiSubscribe(appApiInterface.getUnreadMessage(), observer);
    }

    /**
     * 消息中心获取信息的列表
     */
    public void getMessageCenter(Observer<BaseDataResponse<List<MyMessageCenter>>> observer) {
        ApiSubscribe(appApiInterface.getMessageCenter(), observer);
    }

    /**
     * 消息详情列表
     */
    public void getMyMessages(int type, int pageNo, int pageSize, Observer<BaseListResponse<List<MyMessageDetail>>> observer) {
        ApiSubscribe(appApiInterface.getMyMessages(type, pageNo, pageSize), observer);
    }

    /**
     * 删除消息
     */
    public void deleteMessages(PostDeleteMsg postDeleteMsg, Observer<BaseResponse> observer) {
        // The delete request is the whole PostDeleteMsg serialized by Gson, so which messages are
        // affected depends only on that object's fields.
        ApiSubscribe(appApiInterface.deleteMessages(createRequestBody(new Gson().toJson(postDeleteMsg))), observer);
    }

    /**
     * 清除消息
     *
     * @param messageType 消息类型
     * @param userNo      用户编码
     */
    public void clearMessages(int messageType, String userNo, Observer<BaseResponse> observer) {

        JsonObject json = new JsonObject();
        // addProperty with an int stores a JSON number, so type 2 is sent as 2, not "2", while
        // userNo stays a JSON string.
        json.addProperty("type", messageType);
        json.addProperty("userNo", userNo);
        ApiSubscribe(appApiInterface.clearMessages(createRequestBody(json)), observer);
    }

    /**
     * 更新消息
     *
     * @param messageNo 消息编号
     */
    public void updateMessage(String messageNo, Observer<BaseResponse> observer) {

        JsonObject json = new JsonObject();
        json.addProperty("messageNo", messageNo);
        // read is always set to the number 1, so this call can only send that one value for the
        // given message number.
        json.addProperty("read", 1);
        ApiSubscribe(appApiInterface.updateMessage(createRequestBody(json)), observer);
    }
}
