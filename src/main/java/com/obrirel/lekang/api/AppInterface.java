/*
 * Declares the shop-api HTTP endpoints as a Retrofit service. Each method maps to one relative
 * path and returns an RxJava Observable of BaseResponse, BaseDataResponse or BaseListResponse, and
 * the request is sent only when that Observable is subscribed. Paths resolve against the base URL
 * of whichever Retrofit instance creates the interface; CartApi, FileApi and StallApi each create
 * it on their own base URL and use only their own section. JSON endpoints take a ready-built
 * RequestBody with a fixed Content-Type header, form endpoints use @FormUrlEncoded fields, and
 * list queries take a TreeMap of parameters.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.Address;
import com.obrirel.lekang.entity.AppFile;
import com.obrirel.lekang.entity.AppVersionInfo;
import com.obrirel.lekang.entity.AreaTree;
import com.obrirel.lekang.entity.CartProduct;
import com.obrirel.lekang.entity.CategoryParentType;
import com.obrirel.lekang.entity.CategorySubType;
import com.obrirel.lekang.entity.Coupon;
import com.obrirel.lekang.entity.FarmerMarket;
import com.obrirel.lekang.entity.GoodsEstimate;
import com.obrirel.lekang.entity.Invoice;
import com.obrirel.lekang.entity.InvoiceDetail;
import com.obrirel.lekang.entity.MyMessageCenter;
import com.obrirel.lekang.entity.MyMessageDetail;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderAfterSaleList;
import com.obrirel.lekang.entity.MyOrderDetail;
import com.obrirel.lekang.entity.MyOrderStatus;
import com.obrirel.lekang.entity.MyStall;
import com.obrirel.lekang.entity.OrderConfirmTime;
import com.obrirel.lekang.entity.PostSaleType;
import com.obrirel.lekang.entity.ProductDetail;
import com.obrirel.lekang.entity.ProductList;
import com.obrirel.lekang.entity.ProductSku;
import com.obrirel.lekang.entity.SearchItem;
import com.obrirel.lekang.entity.response.ResponseHome;
import com.obrirel.lekang.entity.response.ResponseHomeDialog;
import com.obrirel.lekang.entity.response.ResponseOrderConfirm;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.entity.response.ResponsePersonCenterCouponNumber;
import com.obrirel.lekang.entity.response.ResponsePersonCenterOrderNumber;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several paths are shared and told apart only by their parameters. For example, order/page serves
 * both getOrders and getOrdersByInvoiceState, and market/nearbypage serves lookup by coordinates,
 * by district and by market name. Some paths carry a fixed query value in the URL itself, such as
 * type=1 for the version check and pid=1 for the parent categories. Query maps are TreeMaps, so
 * parameters are appended in sorted key order; pageNo, for example, goes before pageSize.
 */
public interface AppInterface {
    //==================================================== 文件
    @POST("shop-api/file/upload")
    @Multipart
    Observable<BaseDataResponse<AppFile>> fileUpload(@Part MultipartBody.Part image);

    /**
     * Retrofit writes each map key into the name of that part's Content-Disposition header, so the
     * caller decides the part names. FileApi.upFiles packs a filename into each key this way. The
     * reply carries a list of AppFile.
     */
    @POST("shop-api/file/uploadFiles")
    @Multipart
    Observable<BaseDataResponse<List<AppFile>>> filesUpload(@PartMap() Map<String, RequestBody> files);

    /**
     * Sends the key as a single form field. The reply is a plain BaseResponse with no typed data,
     * so it reports only the outcome.
     */
    @FormUrlEncoded
    @POST("shop-api/file/delete")
    Observable<BaseResponse> fileDelete(@Field("key") String key);
    //==================================================== 文件

    //==================================================== 获取系统参数
    // 获取联系客服电话
    @GET("shop-api/system/customer_phone")
    Observable<BaseDataResponse<String>> getHotLine();

    // 获取订单发送规则
    @GET("shop-api/order/send_rule")
    Observable<BaseDataResponse<List<OrderConfirmTime>>> getOrderSendRule();

    // 修改订单发送规则
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/modify_send_rule")
    Observable<BaseResponse> modifySendRule(@Body RequestBody body);

    //==================================================== 获取系统参数

    //==================================================== 版本检测
    @GET("shop-api/system/version?type=1")
    Observable<BaseDataResponse<AppVersionInfo>> getAppVersion();
    //==================================================== 版本检测

    //==================================================== 留言
    @Headers("Content-Type: application/json")
    @POST("shop-api/user-feedback/add")
    Observable<BaseResponse> postFeedback(@Body RequestBody body);

    //==================================================== 留言

    //==================================================== 首页
    // 首页数据
    @GET("shop-api/home-page/home-data")
    Observable<BaseDataResponse<ResponseHome>> getHomePageData();

    // 分页数据
    @GET("shop-api/home-page/recommend")
    Observable<BaseListResponse<List<ProductList>>> getHomePageRecommend(@QueryMap TreeMap<String, String> query);

    // 系统推荐信息
    @GET("shop-api/system/recommend")
    Observable<BaseDataResponse<ResponseHomeDialog>> getHomeSystemRecommendDialog();
    //==================================================== 首页

    //==================================================== 搜索
    // 获取搜索热词
    @GET("shop-api/search/hot-word")
    Observable<BaseDataResponse<List<SearchItem>>> getSearchHotWord();

    // 条件搜索
    @GET("shop-api/search/search-condition")
    Observable<BaseListResponse<List<ProductList>>> getSearchByCondition(@QueryMap TreeMap<String, String> query);
    //==================================================== 搜索

    //==================================================== 分类
    // 获取品类的父节点
    @GET("shop-api/product-category/list?pid=1")
    Observable<BaseDataResponse<List<CategoryParentType>>> getProductCategoryParent();

    // 获取品类的子节点
    @GET("shop-api/product-category/spu-list")
    Observable<BaseDataResponse<List<CategorySubType>>> getProductCategoryChild(@Query("categoryId") String categoryId);
    //==================================================== 分类

    //==================================================== 商品
    // 获取商品基本信息
    @GET("shop-api/product-spu/get-detail")
    Observable<BaseDataResponse<ProductDetail>> getProductDetail(@Query("productNo") String productNo);

    // 获取商品类似
    @GET("shop-api/product-spu/similar-list")
    Observable<BaseDataResponse<List<ProductList>>> getProductSpuSimilar(@Query("productNo") String productNo);

    // 获取商品SKU列表
    @GET("shop-api/product-sku/list")
    Observable<BaseDataResponse<List<ProductSku>>> getProductSkuList(@Query("productNo") String productNo);
    //==================================================== 商品

    //==================================================== 优惠券
    // 优惠券包
    @GET("shop-api/coupon/page")
    Observable<BaseListResponse<List<Coupon>>> getCoupons(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status);
    //==================================================== 优惠券

    //==================================================== 评价
    // 商品评价列表
    @GET("shop-api/product-comment/page")
    Observable<BaseListResponse<List<GoodsEstimate>>> getProductComments(@Query("productNo") String productNo, @Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 提交评价
    @Headers("Content-Type: application/json")
    @POST("shop-api/product-comment/add")
    Observable<BaseResponse> postProductComment(@Body RequestBody body);
    //==================================================== 评价

    //==================================================== 个人中心
    // 未读消息提示
    @GET("shop-api/message/unreadMessageLabel")
    Observable<BaseDataResponse<Boolean>> getUnreadMessage();
    // 自己的邀请码
    @GET("shop-api/user/getInvitationCode")
    Observable<BaseDataResponse<String>> getInvitationCode();

    // 订单数量
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/orderCount")
    Observable<BaseDataResponse<ResponsePersonCenterOrderNumber>> postPersonCenterOrderNumber(@Body RequestBody body);

    // 优惠券数量
    @Headers("Content-Type: application/json")
    @POST("shop-api/coupon/couponCount")
    Observable<BaseDataResponse<ResponsePersonCenterCouponNumber>> postPersonCenterCouponNumber(@Body RequestBody body);
    //==================================================== 个人中心

    //==================================================== 订单
    // 订单数据
    @GET("shop-api/order/page")
    Observable<BaseListResponse<List<MyOrder>>> getOrders(@QueryMap TreeMap<String, String> query);

    // 订单详情
    @GET("shop-api/order/get")
    Observable<BaseDataResponse<MyOrderDetail>> getOrderDetail(@Query("orderNo") String orderNo);

    // 订单状态
    @GET("shop-api/order/flow")
    Observable<BaseDataResponse<List<MyOrderStatus>>> getOrderFlows(@Query("orderNo") String orderNo, @Query("type") int type);

    // 订单确认
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/confirm")
    Observable<BaseDataResponse<ResponseOrderConfirm>> postOrderConfirm(@Body RequestBody body);

    // 订单提交
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/submit")
    Observable<BaseDataResponse<ResponseOrderSubmit>> postOrderSubmit(@Body RequestBody body);

    // 订单重新支付申请
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/repay")
    Observable<BaseDataResponse<ResponseOrderSubmit>> postOrderRepay(@Body RequestBody body);

    // 订单取消
    @Headers("Content-Type: application/json")
    @POST("shop-api/order/cancel")
    Observable<BaseResponse> postOrderCancel(@Body RequestBody body);

    // 订单支付结果
    @GET("shop-api/order/pay_result")
    Observable<BaseResponse> payResult(@Query("orderNo") String orderNo);

    // 再次购买
    @FormUrlEncoded
    @POST("shop-api/order/buyAgain")
    Observable<BaseResponse> postOrderBuyAgain(@Field("orderNo") String orderNo);

    // 订单删除
    @FormUrlEncoded
    @POST("shop-api/order/hide")
    Observable<BaseResponse> deleteOrderByNo(@Field("orderNo") String orderNo);
    //==================================================== 订单

    //==================================================== 购物车
    // 获取购物车产品列表
    @GET("shop-api/cart/get-detail")
    Observable<BaseListResponse<List<CartProduct>>> getCartProducts();

    // 获取购物车商品总数
    @GET("shop-api/cart/sum-quantity")
    Observable<BaseDataResponse<Integer>> getCartTotalNumber();

    // 添加商品到购物车
    @FormUrlEncoded
    @POST("shop-api/cart/add")
    Observable<BaseResponse> addCartProduct(@Field("skuNo") String skuNo, @Field("count") int count);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("shop-api/cart/delete")
    Observable<BaseResponse> deleteCartProduct(@Field("skuNos") String skuNos);

    // 更改某产品类型
    @FormUrlEncoded
    @POST("shop-api/cart/update-sepc")
    Observable<BaseResponse> updateCartItemSku(@Field("oldSkuNo") String oleSkuNo, @Field("newSkuNo") String newSkuNo);

    // 更改某产品数量
    @FormUrlEncoded
    @POST("shop-api/cart/update-quantity")
    Observable<BaseResponse> updateCartItemNumber(@Field("skuNo") String skuNo, @Field("quantity") int quantity);

    // 更改某产品选中状态
    @FormUrlEncoded
    @POST("shop-api/cart/update-selected")
    Observable<BaseResponse> updateCartItemSelected(@Field("skuNos") String skuNos, @Field("selected") int selected);
    //==================================================== 购物车

    //==================================================== 农贸市场
    // 默认农贸市场
    @GET("shop-api/market/current")
    Observable<BaseDataResponse<FarmerMarket>> getMarketCurrent(@Query("latitude") double latitude, @Query("longitude") double longitude);

    // 附近农贸市场 经纬度
    @GET("shop-api/market/nearbypage")
    Observable<BaseListResponse<List<FarmerMarket>>> getMarkets(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 附近农贸市场 地区
    @GET("shop-api/market/nearbypage")
    Observable<BaseListResponse<List<FarmerMarket>>> getMarkets(@Query("district") String district, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 农贸市场 名称
    @GET("shop-api/market/nearbypage")
    Observable<BaseListResponse<List<FarmerMarket>>> getMarketsByName(@Query("marketName") String marketName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    //==================================================== 农贸市场

    //==================================================== 消息中心
    // 消息中心
    @GET("shop-api/message/messageTypeLit")
    Observable<BaseDataResponse<List<MyMessageCenter>>> getMessageCenter();

    // 消息
    @GET("shop-api/message/page")
    Observable<BaseListResponse<List<MyMessageDetail>>> getMyMessages(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 修改消息
    @Headers("Content-Type: application/json")
    @POST("shop-api/message/update")
    Observable<BaseResponse> updateMessage(@Body RequestBody body);

    // 删除消息
    @Headers("Content-Type: application/json")
    @POST("shop-api/message/delete")
    Observable<BaseResponse> deleteMessages(@Body RequestBody body);

    // 消息分类清空
    @Headers("Content-Type: application/json")
    @POST("shop-api/message/clear")
    Observable<BaseResponse> clearMessages(@Body RequestBody body);
    //==================================================== 消息中心

    //==================================================== 个人地址管理

    // 个人地址列表
    @GET("shop-api/user-address/list")
    Observable<BaseDataResponse<List<Address>>> getAddressList();

    // 个人地址默认地址
    @GET("shop-api/user-address/get-default")
    Observable<BaseDataResponse<Address>> getAddressDefault();

    // 个人地址新增地址
    @Headers("Content-Type: application/json")
    @POST("shop-api/user-address/create")
    Observable<BaseDataResponse<Address>> createAddress(@Body RequestBody body);

    // 个人地址更新地址
    @Headers("Content-Type: application/json")
    @POST("shop-api/user-address/update")
    Observable<BaseResponse> updateAddress(@Body RequestBody body);

    // 个人地址删除地址
    @FormUrlEncoded
    @POST("shop-api/user-address/delete")
    Observable<BaseResponse> deleteAddress(@Field("userAddressId") String userAddressId);


    //==================================================== 个人地址管理

    //==================================================== 省市县
    // 省市县列表
    @GET("shop-api/system/area/tree")
    Observable<BaseDataResponse<List<AreaTree>>> getAreaTree();
    //==================================================== 省市县

    //==================================================== 注册id
    // 注册id接口
    @Headers("Content-Type: application/json")
    @POST("shop-api/user/registrationId")
    Observable<BaseResponse> registrationId(@Body RequestBody body);
    //==================================================== 注册id

    //==================================================== 发票
    // 开票列表
    @GET("shop-api/order/page")
    Observable<BaseListResponse<List<Invoice>>> getOrdersByInvoiceState(@Query("invoiceState") String invoiceState, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 电子发票详情
    @GET("shop-api/invoice/detail")
    Observable<BaseDataResponse<InvoiceDetail>> getInvoiceDetail(@Query("invoiceNo") String invoiceNo);

    // 电子发票发送邮箱
    @GET("shop-api/invoice/send-email")
    Observable<BaseResponse> getInvoiceSendEmail(@Query("invoiceNo") String invoiceNo, @Query("email") String email);
    //==================================================== 发票

    //==================================================== 售后
    // 售后类型
    @GET("shop-api/post-sale/getType")
    Observable<BaseDataResponse<List<PostSaleType>>> getSaleTypes();

    // 售后订单
    @GET("shop-api/post-sale/page")
    Observable<BaseListResponse<List<MyOrderAfterSaleList>>> getSalesOrders(@QueryMap TreeMap<String, String> query);

    // 售后申请
    @Headers("Content-Type: application/json")
    @POST("shop-api/post-sale/add")
    Observable<BaseResponse> postSaleApply(@Body RequestBody body);

    // 售后取消
    @GET("shop-api/post-sale/cancel")
    Observable<BaseResponse> getSaleCancel(@Query("postSaleNo") String postSaleNo);

    //==================================================== 售后

    //==================================================== 我的单品铺

    // 单品铺列表
    @GET("shop-api/user-stall/list")
    Observable<BaseDataResponse<List<MyStall>>> getStallList();

    // 单品铺添加
    @GET("shop-api/user-stall/add")
    Observable<BaseResponse> addStallProduct(@Query("skuNo") String skuNo);

    // 单品铺删除
    @GET("shop-api/user-stall/delete")
    Observable<BaseResponse> deleteStallItem(@Query("skuNo") String skuNo);

    // 单品铺更新
    @GET("shop-api/user-stall/update")
    Observable<BaseResponse> updateStallItemSku(@Query("oleSkuNo") String oleSkuNo, @Query("newSkuNo") String newSkuNo);
    //==================================================== 我的单品铺
}
